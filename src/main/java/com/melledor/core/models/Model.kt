/*
 * Serializable vehicle model record whose fields all default to null and can be reassigned.
 */
package com.melledor.core.models

import java.io.Serializable

data class Model(
        var id: Int? = null,
        var code: String? = null,
        var name: String? = null, // Modelo del coche
        var brand: Brand? = null,
        var logo: String? = null,
        var year: Int? = null,
        var type: TypeVehicle? = null
) : Serializable
