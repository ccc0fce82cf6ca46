/*
 * Shows a bottom sheet where the user types a company name, asks MyAppsViewModel for the matching
 * owner, and shows either that company's base64 logo and name or a not-found image. Tapping the
 * add button or the logo opens a confirmation dialog built from a separately inflated alert
 * layout. Confirming calls acceptAppOwner with the found owner id, stores that id in preferences,
 * reloads the company list and dismisses the sheet. The search result lives in companyObtained,
 * companySearched and imageCompany64, so a successful search has to come before any add.
 */
package com.melledor.core.ui.main.myapps

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.melledor.core.R
import com.melledor.core.databinding.AlertAddCompanyBinding
import com.melledor.core.databinding.SearchCompanyDetailFragmentBinding
import com.melledor.core.databinding.bindImage64
import com.melledor.core.extensions.localized
import com.melledor.core.models.CompaniesUser
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.utils.Constants
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.myapps.MyAppsViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchCompanyDetailFragment : BottomSheetDialogFragment() {

    /**
     * Backing field for binding; the getter below throws if it is read before onCreateView or
     * after onDestroyView sets it back to null.
     */
    private var _binding: SearchCompanyDetailFragmentBinding? = null
    /**
     * Inflated once per view creation; its root view is reused as the content of every
     * confirmation dialog opened from this sheet.
     */
    private var _bindingViewAlert: AlertAddCompanyBinding? = null
    private val binding get() = _binding!!
    private val bindingViewAlert get() = _bindingViewAlert!!
    private val myAppsViewModel: MyAppsViewModel by viewModel()
    /**
     * Set only when a search succeeds with a non-null company; addCompany reads its idOwner.
     */
    private var companyObtained: CompaniesUser? = null
    /**
     * Name of the last found company, inserted between the two localized parts of the alert
     * message; stays empty until a search succeeds.
     */
    private var companySearched: String = ""
    /**
     * Supplied from outside through setOnDismissListener and called from onDismiss.
     */
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Base64 logo of the last found company, passed to showAlert for the alert icon.
     */
    private var imageCompany64: String = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // When the fragment is shown as a dialog, the dialog exists by this point, so the pan mode
        // is set before the keyboard first opens.
        dialog?.let {
            it.window?.let { window ->
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
        }
        _binding =
            SearchCompanyDetailFragmentBinding.inflate(inflater, container, false)
        // Inflated with attachToRoot false, so the alert root has no parent until a confirmation
        // dialog adds it.
        _bindingViewAlert =
            AlertAddCompanyBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitConfiguration()
    }

    /**
     * Every step here reads binding, so this has to run after onCreateView has inflated it.
     */
    private fun setInitConfiguration() {
        setI18NTranslations()
        setOnClickListeners()
        setToolbar()
        personalizeProgressBar()
    }

    /**
     * Builds color filters from colorPrimary for the Shape Layer 2 stroke path and from primary200
     * for the Shape Layer 1 stroke path of the Lottie animation.
     */
    private fun personalizeProgressBar() {
        var colorPrimary = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        val simpleFilterPrimary = SimpleColorFilter(colorPrimary)
        val keyPathPrimary =
            KeyPath("Shape Layer 2", "Ellipse 1", "Stroke 1")
        LottieValueCallback(simpleFilterPrimary)

        var colorPrimary200 = ContextCompat.getColor(requireContext(), R.color.primary200)
        val simpleFilterPrimary200 = SimpleColorFilter(colorPrimary200)
        val keyPathPrimary200 =
            KeyPath("Shape Layer 1", "Ellipse 1", "Stroke 1")
        LottieValueCallback(simpleFilterPrimary200)
    }

    private fun setI18NTranslations() {
        binding.addCompanyButton.text = "mobile.marketplace.addCompany".localized()
        binding.actionBarSearchEditText.hint = "common.search".localized()
        binding.searchCompanyText.text = "mobile.marketplace.searchCompany".localized()
    }

    /**
     * Gives the sheet's dialog a white navigation bar before it is returned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        StyleUtil.setWhiteNavigationBar(dialog, requireContext())
        return dialog
    }

    private fun setOnClickListeners() {
        // The button only becomes visible after a successful search, so imageCompany64 then holds
        // the found logo.
        binding.addCompanyButton.setOnClickListener {
            showAlert(imageCompany64)
        }

        // Only the keyboard's search action runs a query and is consumed by returning true; any
        // other action returns false and keeps its default handling.
        binding.actionBarSearchEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm: InputMethodManager? =
                    ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                // Hides the keyboard first so the result area below the search field is not
                // covered.
                imm?.hideSoftInputFromWindow(binding.actionBarSearchEditText.windowToken, 0)
                getCompanyOnSearch(v.text.toString())

                return@setOnEditorActionListener true
            } else {
                false
            }
        }
    }

    private fun setToolbar() {
        binding.toolbar.let {
            it.inflateMenu(R.menu.search_toolbar_menu)
            // Every menu item returns true, unknown ids included, so the toolbar consumes all of
            // its menu clicks.
            it.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.clear -> {
                        resetToolbar()
                        true
                    }
                    // Resets the search state before dismissing, so the views are back in their
                    // initial state when the sheet closes.
                    R.id.down_view -> {
                        resetToolbar()
                        dismiss()
                        true
                    }
                    else -> true
                }
            }
        }
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    /**
     * Runs the fragment's own dismissal first, then notifies the external listener, if one was
     * set, with the same dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    /**
     * Each search observes a new LiveData from getOwner, tied to viewLifecycleOwner. A null name
     * does nothing. Loading hides the image, logo and add button and shows the searching text.
     * Success with a company shows its logo, its name and the add button. Success with a null
     * value, or an Error, shows the not-found image and text.
     */
    private fun getCompanyOnSearch(nameSearched: String?) {
        nameSearched?.let {
            myAppsViewModel.getOwner(it).observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ResultWrapper.Loading -> {
                        binding.searchCompany.visibility = View.GONE
                        binding.addCompanyButton.visibility = View.GONE
                        binding.searchCompanyAdd.visibility = View.GONE
                        binding.searchCompanyText.text =
                            "mobile.marketplace.searchingCompany".localized()
                    }
                    is ResultWrapper.Success -> {
                        // Saves the logo and name so that showAlert and addCompany can use them
                        // after the user taps add.
                        result.value?.let { it1 ->
                            companyObtained = it1
                            imageCompany64 = companyObtained!!.logo
                            binding.searchCompanyAdd.bindImage64(companyObtained!!.logo)
                            binding.searchCompany.visibility = View.GONE
                            binding.searchCompanyAdd.visibility = View.VISIBLE
                            binding.addCompanyButton.visibility = View.VISIBLE

                            companySearched = it1.name
                            binding.searchCompanyText.text = it1.name
                            // Drops the text to 12 so the company name fits; resetToolbar sets it
                            // back to 16.
                            binding.searchCompanyText.textSize = 12f

                            binding.searchCompanyText.visibility = View.VISIBLE
                            // Tapping the logo opens the same confirmation as the add button.
                            binding.searchCompanyAdd.setOnClickListener {
                                showAlert(imageCompany64)
                            }
                        } ?: run {
                            binding.searchCompany.visibility = View.VISIBLE
                            binding.searchCompany.setImageResource(R.drawable.ic_no_company_found)
                            binding.searchCompanyText.text =
                                "mobile.marketplace.notFoundCompany".localized()
                            binding.addCompanyButton.visibility = View.GONE
                        }
                    }
                    is ResultWrapper.Error -> {
                        binding.searchCompany.visibility = View.VISIBLE
                        binding.searchCompany.setImageResource(R.drawable.ic_no_company_found)
                        binding.searchCompanyText.text =
                            "mobile.marketplace.notFoundCompany".localized()
                    }
                }
            }
        }
    }

    /**
     * Fills the icon, title and message inside the shared alert root. The message is the localized
     * first part, then companySearched, then the localized second part. It then hands that root to
     * a new dialog.
     */
    private fun showAlert(image64: String?) {
        // The shared alert root is reused as is, so the lookups below search inside
        // bindingViewAlert.root.
        val view =
            bindingViewAlert.root
        view.let {
            val iconAlert = it.findViewById<ImageView>(R.id.alert_icon_title)
            val title = it.findViewById<TextView>(R.id.alert_title)
            val message = it.findViewById<TextView>(R.id.alert_message)
            iconAlert.bindImage64(image64)

            title?.text = "mobile.marketplace.addCompany".localized()
            message?.text =
                ("mobile.marketplace.sureCompanies1".localized() + companySearched + "mobile.marketplace.sureCompanies2".localized())

            createAlertAddCompany(view)
        }
    }

    /**
     * The with block brings MaterialDialog's builder helpers into scope. The title is a single
     * space. Cancel is turned off, so the dialog only closes through its two buttons, and both of
     * them detach the reused alert view.
     */
    private fun createAlertAddCompany(v: View?) {
        val dialog = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        )
            .setTitle(" ")

        with(MaterialDialog) {
            v?.let { dialog.view(it) }
            dialog.cancel(cancel = false)
            dialog.positiveButton("mobile.marketplace.yesAdd".localized()) {
                addCompany()
                resetAlertView(v)
            }
            dialog.negativeButton("common.cancel".localized()) {
                resetAlertView(v)
            }
        }

        val alert = dialog.create()
        alert.show()
    }

    /**
     * Clears the parent the dialog gave the alert root, so that root can be added to the next
     * dialog; a view that still has a parent cannot be added to another one.
     */
    private fun resetAlertView(v: View?) {
        v?.let { view ->
            (view.parent as ViewGroup).removeAllViews()
        }
    }

    /**
     * Sends acceptance for the found owner. On Success the owner id is saved whatever the boolean
     * says. A true result reloads companies, dismisses and resets the search; any other value only
     * dismisses. Error shows a generic error dialog, and Loading is ignored.
     */
    private fun addCompany() {
        myAppsViewModel.acceptAppOwner(true, companyObtained?.idOwner!!.toInt()).observe(viewLifecycleOwner) {
            when (it) {
                is ResultWrapper.Success -> {
                    val preferenceManager = AppPreferenceManager()
                    preferenceManager.setOwnerId(companyObtained?.idOwner!!.toInt())
                    val result = it.value
                    if (result == true) {
                        myAppsViewModel.getCompanies()
                        dismiss()
                        resetToolbar()
                    } else {
                        dismiss()
                    }
                }
                is ResultWrapper.Error -> {
                    // Error dialog with a blank title and an exclamation icon, showing the generic
                    // error text and one accept button.
                    val dialog = MaterialAlertDialogBuilder(
                        requireContext(),
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                    with(MaterialDialog) {
                        dialog.message("errors.generic".localized())
                        dialog.positiveButton(Constants.Common.ACCEPT)
                    }
                    val alert = dialog.create()
                    alert.show()
                }
                else -> {}
            }
        }
    }

    /**
     * Restores the initial state: placeholder image, search prompt at size 16, an empty query, and
     * the logo and add button hidden.
     */
    private fun resetToolbar() {
        binding.searchCompany.setImageResource(R.drawable.ic_search_company_image)
        binding.searchCompany.visibility = View.VISIBLE
        binding.searchCompanyText.text = "mobile.marketplace.searchCompany".localized()
        binding.searchCompanyText.textSize = 16f
        binding.actionBarSearchEditText.setText("")
        binding.searchCompanyAdd.visibility = View.GONE
        binding.addCompanyButton.visibility = View.GONE
    }

    /**
     * Drops the main binding so the destroyed view hierarchy is not kept alive by the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
