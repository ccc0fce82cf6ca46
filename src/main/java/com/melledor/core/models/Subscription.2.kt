package com.melledor.core.models

/**
 * Plain string codes, so a mistyped comparison still compiles without error.
 */
const val MONTH = "MON"
const val WEEK  = "WEK"
