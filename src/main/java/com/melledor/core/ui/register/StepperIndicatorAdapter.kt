/*
 * Renders one stepper indicator row for each Step in a fixed array. Each row binds its Step into
 * the layout and hides the divider on the last row only. The item count follows the array size.
 * Because the adapter keeps a reference to the array it receives, a changed checked flag shows up
 * once the adapter is notified.
 */
package com.melledor.core.ui.register

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.databinding.ItemStepBinding

class StepperIndicatorAdapter(val items: Array<Step>) : RecyclerView.Adapter<StepperIndicatorAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemStepBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With 4 steps, only position 3 gets hideDivider set to true.
        holder.bind(items[position], position == items.size - 1)
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: ItemStepBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(step: Step, hideDivider: Boolean) {
            binding.divider.visibility = if (hideDivider) View.GONE else View.VISIBLE
            binding.step = step
        }
    }

}
