package com.melledor.core.ui.main

import androidx.compose.runtime.Composable

import com.melledor.core.compose.main.ui.MainCompanyTabs
import com.melledor.core.compose.main.ui.MainCompanyTabsCallbacks

internal class MainCompanyTabsContent(
	private val mainFragment: MainFragment,
) : @Composable () -> Unit {

	@Composable
	override fun invoke() {
		// The rent, reserve and subscription tabs all go through setMainActionClick with their
		// tab. The my-apps tab instead sets showMyApps to true on the app view model.
		MainCompanyTabs(
			mainCompanyTabsViewModel = mainFragment.mainCompanyTabsViewModel,
			MainCompanyTabsCallbacks(
				onMainBackIconClick = { mainFragment.setMainBackIconClick() },
				onTabRentClick = { mainFragment.setMainActionClick(mainFragment.tabRent) },
				onTabReserveClick = { mainFragment.setMainActionClick(mainFragment.tabReserve) },
				onTabSubscriptionClick = { mainFragment.setMainActionClick(mainFragment.tabSubscription) },
				onTabMyAppClick = { mainFragment.mainAppViewModel.showMyApps.value = true }
			)
		)
	}
}
