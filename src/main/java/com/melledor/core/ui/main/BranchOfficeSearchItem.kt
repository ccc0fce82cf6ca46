/*
 * Carries a branch search result: success flag, branch id, name and optional BranchOffice.
 */
package com.melledor.core.ui.main

import com.melledor.core.models.BranchOffice

class BranchOfficeSearchItem(
        val success: Boolean,
        val branchId: Int,
        val branchName: String,
        val branch: BranchOffice?
)
