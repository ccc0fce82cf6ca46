/*
 * Builds the user side menu: it sets icons, translated labels and click targets for each entry,
 * and reflects the signed-in person's status on the profile card. Person data comes from the
 * activity-scoped MainAppViewModel, and each emission of its person LiveData rewrites the profile
 * sub-text, icon and alerts. Alerts are raised by writing to that shared view model, not by
 * showing dialogs here. Logout runs through removeTokenFCM, whose result triggers clearing
 * preferences and the database, then restarting at LoginActivity. The My Places entry returns a
 * chosen location through onActivityResult with request code 16, and that location is pushed back
 * into MainAppViewModel.placeSelected.
 */
package com.melledor.core.ui.main

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melledor.core.R
import com.melledor.core.compose.promotions.PromotionsActivity
import com.melledor.core.databinding.MenuFragmentBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.capitalization
import com.melledor.core.extensions.localized
import com.melledor.core.models.Person
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.auth.LoginActivity
import com.melledor.core.ui.my_payments.MyPaymentsActivity
import com.melledor.core.ui.my_places.MyPlacesActivity
import com.melledor.core.ui.payment_methods.PaymentMethodsActivity
import com.melledor.core.ui.profile.ProfileActivity
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.ui.rental.MyRentalsPerMonthActivity
import com.melledor.core.ui.settings.SettingsAppActivity
import com.melledor.core.ui.support.SupportActivity
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.main.MainAppViewModel
import com.melledor.core.viewmodel.main.MenuViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.gms.maps.model.LatLng
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MenuFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every setup method must run after it or the lateinit access
     * throws.
     */
    private lateinit var binding: MenuFragmentBinding
    /**
     * Holds the latest Person emitted by the observer in setPersonObserver, including null.
     */
    private var person: Person? = null
    /**
     * Koin activity-scoped instance, shared with the host activity, so writes to placeSelected,
     * alerts and bottom-sheet visibility reach that activity.
     */
    private val mainAppViewModel: MainAppViewModel by activityViewModel()
    private val menuViewModel: MenuViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MenuFragmentBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here rather than in onCreateView because the observers it registers need
        // viewLifecycleOwner, which is ready once the view exists.
        setInitConfiguration()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 16 matches the startActivityForResult call on the My Places entry; other codes and
        // cancelled results are ignored.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            data ?: return
            val placeLatitude = data.getDoubleExtra("placeLatitude", 0.0)
            val placeLongitude = data.getDoubleExtra("placeLongitude", 0.0)
            // A coordinate of exactly 0.0 is read as a missing extra, because 0.0 is the default
            // passed to getDoubleExtra; for example latitude 0.0 with longitude 3.2 is dropped.
            if (placeLatitude != 0.0 && placeLongitude != 0.0) {
                mainAppViewModel.placeSelected.value = LatLng(placeLatitude, placeLongitude)
            }
        }
    }


    /***************************** INIT CONFIGURATION ************************************/

    private fun setInitConfiguration() {
        //1-Set icons
        setMenuIcons()
        //2-Set I18N Translations
        setI18NTranslations()
        //3-Set onClick each one item
        setOnNavigationMenuItemSelected()
        //4-Set LogOut button
        setLogOutButton()
        //5-Set person data
        setPersonObserver()
        //6-Set profile badge
        setProfileBadge()
    }


    /***************************** SET PERSONALIZATION ************************************/

    private fun setMenuIcons() {
        binding.menuUser.myPlaces.icon.setImageResource(R.drawable.ic_place_outlined_solid_24dp)
        binding.menuUser.myRentals.icon.setImageResource(R.drawable.ic_outlined_flag_solid_24dp)
        binding.menuUser.myPayments.icon.setImageResource(R.drawable.ic_payment_solid_24)
        binding.menuUser.promotions.icon.setImageResource(R.drawable.ic_gift_solid_24dp)
        binding.menuUser.paymentsMethod.icon.setImageResource(R.drawable.ic_payment_solid_24dp)
        binding.menuUser.settings.icon.setImageResource(R.drawable.ic_settings_solid_24dp)
        binding.menuUser.support.icon.setImageResource(R.drawable.ic_support_outlined_solid_24dp)
    }

    private fun setI18NTranslations() {
        binding.menuUser.myPlaces.text.text = localized("mobile.menu.myPlaces")
        // A non-blank build-configured text replaces the translation; a blank one falls back to
        // the localized key.
        binding.menuUser.myRentals.text.text = AppBuildConfiguration.FINISHED_RENTALS_TEXT.ifBlank { localized("myFinishedRentals") }
        binding.menuUser.myPayments.text.text = localized("mobile.menu.myPayments")
        binding.menuUser.promotions.text.text = localized("mobile.menu.promotions")
        binding.menuUser.paymentsMethod.text.text = localized("mobile.menu.payMethod")
        binding.menuUser.support.text.text = localized("mobile.menu.support")
        binding.menuUser.settings.text.text = localized("mobile.menu.settings")
        binding.menuUser.logOutButton.text = localized("common.logout")
    }


    private fun setLogOutButton() {
        // The listener below is attached in both cases, but a GONE button cannot be tapped.
        if (AppBuildConfiguration.LOGOUT_MENU) {
            binding.menuUser.logOutButton.visibility = View.VISIBLE
        } else {
            binding.menuUser.logOutButton.visibility = View.GONE
        }
        binding.menuUser.logOutButton.setOnClickListener {
            logOut()
        }
    }


    /***************************** ON CLICK MENU ITEMS ************************************/

    private fun logOut() {
        val notificationManager = AppBuildConfiguration.APP_CONTEXT.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifications are cleared before the token call so none from the old session stay
        // visible after logout.
        notificationManager.cancelAll()
        removeTokenFCM()
    }


    private fun removeTokenFCM() {
        val dialog = ProgressDialogFragment.newInstance()
        // The returned LiveData first reports Loading, which shows the progress dialog; any other
        // result finishes the logout.
        val observe = mainAppViewModel.removeTokenFCM()
        observe.observe(viewLifecycleOwner) { resultWs ->
            when (resultWs) {
                is ResultWrapper.Loading -> {
                    // Not cancelable so the user cannot back out while the session is being torn
                    // down.
                    dialog.showNotCancelable(childFragmentManager, "ProfileAccessFragment")
                }
                else -> {
                    //clean SharedPreferences
                    AppPreferenceManager().removeUserName()
                    // Each call builds a new AppPreferenceManager; success and error results both
                    // reach this branch, so local session data is cleared even when token removal
                    // fails.
                    AppPreferenceManager().removeUserToken()
                    AppPreferenceManager().removeUserRefreshToken()
                    //clean database
                    mainAppViewModel.dropAppDatabase()
                    // Dismissed only after local data is cleared, just before leaving the screen.
                    dialog.dismiss()
                    //intent nextView
                    val intent = Intent(requireContext(), LoginActivity::class.java)
                    // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the login
                    // screen cannot return to this menu.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Also sets isVisibleBottomSheet to false at the end, after every listener is attached.
     */
    private fun setOnNavigationMenuItemSelected() {
        // PROFILE
        binding.menuUser.profile.card.setOnClickListener {
            val intent = Intent(requireContext(), ProfileActivity::class.java)
            startActivity(intent)
        }

        // MY_PLACES
        if (AppBuildConfiguration.SHOW_MY_PLACES) {
            binding.menuUser.myPlaces.root.visibility = View.VISIBLE
            binding.menuUser.myPlaces.card.setOnClickListener {
                val intent = Intent(requireContext(), MyPlacesActivity::class.java)
                // Request code 16 is what onActivityResult checks to accept the returned place.
                startActivityForResult(intent, 16)
            }
        } else {
            // When hidden, no listener is attached, so the entry cannot start MyPlacesActivity.
            binding.menuUser.myPlaces.root.visibility = View.GONE
        }

        // PAYMENT METHODS
        if (AppBuildConfiguration.SHOW_PAYMENT_METHODS) {
            binding.menuUser.paymentsMethod.root.visibility = View.VISIBLE
            binding.menuUser.paymentsMethod.card.setOnClickListener {
                val intent = Intent(requireContext(), PaymentMethodsActivity::class.java)
                startActivity(intent)
            }
        } else {
            binding.menuUser.paymentsMethod.root.visibility = View.GONE
        }

        // MY FINISHED RENTALS
        binding.menuUser.myRentals.card.setOnClickListener {
            val intent = Intent(requireContext(), MyRentalsPerMonthActivity::class.java)
            startActivity(intent)
        }

        // MY PAYMENTS
        binding.menuUser.myPayments.card.setOnClickListener {
            val intent = Intent(requireContext(), MyPaymentsActivity::class.java)
            startActivity(intent)
        }

        // PROMOTIONS
        binding.menuUser.promotions.card.setOnClickListener {
            val intent = Intent(requireContext(), PromotionsActivity::class.java)
            startActivity(intent)
        }

        // SUPPORT
        binding.menuUser.support.card.setOnClickListener {
            val intent = Intent(requireContext(), SupportActivity::class.java)
            startActivity(intent)
        }

        // SETTINGS
        binding.menuUser.settings.card.setOnClickListener {
            val intent = Intent(requireContext(), SettingsAppActivity::class.java)
            // Reads the person straight from the view model at click time; with no person yet the
            // extra is false.
            val isInProcessUnsubscribe = mainAppViewModel.person.value?.accountDeletion ?: false
            intent.putExtra("isInProcessUnsubscribe", isInProcessUnsubscribe)
            startActivity(intent)
        }

        //hide the bottom sheet
        mainAppViewModel.isVisibleBottomSheet().value = false
    }


    /***************************** PERSON PERSONALIZATION ************************************/

    private fun setPersonObserver() {
        // Fires on each person update, so every branch below must also undo what earlier emissions
        // set.
        val observe = mainAppViewModel.person
        observe.observe(viewLifecycleOwner) {
            this.person = it
            // A null person stores id 0 and an empty status code.
            AppPreferenceManager().setUserId(it?.id ?: 0)
            AppPreferenceManager().setUserStatus(it?.status?.code ?: "")
            binding.menuUser.profile.text.text =
                it?.name?.capitalization() + " " + it?.surnames?.capitalization()

            // Status codes outside these, or a null status, leave the profile card as the last
            // emission left it.
            when (it?.status?.code) {
                "VAL" -> setValidatedStatus(it) //User is validated
                "EXD" -> showEXDMessage()   //Documentation expired
                "PRV", "IMG" -> setPRVMessage() //User pending validated
                "NVA", "NIG" -> setNVAMessage()  //Documentation "not" validated
            }
        }
    }


    private fun setValidatedStatus(person: Person?) {
        // Cleared first so a sub-text from an earlier status does not linger; later checks show it
        // again when needed.
        binding.menuUser.profile.subTextCard.visibility = View.GONE

        // notPaid is checked before accountDeletion, so a user who is both unpaid and deleting
        // sees only the not-paid message.
        if (person?.notPaid == true) {
            setNotPaidMessage() //payment pending
        } else if (person?.accountDeletion == true) {  //Payment paid, check if accountDeletion
            setInProcessRemoveUserMessage()
        } else {
            // Restores the normal payments icon, undoing the badge setNotPaidMessage may have set
            // on an earlier emission.
            binding.menuUser.myPayments.icon.setImageResource(R.drawable.ic_payment_solid_24)
            checkLessThan10DaysDocumentation(person)
        }
    }


    private fun checkLessThan10DaysDocumentation(person: Person?) {

        val validDateNif = person?.nifValidityDate ?: ""
        val validDateLicense = person?.drivingPermissionValidityDate ?: ""
        // A null result becomes 500, which is above 10, so that document counts as not close to
        // expiry.
        val validateDaysLeftNif = CalendarUtil.lessThan10Days(validDateNif) ?: 500
        val validateDaysLeftLicense = CalendarUtil.lessThan10Days(validDateLicense) ?: 500

        // Any negative count means a document has already expired, and that outranks the
        // near-expiry messages below.
        if (validateDaysLeftNif < 0 || validateDaysLeftLicense < 0) {
            binding.menuUser.profile.subTextCard.visibility = View.VISIBLE
            binding.menuUser.profile.subText.text = "${localized("expiredDocumentation")}"
            binding.menuUser.profile.icon.setImageResource(R.drawable.profile_info)
        } else if (validateDaysLeftNif <= 10 && validateDaysLeftLicense > 10) {
            binding.menuUser.profile.subTextCard.visibility = View.VISIBLE
            binding.menuUser.profile.subText.text =
                StyleUtil.recoverExpiredTextDays(validateDaysLeftNif)
            binding.menuUser.profile.icon.setImageResource(R.drawable.profile_info)
        } else if (validateDaysLeftLicense <= 10 && validateDaysLeftNif > 10) {
            binding.menuUser.profile.subTextCard.visibility = View.VISIBLE
            binding.menuUser.profile.subText.text =
                StyleUtil.recoverExpiredTextDays(validateDaysLeftLicense)
            binding.menuUser.profile.icon.setImageResource(R.drawable.profile_info)
        } else if (validateDaysLeftLicense <= 10 && validateDaysLeftNif <= 10) {
            binding.menuUser.profile.subTextCard.visibility = View.VISIBLE
            if (validateDaysLeftLicense < validateDaysLeftNif) {
                binding.menuUser.profile.subText.text =
                    StyleUtil.recoverExpiredTextDays(validateDaysLeftLicense)
            } else {
                binding.menuUser.profile.subText.text =
                    StyleUtil.recoverExpiredTextDays(validateDaysLeftNif)
            }
            // When both counts exceed 10 no branch matches and the sub-text stays hidden from
            // setValidatedStatus.
            binding.menuUser.profile.icon.setImageResource(R.drawable.profile_info)
        }
    }


    private fun setNotPaidMessage() {
        binding.menuUser.profile.subTextCard.visibility = View.VISIBLE
        binding.menuUser.profile.subText.text = localized("user.not.paid")
        // Badges the My Payments entry; setValidatedStatus swaps it back once the person is paid
        // and not deleting.
        binding.menuUser.myPayments.icon.setImageResource(R.drawable.payment_money_badge)
    }


    private fun setInProcessRemoveUserMessage() {
        binding.menuUser.profile.subTextCard.visibility = View.VISIBLE
        binding.menuUser.profile.subText.text = localized("inProccessDeletion")
        binding.menuUser.profile.icon.setImageResource(R.drawable.profile_clock)
    }


    private fun createNVADialog() {
        // Visibility is set before the content; both are read by whoever observes the shared view
        // model.
        mainAppViewModel.isVisibleMainAlert().value = true
        mainAppViewModel.alertCustomized.value =
            AlertCustomized(
                "ERROR",
                localized("mobile.commonErrors.userNoValAdvert"),
                localized("mobile.commonErrors.userNoVal"),
                localized("mobile.common.ok"),
                ""
            )
    }

    /**
     * Covers both PRV and IMG codes: raises an alert with an empty second text and marks the
     * profile as pending.
     */
    private fun setPRVMessage() {
        mainAppViewModel.isVisibleMainAlert().value = true
        mainAppViewModel.alertCustomized.value =
            AlertCustomized(
                "ERROR",
                localized("mobile.register.registerValidationAlert"),
                "",
                localized("mobile.common.ok"),
                ""
            )
        binding.menuUser.profile.subTextCard.visibility = View.VISIBLE
        binding.menuUser.profile.subText.text = localized("common.userPendingValidation")
        binding.menuUser.profile.icon.setImageResource(R.drawable.profile_clock)

    }


    private fun setNVAMessage() {
        // createNVADialog posts one alert, then the same strings are posted again in swapped
        // order, so alertCustomized ends holding the second AlertCustomized.
        createNVADialog()
        binding.menuUser.profile.subTextCard.visibility = View.VISIBLE
        binding.menuUser.profile.subText.text = localized("userPendingDocumentation")
        binding.menuUser.profile.icon.setImageResource(R.drawable.profile_info)
        mainAppViewModel.isVisibleMainAlert().value = true
        mainAppViewModel.alertCustomized.value =
            AlertCustomized(
                "ERROR",
                localized("mobile.commonErrors.userNoVal"),
                localized("mobile.commonErrors.userNoValAdvert"),
                localized("mobile.common.ok"),
                ""
            )

    }


    private fun showEXDMessage() {
        // This text is replaced two lines below, so the expiration alert string is what the
        // sub-text shows.
        binding.menuUser.profile.subText.text = localized("expiredDocumentation")
        binding.menuUser.profile.subTextCard.visibility = View.VISIBLE
        binding.menuUser.profile.subText.text = localized("mobile.register.expirationDocumentationAlert")
        binding.menuUser.profile.icon.setImageResource(R.drawable.profile_info)
    }


    /**
     * Only a true value changes the icon; false leaves whatever icon the person status set.
     */
    private fun setProfileBadge() {
        menuViewModel.isChangedProfile().observe(viewLifecycleOwner) {
            if (it) {
                binding.menuUser.profile.icon.setImageResource(R.drawable.profile_info)
            }
        }
    }
}
