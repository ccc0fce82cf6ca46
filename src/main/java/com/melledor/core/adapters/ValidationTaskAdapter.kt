package com.melledor.core.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melledor.core.databinding.ItemValidationTaskBinding
import com.melledor.core.models.ValidationTask

class ValidationTaskAdapter(val items: List<ValidationTask>) :
    RecyclerView.Adapter<ValidationTaskAdapter.ViewHolder>() {

    var itemClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemValidationTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }
    fun setOnItemClickListener(onItemClickListener: ItemClickListener) {
        itemClickListener = onItemClickListener
    }
    interface ItemClickListener {
        /**
         * checked is the box's new state after the change.
         */
        fun clickValidationTask(checked: Boolean)
    }
    inner class ViewHolder(val binding: ItemValidationTaskBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(vTask: ValidationTask) {
            binding.validationTaskItem.text = vTask.text
            // Resets the box on every bind because holders are reused across rows; the old listener
            // reports the reset, so the count drops with the box.
            binding.validationTaskItem.isChecked = false
            binding.validationTaskItem.isClickable = true
            binding.validationTaskItem.setOnCheckedChangeListener { checkBox, checked ->
                itemClickListener?.clickValidationTask(checked)
                // After its first change the box stops responding to taps, so the user can flip it
                // only once per bind.
                checkBox.isClickable = false
            }
        }
    }
}
