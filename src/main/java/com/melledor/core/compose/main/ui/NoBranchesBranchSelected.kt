/*
 * Handles a chosen BranchOffice by wrapping it in a fresh one-element ArrayList and passing that
 * to BranchesVM.setBranchOffices.
 */
package com.melledor.core.compose.main.ui

import com.melledor.core.compose.main.viewmodel.BranchesVM
import com.melledor.core.models.BranchOffice

private class NoBranchesBranchSelected(
    private val branchesVM: BranchesVM
) : (BranchOffice) -> Unit {
    override fun invoke(bo: BranchOffice) {
        val bos = ArrayList<BranchOffice>().apply { add(bo) }
        branchesVM.setBranchOffices(bos)
    }
}
