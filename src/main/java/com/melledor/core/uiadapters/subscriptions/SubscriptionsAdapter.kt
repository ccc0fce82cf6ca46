/*
 * Displays subscriptions in a RecyclerView, one card per entry, and reports taps on a card to a
 * listener the host assigns. onBindViewHolder hands each Subscription to ViewHolder.bind. That
 * method picks a status banner, optionally shows the distance from userLocation to the branch
 * office, fills name and price, and loads the Base64 image. When a build flag is on, it also fills
 * a horizontal attribute list through subscriptionsAttrAdapter, one adapter-level field that every
 * bind overwrites before attaching it to its own row.
 */
package com.melledor.core.uiadapters.subscriptions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.databinding.ItemSubscriptionListBinding
import com.melledor.core.databinding.bindImage64
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.CategoryAttribute
import com.melledor.core.models.Subscription
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.main.CategoriesAttrAdapter
import com.melledor.core.utils.MetricUtil
import com.google.android.gms.maps.model.LatLng

class SubscriptionsAdapter(
    private val items: ArrayList<Subscription>,
    val context: Context?,
    val userLocation: LatLng?,
) : RecyclerView.Adapter<SubscriptionsAdapter.ViewHolder>() {

    /**
     * Shared by all view holders: bind replaces it and then attaches it to the row being bound, so
     * each row keeps the instance it was given even after later binds replace the field.
     */
    private var subscriptionsAttrAdapter =
        CategoriesAttrAdapter(items = arrayListOf())

    fun interface SubscriptionClickListener {
        fun onSubscriptionClick(subscription: Subscription)
    }

    /**
     * Must be assigned before any card is tapped, since reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var subscriptionClickListenerListener: SubscriptionClickListener

    inner class ViewHolder(val binding: ItemSubscriptionListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(subscription: Subscription) {
            // Starts each bind from an empty list, so an item without attributes does not show the
            // previous item's adapter.
            subscriptionsAttrAdapter = CategoriesAttrAdapter(items = arrayListOf())
            // Comparing with true treats null as false, and requestVehicle wins when both flags
            // are true. Every branch sets both cards because recycled views keep old visibility.
            if (subscription.requestVehicle == true) {
                binding.askVehicle.text = "requestTheVehicle".localized()
                binding.askVehicleCard.visibility = View.VISIBLE
                binding.subscriptionNoAvailableCard.visibility = View.GONE
            } else if (subscription.notAvailable == true) {
                binding.subscriptionNoAvailable.text = "temporarilyNoStock".localized()

                binding.askVehicleCard.visibility = View.GONE
                binding.subscriptionNoAvailableCard.visibility = View.VISIBLE
            } else {
                binding.askVehicleCard.visibility = View.GONE
                binding.subscriptionNoAvailableCard.visibility = View.GONE
            }
            // Only an explicit false shows the distance; null or true hides it. A null
            // userLocation sets the text to null, and missing branch coordinates fall back to 0.0.
            // The distance is divided by 1000 before being passed as km, so 2500 becomes 2.5.
            if (subscription.allBranches == false) {
                binding.distance.root.visibility = View.VISIBLE
                binding.distance.text.text = userLocation?.let {
                    MetricUtil.changeUnitSymbol(
                        km = MetricUtil.distanceBetween(
                            position0 = it,
                            position1 = LatLng(
                                subscription.branchOffice?.latitude ?: 0.0,
                                subscription.branchOffice?.longitude ?: 0.0
                            )
                        ) / 1000, metricUserPreference = AppPreferenceManager().getUserUnits()
                    )
                }
            } else {
                binding.distance.root.visibility = View.GONE
            }

            binding.brandName.text = subscription.name
            binding.since.text = "common.since".localized()
            binding.priceSubscription.text = subscription.pricing?.toStringWithTax()

            if(AppBuildConfiguration.ATTRIBUTES_CATEGORY_IN_VEHICLE_DETAIL) {
                binding.categoryAttributesRecyclerView.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                // Must run before the adapter is attached on the next line because it may replace
                // the field; null or empty lists keep the empty adapter made at the start of bind.
                setCategoriesAttributesList(subscription.attributeList)
                binding.categoryAttributesRecyclerView.adapter = subscriptionsAttrAdapter
            }

            binding.vehicleMainImage.bindImage64(subscription.image64)

            // Set again on every bind so a recycled holder reports the subscription it currently
            // shows.
            binding.vehicleCard.setOnClickListener {
                subscriptionClickListenerListener.onSubscriptionClick(subscription)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSubscriptionListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    private fun setCategoriesAttributesList(categoriesAttrList: ArrayList<CategoryAttribute>?) {
        if (!categoriesAttrList.isNullOrEmpty()) {
            subscriptionsAttrAdapter = CategoriesAttrAdapter(categoriesAttrList)
        }
    }

}
