/*
 * Camera permission list and request code used when asking for camera access.
 */
package com.melledor.core.ui.camera.carddetection

import android.Manifest

internal val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
internal const val REQUEST_CODE_PERMISSIONS = 10
