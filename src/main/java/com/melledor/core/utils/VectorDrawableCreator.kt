package com.melledor.core.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.PathParser
import kotlin.math.roundToInt

/**
 * Builds icons at run time from SVG path data, such as the icons the backend sends for category
 * attributes.
 */
object VectorDrawableCreator {

    /**
     * One filled path: pathData is the SVG path text in bytes, color a colour resource id.
     */
    class PathData(val pathData: ByteArray, val color: Int)

    /**
     * A drawable of width x height dp whose paths are drawn in a viewport of viewportWidth x
     * viewportHeight units, scaled to the drawable's bounds.
     */
    fun getVectorDrawable(
        context: Context,
        width: Int,
        height: Int,
        viewportWidth: Float,
        viewportHeight: Float,
        paths: List<PathData>
    ): Drawable {
        val density = context.resources.displayMetrics.density
        val filledPaths = paths.map { path ->
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = ContextCompat.getColor(context, path.color)
            }
            PathParser.createPathFromPathData(String(path.pathData, Charsets.UTF_8)) to paint
        }
        return PathsDrawable(
            (width * density).roundToInt(),
            (height * density).roundToInt(),
            viewportWidth,
            viewportHeight,
            filledPaths
        )
    }

    private class PathsDrawable(
        private val widthPx: Int,
        private val heightPx: Int,
        private val viewportWidth: Float,
        private val viewportHeight: Float,
        private val paths: List<Pair<Path, Paint>>
    ) : Drawable() {

        private val scaledPath = Path()
        private val matrix = Matrix()

        override fun draw(canvas: Canvas) {
            matrix.setScale(bounds.width() / viewportWidth, bounds.height() / viewportHeight)
            matrix.postTranslate(bounds.left.toFloat(), bounds.top.toFloat())
            paths.forEach { (path, paint) ->
                path.transform(matrix, scaledPath)
                canvas.drawPath(scaledPath, paint)
            }
        }

        override fun getIntrinsicWidth(): Int = widthPx

        override fun getIntrinsicHeight(): Int = heightPx

        override fun setAlpha(alpha: Int) {
            paths.forEach { it.second.alpha = alpha }
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paths.forEach { it.second.colorFilter = colorFilter }
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
