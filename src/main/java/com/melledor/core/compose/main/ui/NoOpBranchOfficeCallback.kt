/*
 * A single shared function object that accepts a BranchOffice and discards it without side
 * effects.
 */
package com.melledor.core.compose.main.ui

import com.melledor.core.models.BranchOffice

private object NoOpBranchOfficeCallback : (BranchOffice) -> Unit {
    override fun invoke(value: BranchOffice) {
        // Intentionally does nothing.
        Unit
    }
}
