package com.melledor.core.packages.expandablerecyclerview.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.packages.expandablerecyclerview.listeners.OnGroupClickListener

/**
 * The header row of a group. A tap on it is passed on, with the row's position, to the listener
 * set last.
 */
open class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private var listener: OnGroupClickListener? = null

    init {
        itemView.setOnClickListener(this)
    }

    fun setOnGroupClickListener(listener: OnGroupClickListener) {
        this.listener = listener
    }

    override fun onClick(v: View?) {
        listener?.onGroupClick(bindingAdapterPosition)
    }
}
