/*
 * Shows a grid of image URLs through a data-bound item layout and passes taps to an optional
 * listener. The tap hands back the tapped ImageView and its URL.
 */
package com.melledor.core.uiadapters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.databinding.ItemImageGridBinding

class ImageGridAdapter(val items: ArrayList<String>) :
    RecyclerView.Adapter<ImageGridAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemImageGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imageUrl = items[position]
        holder.bind(imageUrl)
    }

    inner class ViewHolder(val binding: ItemImageGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(imageUrl: String) {
            // The URL is handed to the binding's variable, and the item layout does the loading.
            binding.setImageUrl(imageUrl)
            // The transition name comes from the image view's id and the row's position, and that
            // same view is passed to onImageClick.
            binding.imageView.transitionName = "${binding.imageView.id}_$layoutPosition"
            // The listener is set again on every bind, so a recycled view always reports the URL
            // it currently shows. With no imageClickListener set, taps are ignored.
            binding.imageView.setOnClickListener {
                imageClickListener?.onImageClick(binding.imageView, imageUrl)
            }
        }

    }

    var imageClickListener: ImageClickListener? = null

    interface ImageClickListener {
        fun onImageClick(imageView: ImageView, url: String)
    }
}
