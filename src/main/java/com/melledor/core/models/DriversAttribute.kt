/*
 * Serializable list of driver records with a total; either one may be null.
 */
package com.melledor.core.models

import java.io.Serializable
import java.util.ArrayList

data class DriversAttribute(
    val extras: ArrayList<DriverAttribute>?,
    val total: Double?
) : Serializable
