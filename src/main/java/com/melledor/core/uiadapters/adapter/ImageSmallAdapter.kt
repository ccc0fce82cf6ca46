/*
 * Shows local image files as small thumbnails in a RecyclerView. Each thumbnail is loaded with
 * Glide into the item layout's image view.
 */
package com.melledor.core.uiadapters.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melledor.core.R
import java.io.File

class ImageSmallAdapter(private var items: ArrayList<File>, private val context: Context) :
    RecyclerView.Adapter<ImageSmallAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The adapter's own context inflates the row instead of parent.context, and the same
        // context drives Glide.
        val view = LayoutInflater.from(context).inflate(R.layout.item_image_small, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = items[position]
        holder.onBind(file)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The view is looked up once per holder, so each rebind only starts a new load.
         */
        private val imageView: ImageView = view.findViewById(R.id.image)
        fun onBind(file: File) {
            // Glide loads the file straight into the view. Loading into a recycled view replaces
            // the request it had before.
            Glide.with(context).load(file).into(imageView)
        }
    }

}
