/*
 * Gives the bottom navigation bar a background shape whose top edge can curve into a cradle and
 * flatten again. init reads the background_tint attribute, falling back to colorSurface, keeps it
 * in shapeTint and builds a MaterialShapeDrawable with a BottomAppBarTopEdgeTreatment as its top
 * edge. removeFabNotch and showFabNotch drive the drawable's interpolation, where 0 draws the top
 * edge flat and 1 draws the full cradle, either at once or through notchAnimator. showFabNotch
 * also builds a new drawable from the shared edge treatment and shapeTint and assigns it as the
 * view background; init does not assign one.
 */
package com.melledor.core.customview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.melledor.core.R
import com.google.android.material.bottomappbar.BottomAppBarTopEdgeTreatment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class MelledorBottomNavigationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr) {

    private val fabCradleMargin = 0f
    private val fabCradleRoundedCornerRadius = 0f
    private val fabCradleVerticalOffset = 0f
    /**
     * Passed to the edge treatment as fabDiameter, so it sets the width of the cutout; the three
     * cradle values above are all 0.
     */
    private val fabSize = 48f

    private lateinit var topCurvedEdgeTreatment: BottomAppBarTopEdgeTreatment
    private lateinit var materialShapeDrawable: MaterialShapeDrawable
    private var shapeTint = 0
    /**
     * Keeps the running interpolation animation so that a later call can cancel it.
     */
    private var notchAnimator: ValueAnimator? = null

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.MelledorBottomNavigationView, 0, 0)
        topCurvedEdgeTreatment = BottomAppBarTopEdgeTreatment(fabCradleMargin, fabCradleRoundedCornerRadius, fabCradleVerticalOffset)
        topCurvedEdgeTreatment.fabDiameter = fabSize
        val shapeAppearanceModel = ShapeAppearanceModel.Builder().setTopEdge(topCurvedEdgeTreatment).build()
        val backgroundTint = attributes.getColor(R.styleable.MelledorBottomNavigationView_background_tint, ContextCompat.getColor(context, R.color.colorSurface))
        // The TypedArray is recycled as soon as the tint has been read and must not be used after
        // this.
        attributes.recycle()
        shapeTint = backgroundTint
        materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            setTint(backgroundTint)
            setCornerSize(24f)
            setShadowColor(ContextCompat.getColor(context, R.color.transparent))
        }
    }

    fun removeFabNotch(animate: Boolean) {
        // Cancelling first stops an earlier animation from writing interpolation at the same time
        // as this one.
        notchAnimator?.cancel()
        if (animate) {
            // Starting from the current interpolation lets a reversal continue from where it is,
            // for example from 0.4 down to 0, with no jump.
            val animator = ValueAnimator.ofFloat(materialShapeDrawable.interpolation, 0F)
            notchAnimator = animator
            animator.addUpdateListener { animation ->
                materialShapeDrawable.interpolation = animation.animatedValue as Float
            }
            animator.start()
        } else {
            materialShapeDrawable.interpolation = 0f
        }
        materialShapeDrawable.setCornerSize(24f)
    }

    fun showFabNotch(animate: Boolean) {
        notchAnimator?.cancel()
        if (animate) {
            val animator = ValueAnimator.ofFloat(materialShapeDrawable.interpolation, 1F)
            notchAnimator = animator
            animator.addUpdateListener { animation ->
                materialShapeDrawable.interpolation = animation.animatedValue as Float
            }
            animator.start()
        } else {
            materialShapeDrawable.interpolation = 0f
        }
        // attrs is null here, so the tint resolved in init, including one set in the layout XML,
        // is reused.
        val attributes = context.theme.obtainStyledAttributes(null, R.styleable.MelledorBottomNavigationView, 0, 0)
        attributes.recycle()
        val shapeAppearanceModel = ShapeAppearanceModel.Builder().setTopEdge(topCurvedEdgeTreatment).build()
        val backgroundTint = shapeTint
        materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            setTint(backgroundTint)
            setCornerSize(24f)
            setShadowColor(ContextCompat.getColor(context, R.color.transparent))
        }
        background = materialShapeDrawable
    }
}
