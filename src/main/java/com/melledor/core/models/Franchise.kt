/*
 * Unlike the neighbouring models, it is not Serializable; it holds day price text, a message and
 * an integer type.
 */
package com.melledor.core.models

data class Franchise(val dayPrice: String, val message: String,
                     val franchiseType: Int)
