package com.melledor.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts

object ContractUtils {

    /**
     * Takes a picture into the given Uri, adding flags to the camera intent; for example
     * Intent.FLAG_GRANT_READ_URI_PERMISSION (1) and FLAG_GRANT_WRITE_URI_PERMISSION (2) let the
     * camera app write the file.
     */
    class TakePictureWithFlags(private val flags: Array<Int>) : ActivityResultContracts.TakePicture() {
        override fun createIntent(context: Context, input: Uri): Intent {
            val intent = super.createIntent(context, input)
            flags.forEach { intent.addFlags(it) }
            return intent
        }
    }
}
