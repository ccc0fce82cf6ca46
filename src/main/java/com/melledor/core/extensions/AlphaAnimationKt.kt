/*
 * Runs a callback when an alpha animation finishes, ignoring the start and repeat events.
 */
@file:JvmName("AlphaAnimationKt")

package com.melledor.core.extensions

import android.view.animation.AlphaAnimation
import android.view.animation.Animation

fun AlphaAnimation.onAnimationEnd(continuation: (Animation) -> Unit) {
    // An Animation holds a single listener, so this replaces any listener set earlier.
    this.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) = Unit

        override fun onAnimationEnd(animation: Animation) = continuation(animation)

        override fun onAnimationRepeat(animation: Animation?) = Unit
    })
}
