package com.melledor.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melledor.core.extensions.localized

object EmailUtil {

    /**
     * Lets the user pick a mail app to write to email, with the contact subject filled in.
     */
    fun sendContactEmail(context: Context, email: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$email")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_SUBJECT, localized("mobile.support.contactEmailSubject"))
        context.startActivity(Intent.createChooser(intent, localized("mobile.support.contactEmailId")))
    }
}
