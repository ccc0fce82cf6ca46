/*
 * Bundles the category, vehicle and more-categories click handlers, passed in at construction,
 * into one object of read-only properties.
 */
package com.melledor.core.compose.main.ui

import com.melledor.core.models.ListMap

class CategoriesListCallbacks(onClickCategory: (ListMap) -> Unit, onClickVehicle: (ListMap) -> Unit, onMoreCategories: () -> Unit) {
    val onClickCategory: (ListMap) -> Unit = onClickCategory

    val onClickVehicle: (ListMap) -> Unit = onClickVehicle

    val onMoreCategories: () -> Unit = onMoreCategories
}
