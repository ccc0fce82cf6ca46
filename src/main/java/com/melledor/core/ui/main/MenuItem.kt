/*
 * Mutable display state of one menu entry; only tag and isViewShowed cannot change after
 * construction.
 */
package com.melledor.core.ui.main

data class MenuItem(
    var id: Int? = null,
    var icon: Int,
    var badge: Boolean? = false,
    var textBadge: String? = "",
    var title: String,
    var isVisible: Boolean,
    var isActive: Boolean,
    var isFloating: Boolean,
    val tag: String,
    val isViewShowed: Boolean
)
