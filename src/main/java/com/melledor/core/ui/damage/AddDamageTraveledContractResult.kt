/*
 * Immutable holder of two flags, success and pending, with no other state.
 */
package com.melledor.core.ui.damage

class AddDamageTraveledContractResult(
    val success: Boolean,
    val pending: Boolean,
)
