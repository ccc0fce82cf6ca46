/*
 * Builds a support screen with localized help links, the app version, contact rows taken from
 * build configuration, and the owner company's logo and phone. onCreate inflates the binding and
 * calls setInitConfiguration, which fills texts, the toolbar and click listeners. It also starts
 * two LiveData observations. The first stores whether corporate networks exist in
 * hasCorporateNetworks; the terms button reads that flag later. The second loads the owner, saves
 * some of its fields to preferences, and only then requests the owner image, which reveals the
 * owner phone row. Each contact row is shown or hidden together with its divider through
 * setComponentContact.
 */
package com.melledor.core.ui.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.melledor.core.R
import com.melledor.core.databinding.ChangeLogLayoutBinding
import com.melledor.core.databinding.SupportActivityBinding
import com.melledor.core.databinding.bindImage64
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.di.AppComponents
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.extensions.localized
import com.melledor.core.models.Owner
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.BaseActivity
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.utils.EmailUtil
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.JsonUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.myapps.MyAppsViewModel
import com.melledor.core.viewmodel.support.SupportViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

class SupportActivity : BaseActivity() {

    private lateinit var binding: SupportActivityBinding

    private val supportViewModel: SupportViewModel by viewModel()
    private val myAppsViewModel: MyAppsViewModel by viewModel()
    /**
     * Starts as false, and only a Success result changes it, so until one arrives the terms button
     * opens the single terms detail screen.
     */
    private var hasCorporateNetworks: Boolean? = false

