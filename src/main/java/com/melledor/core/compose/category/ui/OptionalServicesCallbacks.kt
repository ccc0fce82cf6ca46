/*
 * Holds four handlers that the caller supplies: only onItemSelected carries data, an
 * AdditionalServiceAttribute, and the other three take no arguments.
 */
package com.melledor.core.compose.category.ui

import com.melledor.core.models.AdditionalServiceAttribute

class OptionalServicesCallbacks(
    val onBack:() -> Unit,
    val onContinue:() -> Unit,
    val onNoAdditionalServices:() -> Unit,
    val onItemSelected:(AdditionalServiceAttribute) -> Unit
)
