/*
 * Formats phone numbers for display by removing spaces and regrouping the digits.
 */
package com.melledor.core.utils

object NumberUtil {
    // Groups the digits as "XXX XX XX ..."
    fun getFormattedPhone(telephone: String): String {
        var tlp = telephone.replace(" ", "").trim()
        var formattedPhone = ""
        for(index in 0..tlp.length - 1) {
            formattedPhone += "${tlp[index]}"
            // Spaces follow indexes 2, 4, 6 and so on, so 612345678 becomes "612 34 56 78" once
            // the final trim drops the trailing space.
            if(index == 2 || index > 2 && index % 2 == 0)
                formattedPhone += " "
        }
        return formattedPhone.trim()
    }
}
