/*
 * Holds five no-argument lambdas in read-only properties so they travel together as one object.
 */
package com.melledor.core.compose.main.ui

class MainCompanyTabsCallbacks(
    val onBack: () -> Unit,
    val onRentalClick: () -> Unit,
    val onReserveClick: () -> Unit,
    val onSubscriptionClick: () -> Unit,
    val onSelectCompany: () -> Unit
)
