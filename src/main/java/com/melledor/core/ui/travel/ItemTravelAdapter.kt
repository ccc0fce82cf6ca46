/*
 * Shows a list of TravelUser travels in a RecyclerView, binding each one to an inflated item card.
 * Online travels show an arrow and pass taps to the OnTravelClickListener. Other travels show an
 * offline label, and a tap opens a dialog that names the owner and has a call button, which hands
 * the phone number to the same listener. The listener is optional; with none set, taps on online
 * items and the call button do nothing.
 */
package com.melledor.core.ui.travel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.R
import com.melledor.core.databinding.ItemTravelBinding
import com.melledor.core.databinding.bindImageURL
import com.melledor.core.extensions.localized
import com.melledor.core.models.TravelUser
import com.melledor.core.ui.dialog.MaterialDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.MessageFormat

class ItemTravelAdapter(val items : ArrayList<TravelUser>, val context: Context) : RecyclerView.Adapter<ItemTravelAdapter.ViewHolder>() {
    var travelClickListener: OnTravelClickListener? = null

     inner class ViewHolder (val binding: ItemTravelBinding):
         RecyclerView.ViewHolder(binding.root) {
        fun bind(travelUser: TravelUser) {

             binding.nameAndModel.text = travelUser.brandModel
             binding.regNumber.text = travelUser.regNumber
             // The id is shown with a leading hash, so an id of 42 reads #42.
             binding.reservationNumber.text = "#"+travelUser.id

             binding.imageVehicle.bindImageURL(travelUser.mainImageUrl)

            // online is nullable, so both false and null count as offline here and in the click
            // handler below.
            if (travelUser.online !=  true) {
                binding.offlineCard.visibility = View.VISIBLE
                binding.offlineText.text = localized("common.offline")
                binding.arrowNext.visibility = View.GONE
            } else {
                binding.offlineCard.visibility = View.GONE
                binding.arrowNext.visibility = View.VISIBLE
            }

            binding.travelCard.setOnClickListener {

                if (travelUser.online ==  true) {
                    setOnClickTravel(travelUser)
                } else {
                    // A fresh dialog is built on every tap of an offline item.
                    val builder = MaterialAlertDialogBuilder(
                        context,
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.info_circle_fill)
                    // message, positiveButton, negativeButton and cancel come from MaterialDialog
                    // as extensions on the builder, so they are reachable only inside this with
                    // block.
                    with(MaterialDialog) {
                        builder.message(
                            MessageFormat.format(
                                localized("offlineInTravelMessage"),
                                travelUser.owner
                            )
                        )
                        builder.positiveButton(localized("call")) {
                            // A missing phone is passed as an empty string, so the listener always
                            // receives a non-null value.
                            travelClickListener?.onTravelCall(travelUser.phone ?: "")
                        }
                        builder.negativeButton(localized("mobile.common.close")) {
                            builder.cancel(true)
                        }
                    }
                    val dialog = builder.create()
                    dialog.show()
                }
            }
        }

        private fun setOnClickTravel(travelUser: TravelUser) {
            travelClickListener?.onTravelClick(travelUser)
         }

    }

     /**
      * Setting a listener replaces any earlier one, and the property can also be set directly.
      */
     fun setOnItemClickListener(onItemClickListener: OnTravelClickListener) {
        this.travelClickListener = onItemClickListener
    }

    interface OnTravelClickListener {
        fun onTravelClick(travelUser: TravelUser)
        fun onTravelCall(phone: String)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTravelBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position])
    }
}
