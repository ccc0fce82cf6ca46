/*
 * Shows a list of saved payment methods as cards, choosing a brand or scheme icon and a masked
 * number per item, and passing taps and long presses to a caller-supplied listener. The list is
 * given at construction or swapped through setData, which redraws every row. onBindViewHolder
 * hands each position to bindItem, which rewrites every view and listener of the recycled holder.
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

import java.util.Locale

/**
 * The context is used for layout inflation, Glide image loads and animation loading.
 */
class PaymentMethodsAdapter(private var items: List<PaymentMethod>, private val context: Context) :
    RecyclerView.Adapter<PaymentMethodsAdapter.ViewHolder>() {

    /**
     * Stays null until setOnPaymentClickListener is called; until then, taps and long presses
     * still animate, but no callback is made.
     */
    private var mOnPaymentClickListener: OnPaymentClickListener? = null


    /**
     * Caches the child views once per inflated row, so item_payment_method must contain every one
     * of these ids.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodsAdapter.ViewHolder {
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView.
        val view = LayoutInflater.from(context).inflate(R.layout.item_payment_method, parent, false)
        return PaymentMethodsAdapter.ViewHolder(view)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: PaymentMethodsAdapter.ViewHolder, position: Int) {
        // Holders are reused, so the number view is made visible again on every bind.
        holder.number.visibility = View.VISIBLE

        bindItem(items[position], holder)
    }

    /**
     * Replaces the list reference rather than copying it, then redraws all rows.
     */
    fun setData(paymentMethods: ArrayList<PaymentMethod>) {
        this.items = paymentMethods
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun bindItem(payment: PaymentMethod, holder: PaymentMethodsAdapter.ViewHolder) {
        // Brand is compared in lower case, so a method of type "BANK" with brand "Visa" still
        // takes the card branch and gets the visa icon.
        if (payment.methodType == "CARD" || (listOf("mastercard", "amex", "visa").contains(payment.brand?.lowercase(Locale.ROOT)))) {
            when (payment.brand?.lowercase(Locale.ROOT)) {
                "visa" -> {
                    Glide.with(context).load(R.drawable.ic_visa_48dp).into(holder.icBrand)
                }
                "amex" -> {
                    Glide.with(context).load(R.drawable.ic_american_express_48dp).into(holder.icBrand)

                }
                "mastercard" -> {
                    Glide.with(context).load(R.drawable.ic_mastercard_48dp).into(holder.icBrand)
                }
                else -> {
                    // Clearing stops a recycled holder from keeping the previous row's icon.
                    Glide.with(context).clear(holder.icBrand)
                }
            }
        } else {
            // Reached only when the type is not "CARD" and the brand is none of the three card
            // brands.
            if (payment.methodType == "AU_BECS_DEBIT") {
                Glide.with(context).load(R.drawable.ic_becs).into(holder.icBrand)
            } else if (payment.methodType == "SEPA") {
                Glide.with(context).load(R.drawable.ic_sepa).into(holder.icBrand)
            } else {
                Glide.with(context).clear(holder.icBrand)
            }
        }
        if (payment.methodType == "AU_BECS_DEBIT") {
            // Bank code "062" and last4 "1234" give "062 xxxxx1234".
            holder.number.text = payment.bankCode + " xxxxx" + payment.last4
        } else if (payment.methodType == "SEPA") {
            holder.number.text = "xxxx xxxx xxxx xxxx xxxx " + payment.last4
        } else {
            holder.number.text = payment.last4.toString()
        }
        // A new AppPreferenceManager is made on every bind, and every row shows the same stored
        // user name.
        holder.nameUser.text = AppPreferenceManager().getNameUser()

        // The expiry text is shown only when a month is set; otherwise it is blanked so recycled
        // rows don't keep old dates.
        if (payment.expMonth != null) {
            holder.date.text = payment.expirationDate
        } else {
            holder.date.text = ""
        }
        if (payment.isDefault == true) {
            holder.defaultIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space, so row layout stays the same whether or not the
            // item is the default.
            holder.defaultIcon.visibility = View.INVISIBLE
        }

        // Both branches set the listener because a recycled holder may carry the click handler of
        // a non-default item.
        if (payment.isDefault == true) {
            holder.itemLayout.setOnClickListener(null)
        } else {
            holder.itemLayout.setOnClickListener {
                it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_item))
                holder.cardFrame.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_item))
                // The callback fires as soon as the animations start, not when they finish.
                mOnPaymentClickListener?.onItemClicked(payment)
            }
        }


        // Set on every row, including the default one; returning true consumes the press so no
        // click follows it.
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

    /**
     * Both callbacks receive the bound item, which is never null when called from this adapter.
     */
    interface OnPaymentClickListener {
        fun onItemClicked(payment: PaymentMethod?)
        fun onRemoveClicked(payment: PaymentMethod?)
    }
}
