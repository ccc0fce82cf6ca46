/*
 * Draws a detected barcode's box on a GraphicOverlay and dims the rest of the view. The
 * constructor reads the stroke width and corner radius from dimension resources into boxPaint,
 * then asks the overlay to redraw. Each draw first maps the barcode's bounding box into view
 * coordinates with the overlay's translateRect. It strokes that box with boxPaint, then lays a
 * view-sized dimmed bitmap over the canvas with a clear, white-outlined hole at the same box.
 */
package com.melledor.core.ui.camera.overlay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.core.content.ContextCompat
import com.melledor.core.R
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode

class BarcodeGraphic(overlay: GraphicOverlay, private val visionObject: FirebaseVisionBarcode) : GraphicOverlay.Graphic(overlay) {

    private val boxPaint: Paint =
            Paint()
    private val boxCornerRadius: Float

    override fun draw(canvas: Canvas) {
        // boundingBox can be null. In that case rect is null, the let block is skipped, and
        // nothing is drawn.
        val rect = visionObject.boundingBox?.let { overlay.translateRect(it) }
        rect?.let {
            canvas.drawRoundRect(it, boxCornerRadius, boxCornerRadius, boxPaint)

            // Draws the dark background
            val bgColor = ContextCompat.getColor(context, R.color.blackAlpha60)
            // A new bitmap the size of the canvas is made on every draw. It is drawn at the
            // origin, so the hole lines up with rect.
            val bmOverlay = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
            val canvasTemp = Canvas(bmOverlay)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = bgColor
            paint.style = Paint.Style.FILL
            canvasTemp.drawPaint(paint)

            // Draws the transparent region which is the region of interest
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            // CLEAR sets the pixels inside the rounded rect to fully transparent, so the preview
            // shows through without dimming.
            canvasTemp.drawRoundRect(rect, 16f, 16f, paint)
            // The xfermode is reset here so the outline below paints white instead of clearing
            // more pixels.
            paint.xfermode = null

            // Draws the white box around the region of interest
            paint.color = Color.WHITE
            paint.style = Paint.Style.STROKE
            canvasTemp.drawRoundRect(rect, 16f, 16f, paint)
            canvas.drawBitmap(bmOverlay, 0f, 0f, paint)
        }
    }

    init {
        boxPaint.style = Paint.Style.STROKE
        boxPaint.strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.region_of_interest_stroke_width).toFloat()
        boxPaint.color = Color.WHITE

        boxCornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.region_of_interest_corner_radius).toFloat()

        postInvalidate()
    }
}
