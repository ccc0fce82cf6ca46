/*
 * Displays payments grouped by month in an expandable RecyclerView, with month headers as group
 * rows and each payment as a child row drawn in Compose. Opening one month collapses every other
 * open month, so at most one stays expanded. A tap on a payment, on either its Compose item or its
 * card, goes to OnItemClickListener with the payment's index inside its month. getGroupPosition
 * turns a flat row position into a month index.
 */
package com.melledor.core.uiadapters.my_payments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.melledor.core.R
import com.melledor.core.compose.payments.MyPaymentsItem
import com.melledor.core.databinding.ItemMyPaymentBinding
import com.melledor.core.models.Payment
import com.melledor.core.packages.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.melledor.core.packages.expandablerecyclerview.models.ExpandableGroup
import com.melledor.core.packages.expandablerecyclerview.models.ExpandableListPosition
import com.melledor.core.packages.expandablerecyclerview.viewholders.ChildViewHolder
import com.melledor.core.packages.expandablerecyclerview.viewholders.GroupViewHolder
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.utils.JsonUtil
import com.i18next.android.I18Next

class MonthsPaymentsAdapter(items: ArrayList<MonthPaymentGroup>) :
    ExpandableRecyclerViewAdapter<MonthsPaymentsAdapter.MonthViewHolder, MonthsPaymentsAdapter.PaymentViewHolder>(items) {

    var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): MonthViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_month, parent, false)
        return MonthViewHolder(view)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): PaymentViewHolder {
        val binding: ItemMyPaymentBinding = ItemMyPaymentBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return PaymentViewHolder(binding)
    }

    override fun onBindChildViewHolder(
        holder: PaymentViewHolder?,
        flatPosition: Int,
        group: ExpandableGroup<*>?,
        childIndex: Int) {
        // The cast assumes every group passed in is a MonthPaymentGroup, and the child entry must
        // be non-null or the !! throws.
        val item = (group as MonthPaymentGroup).items[childIndex]
        holder?.bind(item!!, childIndex)
    }

    override fun onBindGroupViewHolder(
        holder: MonthViewHolder?,
        flatPosition: Int, group:
        ExpandableGroup<*>?
    ) {
        // This is set again on each bind, so a recycled header always reports its clicks to this
        // adapter.
        holder?.setOnGroupClickListener(this)
        holder?.bind(group as MonthPaymentGroup)
    }

    override fun onGroupExpanded(positionStart: Int, itemCount: Int) {
        super.onGroupExpanded(positionStart, itemCount)
        // Collapse every other expanded group so only one stays open
        for (i in getItemCount() - 1 downTo 0) {
            if (i <= getItemCount() && i != positionStart-1 && getItemViewType(i) == ExpandableListPosition.GROUP) {
                if (isGroupExpanded(i)) {
                    toggleGroup(i)
                }
            }
        }
    }

    fun getGroupPosition(flatPosition: Int) : Int {
        // For example, if month 0 is expanded with two payments, flat positions 1 and 2 are those
        // payments and flat position 3 is the header of month 1, so this returns 1.
        return expandableList.getUnflattenedPosition(flatPosition).groupPos
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    inner class MonthViewHolder(itemView: View) : GroupViewHolder(itemView) {
        private val monthTitle: TextView = itemView.findViewById(R.id.month_title)

        fun bind(month: MonthPaymentGroup?) {
            monthTitle.text = month?.title
        }
    }

    inner class PaymentViewHolder(val binding: ItemMyPaymentBinding) : ChildViewHolder(binding.root) {
        private val i18next: I18Next = I18Next.getInstance()
        private val loader: I18Next.Loader = i18next.loader()

        fun bind(payment: Payment, childIndex: Int) {
            // The language strings are reloaded from JSON on every bind, before the payment is
            // shown.
            loader.from(JsonUtil.loadLanguageJSON())
            loader.load()

            binding.payment = payment
            binding.myPaymentItemCompose.setContent {
                F2GTheme {
                    MyPaymentsItem(payment = payment) {
                        // childIndex is the payment's index within its month, not its flat row
                        // position, so the same value can come from different months.
                        mOnItemClickListener?.onItemClicked(childIndex)
                    }
                }
            }


            binding.cardviewPayment.setOnClickListener {
                mOnItemClickListener?.onItemClicked(childIndex)
            }
        }


    }

    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }

}
