/*
 * Callback that opens the system settings page for this app's details; the Int argument is
 * ignored.
 */
package com.melledor.core.compose.travel.ui

import android.content.Intent
import android.net.Uri

import com.melledor.core.di.AppBuildConfiguration

class OpenAppDetailsSettings(private val fragment: RentalInTravelFragment) :
    ((Int) -> Unit) {

    override fun invoke(p1: Int) {
        val intent =
            Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        // A URI with the package scheme and the app's package name tells the settings screen which
        // app to show.
        val uri = Uri.fromParts(
            "package",
            AppBuildConfiguration.PACKAGE_NAME, null
        )
        intent.data = uri
        fragment.startActivity(intent)
    }
}
