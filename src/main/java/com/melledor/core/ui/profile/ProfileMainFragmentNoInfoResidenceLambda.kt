/*
 * Builds a 200 ms fade-out and hands it to the fragment. Only when the fade ends are the residence
 * and billing forms shown and the no-info view hidden.
 */
package com.melledor.core.ui.profile

import android.view.animation.AlphaAnimation
import android.view.animation.Animation

internal class ProfileMainFragmentNoInfoResidenceLambda(private val fragment: ProfileMainFragment) :
	() -> Unit {
	override fun invoke() {
		val anim = AlphaAnimation(1f, 0f)
		anim.duration = 200

		// Keeps the view transparent after the fade, so it does not flash back before the swap.
		anim.fillAfter = true
		anim.setAnimationListener(object : Animation.AnimationListener{
			override fun onAnimationStart(animation: Animation) {

			}

			override fun onAnimationEnd(animation: Animation) {
				fragment.showResidenceAndBillingForms()
				fragment.hideNoInfoProfile()
			}

			override fun onAnimationRepeat(animation: Animation) {

			}

		})
		fragment.setNoInfoResidenceAnimation(anim)

	}
}
