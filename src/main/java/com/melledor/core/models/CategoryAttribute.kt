/*
 * Links one attribute icon to its multi-language text under a Long id.
 */
package com.melledor.core.models

import java.io.Serializable

data class CategoryAttribute(
        val id: Long,
        val icon: AttributeIcon,
        val supportedLangs: MultiLanguageText
) : Serializable
