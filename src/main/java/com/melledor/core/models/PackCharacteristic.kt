/*
 * Serializable data record holding an id, a MultiLanguageText name and an owner number.
 */
package com.melledor.core.models

import java.io.Serializable

data class PackCharacteristic(
    var id: Int,
    var name: MultiLanguageText,
    var owner: Int
): Serializable
