/*
 * Zero-argument callback that forwards to goTo6Step on the given fragment.
 */
package com.melledor.core.ui.register

internal class SetComposeViewGoToAction(private val registerFragment: RegisterStep6Fragment) :
    () -> Unit {

    override fun invoke() {
        registerFragment.goTo6Step()
    }

}
