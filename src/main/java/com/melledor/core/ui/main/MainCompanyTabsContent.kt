/*
 * Draws the company tab bar in Compose. It reads its model from the main fragment and routes back,
 * tab and company-selection events into that fragment.
 */
package com.melledor.core.ui.main

import androidx.compose.runtime.Composable

import com.melledor.core.compose.main.ui.MainCompanyTabs
import com.melledor.core.compose.main.ui.MainCompanyTabsCallbacks

internal class MainCompanyTabsContent(
	private val mainFragment: MainFragment,
) : @Composable () -> Unit {

	@Composable
	override fun invoke() {
		MainCompanyTabs(
			model = mainFragment.mainCompanyTabsViewModel,
			mainCompanyTabsCallbacks = MainCompanyTabsCallbacks(
				onBack = { mainFragment.setMainBackIconClick() },
				onRentalClick = { mainFragment.setMainActionClick(mainFragment.tabRent) },
				onReserveClick = { mainFragment.setMainActionClick(mainFragment.tabReserve) },
				onSubscriptionClick = { mainFragment.setMainActionClick(mainFragment.tabSubscription) },
				onSelectCompany = { mainFragment.mainAppViewModel.showMyApps.value = true }
			)
		)
	}
}
