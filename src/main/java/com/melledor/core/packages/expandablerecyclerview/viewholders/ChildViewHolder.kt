package com.melledor.core.packages.expandablerecyclerview.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row showing one item of a group.
 */
open class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
