package com.melledor.core.packages.expandablerecyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.packages.expandablerecyclerview.listeners.OnGroupClickListener
import com.melledor.core.packages.expandablerecyclerview.models.ExpandableGroup
import com.melledor.core.packages.expandablerecyclerview.models.ExpandableList
import com.melledor.core.packages.expandablerecyclerview.models.ExpandableListPosition
import com.melledor.core.packages.expandablerecyclerview.viewholders.ChildViewHolder
import com.melledor.core.packages.expandablerecyclerview.viewholders.GroupViewHolder

/**
 * A list of groups, each a header row that expands into one row per item of the group. Every
 * group starts collapsed; a tap on a header toggles it. Positions handed to subclasses are flat
 * adapter positions; view types are ExpandableListPosition.GROUP (2) and CHILD (1).
 */
@Suppress("UNCHECKED_CAST")
abstract class ExpandableRecyclerViewAdapter<GVH : GroupViewHolder, CVH : ChildViewHolder>(
    groups: List<ExpandableGroup<*>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnGroupClickListener {

    val expandableList = ExpandableList(groups)

    private var groupClickListener: OnGroupClickListener? = null

    abstract fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): GVH

    abstract fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): CVH

    abstract fun onBindChildViewHolder(holder: CVH?, flatPosition: Int, group: ExpandableGroup<*>?, childIndex: Int)

    abstract fun onBindGroupViewHolder(holder: GVH?, flatPosition: Int, group: ExpandableGroup<*>?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ExpandableListPosition.GROUP) {
            onCreateGroupViewHolder(parent, viewType)
        } else {
            onCreateChildViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listPosition = expandableList.getUnflattenedPosition(position)
        val group = expandableList.groups[listPosition.groupPos]
        if (listPosition.type == ExpandableListPosition.GROUP) {
            onBindGroupViewHolder(holder as GVH, position, group)
        } else {
            onBindChildViewHolder(holder as CVH, position, group, listPosition.childPos)
        }
    }

    override fun getItemCount(): Int = expandableList.visibleItemCount

    override fun getItemViewType(position: Int): Int = expandableList.getUnflattenedPosition(position).type

    /**
     * A header was tapped: the listener set with setOnGroupClickListener hears of it first, then
     * the group is toggled. Gives whether the group is now expanded.
     */
    override fun onGroupClick(flatPos: Int): Boolean {
        groupClickListener?.onGroupClick(flatPos)
        return toggleGroup(flatPos)
    }

    fun setOnGroupClickListener(listener: OnGroupClickListener) {
        groupClickListener = listener
    }

    /**
     * Whether the group shown at flatPos, or owning the child shown there, is expanded.
     */
    fun isGroupExpanded(flatPos: Int): Boolean {
        return expandableList.expandedGroupIndexes[expandableList.getUnflattenedPosition(flatPos).groupPos]
    }

    /**
     * Expands the group at flatPos when collapsed and collapses it when expanded. Gives whether
     * it is now expanded.
     */
    fun toggleGroup(flatPos: Int): Boolean {
        val groupPos = expandableList.getUnflattenedPosition(flatPos).groupPos
        val headerPos = expandableList.getFlattenedGroupIndex(groupPos)
        val childCount = expandableList.groups[groupPos].itemCount
        return if (expandableList.expandedGroupIndexes[groupPos]) {
            expandableList.expandedGroupIndexes[groupPos] = false
            onGroupCollapsed(headerPos + 1, childCount)
            false
        } else {
            expandableList.expandedGroupIndexes[groupPos] = true
            onGroupExpanded(headerPos + 1, childCount)
            true
        }
    }

    /**
     * Called after a group expanded: positionStart is the flat position of its first child, so
     * the header sits at positionStart - 1, and itemCount is its number of children.
     */
    open fun onGroupExpanded(positionStart: Int, itemCount: Int) {
        notifyItemChanged(positionStart - 1)
        if (itemCount > 0) notifyItemRangeInserted(positionStart, itemCount)
    }

    /**
     * Called after a group collapsed, with the same positions as onGroupExpanded.
     */
    open fun onGroupCollapsed(positionStart: Int, itemCount: Int) {
        notifyItemChanged(positionStart - 1)
        if (itemCount > 0) notifyItemRangeRemoved(positionStart, itemCount)
    }
}
