/*
 * Callback that accepts a BranchOffice, ignores it and does nothing.
 */
package com.melledor.core.compose.main.ui

import com.melledor.core.models.BranchOffice

object BranchesWhenNoCategoryBranchNoOp : (BranchOffice) -> Unit {
    override fun invoke(office: BranchOffice) {}
}
