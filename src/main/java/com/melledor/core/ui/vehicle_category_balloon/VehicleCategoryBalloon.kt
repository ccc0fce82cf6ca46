/*
 * Builds the styled popup balloon for a vehicle category, with the colour supplied by the caller.
 */
package com.melledor.core.ui.vehicle_category_balloon

import android.content.Context
import com.melledor.core.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

object VehicleCategoryBalloon {

    fun create(context: Context, colorRes: Int): Balloon {
        // Each call returns a new Balloon with its arrow on the bottom edge, a fade animation and
        // dismissal on an outside touch. colorRes is a colour resource id, not a colour value.
        return Balloon.Builder(context)
            .setArrowSize(12)
            .setArrowDrawableResource(R.drawable.balloon_arrow)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .setArrowPosition(0.87f)
            .setCornerRadius(8f)
            .setElevation(4)
            .setLayout(R.layout.vehicle_category_balloon)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setDismissWhenTouchOutside(true)
            .setBackgroundColorResource(colorRes)
            .build()
    }
}
