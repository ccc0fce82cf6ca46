/*
 * Holds three distinct Int codes as companion constants.
 */
package com.melledor.core.utils

class RuptelaUtil {

    companion object {

        const val START_SURVEY: Int = 0
        const val FINISH_SURVEY: Int = 1
        const val NO_BUTTON: Int = 2

    }

}