    /**
     * Set by getOwner once a non-null owner arrives; getOwnerImage and the owner phone click read
     * its phoneNumber.
     */
    var owner: Owner? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SupportActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs once per creation; every step below uses the binding assigned just above.
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        // Keeps the soft keyboard closed when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Must run before setContacts, because setDefaultContactText later overwrites mailSupport
        // with the configured first email title.
        setI18NTranslations()
        setActionBar()
        setHasCorporateNetworks()
        setClickListeners()
        setVersionName()
        setContacts()
    }

    private fun setI18NTranslations() {
        binding.help.text = "common.help".localized()
        binding.faqsTitle.text = "common.faqs".localized()
        // Upper-cases the first character and lower-cases the rest, e.g. "privacy POLICY" becomes
        // "Privacy policy".
        binding.privacyPolicyTitle.text = "mobile.common.privacyPolicy".localized().substring(0, 1).uppercase() +
                "mobile.common.privacyPolicy".localized().substring(1).lowercase()
        binding.termsAndConditionsTitle.text = "common.termsAndConditions".localized()
        binding.openSourceTitle.text = "mobile.support.openSourceLicenses".localized()
        binding.contacts.text = "mobile.support.contacts".localized()
        binding.mailSupport.text = "mobile.support.mailContact".localized() + AppBuildConfiguration.EMAIL_SUPPORT
        binding.sdkTitle.text = "common.cookiesPolicy".localized()

        binding.whatsappSupport.text = AppBuildConfiguration.WHATSAPP_TITLE
    }

    private fun setActionBar() {
        binding.actionBar.actionBarTitle.text = "role.support".localized()
        with(binding.actionBar.toolbar) {
            this.navigationIcon = ContextCompat.getDrawable(context, R.drawable.chevron_left)
            // When colorPrimary and colorHeader resolve to the same value, the icon is tinted with
            // colorOnHeader so it does not take the header's own color; otherwise it uses
            // colorPrimary.
            val iconColor =
                if (ContextCompat.getColor(context, R.color.colorPrimary) == ContextCompat.getColor(
                        context,
                        R.color.colorHeader
                    )
                ) ContextCompat.getColor(
                    context,
                    R.color.colorOnHeader
                ) else ContextCompat.getColor(context, R.color.colorPrimary)
            this.navigationIcon?.setTint(iconColor)

            setNavigationOnClickListener {
                // Clears this shared flag before closing the screen.
                AppComponents.IS_VISIBLE_RESERVES = false
                finish()
            }
        }
    }

    private fun setHasCorporateNetworks() {
        supportViewModel.hasCorporateNetworks().observe(this) { resultWrapper ->
            if (resultWrapper is ResultWrapper.Success) {
                // Comparing with true maps a null value to false.
                this.hasCorporateNetworks = resultWrapper.value == true
            }
        }
    }

    private fun setDefaultContactText() {
        binding.mailSupport.text = AppBuildConfiguration.VALUE_FIRST_EMAIL_TITLE_SUPPORT
        binding.secondMailSupport.text = AppBuildConfiguration.VALUE_SECOND_EMAIL_TITLE_SUPPORT
        binding.phoneSupport.text = AppBuildConfiguration.VALUE_PHONE_TITLE_SUPPORT
        binding.secondPhoneSupport.text = AppBuildConfiguration.VALUE_SECOND_PHONE_TITLE_SUPPORT

        // Falls back to showing the web address itself when no title is configured.
        if (AppBuildConfiguration.VALUE_WEB_TITLE_SUPPORT.isNotBlank()) {
            binding.webSupport.text = AppBuildConfiguration.VALUE_WEB_TITLE_SUPPORT
        } else {
            binding.webSupport.text = AppBuildConfiguration.VALUE_WEB_SUPPORT
        }
    }

    private fun termsButtonClicked() {
        // Only an explicit true opens the list; false or null opens the detail screen with type
        // "terms".
        if (this.hasCorporateNetworks == true) {
            startActivity(Intent(this, TermsListActivity::class.java))
        } else {
            val intent = Intent(this, PolicyAndTermsDetailActivity::class.java)
            intent.putExtra("type", "terms")
            startActivity(intent)
        }
    }

    private fun setVersionName() {
        // One try covers the whole block, so a failed package lookup also skips the powered-by
        // line and the version click listener.
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            binding.versionName.text = pInfo.versionName
            if (AppBuildConfiguration.POWERED_BY_MELLEDOR) {
                binding.poweredBy.text = "developed by Examplesoft technology"
                binding.poweredBy.visibility = View.VISIBLE
            } else {
                binding.poweredBy.visibility = View.GONE
            }
            // Tapping the version opens a dialog with the change log rendered from an HTML string
            // resource.
            binding.versionName.setOnClickListener {
                val bindingDialog = ChangeLogLayoutBinding.inflate(layoutInflater)
                bindingDialog.message.text = HtmlCompat.fromHtml(
                    getString(R.string.change_log),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                val builder = MaterialAlertDialogBuilder(
                    this,
                    com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                )
                    .setTitle(" ")
                // The MaterialDialog scope supplies title, view and positiveButton as extensions
                // on the builder; they run before create and show.
                with(MaterialDialog) {
                    builder.title(com.melledor.core.R.string.change_log_title)
                    builder.view(bindingDialog.root)
                    builder.positiveButton(StyleUtil.ACCEPT)
                }
                builder.create().show()
            }
        } catch (e: Exception) {
            // Version info is optional; lookup failures are ignored
        }
    }

    /**
     * Sets the default texts first, starts the asynchronous owner load, and decides the visibility
     * of the whole contacts section before configuring each row.
     */
    private fun setContacts() {
        setDefaultContactText()
        getOwner()
        configureContactsComponent()

        // Each row is shown only when its configured value is non-empty, and a tap runs the
        // matching action.
        val emailSupport = AppBuildConfiguration.VALUE_FIRST_EMAIL_SUPPORT.isNotEmpty()
        setComponentContact(emailSupport, binding.emailLinearLayout, binding.dividerBottomFirstEmail.divider) {
            goToEmail(AppBuildConfiguration.VALUE_FIRST_EMAIL_SUPPORT)
        }

        val secondEmailSupport = AppBuildConfiguration.VALUE_SECOND_EMAIL_SUPPORT.isNotEmpty()
        setComponentContact(secondEmailSupport, binding.secondEmailLinearLayout, binding.dividerBottomSecondEmail.divider) {
            goToEmail(AppBuildConfiguration.VALUE_SECOND_EMAIL_SUPPORT)
        }

        val phoneSupport = AppBuildConfiguration.VALUE_PHONE_SUPPORT.isNotEmpty()
        setComponentContact(phoneSupport, binding.phoneLinearLayout, binding.dividerBottomPhone.divider) {
            goToPhoneSupport(AppBuildConfiguration.VALUE_PHONE_SUPPORT)
        }

        val secondPhoneSupport = AppBuildConfiguration.VALUE_SECOND_PHONE_SUPPORT.isNotEmpty()
        setComponentContact(secondPhoneSupport, binding.secondPhoneLinearLayout, binding.dividerBottomSecondPhone.divider) {
            goToPhoneSupport(AppBuildConfiguration.VALUE_SECOND_PHONE_SUPPORT)
        }

        val webSupport = AppBuildConfiguration.VALUE_WEB_SUPPORT.isNotEmpty()
        setComponentContact(webSupport, binding.webLinearLayout, binding.dividerBottomWeb.divider) {
            goToWebActivity()
        }

        // Driven directly by a configuration flag rather than by a string value.
        val sdkIsActivated = AppBuildConfiguration.SHOW_SDK_PRIVACY
        setComponentContact(sdkIsActivated, binding.sdkPolicyButton, binding.sdkDivider.divider) {
            goToSdkPrivacy()
        }

        // Visibility follows the title, while a tap uses the separate phone value.
        val whatsappSupport = AppBuildConfiguration.WHATSAPP_TITLE.isNotBlank()
        setComponentContact(whatsappSupport, binding.ownerWhatsappLinearLayout, binding.dividerBottomWhatsapp.divider) {
            goToWhatsApp(AppBuildConfiguration.WHATSAPP_PHONE)
        }
    }

    private fun configureContactsComponent() {
        // The section is hidden only when all four email and phone values are blank; the web,
        // privacy and messaging rows do not count toward this.
        val allContactsIsEmpty = AppBuildConfiguration.VALUE_FIRST_EMAIL_SUPPORT.isBlank() &&
                AppBuildConfiguration.VALUE_SECOND_EMAIL_SUPPORT.isBlank() &&
                AppBuildConfiguration.VALUE_PHONE_SUPPORT.isBlank() &&
                AppBuildConfiguration.VALUE_SECOND_PHONE_SUPPORT.isBlank()

        if (allContactsIsEmpty) {
            binding.contacts.visibility = View.GONE
            binding.contactsLinearLayout.visibility = View.GONE
            binding.dividerBottomContacts.divider.visibility = View.GONE
        } else {
            binding.dividerBottomContacts.divider.visibility = View.VISIBLE
        }
    }

    /**
     * Hidden rows get no click listener; visible rows get one that calls action on each tap.
     */
    private fun setComponentContact(condition: Boolean, component: LinearLayout, divider: View, action: () -> Unit) {
        if (condition) {
            component.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE

            component.setOnClickListener {
                action()
            }
        } else {
            component.visibility = View.GONE
            divider.visibility = View.GONE
        }
    }

    private fun getOwner() {
        // Reads the owner id from preferences as a Long. Loading states are skipped, a Success
        // with a null value changes nothing, and an Error shows a generic error toast.
        myAppsViewModel.getOwnerCompany(AppPreferenceManager().owner.toLong()).observe(this) { resultWrapper ->
            if (resultWrapper is ResultWrapper.Loading) return@observe
            when (resultWrapper) {
                is ResultWrapper.Success -> if (resultWrapper.value != null) {
                    owner = resultWrapper.value

                    // Saves the CRM flag, currency and time zone, falling back to false and empty
                    // strings when the owner lacks them.
                    AppPreferenceManager().crmActivated = owner!!.crmActivated ?: false
                    AppPreferenceManager().ownerCurrency = owner!!.currencyCode ?: ""
                    AppPreferenceManager().ownerTimeZone = owner!!.timeZone ?: ""

                    // The image is requested only after the owner has loaded, so the phone number
                    // read in getOwnerImage comes from this owner.
                    getOwnerImage()
                }
                is ResultWrapper.Error -> FeedbackUtil.showErrorToastWithMessage(this, "errors.generic", true)
                else -> {}
            }
        }
    }

    private fun getOwnerImage() {
        myAppsViewModel.getOwnerImage(AppPreferenceManager().owner.toLong()).observe(this) { resultWrapper ->
            if (resultWrapper is ResultWrapper.Loading) return@observe
            when (resultWrapper) {
                is ResultWrapper.Success -> if (resultWrapper.value != null) {
                    // Decodes the logo into the image view and keeps it in AppGeneralInfo for
                    // other screens.
                    binding.ownerImage.bindImage64(resultWrapper.value.logo)
                    AppGeneralInfo.CURRENT_OWNER_IMAGE = resultWrapper.value.logo

                    binding.ownerPhoneSupport.text = owner?.phoneNumber
                    // The owner phone row appears only in builds where IS_PREMIUM is false, and a
                    // tap dials the owner's number as read at tap time.
                    setComponentContact(!AppBuildConfiguration.IS_PREMIUM, binding.ownerPhoneLinearLayout, binding.dividerBottomOwnerPhone.divider) {
                        startActivity(
                            Intent(Intent.ACTION_DIAL, Uri.parse("tel:${owner?.phoneNumber}"))
                        )
                    }
                }

                is ResultWrapper.Error -> FeedbackUtil.showErrorToastWithMessage(this, "errors.generic", true)
                else -> {}
            }
        }
    }

    private fun setClickListeners() {
        binding.faqsButton.setOnClickListener {
            startActivity(Intent(this, FaqsActivity::class.java))
        }

        binding.policyButton.setOnClickListener {
            val intent = Intent(this, PolicyAndTermsDetailActivity::class.java)
            intent.putExtra("type", "policy")
            startActivity(intent)
        }

        // Delegates to termsButtonClicked, so the destination depends on hasCorporateNetworks at
        // the moment of the tap.
        binding.termsButton.setOnClickListener {
            termsButtonClicked()
        }

        binding.openSourceLicensesButton.setOnClickListener {
            val intent = Intent(this, OssLicensesMenuActivity::class.java)
            // Passes the translated title, if one exists, as the title extra.
            intent.putExtra("title", JsonUtil.getTranslationIfExists("mobile.support.openSourceLicenses"))
            startActivity(intent)
        }
    }

    private fun goToEmail(email: String) {
        // Delegates composing the contact email for the given address to EmailUtil.
        EmailUtil.sendContactEmail(this, email)
    }

    private fun goToWhatsApp(phone: String) {
        // The phone value goes into the link's query as it is, and ACTION_VIEW lets whichever app
        // handles the link open it.
        val url = "https://api.whatsapp.com/send?phone=$phone"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun goToSdkPrivacy() {
        // Opens the in-app web screen at the configured SDK privacy URL, with an extra boolean
        // flag set to true.
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("url", AppBuildConfiguration.URL_SDK_PRIVACY)
        intent.putExtra("galpCookiesPolicy", true)
        startActivity(intent)
    }

    private fun goToPhoneSupport(phone: String) {
        // ACTION_DIAL only pre-fills the dialer and does not place the call.
        startActivity(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        )
    }

    private fun goToWebActivity() {
        // Unlike goToSdkPrivacy, this passes no url extra to WebActivity.
        startActivity(Intent(this, WebActivity::class.java))
    }

}
