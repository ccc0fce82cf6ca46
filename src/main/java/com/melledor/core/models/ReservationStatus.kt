package com.melledor.core.models

// Estados globales de las reservas
const val RENT_AVAILABLE = "OK"
/**
 * Statuses are compared as plain strings, so codes must match exactly, case included.
 */
const val NOT_NOW = "NNW"
const val NO_VEHICLE = "NVE"
const val NOT_RESERVED = "NRE"
