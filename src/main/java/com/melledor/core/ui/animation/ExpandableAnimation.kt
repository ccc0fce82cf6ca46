/*
 * Animates a View open to its natural height and closed to nothing by rewriting
 * layoutParams.height on every animation frame and requesting a new layout. expand measures the
 * view at its parent's width before it starts, while collapse starts from the last measured
 * height. Both set the duration to the height in dp, one millisecond per dp.
 */
package com.melledor.core.ui.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Reusable animation interactions that can be used in different places
 */
object ExpandableAnimation {

  public fun expand(view: View) {

    view.let { v ->
      val widthSpec = View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY)
      val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

      v.measure(widthSpec, heightSpec)

      val height = v.measuredHeight

      v.layoutParams.height = 1
      v.visibility = View.VISIBLE

      val interpolator = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
          // For example, a measured height of 200 px at interpolatedTime 0.5 gives 100 px, and the
          // last frame switches to WRAP_CONTENT so the view can resize with its content
          // afterwards.
          v.layoutParams.height = if (interpolatedTime == 1f)
            ViewGroup.LayoutParams.WRAP_CONTENT
          else
            (height * interpolatedTime).toInt()
          v.requestLayout()
        }

        override fun willChangeBounds(): Boolean = true
      }

      // 1dp/ms
      interpolator.duration = (height / v.context.resources.displayMetrics.density).toInt().toLong()
      v.startAnimation(interpolator)
    }
  }

  public fun collapse(view: View) {
    view.let { v ->
      val initialHeight = v.measuredHeight
      val interpolator = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
          // The last frame hides the view rather than setting its height to 0.
          if (interpolatedTime == 1f) {
            v.visibility = View.GONE
          } else {
            v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
            v.requestLayout()
          }
        }

        override fun willChangeBounds(): Boolean = true
      }

      // 1dp/ms
      interpolator.duration = (initialHeight / v.context.resources.displayMetrics.density).toInt().toLong()
      v.startAnimation(interpolator)
    }
  }
}
