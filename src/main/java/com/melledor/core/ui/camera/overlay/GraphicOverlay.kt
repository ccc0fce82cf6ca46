/*
 * View that draws a list of Graphic objects over a camera preview and maps preview coordinates to
 * view coordinates. setCameraInfo stores the preview size, swapping width and height in portrait.
 * onDraw turns that size into per-axis scale factors, then draws every graphic while holding the
 * lock. Graphics call translateRect from their draw methods, so they see the factors that onDraw
 * has just computed. add, remove and clear change the list under the same lock, which lets
 * detectors update it off the UI thread.
 */
package com.melledor.core.ui.camera.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.melledor.core.utils.ScreenUtils

class GraphicOverlay(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    /**
     * Guards graphics so the list is not changed while onDraw is looping over it.
     */
    private val lock = Any()
    private var previewWidth: Int = 0
    private var widthScaleFactor = 1.0f
    private var previewHeight: Int = 0
    private var heightScaleFactor = 1.0f
    private val graphics: MutableList<Graphic> = ArrayList()

    fun clear() {
        synchronized(lock) { graphics.clear() }
        postInvalidate()
    }

    fun add(graphic: Graphic) {
        synchronized(lock) { graphics.add(graphic) }
    }

    fun remove(graphic: Graphic) {
        synchronized(lock) { graphics.remove(graphic) }
        postInvalidate()
    }

    private fun translateX(x: Float): Float {
        return x * widthScaleFactor
    }

    private fun translateY(y: Float): Float {
        return y * heightScaleFactor
    }

    /**
     * The centre is scaled on each axis separately, but width and height share one factor picked
     * by orientation. Example, portrait: preview 480x640, view 1080x1920, so widthScaleFactor is
     * 2.25 and heightScaleFactor is 3.0. A 100x50 rect centred at (200,300) gets centre (450,900)
     * and size 300x150, giving RectF(300, 825, 600, 975).
     */
    fun translateRect(rect: Rect): RectF {
        val center: PointF = translatePoint(rect.exactCenterX(), rect.exactCenterY())

        val scaleFactor = if (ScreenUtils.isPortraitMode(context)) {
            heightScaleFactor
        } else {
            widthScaleFactor
        }
        val scaledRectWidth: Float = rect.width() * scaleFactor
        val scaledRectHeight: Float = rect.height() * scaleFactor
        return RectF(center.x - scaledRectWidth / 2, center.y - scaledRectHeight / 2,
                center.x + scaledRectWidth / 2, center.y + scaledRectHeight / 2)
    }

    private fun translatePoint(x: Float, y: Float): PointF {
        return PointF(translateX(x), translateY(y))
    }

    /**
     * When ScreenUtils reports portrait, the two sizes are swapped so previewWidth matches the
     * view's horizontal axis.
     */
    fun setCameraInfo(previewHeight: Int, previewWidth: Int) {
        if (ScreenUtils.isPortraitMode(context)) {
            this.previewWidth = previewHeight
            this.previewHeight = previewWidth
        } else {
            this.previewWidth = previewWidth
            this.previewHeight = previewHeight
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Until setCameraInfo has stored positive sizes, the factors stay at 1.0, which leaves
        // coordinates unchanged.
        if (previewWidth > 0 && previewHeight > 0) {
            heightScaleFactor = height.toFloat() / previewHeight
            widthScaleFactor = width.toFloat() / previewWidth
        }

        synchronized(lock) {
            for (graphic in graphics) {
                graphic.draw(canvas)
            }
        }
    }

    companion object {}

    /**
     * Base class for drawable items. It keeps the overlay and its context so subclasses can
     * translate coordinates and read resources.
     */
    abstract class Graphic(overlay: GraphicOverlay) {
        protected val overlay: GraphicOverlay = overlay
        protected val context: Context = overlay.context
        abstract fun draw(canvas: Canvas)
        fun postInvalidate() {
            overlay.postInvalidate()
        }
    }
}
