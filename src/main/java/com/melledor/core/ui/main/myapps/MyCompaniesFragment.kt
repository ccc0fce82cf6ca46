/*
 * Lists the companies linked to the user in a grid and lets the user switch the active company or
 * leave one. Company data flows from MyAppsViewModel's companiesUserList LiveData into an adapter,
 * and is refetched on resume and after the search sheet closes. Tapping a company that is not yet
 * selected stores its payment key, asks the view model to change owner and, on success, shows a
 * full-screen transition before restarting MainActivity in a new task three seconds later. The
 * timer holding that delayed launch is shared state, so it is replaced per switch and cancelled in
 * onDestroy.
 */
package com.melledor.core.ui.main.myapps

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melledor.core.R
import com.melledor.core.databinding.MyCompaniesFragmentBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.ApiKeyUser
import com.melledor.core.models.CompaniesUser
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.negativeButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.progress.ProgressFullScreenCompanyDialogFragment
import com.melledor.core.uiadapters.myapps.CompaniesUserAdapter
import com.melledor.core.utils.Constants
import com.melledor.core.viewmodel.main.MainAppViewModel
import com.melledor.core.viewmodel.myapps.MyAppsViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer
import java.util.TimerTask

class MyCompaniesFragment : Fragment() {

    private var companiesUserAdapter: CompaniesUserAdapter? = null
    /**
     * Scoped to the host activity, so other screens of that activity see changes to showMyApps
     * made here.
     */
    private val mainAppViewModel: MainAppViewModel by activityViewModel()
    private val myAppsViewModel: MyAppsViewModel by viewModel()
    private var _binding: MyCompaniesFragmentBinding? = null

    private var idCompanySelected: Int = 0

    /**
     * Starts as an empty list rather than null, so the first non-equal emission always passes the
     * change check in getCompaniesUser.
     */
    private var companiesUser: ArrayList<CompaniesUser>? = arrayListOf()

    private var progressFullScreenDialogFragment: ProgressFullScreenCompanyDialogFragment? = null
    /**
     * Holds at most one pending delayed launch of MainActivity at a time.
     */
    private var timer = Timer()

    /**
     * Only valid between onCreateView and view destruction, because _binding is set in
     * onCreateView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MyCompaniesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitConfiguration()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every return to the foreground so companies added or removed elsewhere
        // appear. On first display this runs right after the fetch in getCompaniesUser.
        myAppsViewModel.getCompanies()
    }

    private fun setInitConfiguration() {
        setI18NTranslations()
        setOnClickListeners()
        getCompaniesUser()
    }

    private fun setI18NTranslations() {
        binding.emptyListText.text = localized("mobile.marketplace.noCompanies")
    }

    private fun getCompaniesUser() {
        myAppsViewModel.getCompanies()
        // Uses structural list equality, so an emission with the same companies in the same order
        // is ignored and the grid is not rebuilt.
        myAppsViewModel.companiesUserList.observe(viewLifecycleOwner) { data ->
            if (companiesUser == null || companiesUser != data) {
                companiesUser = data
                checkCompaniesUser()
                // Replaces the adapter just set by checkCompaniesUser with one that has the click
                // listeners attached.
                setClickOnCompanyUser(companiesUser!!)
            }
        }
    }

    /**
     * Chooses the visible state: a non-empty list shows the grid, an empty one shows the empty
     * image and text over an empty adapter.
     */
    private fun checkCompaniesUser() {
        companiesUser?.let { companiesUser1 ->
            if (companiesUser1.isNotEmpty()) {
                setCompanies()
            } else {
                setNoCompanies()
            }
        }
    }

    private fun setCompanies() {
        companiesUserAdapter = CompaniesUserAdapter(companiesUser!!, requireContext())
        binding.companiesGridView.adapter = companiesUserAdapter
        binding.emptyListImage.visibility = View.GONE
        binding.emptyListText.visibility = View.GONE
    }

