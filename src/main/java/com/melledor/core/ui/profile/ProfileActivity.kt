/*
 * Shows the signed-in person's profile as a tabbed ViewPager2 with three pages, or four when
 * numCorporates is nonzero, the fourth being the corporate networks page. onCreate sets up the
 * toolbar and pager, then asks UserProfileViewModel to load the person. onResume attaches an
 * observer whose setUser call fills in the title and stored name, updates the tab badges and the
 * page count. Intent extras and view links choose which page opens first. numCorporates is read by
 * the adapter's getItemCount, so each change to it is followed by notifyDataSetChanged.
 */
package com.melledor.core.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.melledor.core.R
import com.melledor.core.databinding.ProfileActivityBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.models.Address
import com.melledor.core.models.Person
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.error.ErrorFragment
import com.melledor.core.viewmodel.main.MenuViewModel
import com.melledor.core.viewmodel.profile.UserProfileViewModel
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileActivity : AppCompatActivity() {

    companion object{
        private const val PROFILE_MAIN = 0
        private const val PROFILE_ACCESS = 1
        private const val PROFILE_DOCUMENT = 2
        private const val PROFILE_CORPORATE_NETWORKS = 3
        /**
         * Page counts. Index PROFILE_CORPORATE_NETWORKS (3) only exists when the count is 4.
         */
        private const val PROFILE_NO_CORPORATE_NETWORK_NUM_PAGES = 3
        private const val PROFILE_AND_CORPORATE_NETWORK_NUM_PAGES = 4

        /**
         * Intent extra key. Its presence opens the corporate page, and onResume removes it so it
         * is acted on only once.
         */
        private const val CORPORATE_NOTIFICATION = "CORPORATENETWORK"
    }

    private var isToDocumentation = false
    /**
     * The adapter gives 3 pages when this is 0 and 4 pages otherwise. It is set to 1 before the
     * person arrives so page 3 can be shown early, then replaced by the real list size in setUser.
     */
    private var numCorporates: Int = 0

    private lateinit var binding: ProfileActivityBinding
    private val userProfileViewModel: UserProfileViewModel by viewModel()
    private val menuViewModel: MenuViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
    }

    override fun onRestart() {
        super.onRestart()
        // onResume runs right after this and calls observeUser again. The removeObservers call
        // inside observeUser keeps that from adding a second observer.
        observeUser()
    }

    override fun onResume() {
        super.onResume()
        observeUser()
        setInfoFromOutside()
        // Handled once. A changePin link is left for the access tab, which resumes after this,
        // opens its dialog and clears the action itself.
        if (intent.data?.encodedPath?.contains("changePin") != true) intent.action = null
        intent.removeExtra(CORPORATE_NOTIFICATION)
    }

    private fun setInitConfiguration() {
        setToolbar()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // The adapter must be attached here before setDocumentationPage sets currentItem.
        setViewPagerConfiguration()
        loadPerson()
        setDocumentationPage()
        menuViewModel.isChangedProfile().value = false
    }

    private fun setDocumentationPage() {
        // The extra or a matching link can each turn this on; the link check below never turns it
        // off.
        isToDocumentation = intent.getBooleanExtra("isToDocumentation", false)

        val dynamicLinkData: Uri? = intent.data
        if (dynamicLinkData != null) {
            if (dynamicLinkData.path != null) {
                //TODO - change this line if need change link
                if ("app-links.example" == dynamicLinkData.host && dynamicLinkData.path!!.startsWith("/userProfile/documentation")){
                    isToDocumentation = true
                }
            }
        }
        if(isToDocumentation){
            // Index 2 exists in both the 3-page and 4-page layouts, so this works before the
            // person has loaded.
            binding.viewPager.currentItem = PROFILE_DOCUMENT
        }
    }

    private fun showCorporateNetworks() {
        // Runs from setUser after numCorporates has been updated, so page 3 exists only if the
        // person has corporate networks.
        if (intent.getBooleanExtra("alert_corporate", false)) {
            binding.viewPager.setCurrentItem(PROFILE_CORPORATE_NETWORKS, true)
            binding.viewPager.post { binding.viewPager.adapter?.notifyDataSetChanged() }
        }
    }


    private fun setInfoFromOutside() {

        // ACTION_VIEW links take precedence over extras. onResume clears the action afterwards so
        // the link is not replayed on a later resume.
        if (intent?.action != null && intent?.action == Intent.ACTION_VIEW) {
            showDialogComingFromOutside(intent?.data)

        } else if (intent.extras != null) {

            if (intent.extras!!.containsKey(CORPORATE_NOTIFICATION)) {
                // Raising the count and notifying before setCurrentItem lets page 3 exist by the
                // time it is selected.
                numCorporates = 1
                binding.viewPager.adapter?.notifyDataSetChanged()
                binding.viewPager.setCurrentItem(PROFILE_CORPORATE_NETWORKS, true)
            }
        }
    }


    private fun loadPerson() {
        // Stays visible until setUser hides it when the person arrives.
        binding.indeterminateBar.visibility = View.VISIBLE
        userProfileViewModel.loadPerson()
    }


    /**
     * Viewpager and tab icons configuration
     */
    private fun setViewPagerConfiguration() {

        val viewPager: ViewPager2 = binding.viewPager
        val adapter = ProfileActivityPagerAdapter(this)
        viewPager.adapter = adapter
        val tabLayout = binding.profileTabLayout

        // The mediator assigns an icon per position. Positions outside 0–3 get no icon.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            when (position) {
                PROFILE_MAIN -> {
                    tab.icon = ContextCompat.getDrawable(this@ProfileActivity, R.drawable.house)
                }
                PROFILE_ACCESS -> {
                    tab.icon = ContextCompat.getDrawable(this@ProfileActivity, R.drawable.lock_square)
                }
                PROFILE_DOCUMENT -> {
                    tab.icon = ContextCompat.getDrawable(this@ProfileActivity, R.drawable.app_badge_checkmark)
                }
                PROFILE_CORPORATE_NETWORKS -> {
                    tab.icon = ContextCompat.getDrawable(this@ProfileActivity, R.drawable.person_3)
                }
            }
        }.attach()

    }

    private fun showDialogComingFromOutside(data: Uri?) {
        val scheme = data?.scheme
        val host = data?.host

        // Only https links whose host equals AppBuildConfiguration.HOST_SCHEME are handled. A path
        // containing "changePin" opens the access page, and any other path opens the corporate
        // page.
        if (scheme == "https" && host == AppBuildConfiguration.HOST_SCHEME) {
            if (!(data?.encodedPath)!!.contains("changePin")) {
                numCorporates = 1
                binding.viewPager.adapter?.notifyDataSetChanged()
                binding.viewPager.setCurrentItem(PROFILE_CORPORATE_NETWORKS, true)
            } else {
                binding.viewPager.setCurrentItem(PROFILE_ACCESS, true)

            }

        }
    }

    private fun setToolbar() {
        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(
                context,
                R.drawable.chevron_left
            )

            // When colorPrimary equals colorHeader, colorOnHeader is used so that the icon tint
            // differs from the header.
            var color =
                if (ContextCompat.getColor(context, R.color.colorPrimary) == ContextCompat.getColor(
                        context,
                        R.color.colorHeader
                    )
                ) {
                    ContextCompat.getColor(context, R.color.colorOnHeader)
                } else {
                    ContextCompat.getColor(context, R.color.colorPrimary)
                }

            navigationIcon?.setTint(color)

            setNavigationOnClickListener {
                // Going through the dispatcher lets any registered back callbacks run before the
                // activity finishes.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun observeUser() {
        val person = userProfileViewModel.person
        // Removing first means repeated calls from onRestart and onResume leave exactly one
        // observer. Null values are ignored.
        person.removeObservers(this)
        person.observe(this, Observer { res ->
            res?.let {
                setUser(it)
            }
        })
    }
    private fun setUser(person: Person) {
        //TODO  Utilizar strings resources
        binding.actionBarTitle.text = person.name + " " + person.surnames
        binding.person = person
        // Keeps the full name in preferences for use outside this screen.
        AppPreferenceManager().setNameUser(person.name + " " + person.surnames)
        binding.indeterminateBar.visibility = View.GONE
        // A null list and an empty list both give 0, which means three pages. A list of 2 gives 2,
        // which means four pages.
        numCorporates = person.corporateNetworksUser?.size ?: 0
        // A tab that loads the person as the pager lays it out can deliver it during that layout,
        // where the pager may not be changed: the change waits for the layout to end.
        binding.viewPager.post { binding.viewPager.adapter?.notifyDataSetChanged() }
        checkTabDocumentationBadge()
        checkTabAddressBadge(person.address)
        showCorporateNetworks()
    }

    private fun checkTabDocumentationBadge() {

        val tab = binding.profileTabLayout.getTabAt(PROFILE_DOCUMENT)
        val badge = tab?.orCreateBadge

        // A number-less badge is shown when userStatus is one of these three codes; for any other
        // status the badge is removed.
        if (AppPreferenceManager().userStatus == "NVA" || AppPreferenceManager().userStatus == "NIG" || AppPreferenceManager().userStatus == "EXD"){
            badge?.clearNumber()
        } else {
            tab?.removeBadge()
        }

    }

    private fun checkTabAddressBadge(address: Address?) {
        val tab = binding.profileTabLayout.getTabAt(PROFILE_MAIN)
        val badge = tab?.orCreateBadge

        // A person without an address gets a number-less badge on the main tab; otherwise the
        // badge is removed.
        if (address == null){
            badge?.clearNumber()
        } else
            tab?.removeBadge()

    }

    private inner class ProfileActivityPagerAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {
        /**
         * For example, numCorporates 0 gives 3 pages (main, access, document), and 1 or more gives
         * 4.
         */
        override fun getItemCount(): Int = if (numCorporates == 0) {
            PROFILE_NO_CORPORATE_NETWORK_NUM_PAGES
        } else {
            PROFILE_AND_CORPORATE_NETWORK_NUM_PAGES
        }

        override fun createFragment(position: Int): Fragment =
            when (position) {
                PROFILE_MAIN -> ProfileMainFragment()
                PROFILE_ACCESS -> ProfileAccessFragment()
                PROFILE_DOCUMENT -> ProfileDocumentFragment()
                PROFILE_CORPORATE_NETWORKS -> CorporatesNetworkFragment()
                else -> {
                    // Any position outside 0–3 falls back to an error page.
                    ErrorFragment()
                }
            }
    }
}
