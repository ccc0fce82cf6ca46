/*
 * Defines the three string codes that CleanlinessCode permits for cleanliness values.
 */
package com.melledor.core.models

const val CLEAN: String = "CLE"
const val DIRTY: String = "DIR"
const val NORMAL: String = "NOR"
