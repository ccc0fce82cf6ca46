/*
 * Callback that starts the file download at once when storage permission is already granted,
 * otherwise launches the fragment's permission request.
 */
package com.melledor.core.compose.travel.ui

import com.melledor.core.utils.PermissionUtil

class RequestStorageDownload(private val fragment: RentalInTravelFragment) :
    (() -> Unit) {

    override fun invoke() {
        val requireActivity = fragment.requireActivity()
        if (fragment.getStoragePermissionGranted(requireActivity)) {
            fragment.startDownloadFile()
        } else {
            // Asks for the permission set from PermissionUtil; in this branch the download itself
            // is not started here.
            fragment.downloadFileRequestPermission.launch(PermissionUtil.permissionsFile())
        }
    }
}
