/*
 * Three time units, each paired with its short string in value.
 */
package com.melledor.core.models

enum class TimeUnit(val value: String) {
    HOU("h"),
    MIN("min"),
    DIA("d")
}
