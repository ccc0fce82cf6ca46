/*
 * Zero-argument callback that forwards to validateView on the given fragment.
 */
package com.melledor.core.ui.register

internal class SetComposeViewValidateAction(private val registerFragment: RegisterStep6Fragment) :
    () -> Unit {

    override fun invoke() {
        registerFragment.validateView()
    }

}
