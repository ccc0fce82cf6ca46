/*
 * Shows a tabbed pager of list screens whose tabs depend on settings of the owner company, fetched
 * through the activity-scoped MainViewModel. When the view is created, getTabs observes the owner
 * request. On success it stores the CRM flag, currency and time zone in preferences and sets three
 * flags; on error it turns on vehicles and categories. setTabsMapObserver then rebuilds the
 * adapter and the tab mediator. The adapter, the tab labels and the page fragments all read the
 * same flags, so each position shows the next enabled list in the order vehicles, categories,
 * subscriptions, and with at most one list the tab strip gives way to a title or an empty message.
 */
package com.melledor.core.ui.main.mapLists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melledor.core.databinding.MapVehiclesFragmentBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.Owner
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.error.ErrorFragment
import com.melledor.core.viewmodel.main.MainViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MapVehiclesFragment : Fragment() {

    private lateinit var binding: MapVehiclesFragmentBinding
    private val mainViewModel by activityViewModel<MainViewModel>()

    /**
     * These three flags drive the item count, the tab labels and the page choice, so they must be
     * set before setTabsMapObserver runs.
     */
    private var hasVehicles = false
    private var hasCategories = false
    private var hasSubscriptions = false

    companion object {
        const val TAG = "MapVehicles"
        @JvmStatic
        fun newInstance(): MapVehiclesFragment {
            return MapVehiclesFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        binding = MapVehiclesFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        getTabs()
    }

    private fun getTabs() {
        // The owner id comes from preferences as a Long, and the observer is tied to the view
        // lifecycle. Each Success or Error emission rebuilds the tabs; Loading changes nothing.
        mainViewModel.getOwnerCompany(AppPreferenceManager().getOwner().toLong()).observe(viewLifecycleOwner) {
            when(it) {
                is ResultWrapper.Loading -> {}
                is ResultWrapper.Success -> {
                    // A null owner or null fields are stored as false or an empty string.
                    AppPreferenceManager().setCrmActivated((it.value?.crmActivated ?: false))
                    AppPreferenceManager().setOwnerCurrency((it.value?.currencyCode ?: ""))
                    AppPreferenceManager().setOwnerTimeZone((it.value?.timeZone ?: ""))
                    setGetTabsSuccess(it)
                }
                is ResultWrapper.Error -> {
                    setGetTabsError()
                }
            }
        }
    }

    private fun setGetTabsSuccess(result: ResultWrapper.Success<Owner>) {
        // If the owner value is null, the flags stay as they were and no tabs are built.
        result.value?.let {
            // A missing field turns the vehicles tab on but leaves categories and subscriptions
            // off.
            hasVehicles = it.tabVehicle ?: true
            hasCategories = it.tabCategory ?: false
            // Subscriptions are dropped while a parking is selected. This is checked only when the
            // response arrives.
            hasSubscriptions = (it.tabSubscription ?: false) && (mainViewModel.parkingSelected.value == null)
            setTabsMapObserver()
        }
    }

    /**
     * hasSubscriptions keeps its previous value, false on first load, so the pager usually shows
     * two pages: vehicles and categories.
     */
    private fun setGetTabsError() {
        hasVehicles = true
        hasCategories = true
        setTabsMapObserver()
    }

    private fun setTabsMapObserver() {
        // Clearing the tabs and setting a new adapter stops repeated emissions from adding
        // duplicate tabs.
        binding.profileTabLayout.removeAllTabs()
        binding.viewPager.adapter = VehiclesAndCategoriesPagerAdapter(this)
        TabLayoutMediator(binding.profileTabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> { setMainTab(tab) }
                1 -> { setFirstTab(tab) }
                2 -> { setSecondTab(tab) }
            }
        }.attach()
        // A nonzero configured index opens that page with smooth scrolling; index 0 keeps the
        // default first page.
        if(AppBuildConfiguration.TAB_SELECTED_LIST_VEHICLES != 0) {
            binding.viewPager.adapter?.notifyDataSetChanged()
            binding.viewPager.setCurrentItem(AppBuildConfiguration.TAB_SELECTED_LIST_VEHICLES, true)
        }
    }

    private fun setMainTab(tab: TabLayout.Tab) {
        if (hasVehicles) {
            tab.setText(getNameVehicle())
        } else if (hasCategories) {
            tab.setText(getNameTabCategories())
        } else if (hasSubscriptions) {
            tab.setText(getNameTabSubscriptions())
        } else {
            tab.setText("")
        }
    }

    /**
     * Example: vehicles off, categories and subscriptions on gives labels categories and
     * subscriptions at positions 0 and 1.
     */
    private fun setFirstTab(tab: TabLayout.Tab) {
        if (hasVehicles && hasCategories) {
            tab.setText(getNameTabCategories())
        } else if ((hasVehicles && !hasCategories) || (!hasVehicles && hasCategories)) {
            tab.setText(getNameTabSubscriptions())
        } else {
            tab.setText("")
        }
    }

    /**
     * A third tab exists only when all three lists are enabled.
     */
    private fun setSecondTab(tab: TabLayout.Tab) {
        if (hasVehicles && hasCategories && hasSubscriptions) {
            tab.setText(getNameTabSubscriptions())
        } else {
            tab.setText("")
        }
    }

    // GETTER NAMES OVERRIDE

    private fun getNameVehicle() = with(AppBuildConfiguration.NAME_VEHICLES_LIST) {
            // A blank configured name falls back to the localized key; the two getters below work
            // the same way.
            if (isBlank()) localized("rent") else this
        }

    private fun getNameTabCategories() = with(AppBuildConfiguration.NAME_CATEGORIES_LIST) {
            if (isBlank()) localized("common.booking") else this
        }

    private fun getNameTabSubscriptions() = with(AppBuildConfiguration.NAME_SUBSCRIPTIONS_LIST) {
            if (isBlank()) localized("subscribe") else this
        }

    private inner class VehiclesAndCategoriesPagerAdapter(fm: Fragment) :
        FragmentStateAdapter(fm) {
        /**
         * Besides counting the enabled lists, from 0 to 3, this switches the layout between tab
         * mode and single-list mode each time the pager asks for the count.
         */
        override fun getItemCount(): Int {
            var items = 0
            if (hasVehicles) items++
            if (hasCategories) items++
            if (hasSubscriptions) items++
            if (items <= 1) {
                // With one list enabled, the title names that list, checked in the order
                // subscriptions, categories, vehicles; with none, the empty state is shown.
                if (hasSubscriptions) {
                    setSubscriptionTab()
                } else if (hasCategories) {
                    setCategoriesTab()
                } else if (hasVehicles) {
                    setVehiclesTab()
                } else {
                    setDefaultTab()
                }
            } else {
                setVisibleViewPager()
            }
            return items
        }

        /**
         * Each position maps to a list the same way the tab labels do, and unreachable
         * combinations fall back to ErrorFragment.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    when {
                        hasVehicles -> { VehiclesListFragment() }
                        // The Boolean passed here is true when the reserve list is the first page
                        // and false when it follows vehicles at position 1.
                        hasCategories -> { ReserveListFragment.newInstance(true) }
                        hasSubscriptions -> { SubscriptionListFragment() }
                        else -> { ErrorFragment() }
                    }
                }
                1 -> {
                    when {
                        (hasVehicles && hasCategories) -> { ReserveListFragment.newInstance(false) }
                        ((hasVehicles && !hasCategories) || (!hasVehicles && hasCategories)) -> { SubscriptionListFragment() }
                        else -> { ErrorFragment() }
                    }
                }
                2 -> {
                    if (hasVehicles && hasCategories && hasSubscriptions) {
                        SubscriptionListFragment()
                    } else {
                        ErrorFragment()
                    }
                }
                else -> { ErrorFragment() }
            }
        }

        private fun setSubscriptionTab() {
            binding.title.text = getNameTabSubscriptions()
            binding.title.visibility = View.VISIBLE
            binding.profileTabLayout.visibility = View.GONE
        }

        private fun setCategoriesTab() {
            binding.title.text = getNameTabCategories()
            binding.title.visibility = View.VISIBLE
            binding.profileTabLayout.visibility = View.GONE
        }

        private fun setVehiclesTab() {
            binding.title.text = getNameVehicle()
            binding.title.visibility = View.VISIBLE
            binding.profileTabLayout.visibility = View.GONE
        }

        /**
         * With no list enabled, the title, tabs, pager and divider are hidden and only the
         * empty-list message is shown.
         */
        private fun setDefaultTab() {
            binding.title.text = getNameVehicle()
            binding.title.visibility = View.GONE
            binding.profileTabLayout.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.noData.visibility = View.VISIBLE
            binding.noDataMessage.text = localized("list.vehicle.empty")
        }

        /**
         * This undoes the single-list and empty states by showing the tab strip and pager and
         * hiding the title and empty message.
         */
        private fun setVisibleViewPager() {
            binding.profileTabLayout.visibility = View.VISIBLE
            binding.title.visibility = View.GONE
            binding.viewPager.visibility = View.VISIBLE
            binding.noData.visibility = View.GONE
        }

    }
}
