/*
 * Stores the image string in the VM first, then navigates to the damage image route.
 */
package com.melledor.core.compose.damages

import androidx.navigation.NavHostController
import com.melledor.core.ui.compose.MainRoutes

class DamagesImageAction(private val activity: DamagesActivity, private val nav: NavHostController): (String) -> Unit {
    override fun invoke(image: String) {
        activity.vm.setImageFromDamage(image)
        nav.navigate(MainRoutes.DamageImage.route)
    }
}
