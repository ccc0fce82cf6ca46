/*
 * Binds a list of Lidar items into item_lidar rows for a RecyclerView, with helpers for a
 * countdown string, day-toggle styling and a removal confirmation dialog. The whole list is
 * swapped through setData, and removals reach the host through a single OnLidarClickListener.
 * Translated text comes from the shared I18Next instance, whose loader is refilled from JsonUtil's
 * language JSON before strings are looked up.
 */
package com.melledor.core.ui.lidar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.R
import com.melledor.core.models.Lidar
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.utils.JsonUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.i18next.android.I18Next
import java.util.Date
import java.util.Timer
import java.util.concurrent.TimeUnit

class LidarAdapter(
    private var items: ArrayList<Lidar>,
    private val context: Context
) : RecyclerView.Adapter<LidarAdapter.ViewHolder>() {

    /**
     * Single listener slot filled by setOnAddressClickListener; while it is null, confirming a
     * removal notifies nobody.
     */
    private var mOnLidarClickListener: OnLidarClickListener? = null
    private var extendedItems = ArrayList<View>()

    /**
     * Shared I18Next singleton; its loader is refilled right before translations are read.
     */
    private val i18next = I18Next.getInstance()
    private val loader = i18next.loader()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_lidar, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        bindItem(item, holder, position)
    }

    /**
     * Keeps the passed list itself rather than a copy, so later changes to it appear after the
     * next notify; every row is rebound.
     */
    fun setData(lidarList: ArrayList<Lidar>) {
        this.items = lidarList
        this.notifyDataSetChanged()
    }

    private fun bindItem(lidar: Lidar, holder: ViewHolder, position: Int) {

    }

    private fun extendView(lidar: Lidar, holder: ViewHolder) {

    }

    private fun calculateRemainingTime(lidar: Lidar): String {
        // End of the visit in epoch milliseconds: date plus time minutes at 60000 ms each; throws
        // NullPointerException if either is null.
        val initialTimeMillis: Long = lidar.date!!.toLong() + lidar.time!! * 60000
        val currentTimeMillis = java.util.Date().time
        val visitTime = initialTimeMillis - currentTimeMillis

        // Splits the remainder into hours, leftover minutes and leftover seconds, e.g. 5025000 ms
        // gives 1 h, 83-60 = 23 min, 5025-4980 = 45 s, so "01:23:45"; hours are not capped at 24.
        return if (visitTime > 0)
            String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(visitTime),
                TimeUnit.MILLISECONDS.toMinutes(visitTime) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(visitTime)),
                TimeUnit.MILLISECONDS.toSeconds(visitTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(visitTime))
            )
        else
            "00:00:00"
    }

    private fun getIfLidarIsActive(lidar: Lidar, holder: ViewHolder) {
        loader.from(JsonUtil.loadLanguageJSON())
        loader.load()
        val currentTimeMillis = Date().time
        val activeColor = ContextCompat.getColor(context, R.color.blue600)
        val primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
        val inactiveColor = ContextCompat.getColor(context, R.color.colorGreyDark)
    }

    private fun showRemoveDialogFragment(lidar: Lidar, holder: ViewHolder) {
        loader.from(JsonUtil.loadLanguageJSON())
        loader.load()
        val builder = MaterialAlertDialogBuilder(context, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(" ")
            .setIcon(R.drawable.exclamationmark_triangle_fill)
        // with(MaterialDialog) brings the message, positiveButton and negativeButton calls on the
        // builder into scope.
        with(MaterialDialog) {
            builder.message(i18next.t("mobile.lidar.areYouSureDeleteLidar"))
            // Not cancelable, so back presses and taps outside do not dismiss it.
            builder.setCancelable(false)
            builder.positiveButton(i18next.t("common.remove")) {
                // extendView runs on the row before the listener is told which lidar to remove.
                extendView(lidar, holder)
                mOnLidarClickListener?.onRemoveClicked(lidar)
            }
            builder.negativeButton(i18next.t("common.cancel"))
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * A green filled oval with white text marks a selected day; a grey bordered oval with dark
     * grey text marks an unselected one.
     */
    private fun selectDay(relative: RelativeLayout, textView: TextView, selected: Boolean) {
        if (selected) {
            relative.setBackgroundResource(R.drawable.background_oval_button_green)
            textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            relative.setBackgroundResource(R.drawable.background_oval_border_button_grey)
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyDark))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var timer: Timer? = null
    }

    fun setOnAddressClickListener(onAddressClickListener: OnLidarClickListener) {
        mOnLidarClickListener = onAddressClickListener
    }

    interface OnLidarClickListener {
        fun onSwitchClicked(position: Int, status: String)
        fun onRemoveClicked(lidar: Lidar)
    }
}
