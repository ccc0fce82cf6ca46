/*
 * Shows saved payment methods as pager pages, each with a brand icon, last four digits, user name,
 * expiry and a default marker, sending taps and long presses to a listener. Items come from the
 * constructor or setData, which redraws every page. onBindViewHolder passes each position to
 * bindItem, which resets all views and listeners because holders are reused.
 */
package com.melledor.core.uiadapters.payment_methods

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melledor.core.R
import com.melledor.core.models.PaymentMethod
import com.melledor.core.preference.AppPreferenceManager

/**
 * The context is used for inflation, Glide loads and animation loading.
 */
class PaymentMethodsPagerAdapter(private var items: List<PaymentMethod>, private val context: Context) :
    RecyclerView.Adapter<PaymentMethodsPagerAdapter.ViewHolder>() {

    /**
     * Until set, taps and long presses still animate, but no callback is made.
     */
    private var mOnPaymentClickListener: OnPaymentClickListener? = null


    /**
     * item_payment_method_pager must contain every id looked up here.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemLayout: ConstraintLayout = view.findViewById(R.id.item_layout)
        val cardFrame: FrameLayout = view.findViewById(R.id.card)
        val icBrand: ImageView = view.findViewById(R.id.ic_brand)
        val number: TextView = view.findViewById(R.id.number_card)
        val defaultIcon: ImageView = view.findViewById(R.id.selected)
        val nameUser: TextView = view.findViewById(R.id.name_user)
        val date: TextView = view.findViewById(R.id.date_payment)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodsPagerAdapter.ViewHolder
    {
        val view = LayoutInflater.from(context).inflate(R.layout.item_payment_method_pager, parent, false)
        return PaymentMethodsPagerAdapter.ViewHolder(view)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: PaymentMethodsPagerAdapter.ViewHolder, position: Int) {
        // Reset on each bind because recycled holders may carry any earlier state.
        holder.number.visibility = View.VISIBLE

        bindItem(items[position], holder)
    }

    /**
     * Replaces the list reference, then redraws every page.
     */
    fun setData(paymentMethods: ArrayList<PaymentMethod>) {
        this.items = paymentMethods
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun bindItem(payment: PaymentMethod, holder: PaymentMethodsPagerAdapter.ViewHolder) {
        // Brands are matched exactly and case-sensitively, so "Visa" or "amex" fall to the else
        // branch and get no icon.
        when (payment.brand) {
            "visa" -> {
                Glide.with(context).load(R.drawable.ic_visa_48dp).into(holder.icBrand)
            }
            "American Express" -> {
                Glide.with(context).load(R.drawable.ic_american_express_48dp).into(holder.icBrand)

            }
            "mastercard" -> {
                Glide.with(context).load(R.drawable.ic_mastercard_48dp).into(holder.icBrand)
            }
            else -> {
                // Clearing stops a recycled page from keeping the previous icon.
                Glide.with(context).clear(holder.icBrand)
            }
        }
        // last4 is shown unmasked, with no bank code or prefix added for any method type.
        holder.number.text = payment.last4
        holder.nameUser.text = AppPreferenceManager().getNameUser()
        // Expiry is shown only when a month is set; otherwise it is blanked for recycled pages.
        if (payment.expMonth != null) {
            holder.date.text = payment.expirationDate
        } else {
            holder.date.text = ""
        }
        if (payment.isDefault == true) {
            holder.defaultIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space so page layout does not shift.
            holder.defaultIcon.visibility = View.INVISIBLE
        }

        // The default item has its click listener removed; a recycled holder would otherwise keep
        // a handler for another item.
        if (payment.isDefault == true) {
            holder.itemLayout.setOnClickListener(null)
        } else {
            holder.itemLayout.setOnClickListener {
                it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_item))
                holder.cardFrame.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_item))
                // Called right after the animations start, not after they end.
                mOnPaymentClickListener?.onItemClicked(payment)
            }
        }


        // Set on every page, including the default; returning true consumes the press so no click
        // follows it.
        holder.itemLayout.setOnLongClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.remove_item))
            holder.cardFrame.startAnimation(AnimationUtils.loadAnimation(context, R.anim.remove_item))
            mOnPaymentClickListener?.onRemoveClicked(payment)
            true
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnPaymentClickListener(onPaymentClickListener: OnPaymentClickListener) {
        mOnPaymentClickListener = onPaymentClickListener
    }

    interface OnPaymentClickListener {
        fun onItemClicked(payment: PaymentMethod?)
        fun onRemoveClicked(payment: PaymentMethod?)
    }
}
