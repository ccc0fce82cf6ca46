/*
 * Renders one lazy-list row: the item at the index is cast to BranchOffice, drawn by
 * BranchOfficeItem in a full-width column, then followed by a divider unless it is the last row.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.melledor.core.compose.main.viewmodel.BranchesVM
import com.melledor.core.models.BranchOffice
import com.melledor.core.ui.LightDivider

private class BranchOfficeItemContent(
    private val items: List<Any?>,
    private val branchesVM: BranchesVM,
    private val isVisibleInfo: Boolean,
    private val callbacks: BranchesCallbacks,
    private val isFromPickUp: Boolean,
    private val branchOffices: ArrayList<BranchOffice>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the item at this index is not a BranchOffice.
        val branchOffice = items[index] as BranchOffice
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BranchOfficeItem(
                branchesVM = branchesVM,
                branchOffice = branchOffice,
                isVisibleInfo = isVisibleInfo,
                callbacks = callbacks,
                isFromPickUp = isFromPickUp
            )
            // The last row is judged by the size of branchOffices: with three offices, indices 0
            // and 1 get dividers and index 2 gets none; if branchOffices is empty, the last index
            // is -1, so every row gets one.
            if (index != branchOffices.size - 1) {
                LightDivider()
            }
        }
    }
}