    private fun setNoCompanies() {
        companiesUserAdapter = CompaniesUserAdapter(arrayListOf(), requireContext())
        binding.companiesGridView.adapter = companiesUserAdapter
        binding.emptyListImage.visibility = View.VISIBLE
        binding.emptyListText.visibility = View.VISIBLE
    }

    private fun showSearchCompany() {
        val searchCompanyDetailFragment = SearchCompanyDetailFragment()
        binding.bottomSheetBackgroundLayer.visibility = View.VISIBLE
        binding.bottomSheetBackgroundLayer.isClickable = true
        // On close, the dimming layer is hidden and the list is refetched so a company joined from
        // the sheet shows up.
        searchCompanyDetailFragment.setOnDismissListener { dialog ->
            binding.bottomSheetBackgroundLayer.visibility = View.GONE
            binding.bottomSheetBackgroundLayer.isClickable = false
            myAppsViewModel.getCompanies()
        }
        searchCompanyDetailFragment.show(childFragmentManager, MyCompaniesFragment.TAG)
    }

    private fun setClickOnCompanyUser(companiesUser: ArrayList<CompaniesUser>) {
        val myAppsAdapter = CompaniesUserAdapter(companiesUser, requireContext())
        myAppsAdapter.setOnItemClickListener(object : CompaniesUserAdapter.OnItemClickListener {
            override fun onItemClicked(position: Int) {
                setSelectCompany(companiesUser, position)
            }
        })
        myAppsAdapter.setOnLongClickListener(object : CompaniesUserAdapter.OnLongItemClickListener {
            override fun onLongItemClicked(position: Int) {
            }
        })
        binding.companiesGridView.adapter = myAppsAdapter
    }

    private fun setSelectCompany(companiesUser: ArrayList<CompaniesUser>, position: Int) {
        idCompanySelected = companiesUser[position].idOwner.toInt()
        // Tapping the already active company only hides the my-apps screen through the shared view
        // model. Any other company triggers the payment key fetch and the owner change.
        if (companiesUser[position].selected){
            mainAppViewModel.showMyApps.value = false
        } else {
            getStripeKey()
            getVehiclesFromCompany(companiesUser[position].idOwner, companiesUser[position].name, companiesUser[position].logo)
        }
    }

