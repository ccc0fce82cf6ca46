package com.melledor.core.uiadapters.alerts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.databinding.GenericPagerAlertAdapterBinding

/**
 * Pages of a pager dialog, one per tip: an image, a title and the tip's text. tips decides the
 * count, so images and titles need at least as many entries. A blank title is hidden.
 */
class GenericPagerAlert(
    private val tips: List<String>,
    private val images: List<Int>,
    private val titles: List<String>
) : RecyclerView.Adapter<GenericPagerAlert.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = GenericPagerAlertAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(tips[position], images[position], titles[position])
    }

    override fun getItemCount(): Int {
        return tips.size
    }

    inner class ViewHolder(val binding: GenericPagerAlertAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tip: String, image: Int, title: String) {
            binding.title.text = title
            binding.title.visibility = if (title.isBlank()) View.GONE else View.VISIBLE
            binding.message.text = tip
            binding.image.setImageResource(image)
        }
    }
}
