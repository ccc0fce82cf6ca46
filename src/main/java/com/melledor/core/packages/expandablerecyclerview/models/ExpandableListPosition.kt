package com.melledor.core.packages.expandablerecyclerview.models

/**
 * A position inside the groups: the group, and the child within it, or -1 for the group's own
 * header row. type is GROUP or CHILD, the same values the adapter gives as view types.
 */
class ExpandableListPosition(
    val groupPos: Int,
    val childPos: Int,
    val type: Int
) {
    companion object {
        const val CHILD = 1
        const val GROUP = 2
    }
}
