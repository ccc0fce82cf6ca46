/*
 * Binds a list of image locations, given as strings, into large item views, each pairing a
 * Glide-loaded image with a localized exterior-shot title chosen by adapter position.
 * onCreateViewHolder inflates the item layout, and onBindViewHolder looks up the string for a
 * position and hands it, with that same position, to the holder's onBind, which sets the title and
 * then starts the image load.
 */
package com.melledor.core.ui.travel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melledor.core.R
import com.melledor.core.extensions.localized

import java.util.ArrayList

/**
 * items holds one load target per row for Glide, which accepts a URL or file path string;
 * getItemCount follows its size rather than the eight titles, so rows past the eighth still show
 * an image.
 */
class ExteriorManagerImageLargeAdapter(
    private var items: ArrayList<String>,
    private val context: Context
) : RecyclerView.Adapter<ExteriorManagerImageLargeAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.image)
        private val textView: TextView = view.findViewById(R.id.textView)
        /**
         * The array is rebuilt on every bind, so the titles always come from the current localized
         * strings; it is nullable only because it starts unset.
         */
        private var exteriorVehicleParts: Array<String>? = null

        /**
         * The index into exteriorVehicleParts is the adapter position, so the titles follow the
         * eight-shot exterior order. Position 8 or higher has no title, so the text is cleared.
         */
        fun onBind(file: String, position: Int) {
            // Any exception while building or setting the title is swallowed, so the row keeps
            // whatever text it had but still reaches the image load below.
            try {
                exteriorVehicleParts = arrayOf<String>(

                    localized("mobile.quiz.frontVehiclePhoto"),
                    localized("mobile.quiz.rightFrontVehiclePhoto"), // 1
                    localized("mobile.quiz.doorRightFrontVehiclePhoto"), // 2
                    localized("mobile.quiz.rightBackVehiclePhoto"), // 3
                    localized("mobile.quiz.backVehiclePhoto"), // 4
                    localized("mobile.quiz.leftBackVehiclePhoto"), // 5
                    localized("mobile.quiz.doorLeftFrontVehiclePhoto"), // 6
                    localized("mobile.quiz.leftFrontVehiclePhoto") // 7
                )

                textView.text = exteriorVehicleParts!!.getOrNull(position) ?: ""
            } catch (e: Exception) {
            }

            // This runs outside the try, so the image is requested even when the title step fails;
            // Glide replaces any earlier request on the same ImageView, so a recycled holder does
            // not keep its old picture.
            Glide.with(context)
                .load(file)
                .into(imageView)
        }

    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself, while passing parent
     * lets the item layout's own layout params apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_exterior_vehicle_image_large,
                parent,
                false
            )
        )
    }
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The position is passed on unchanged, so the title index and the list index always match.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = items[position]
        holder.onBind(file, position)
    }

}
