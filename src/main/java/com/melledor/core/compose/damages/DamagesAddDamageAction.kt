/*
 * Sets the VM's add-damage visibility flag, which the bottom sheet clears on dismiss.
 */
package com.melledor.core.compose.damages

class DamagesAddDamageAction(private val activity: DamagesActivity): () -> Unit {
    override fun invoke() {
        activity.vm.setVisibleAddDamage(true)
    }
}
