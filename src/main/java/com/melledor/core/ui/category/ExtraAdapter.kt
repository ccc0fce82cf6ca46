/*
 * Lists extras in a RecyclerView, and each row shows a name, image, price and a check box whose
 * look depends on a visualization mode fixed at construction. In TYPE_READ_CATEGORY mode the check
 * box and price are hidden. In other modes, contracted extras show a read-only check and the rest
 * show an editable check box that follows isSelected. Taps flip isSelected on the Extra object
 * itself and then notify the ItemClickListener, so selection lives in items and survives
 * rebinding.
 */
package com.melledor.core.ui.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.databinding.ItemExtraListBinding
import com.melledor.core.databinding.bindImageURL
import com.melledor.core.models.Extra
import com.melledor.core.models.Price
import com.melledor.core.utils.StyleUtil

class ExtraAdapter(
    val items: ArrayList<Extra>,
    private var typeVisualization: Int,
) : RecyclerView.Adapter<ExtraAdapter.ViewHolder>() {

    /**
     * Binding compares only against TYPE_READ_CATEGORY, so the create and edit values bind the
     * same way.
     */
    companion object{
        var TYPE_CREATE_CATEGORY = 0
        var TYPE_READ_CATEGORY = 1
        var TYPE_EDIT_CATEGORY = 2

    }
    var itemClickListener: ItemClickListener? = null


    interface ItemClickListener {
        fun onItemClicked(branchOffice: Extra)
        fun onItemContracted()
    }

    inner class ViewHolder(val binding: ItemExtraListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(extra: Extra, typeVisualization: Int) {
            setTypeItemView(typeVisualization, extra)
            setExtra(extra)
            setClickListeners(extra)
        }

        private fun setTypeItemView(typeVisualization: Int, extra: Extra) {
            // Read mode takes precedence over contracted, and contracted takes precedence over
            // selected.
            if (typeVisualization == TYPE_READ_CATEGORY) {
                setExtraReservationView()
            } else if (extra.isContracted) {
                setExtraContractedView()
            } else if(extra.isSelected){
                setExtraSelectedView()
            }else{
                setExtraNotSelectedView()
            }
        }

        private fun setExtraReservationView() {
            binding.extraChecked.visibility = View.GONE
            binding.priceExtra.visibility = View.GONE
        }

        private fun setExtraContractedView() {
            binding.extraReadChecked.visibility = View.VISIBLE
            binding.extraChecked.visibility = View.GONE
        }

        private fun setExtraSelectedView() {
            // It reuses the not-selected reset to hide the read-only check, then ticks the box.
            setExtraNotSelectedView()

            binding.extraChecked.isChecked = true
        }
        private fun setExtraNotSelectedView() {
            binding.extraReadChecked.visibility = View.GONE
            binding.extraChecked.visibility = View.VISIBLE
            binding.extraChecked.isChecked = false
        }


        private fun setExtra(extra: Extra) {
            binding.nameExtra.text = extra.name


            binding.priceExtra.text = getPriceModality(extra)


            binding.image.bindImageURL(extra.img)

        }

        private fun setClickListeners(extra: Extra) {
            binding.root.isClickable = true
            binding.root.isFocusable = true

            // The check box toggles its own look, so this handler only updates the model and
            // notifies the listener.
            binding.extraChecked.setOnClickListener {
                extra.isSelected = !extra.isSelected
                itemClickListener?.onItemClicked(extra)
            }
            binding.root.setOnClickListener {
               // A row tap flips selection even for contracted extras, but for those it only calls
               // onItemContracted.
               extra.isSelected = !extra.isSelected
                binding.extraChecked.isChecked = extra.isSelected
                if(extra.isContracted){
                    itemClickListener?.onItemContracted()
                }else{
                    itemClickListener?.onItemClicked(extra)
                }

            }

        }

        private fun getPriceModality(extra: Extra): String {
            // The formatted price is followed by getPrice's suffix, and a missing currency gives
            // an empty symbol.
            return "${StyleUtil.formatPriceWithLocalCurrency(Price(extra.price,extra.currency?.symbol?:"", null))}${getPrice(extra)}"
        }


        fun getPrice(extra: Extra): String {
            // A null modality or the code "PRU" gives no suffix, while any other modality gives "
            // / " plus its localized name.
            return if( extra.priceModality?.code == "PRU" || extra.priceModality == null){
                ""
            }else{
                    " / ${
                        StyleUtil.selectLocalizedText(extra.priceModality!!.name)
                    }"
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemExtraListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every row receives the same mode, fixed at construction.
        holder.bind(items[position], typeVisualization)
    }

    fun setOnItemClickListener(onItemClickListener: ItemClickListener) {
        itemClickListener = onItemClickListener
    }
}
