/*
 * Groups stateless bitmap helpers in a companion object: they scale and rotate a bitmap, draw a
 * drawable resource into a Google Maps BitmapDescriptor with or without a tint, capture a view
 * into a bitmap, and encode bitmaps as JPEG into a Base64 string, a file or a byte array. The
 * helpers neither call each other nor share state. Every JPEG path drops transparency, and only
 * convertImageToBase64 paints it white first.
 */
package com.melledor.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class BitmapUtil {

    companion object {
        /**
         * Method that build a new Bitmap object
         *
         * @param bitmap Bitmap
         * @param newWidth Int
         * @param newHeight Int
         * @param angle Int
         */
        fun getResizedBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int, angle: Int): Bitmap {
            val width = bitmap.width
            val height = bitmap.height
            // Scales use the unrotated size, so scaling runs before rotation. 200x100 to 100x50
            // gives 100x50 at angle 0 and 50x100 at 90.
            val scaleWidth = (newWidth / width.toFloat())
            val scaleHeight = (newHeight / height.toFloat())
            val matrix = Matrix().apply {
                postScale(scaleWidth, scaleHeight)
                postRotate(angle.toFloat())
            }
            // The source region is the whole bitmap, so the output size comes from the matrix
            // alone; filter true smooths the scaled pixels.
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        }

        /**
         * color is a color resource id resolved by ContextCompat.getColor, not an ARGB value. The
         * drawable is drawn at its intrinsic size, and the result stays null when getDrawable
         * yields no drawable.
         */
        fun bitmapDescriptorFromVector(context: Context, vectorResId: Int, color: Int): BitmapDescriptor? {
            var description: BitmapDescriptor? = null
            ContextCompat.getDrawable(context, vectorResId)?.run {
                setTint(ContextCompat.getColor(context, color))
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                val bitmap =
                    Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                draw(Canvas(bitmap))
                description = BitmapDescriptorFactory.fromBitmap(bitmap)
            }
            return description
        }
        /**
         * Same rendering without a tint, keeping the drawable's own colors.
         */
        fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
            var description: BitmapDescriptor? = null
            ContextCompat.getDrawable(context, vectorResId)?.run {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                val bitmap =
                    Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                draw(Canvas(bitmap))
                description = BitmapDescriptorFactory.fromBitmap(bitmap)
            }
            return description
        }

        /**
         * The view must already be measured and laid out, because createBitmap rejects a zero
         * width or height; layout reapplies the current bounds before drawing.
         */
        fun getBitmapFromView(view: View): Bitmap {
            var returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(returnedBitmap)
            view.layout(view.left, view.top, view.right, view.bottom)
            view.draw(canvas)
            return returnedBitmap
        }

        fun convertImageToBase64(bytes: ByteArray): String {
            return try {
                    // decodeByteArray returns null for bytes it cannot decode; assigning that to
                    // the non-null Bitmap throws, and the catch then returns an empty string.
                    val mutableBitmap: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    // Canvas needs a mutable bitmap, so the decoded one is copied as mutable
                    // ARGB_8888.
                    mutableBitmap.copy(Bitmap.Config.ARGB_8888, true)
                            .let {bitmap ->
                                Canvas(bitmap).apply {
                                    // DST_OVER paints white only behind existing pixels, so
                                    // transparent areas come out white in the JPEG, which has no
                                    // alpha channel.
                                    drawColor(Color.WHITE, PorterDuff.Mode.DST_OVER)
                                    drawBitmap(bitmap, 0f, 0f, null)
                                }
                                val baos = ByteArrayOutputStream()
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos)
                                // This return leaves convertImageToBase64 directly from inside the
                                // inline let; Base64.DEFAULT inserts line breaks into long output.
                                return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
                            }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }


        /**
         * Overwrites file with the JPEG at quality (0 to 100, default 60). Errors are only printed
         * and the same file is returned either way, so the return value does not show whether the
         * write worked.
         */
        fun compressWithSizeAndWriteBitmap(file: File, bitmap: Bitmap, quality: Int = 60): File {
            // Write the bitmap to the file
            try {
                FileOutputStream(file).use { fos ->

                // Compress the bitmap to a ByteArrayOutputStream
                val baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)

                // Write the compressed bitmap to the file output stream
                fos.write(baos.toByteArray())
                fos.flush()
                fos.close()
                }

            }catch (e: Exception){
                e.printStackTrace()
            }
            return file
        }

        object BitmapUtils {
            fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
                 val stream = ByteArrayOutputStream()
                 // Quality 100 keeps as much detail as JPEG allows but still drops alpha.
                 bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                 return stream.toByteArray()
            }

        }
    }
}
