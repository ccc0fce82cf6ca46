package com.melledor.core.utils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

object FileUtils {

    /**
     * A new file in baseFolder named after the current time: format is a SimpleDateFormat
     * pattern, so "yyyy-MM-dd-HH-mm-ss-SSS" with ".jpg" gives "2024-05-03-10-20-30-123.jpg". The
     * file itself is not created on disk.
     */
    fun createFile(baseFolder: File, format: String, extension: String): File {
        return File(baseFolder, SimpleDateFormat(format, Locale.US).format(System.currentTimeMillis()) + extension)
    }
}
