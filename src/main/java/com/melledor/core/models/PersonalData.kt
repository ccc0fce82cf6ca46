/*
 * Serializable pair of nullable consent flags, both null until assigned.
 */
package com.melledor.core.models

import java.io.Serializable

data class PersonalData(
    var useOfData: Boolean? = null,
    var commercialPurposes: Boolean? = null
) : Serializable
