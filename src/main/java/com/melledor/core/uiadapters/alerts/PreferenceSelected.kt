package com.melledor.core.uiadapters.alerts

/**
 * One choice of a preferences dialog: its text and whether it is the current one.
 */
data class PreferenceSelected(
    val item: String,
    val selected: Boolean
)
