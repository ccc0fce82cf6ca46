/*
 * Shows promotions in a RecyclerView, one card per Promotion, with its description, price and
 * currency, and company image. Every type except "DIS" also gets a localized remaining-credits
 * label. setData swaps the list and redraws all cards, and onBindViewHolder passes each Promotion
 * and its position to bindItem. bindItem loads the language JSON into the shared I18Next loader
 * before it sets the localized text, then wires the card to the listener set through
 * setOnPromotionClickListener.
 */
package com.melledor.core.uiadapters.my_promotions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.R
import com.melledor.core.databinding.bindImage64
import com.melledor.core.extensions.localized
import com.melledor.core.models.Promotion
import com.melledor.core.utils.JsonUtil
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.i18next.android.I18Next
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

class PromotionAdapater(
    private var items: ArrayList<Promotion>,
    private val context: Context,
    private val finishTravelActivity: Boolean
) :
    RecyclerView.Adapter<PromotionAdapater.ViewHolder>() {

    /**
     * Null until setOnPromotionClickListener runs; taps read it at click time and do nothing while
     * it is null.
     */
    private var mOnPromotionClickListener: OnPromotionClickListener? = null
    private val i18next = I18Next.getInstance()
    private val loader = i18next.loader()

    fun setData(promotionsList: ArrayList<Promotion>) {
        this.items = promotionsList
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val cardPromotion: MaterialCardView = view.findViewById(R.id.promotion_card)
        val namePromotion: MaterialTextView = view.findViewById(R.id.promotion_name)
        val numberCredits: MaterialTextView = view.findViewById(R.id.promotion_number_credits)
        val creditsRemaining: MaterialTextView =
            view.findViewById(R.id.promotion_number_credits_restants)
        val imageCompany: ShapeableImageView = view.findViewById(R.id.promotion_image_owner)
    }

    interface OnPromotionClickListener {
        fun onItemClicked(promotion: Promotion, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.item_my_promotion,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: Promotion = items[position]
        bindItem(item, holder, position)
    }

    private fun bindItem(promotion: Promotion, holder: ViewHolder, position: Int) {

        // Runs on every bind, so the language data is loaded before the localized label below is
        // set.
        loader.from(JsonUtil.loadLanguageJSON())
        loader.load()

        // Elevation is only ever lowered, never restored. That is consistent because the flag is
        // fixed for the adapter's lifetime, so every card gets the same treatment.
        if (finishTravelActivity) {
            holder.cardPromotion.elevation = 0f
        }

        // The listener receives the position captured at bind time, not the holder's current
        // position.
        holder.cardPromotion.setOnClickListener {
            mOnPromotionClickListener?.onItemClicked(
                promotion,
                position
            )
        }

        holder.namePromotion.text = promotion.description

        //Format price
        val format = NumberFormat.getCurrencyInstance() as DecimalFormat
        format.maximumFractionDigits = 2
        val symbols: DecimalFormatSymbols = format.decimalFormatSymbols
        // Blanking the symbol keeps the locale's grouping and decimal separators, and the currency
        // is appended afterwards from price.currency.
        symbols.currencySymbol = ""
        format.decimalFormatSymbols = symbols
        val value = promotion.price?.value
        var result: String

        val rawValue: Double? = value?.rem(1.0)
        result = if (value == null) {
            ""
        } else if (rawValue == 0.0) {
            value?.toInt().toString()
        } else {
            format.format(value)
        }
        result = result + promotion.price?.currency

        holder.numberCredits.text = result

        holder.numberCredits.textSize = 18F

        // Loads the company image from the promotion's image field into the holder's image view.
        bindImage64(holder.imageCompany, promotion.image)

        //Hide message remaining promotion for discount
        if (promotion.type != "DIS") {
            holder.creditsRemaining.text = "mobile.promotions.remaining".localized()
            holder.creditsRemaining.visibility = View.VISIBLE
        } else {
            // Both branches set visibility, so a reused card that last showed a non-DIS row does
            // not keep the label.
            holder.creditsRemaining.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnPromotionClickListener(onPromotionClickListener: OnPromotionClickListener) {
        this.mOnPromotionClickListener = onPromotionClickListener
    }
}
