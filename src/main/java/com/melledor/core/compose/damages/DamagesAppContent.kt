package com.melledor.core.compose.damages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melledor.core.ui.compose.MainRoutes

/**
 * The damages list and the image of a damage, both reading the activity's view model, with the
 * add-damage sheet drawn over them while the view model asks for it.
 */
@Composable
fun DamagesAppContent(activity: DamagesActivity) {
    val navController = rememberNavController()
    val isVisibleAddDamage by activity.vm.isVisibleAddDamage.observeAsState(false)

    NavHost(navController = navController, startDestination = MainRoutes.Damages.route) {
        composable(MainRoutes.Damages.route) {
            Damages(
                vm = activity.vm,
                callbacks = DamagesCallbacks(
                    onBack = DamagesCloseAction(activity),
                    onDamageImage = DamagesImageAction(activity, navController),
                    onAdd = DamagesAddDamageAction(activity)
                )
            )
        }
        composable(MainRoutes.DamageImage.route) {
            DamageImage(vm = activity.vm) {
                navController.popBackStack()
            }
        }
    }

    if (isVisibleAddDamage) {
        activity.AddDamageBottomSheet()
    }
}
