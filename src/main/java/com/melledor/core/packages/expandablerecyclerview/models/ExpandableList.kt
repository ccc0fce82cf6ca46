package com.melledor.core.packages.expandablerecyclerview.models

/**
 * The groups with their expanded state, and the mapping between flat adapter positions and
 * group/child positions. In the flat list each group takes one row, plus one per child while it is
 * expanded.
 */
class ExpandableList(val groups: List<ExpandableGroup<*>>) {

    /** One flag per group, all collapsed at first. */
    val expandedGroupIndexes = BooleanArray(groups.size)

    private fun visibleRowsOfGroup(group: Int): Int {
        return if (expandedGroupIndexes[group]) groups[group].itemCount + 1 else 1
    }

    val visibleItemCount: Int
        get() = groups.indices.sumOf { visibleRowsOfGroup(it) }

    /**
     * The group and child that a flat position shows. A position past the end throws.
     */
    fun getUnflattenedPosition(flatPos: Int): ExpandableListPosition {
        var remaining = flatPos
        for (group in groups.indices) {
            val rows = visibleRowsOfGroup(group)
            if (remaining == 0) {
                return ExpandableListPosition(group, -1, ExpandableListPosition.GROUP)
            } else if (remaining < rows) {
                return ExpandableListPosition(group, remaining - 1, ExpandableListPosition.CHILD)
            }
            remaining -= rows
        }
        throw IndexOutOfBoundsException("Flat position $flatPos is past the last row")
    }

    /**
     * The flat position of a group's header row.
     */
    fun getFlattenedGroupIndex(group: Int): Int {
        var flatPos = 0
        for (i in 0 until group) {
            flatPos += visibleRowsOfGroup(i)
        }
        return flatPos
    }
}
