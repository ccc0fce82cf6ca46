/*
 * Holds one list entry: a text, an image number and a type number.
 */
package com.melledor.core.utils

data class ItemF2gMotionLayoutList(val text: String, val image: Int, val type: Int)
