/*
 * Reads a JPEG from disk and undoes its EXIF rotation, scales it to a fixed bound, stamps the
 * current date or time on it, and writes it back as JPEG. setDateOnImage chains bitmapFromFile,
 * resizeImage, drawing and a quality-60 write on one file, overwriting it in place. Other helpers
 * convert Base64 text and drawables to bitmaps, give a bitmap's byte-array size in megabytes, and
 * map a size to a quality step.
 */
package com.melledor.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.exifinterface.media.ExifInterface
import com.melledor.core.extensions.toBitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar

class ImageUtils {

    companion object {
        /**
         * Scales so the longer side is 640 px and the ratio is kept: 1920×1080 (ratio 1.78) gives
         * 640×360, while 1080×1920 gives 360×640. A square image takes the else branch and becomes
         * 640×640. Smaller images are enlarged.
         */
        fun resizeImage(bitmap: Bitmap): Bitmap {
            val aspectRatio: Float = bitmap.width / bitmap.height.toFloat()
            val width: Int
            val height: Int

            if (aspectRatio > 1) {
                width = 640
                height = (640 / aspectRatio).toInt()
            } else {
                width = (640 * aspectRatio).toInt()
                height = 640
            }

            return Bitmap.createScaledBitmap(bitmap, width, height, true)
        }

        /**
         * Encodes at JPEG quality 60 into memory, then writes those bytes to the file. A failure
         * is only printed and the same File is still returned, so callers cannot tell a failed
         * write from a successful one.
         */
        fun compressAndWriteBitmap(file: File, bitmap: Bitmap): File {
            try {
                FileOutputStream(file).use { out ->
                    val stream = ByteArrayOutputStream()
                    val quality = 60
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                    out.write(stream.toByteArray())
                    out.flush()
                    out.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return file
        }

        fun compressAndWriteBitmapDate(file: File, bitmap: Bitmap): File {
            try {
                val out = FileOutputStream(file)
                val stream = ByteArrayOutputStream()
                val quality = 60
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                out.write(stream.toByteArray())
                out.flush()
                out.close()

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return file
        }

        /**
         * Width is always 1024, so 2048×1536 (ratio 1.33) becomes 1024×768 and a 512-wide image is
         * enlarged. Filtering is off.
         */
        fun resizePhoto(bitmap: Bitmap): Bitmap {
            val originalWidth = bitmap.width
            val originalHeight = bitmap.height
            val newWidth = 1024
            val ratio = originalWidth / originalHeight.toFloat()
            // Width-to-height ratio of the original, kept in the scaled photo
            val newHeight = (newWidth / ratio).toInt()
            return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
        }

        fun bitmapFromFile(file: File): Bitmap {
            val exifInterface = ExifInterface(file.path)
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Only the three plain rotations are handled. Mirrored, transposed or missing
            // orientation values give 0 and leave the pixels unturned.
            val angle: Int = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            val bmp = BitmapFactory.decodeFile(file.path)
            val matrix = Matrix()
            matrix.postRotate(angle.toFloat())
            // With a 90 or 270 degree turn, width and height swap, so a 4000×3000 file comes back
            // as 3000×4000.
            return Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
        }

        /**
         * Writes at quality 100, where the other writers use 60.
         */
        fun writeBitmap(file: File, bitmap: Bitmap): File {
            try {
                val out = FileOutputStream(file)
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                out.write(stream.toByteArray())
                out.flush()
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return file
        }

        /**
         * Divides the byte count by 1024 twice to get megabytes, so 3,145,728 bytes returns 3.0.
         */
        fun getFileSize(bitmap: Bitmap): Double {
            val bytes = BitmapUtil.Companion.BitmapUtils.bitmapToByteArray(bitmap).size.toDouble()
            val kb = bytes / 1024.0
            return kb / 1024.0
        }

        fun setDateOnImage(file: File): File {

            val source = bitmapFromFile(file)

            val bitmap = resizeImage(source)

            // A new ARGB_8888 bitmap can take a Canvas. The scaled photo is painted first and the
            // date is drawn over it.
            val bitmapCopy = Bitmap.createBitmap(
                bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888
            )
            // Uses the device's default zone and locale, not the owner zone that HourUtil uses.
            val currentDate = Calendar.getInstance().time
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val formattedDate = dateFormat.format(currentDate)
            val canvas = Canvas(bitmapCopy)
            canvas.drawBitmap(bitmap, 0F, 0F, null)
            val paint = Paint()
            paint.textSize = 35F
            paint.color = Color.RED
            canvas.drawText(formattedDate, 20F, 20F, paint)
            try {
                // Overwrites the input file, so the full-size photo is replaced by the stamped
                // version whose longer side is 640 px.
                val out = FileOutputStream(file)
                val stream = ByteArrayOutputStream()
                val quality = 60
                bitmapCopy.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                out.write(stream.toByteArray())
                out.flush()
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return file
        }

        /**
         * Draws on toEdit itself, so the bitmap must be mutable, or Canvas throws
         * IllegalStateException. The same instance comes back with orange time text on it.
         */
        fun timestampItAndSave(toEdit: Bitmap): Bitmap? {
            val currentDate = Calendar.getInstance().time
            val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            val formattedDate = dateFormat.format(currentDate)
            val canvas = Canvas(toEdit)
            val paint = Paint()
            paint.textSize = 24F
            paint.color = Color.valueOf(1F, 165F / 255F, 0F, 1F).toArgb()
            paint.style = Paint.Style.FILL
            // The width of "yY" serves as a margin, so the text lands at x = margin + 64 and y =
            // margin + 580 whatever the bitmap size.
            val margin: Float = paint.measureText("yY")
            canvas.drawText(formattedDate, margin + 64f, margin + 580f, paint)

            try {
                val stream = ByteArrayOutputStream()
                toEdit.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                return toEdit
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Splitting the prefixed text on commas makes index 1 equal to image64 up to its first
         * comma. Plain Base64 has no commas, so that is the whole input.
         */
        fun getBitmap(image64: String): Bitmap {
            val data = "image/jpeg;base64,$image64"
            val dataArray = data.split(",").toTypedArray()
            return (dataArray[1]).toBitmap()
        }

        fun drawableToBitmap(drawable: Drawable?): Bitmap? {
            // A BitmapDrawable's own bitmap is returned directly, so drawing on the result also
            // changes the drawable.
            if (drawable is BitmapDrawable) {
                if (drawable.bitmap != null) {
                    return drawable.bitmap
                }
            }
            if (drawable == null) return null
            val bitmap: Bitmap =
                if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
                    Bitmap.createBitmap(
                        1, 1, Bitmap.Config.ARGB_8888
                    ) // Single color bitmap will be created of 1x1 pixel
                } else {
                    Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                }

            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        /**
         * Branches are tried in order and the ranges share their ends, so exactly 2.0 yields 90,
         * not 80. For example, 0.5 gives 100 and 4.5 gives 60, while anything above 5, or NaN,
         * gives 50.
         */
        fun getQualityFromImage(size: Double): Int {
            return if (size < 1) {
                100
            } else if (size in 1.0..2.0) {
                90
            } else if (size in 2.0..3.0) {
                80
            } else if (size in 3.0..4.0) {
                70
            } else if (size in 4.0..5.0) {
                60
            } else {
                50
            }
        }

    }
}
