/*
 * Lists rentals grouped by month in an expandable RecyclerView, with month headers as group rows
 * and rentals from MonthRentalGroup.items as child rows. Expanding a month collapses any other
 * open month. Each rental row picks its layout by vehicleReserveType: a reservation window, a
 * start date plus duration, or a no-information text. It also formats price and state text and
 * forwards card taps to the listener set through setOnItemClickListener.
 * getUnflattenedGroupPosition turns a flat adapter position into a group index.
 */
package com.melledor.core.uiadapters.rental

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.melledor.core.R
import com.melledor.core.databinding.ItemMonthRentalBinding
import com.melledor.core.databinding.bindImage64
import com.melledor.core.extensions.localized
import com.melledor.core.models.MonthRentalGroup
import com.melledor.core.models.Price
import com.melledor.core.models.Rental
import com.melledor.core.packages.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.melledor.core.packages.expandablerecyclerview.models.ExpandableGroup
import com.melledor.core.packages.expandablerecyclerview.models.ExpandableListPosition
import com.melledor.core.packages.expandablerecyclerview.viewholders.ChildViewHolder
import com.melledor.core.packages.expandablerecyclerview.viewholders.GroupViewHolder
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.utils.DateUtil

import java.util.TimeZone

/**
 * Adapter class to manage months rentals.
 */

class MonthsRentalsAdapter(items: ArrayList<MonthRentalGroup>) :
    ExpandableRecyclerViewAdapter<MonthsRentalsAdapter.MonthViewHolder, MonthsRentalsAdapter.RentalViewHolder>(items) {

    interface OnItemClickListener {
        fun onItemClicked(position: Int, view: View)
    }

    /**
     * Stays null until setOnItemClickListener is called, and card taps are dropped while it is
     * null.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): MonthViewHolder {
        val view = LayoutInflater
            .from(parent?.context)
            .inflate(
                R.layout.item_month,
                parent,
                false
            )
        return MonthViewHolder(view)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): RentalViewHolder {
        val binding = ItemMonthRentalBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return RentalViewHolder(binding)
    }

    override fun onBindChildViewHolder(
        holder: RentalViewHolder?,
        flatPosition: Int,
        group: ExpandableGroup<*>?,
        childIndex: Int
    ) {
        // The cast relies on every group being a MonthRentalGroup, as the constructor's list type
        // gives. childIndex indexes that group's own items, not the flat list.
        val monthRentalGroup = group as MonthRentalGroup
        val rental = monthRentalGroup.items[childIndex]
        holder?.bind(rental, childIndex)
    }

    override fun onBindGroupViewHolder(holder: MonthViewHolder?, flatPosition: Int, group: ExpandableGroup<*>?) {
        holder?.setOnGroupClickListener(this)
        holder?.bind(group as MonthRentalGroup)
    }

    override fun onGroupExpanded(positionStart: Int, itemCount: Int) {
        super.onGroupExpanded(positionStart, itemCount)
        // Collapse every other expanded group so only one stays open
        for (i in this.itemCount - 1 downTo 0) {
            if (i <= this.itemCount && i != positionStart - 1 && getItemViewType(i) == ExpandableListPosition.GROUP) {
                if (isGroupExpanded(i)) {
                    toggleGroup(i)
                }
            }
        }
    }

    /**
     * Maps a flat position, which counts headers and visible children, to its group index. With
     * month 0 expanded to three rentals, flat position 4 is the second header and gives 1.
     */
    fun getUnflattenedGroupPosition(flatPosition: Int): Int {
        return expandableList.getUnflattenedPosition(flatPosition).groupPos
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    inner class MonthViewHolder(itemView: View) : GroupViewHolder(itemView) {
        private val titleText: TextView = itemView.findViewById(R.id.month_title)
        fun bind(month: MonthRentalGroup?) {
            titleText.text = month?.title
        }
    }


    inner class RentalViewHolder(val binding: ItemMonthRentalBinding ) :
        ChildViewHolder(binding.root) {
        fun bind(rental: Rental, childIndex: Int) {
            binding.rental = rental
            setRentalReserveType(rental)
            // The price is rebuilt from its value, currency and tax so that its text comes from
            // toStringWithTax.
            binding.totalPriceTextView.text = Price(
                rental.price.value, rental.price.currency,
                rental.price.tax
            ).toStringWithTax()
            // For state "SUC" only rentalCancelled changes. In every other state, both
            // rentalNotStarted and rentalCancelled get the cancelled string.
            if (rental.rentalState == "SUC") {
                binding.rentalCancelled.text = localized("subscriptionCanTitle")
            } else {
                binding.rentalNotStarted.text = localized("mobile.rentals.rentalCancelled")
                binding.rentalCancelled.text = localized("mobile.rentals.rentalCancelled")

            }
            binding.vehicleImage.transitionName = rental.id.toString()
            // childIndex is the rental's position inside its month, not the flat adapter position.
            binding.itemRentalCard.setOnClickListener {
                mOnItemClickListener?.onItemClicked(childIndex, binding.itemRentalCard)
            }
            binding.vehicleImage.bindImage64(rental.vehicleImage64)

        }
        private fun setRentalReserveType(rental: Rental) {
            // Every branch sets visibility on both the reservation views and the
            // take-date/duration views, so a recycled row never keeps the layout of its previous
            // rental's type.
            when (rental.vehicleReserveType) {
                "USC" -> {
                    setReservedDuration(rental)
                }
                "FRE", "SUB" -> {
                    setTimeDuration(rental)
                }

                else -> {
                    setNoInfo()
                }
            }
        }

        private fun setNoInfo() {
            binding.reservationStart.visibility = View.GONE
            binding.reservationEnd.visibility = View.GONE
            binding.rentalStart.visibility = View.VISIBLE
            binding.rentalTimeLinearLayout.visibility = View.VISIBLE
            binding.rentalStart.text = localized("common.noInformation")
            binding.rentalTime.text = localized("common.noInformation")
        }

        private fun setReservedDuration(rental: Rental) {
            binding.reservationStart.visibility = View.VISIBLE
            binding.reservationEnd.visibility = View.VISIBLE
            binding.rentalStart.visibility = View.GONE
            binding.rentalTimeLinearLayout.visibility = View.GONE
            // When the rental has no timeZone, the device's default zone id is used for both
            // dates.
            binding.reservationStart.text = CalendarUtil.getFullDateTextZone(rental.reservationDateStart, rental.timeZone ?: TimeZone.getDefault().id)
            binding.reservationEnd.text = CalendarUtil.getFullDateTextZone(rental.reservationDateFinish, rental.timeZone ?: TimeZone.getDefault().id)

        }

        private fun setTimeDuration(rental: Rental) {
            binding.reservationStart.visibility = View.GONE
            binding.reservationEnd.visibility = View.GONE
            binding.rentalStart.visibility = View.VISIBLE
            binding.rentalTimeLinearLayout.visibility = View.VISIBLE
            binding.rentalStart.text = CalendarUtil.getFullDateTextZone(rental.vehicleTakeDate, rental.timeZone ?: TimeZone.getDefault().id)
            // The duration is return time minus take time in milliseconds. A take at 1,000,000 and
            // a return at 4,600,000 pass 3,600,000, one hour, to the formatter.
            binding.rentalTime.text = DateUtil.getFormattedTimeFromMillis(
                rental.vehicleReturnDate - rental.vehicleTakeDate
            )
        }
    }
}
