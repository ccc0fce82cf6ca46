/*
 * Binds captured photo files into large item views, each showing the image loaded by Glide and a
 * localized title. The title set depends on the total number of files, so a two-, four-, six- or
 * eight-photo session each gets its own ordering of vehicle sides, and the row position then picks
 * the title within that set. onBindViewHolder passes the file and its position to the holder's
 * onBind, which chooses the titles, sets the text and starts the image load.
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

import java.io.File
import java.util.ArrayList

/**
 * items is read both for the row count and, inside each holder, to choose the title set, so its
 * size decides which labels appear.
 */
class ExteriorVehicleImageLargeAdapter(
    private var items: ArrayList<File>,
    private val context: Context
) : RecyclerView.Adapter<ExteriorVehicleImageLargeAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.image)
        private val textView: TextView = view.findViewById(R.id.textView)
        /**
         * On a fresh holder this is never assigned for counts other than 8, 6, 4 or 2; reading it
         * then throws, and the catch below leaves the text as inflated.
         */
        private lateinit var exteriorVehicleParts: Array<String>

        fun onBind(file: File, position: Int) {
            // titles depend on how many photos were taken; other counts leave the title unset
            try {
                when (items.size) {
                    8 -> exteriorVehicleParts = setAllTitles()

                    6 -> exteriorVehicleParts = set6Titles()

                    4 -> exteriorVehicleParts = set4Titles()

                    2 -> exteriorVehicleParts = set2Titles()
                }

                // For example, with 6 files, position 3 reads set6Titles()[3], the back photo
                // prompt; an index past the end of the array throws and is absorbed by the catch.
                textView.text = exteriorVehicleParts[position]
            } catch (e: Exception) {
            }

            // The image is requested after the try, so every row shows its file even if the title
            // step fails.
            Glide.with(context)
                .load(file)
                .into(imageView)
        }

        /**
         * Eight shots go around the car starting at the front, down the right side including the
         * right front door, across the back, and up the left side.
         */
        private fun setAllTitles(): Array<String>{
            return arrayOf(

                localized("mobile.quiz.frontVehiclePhoto"),
                localized("mobile.quiz.rightFrontVehiclePhoto"), // 1
                localized("mobile.quiz.doorRightFrontVehiclePhoto"), // 2
                localized("mobile.quiz.rightBackVehiclePhoto"), // 3
                localized("mobile.quiz.backVehiclePhoto"), // 4
                localized("mobile.quiz.leftBackVehiclePhoto"), // 5
                localized("mobile.quiz.doorLeftFrontVehiclePhoto"), // 6
                localized("mobile.quiz.leftFrontVehiclePhoto") // 7
            )
        }

        /**
         * Six shots follow the same order as eight, but without the two door views.
         */
        private fun set6Titles(): Array<String>{
            return arrayOf(

                localized("mobile.quiz.takeFrontVehiclePhoto"),
                localized("mobile.quiz.takeRightFrontVehiclePhoto"), // 1
                localized("mobile.quiz.takeRightBackVehiclePhoto"), // 2
                localized("mobile.quiz.takeBackVehiclePhoto"), // 3
                localized("mobile.quiz.takeLeftBackVehiclePhoto"), // 4
                localized("mobile.quiz.takeLeftFrontVehiclePhoto") // 5
            )
        }

        /**
         * Four shots keep the front, the right front door, the back and the left front door, in
         * that order.
         */
        private fun set4Titles(): Array<String>{
            return arrayOf(

                localized("mobile.quiz.takeFrontVehiclePhoto"),
                localized("mobile.quiz.takeDoorRightFrontVehiclePhoto"), // 1
                localized("mobile.quiz.takeBackVehiclePhoto"), // 2
                localized("mobile.quiz.takeDoorLeftFrontVehiclePhoto") // 3
            )
        }

        /**
         * Two shots cover only the front and the back.
         */
        private fun set2Titles(): Array<String>{
            return arrayOf(

                localized("mobile.quiz.takeFrontVehiclePhoto"), // 0
                localized("mobile.quiz.takeBackVehiclePhoto") // 1
            )
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the inflated row to the parent itself.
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
     * The holder reads items.size itself, so this passes only the file and its index.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = items[position]
        holder.onBind(file, position)
    }

}
