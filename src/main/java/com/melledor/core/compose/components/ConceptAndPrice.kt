/*
 * Pairs a concept with its price as two strings, with data-class equality and copy.
 */
package com.melledor.core.compose.components

data class ConceptAndPrice(val concept: String, val price: String)
