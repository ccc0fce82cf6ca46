/*
 * Builds a rounded popup for support phone entries, filled with a fixed layout and colored with
 * the surface color. Each create call assembles a new Balloon.
 */
package com.melledor.core.ui.support_phone_balloon

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.melledor.core.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

class SupportPhoneBalloonFactory(): Balloon.Factory() {
    /**
     * The arrow sits on the top edge, 0.87 of the way along it. The balloon fades in, closes on a
     * touch outside it, and follows the given lifecycle owner, which may be null.
     */
    override fun create(context: Context, lifecycle: LifecycleOwner?): Balloon {
        return Balloon.Builder(context)
            .setWidthRatio(1.0f)
            .setArrowSize(24)
            .setWidth(240)
            .setArrowDrawableResource(R.drawable.balloon_arrow)
            .setArrowPosition(0.87f)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setCornerRadius(8f)
            .setPaddingTop(4)
            .setPaddingBottom(4)
            .setElevation(4)
            .setLayout(R.layout.support_phone_balloon_layout)
            .setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorSurface
                )
            )
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setDismissWhenTouchOutside(true)
            .setLifecycleOwner(lifecycle)
            .build()
    }
}
