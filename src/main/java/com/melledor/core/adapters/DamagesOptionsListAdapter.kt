/*
 * Shows each Status as one text row and reports the tapped Status to a single registered listener.
 * RecyclerView sizes the list from items, inflates one holder per visible row and binds rows by
 * position. Each bind attaches a click handler that holds that row's Status.
 */
package com.melledor.core.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melledor.core.R
import com.melledor.core.models.Status

class DamagesOptionsListAdapter(private val items: ArrayList<Status>, private val context: Context) :
    RecyclerView.Adapter<DamagesOptionsListAdapter.ViewHolder>() {

    /**
     * Stays null until setOnAddressClickListener runs, so taps before then are ignored by the safe
     * call.
     */
    private var mOnAddressClickListener: OnAddressClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_register_damage, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.visibility = View.VISIBLE
        bindItem(items[position], holder)
    }

    private fun bindItem(damage: Status, holder: ViewHolder) {
        holder.title.text = damage.text
        // Each bind replaces the holder's handler, so a recycled row reports its new Status, not
        // the one it showed before.
        holder.itemView.setOnClickListener {
            mOnAddressClickListener?.onClickListener(damage)
        }
    }

    fun setOnAddressClickListener(onAddressClickListener: OnAddressClickListener) {
        mOnAddressClickListener = onAddressClickListener
    }

    interface OnAddressClickListener {
        fun onClickListener(damage: Status)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
    }
}
