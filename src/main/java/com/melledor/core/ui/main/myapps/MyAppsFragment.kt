/*
 * Sets up a view pager whose adapter creates a child fragment for each page position: position
 * zero gets MyCompaniesFragment and every other position gets ErrorFragment.
 */
package com.melledor.core.ui.main.myapps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melledor.core.databinding.MyAppsFragmentBinding
import com.melledor.core.ui.error.ErrorFragment

class MyAppsFragment : Fragment() {


    // segments that we want to display
    companion object {
        /**
         * Only one page is reported, so position 1 (MY_CORPORATES_NETWORK_PAGE) is never requested
         * and the pager shows just the companies page.
         */
        private const val MY_APPS_NUM_PAGES = 1
        private const val MY_COMPANIES_PAGE = 0
        private const val MY_CORPORATES_NETWORK_PAGE = 1
    }

    /**
     * Set in onCreateView; the binding getter throws if it is read while this is null.
     */
    private var _binding: MyAppsFragmentBinding? = null

    private val binding: MyAppsFragmentBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MyAppsFragmentBinding.inflate(inflater, container, false)

        // view pager
        binding.viewPager.adapter = MyAppsFragmentPagerAdapter(this)
        return binding.root
    }

    private inner class MyAppsFragmentPagerAdapter(fm: Fragment) : FragmentStateAdapter(fm) {
        override fun getItemCount(): Int {
            return MY_APPS_NUM_PAGES
        }

        /**
         * Any position other than zero, including 1, falls through to ErrorFragment.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                MY_COMPANIES_PAGE -> {
                    MyCompaniesFragment()
                }

                else -> {
                    ErrorFragment()
                }
            }
        }
    }
}