    private fun setRemoveCompanyMessage(companiesUser: ArrayList<CompaniesUser>, position: Int) {
        // The company name sits between two localized fragments, for example "message1 Acme
        // message2".
        val title = "${localized("mobile.marketplace.removeCompanyMessage1")} ${companiesUser[position].name} ${localized("mobile.marketplace.removeCompanyMessage2")}"

        val builder = MaterialAlertDialogBuilder(requireContext(), com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(" ")
            .setIcon(R.drawable.exclamationmark_triangle_fill)
        builder.message(title)
        builder.positiveButton(Constants.Common.ACCEPT) {
            // The owner id is narrowed from Long to Int for the service call.
            cancelCompany(companiesUser[position].idOwner.toInt(), position)
        }
        builder.negativeButton(localized("common.cancel"))
        val dialog = builder.create()
        dialog.show()
    }

    private fun getStripeKey() {
        // Observed with the fragment itself as owner, not the view lifecycle owner used by the
        // other requests.
        myAppsViewModel.getStripeKey().observe(this) {
            when(it) {
                is ResultWrapper.Success -> setStripeKeySuccess(it)
                is ResultWrapper.Error -> {}
                else ->{}
            }
        }
    }

    private fun setStripeKeySuccess(result: ResultWrapper.Success<ApiKeyUser>) {
        val paymentKey = result.value?.publicKey
        // Stores publicKey as given, including null when the result value or key is null.
        AppPreferenceManager().setPaymentsKey(paymentKey)
    }

    private fun checkOwner(idOwner: Int) {
        val intent = Intent(requireContext(), MainActivity::class.java)
        // Resets the stored owner to 0 before restarting, and passes the company that was left
        // through the checkIdOwner extra.
        AppPreferenceManager().setOwnerId(0)
        intent.putExtra("checkIdOwner", idOwner)
        intent.putExtra("marketplace", true)
        intent.let {
            activity?.startActivity(it)
            // Finishing the current activity leaves only the new MainActivity on the back stack.
            activity?.finish()
        }
    }

    private fun cancelCompany(idOwner: Int, position: Int) {
        myAppsViewModel.acceptAppOwner(false, idOwner).observe(viewLifecycleOwner) {
            when(it) {
                is ResultWrapper.Success -> setCancelCompanyError(it, position, idOwner)
                is ResultWrapper.Error -> getVehiclesFromCompanyError()
                else -> {}
            }
        }
    }

    private fun setCancelCompanyError(result: ResultWrapper.Success<Boolean?>, position: Int, idOwner: Int) {
        // A success wrapper holding false or null does nothing. Only true refreshes the list.
        if (result.value == true) {
            myAppsViewModel.getCompanies()
            companiesUser?.let {
                // Reads the list held before the refresh, so position still points at the company
                // just left. Restarting is needed only when that company was the active one.
                if (it[position].selected) checkOwner(idOwner)
            }
        }
    }

    private fun getVehiclesFromCompany(id: Long, name: String?, image: String?) {
        // The Long company id is narrowed to Int for the owner change request.
        myAppsViewModel.changeOwner(id.toInt()).observe(viewLifecycleOwner) {
            when(it) {
                is ResultWrapper.Success -> getVehiclesFromCompanySuccess(it, name, image, id)
                is ResultWrapper.Error -> getVehiclesFromCompanyError()
                else -> {}
            }
        }
    }

    private fun getVehiclesFromCompanySuccess(result: ResultWrapper.Success<Boolean?>, name: String?, image: String?, id: Long) {
        // A false or null value shows the generic error dialog.
        if (result.value == true) {
            showTransitionOfCompany(name, image)
            goToMainActivity(id, name)
        } else {
            getVehiclesFromCompanyError()
        }
    }

    private fun getVehiclesFromCompanyError() {
        val builder = MaterialAlertDialogBuilder(requireContext(), com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(" ")
            .setIcon(R.drawable.exclamationmark_circle_fill)
        builder.message(localized("errors.generic"))
        builder.positiveButton(Constants.Common.ACCEPT)
        val dialog = builder.create()
        dialog.show()
    }

    private fun goToMainActivity(id: Long, name: String?) {
        val intent = Intent(requireContext(), MainActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK discards the existing task, so the restarted MainActivity
            // is the only activity left.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // Persisting the owner id before the launch lets the restarted activity read the newly
        // selected company.
        AppPreferenceManager().setOwnerId(id.toInt())
        intent.putExtra("nameOwner", name)
        intent.putExtra("marketplace", true)
        idCompanySelected = id.toInt()

        // Leave the company transition on screen before restarting the main activity
        timer.cancel()
        // A cancelled Timer cannot schedule again, so a fresh one is created. Cancelling first
        // drops a launch still pending from an earlier tap.
        timer = Timer()
        // The delay is 3000 ms, the time the transition dialog stays visible before the new task
        // replaces it.
        timer.schedule(object : TimerTask() {
            override fun run() {
                intent.let {
                    activity?.startActivity(it)
                }
            }
        }, 3000)
    }

    private fun showTransitionOfCompany(name: String?, image: String?) {
        // The text is the localized prefix, the name, then "...". A null name is appended as the
        // text "null".
        progressFullScreenDialogFragment = ProgressFullScreenCompanyDialogFragment.newInstance("", localized("mobile.marketplace.loadingCompany") + name + "..." , image)
        // The instance is created just above, so it is normally not yet added and the
        // non-cancellable dialog is shown.
        if (progressFullScreenDialogFragment?.isAdded == false) {
            progressFullScreenDialogFragment?.showNotCancelable(childFragmentManager, "MainMap")
        }
    }

    private fun setOnClickListeners() {}

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here prevents a scheduled MainActivity launch from firing after the fragment
        // is destroyed.
        timer.cancel()
    }

    companion object {
        const val TAG = "MyCompaniesFragment"
    }
}
