/*
 * Plain holder for one search result: success flag, item, code and position.
 */
package com.melledor.core.ui.register

class DataSearchItem(
        val success: Boolean,
        val item: String,
        val code: String,
        val position: String
)
