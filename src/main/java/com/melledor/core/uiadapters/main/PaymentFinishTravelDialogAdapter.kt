/*
 * Lists a fixed array of strings in a dialog, one row per entry. Each string goes into the row's
 * data-binding variable payment, and the layout decides how it is shown. The array is set at
 * construction and nothing here changes it or notifies the list of changes.
 */
package com.melledor.core.uiadapters.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.databinding.ItemPaymentFinishTravelDialogBinding

class PaymentFinishTravelDialogAdapter(
    val items: Array<String>
) : RecyclerView.Adapter<PaymentFinishTravelDialogAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPaymentFinishTravelDialogBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemPaymentFinishTravelDialogBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Only the binding variable is set. Nothing here forces the bindings to run at once.
         */
        fun bind(payment: String) {
            binding.payment = payment
        }
    }
}
