/*
 * Supplies welcome tip pages to a RecyclerView from three parallel lists of messages, images and
 * titles, all read at the same position. Each bind fills the text and image, sets title visibility
 * from build configuration flags, and records in showButton whether the bound page is the last
 * step.
 */
package com.melledor.core.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melledor.core.databinding.ItemWelcomeToAppBinding
import com.melledor.core.di.AppBuildConfiguration

import java.util.ArrayList

/**
 * Only messages sets the item count, so images and title need at least as many entries or binding
 * throws IndexOutOfBoundsException.
 */
class TipWelcomeAdapter(private val messages: ArrayList<String>, val images: ArrayList<Int>, val title: ArrayList<String>) : RecyclerView.Adapter<TipWelcomeAdapter.ViewHolder>() {
    var showButton: Boolean? = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWelcomeToAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = messages[position]
        val image = images[position]
        holder.bind(message, image, title[position], position)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    inner class ViewHolder(val binding: ItemWelcomeToAppBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(message: String, image: Int, title: String, position: Int) {
            // Both branches set visibility explicitly because a recycled holder keeps whatever
            // state its previous bind left.
            if (AppBuildConfiguration.IS_PREMIUM) {
                binding.tipIconTitle.visibility = View.GONE
            } else {
                binding.tipIconTitle.visibility = View.VISIBLE
            }
            if(AppBuildConfiguration.ONLY_ONE_TITLE_TIPS==""){
                binding.tipTitle.text = title
                binding.tipTitle.visibility = View.VISIBLE
            }
            else{
                binding.tipTitle.visibility = View.GONE

            }
            binding.tipText.text = message
            binding.tipImage.transitionName = binding.tipImage.id.toString()
            binding.tipImage.setImageResource(image)
            // This is overwritten on every bind, so it reflects the most recently bound position;
            // with NUM_STEPS_TIPS = 4, only position 3 yields true.
            showButton = position == AppBuildConfiguration.NUM_STEPS_TIPS - 1
        }
    }
}
