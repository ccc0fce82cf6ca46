/*
 * Holds a vehicle category code, which may be null.
 */
package com.melledor.core.models

data class VehicleCategory(val code: String?)
