/*
 * Picks the runtime permissions that camera and file features request, based on the Android
 * version. It then checks the grant results and shows a blocking error dialog when they are
 * refused. The arrays go to a permission request, the result map goes to allPermissionGranted, and
 * a false result leads to showErrorPermission.
 */
package com.melledor.core.utils

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.melledor.core.R
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.utils.JsonUtil.Companion.getTranslationIfExists
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PermissionUtil {

    companion object {

        /**
         * The pre-33 sets ask for legacy external storage access, and the 33 variants replace it
         * with READ_MEDIA_IMAGES, which is used from TIRAMISU on.
         */
        private val storagePermissionsCamera = arrayOf(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
        )
        private val storagePermissionsCamera33 = arrayOf(
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.CAMERA
        )
        private val storagePermissionsFile = arrayOf(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
        private val storagePermissionsFile33 = arrayOf(
            android.Manifest.permission.READ_MEDIA_IMAGES
        )

        /**
         * Returns the shared private array itself, so a caller writing into it changes what every
         * later call returns.
         */
        fun permissionsCamera(): Array<String> {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) storagePermissionsCamera33 else storagePermissionsCamera
        }

        fun permissionsFile(): Array<String> {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) storagePermissionsFile33 else storagePermissionsFile
        }

        /**
         * Folds with AND starting from true, so an empty map yields true, and a map like
         * {CAMERA=true, READ_MEDIA_IMAGES=false} yields false, with every entry visited.
         */
        fun allPermissionGranted(permissions: Map<String, Boolean>): Boolean {
            return permissions.entries.fold(true) { acc, entry ->
                acc && entry.value
            }
        }

        fun showErrorPermission(context: Context) {
            val builder = MaterialAlertDialogBuilder(
                context,
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            )
                .setTitle(" ")
                .setIcon(R.drawable.exclamationmark_circle_fill)
            // Inside this block, MaterialDialog's message and positiveButton become callable on
            // the builder, and setCancelable(false) leaves the accept button as the only way out.
            with(MaterialDialog) {
                builder.message(getTranslationIfExists("mobile.common.errorPermissionsNotGranted"))
                builder.setCancelable(false)
                builder.positiveButton(getTranslationIfExists("common.accept"))
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }
}
