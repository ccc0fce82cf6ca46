/*
 * Draws a detected object's box on a GraphicOverlay and dims everything outside it. The init block
 * sets up boxPaint from the stroke-width and corner-radius dimension resources and asks the
 * overlay to redraw. Each draw maps the object's bounding box with the overlay's translateRect and
 * outlines it. It then draws a full-canvas bitmap on top, filled with a semi-transparent dark
 * colour, with a transparent white-outlined hole at the mapped box. Unlike the barcode version,
 * the box is used without a null check.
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
import com.google.firebase.ml.vision.objects.FirebaseVisionObject

class CardGraphic(overlay: GraphicOverlay, private val visionObject: FirebaseVisionObject) : GraphicOverlay.Graphic(overlay) {

    private val boxPaint: Paint =
            Paint()
    private val boxCornerRadius: Float

    override fun draw(canvas: Canvas) {

        // The result depends on the overlay's scale factors. These are refreshed in its onDraw
        // before any graphic is drawn.
        val rectF = overlay.translateRect(visionObject.boundingBox)

        canvas.drawRoundRect(rectF, boxCornerRadius, boxCornerRadius, boxPaint)

        // Draws the dark background
        val bgColor = ContextCompat
                .getColor(context, R.color.blackAlpha60)
        val bmOverlay = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
        val canvasTemp = Canvas(bmOverlay)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = bgColor
        paint.style = Paint.Style.FILL
        canvasTemp.drawPaint(paint)

        // Draws the transparent region which is the region of interest
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // Clearing with PorterDuff CLEAR cuts the hole through the dark fill. The camera preview
        // behind the view stays visible there.
        canvasTemp.drawRoundRect(rectF, 16f, 16f, paint)
        // The xfermode is removed so the stroke below adds white pixels instead of clearing them.
        paint.xfermode = null

        // Draws the white box around the region of interest
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        canvasTemp.drawRoundRect(rectF, 16f, 16f, paint)
        canvas.drawBitmap(bmOverlay, 0f, 0f, paint)
    }

    init {
        boxPaint.style = Paint.Style.STROKE
        boxPaint.strokeWidth = context
                .getResources()
                .getDimensionPixelOffset(R.dimen.region_of_interest_stroke_width)
                .toFloat()
        boxPaint.color = Color.WHITE
        boxCornerRadius = context
                .getResources()
                .getDimensionPixelOffset(R.dimen.region_of_interest_corner_radius)
                .toFloat()
        postInvalidate()
    }
}
