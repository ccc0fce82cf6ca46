/*
 * Shows one medium image per URL string in a RecyclerView, with each row bound through
 * ItemImageMediumBinding. A tap on a row's image reaches imageClickListener with that ImageView
 * and its URL. The listener is looked up at tap time, so it can be set or replaced after rows are
 * bound, and null leaves taps unhandled.
 */
package com.melledor.core.uiadapters.rental

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.melledor.core.databinding.ItemImageMediumBinding

class ImageListAdapter(val items: List<String>)
    : RecyclerView.Adapter<ImageListAdapter.ViewHolder>() {


    interface ImageClickListener {
        fun onImageClick(imageView: ImageView, url: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding: ItemImageMediumBinding
        itemBinding = ItemImageMediumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    var imageClickListener: ImageClickListener? = null

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder: RecyclerView.ViewHolder {
        val binding: ItemImageMediumBinding

        constructor(binding: ItemImageMediumBinding): super(binding.root) {
            this.binding = binding
        }


        fun bind(imageURL: String) {
            binding.imageURL = imageURL
            // The layout id, as text, becomes the transition name that travels with the view for a
            // shared-element animation.
            binding.imageView.transitionName = binding.imageView.id.toString()
            binding.imageView.setOnClickListener {
                imageClickListener?.onImageClick(binding.imageView, imageURL)
            }
        }
    }
}
