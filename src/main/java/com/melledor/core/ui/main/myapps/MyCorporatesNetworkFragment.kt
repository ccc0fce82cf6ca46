/*
 * Shows the user's pending company invitations in a list and lets them accept, postpone or reject
 * each one through a dialog. After the view is created it loads the person from MyAppsViewModel.
 * On success it requests invitations and observes invitationsUserList, whose emissions update the
 * held list, the section visibility, the empty-state views and the RecyclerView adapter. Tapping a
 * row fills a reusable alert container with the company image and name and shows it in a dialog
 * whose accept and reject buttons call acceptAppOwner. A successful answer reloads companies and
 * invitations, so the same observer redraws the screen; onResume also reloads invitations and
 * shows a reminder when the last list held was not empty.
 */
package com.melledor.core.ui.main.myapps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.databinding.AlertAddCompanyBinding
import com.melledor.core.databinding.MyCorporatesNetworkFragmentBinding
import com.melledor.core.databinding.bindImage64
import com.melledor.core.extensions.localized
import com.melledor.core.models.CompaniesUser
import com.melledor.core.models.Person
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.uiadapters.myapps.InvitationsUserAdapter
import com.melledor.core.utils.Constants
import com.melledor.core.viewmodel.myapps.MyAppsViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyCorporatesNetworkFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * because of the !! in the getter.
     */
    private var _binding: MyCorporatesNetworkFragmentBinding? = null
    private val binding get() = _binding!!
    private val myAppsViewModel: MyAppsViewModel by viewModel()
    /**
     * Never added to the fragment's layout: its root is the container that showAlert inflates
     * dialog content into and hands to the dialog, and resetAlertView empties it after each
     * dialog.
     */
    private var _bindingViewAlert: AlertAddCompanyBinding? = null
    private val bindingViewAlert get() = _bindingViewAlert!!
    private var invitationsUserAdapter: InvitationsUserAdapter? = null
    private var person: Person? = null
    /**
     * Starts as an empty list, so the first onResume, before any invitations arrive, finds size 0
     * and shows no reminder.
     */
    private var invitationsUser: ArrayList<CompaniesUser>? = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MyCorporatesNetworkFragmentBinding.inflate(inflater, container, false)
        // Inflated with attachToRoot false, so its root stays detached and can later be given to a
        // dialog as its view.
        _bindingViewAlert = AlertAddCompanyBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _bindingViewAlert = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textNoCorporatesNetwork.text = "mobile.marketplace.noInvitations".localized()
        binding.invitationsTitle.text = "mobile.marketplace.invites".localized()

        binding.invitationsRecycleView.layoutManager = LinearLayoutManager(requireContext())

        getUser()
    }

    override fun onResume() {
        super.onResume()
        // invitationsUser still holds the previously received list here, so the reminder reflects
        // the last load, not the refresh requested below.
        if (isVisible){
            if (invitationsUser?.size!! > 0)
                with(MaterialDialog) {
                    val builder = MaterialAlertDialogBuilder(
                        requireContext(),
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.info_circle_fill)
                    builder.message("mobile.marketplace.pendingInvitations".localized())
                    builder.positiveButton("common.thanksForTraveling".localized())
                    builder.create().show()
                }
        }

        // The refreshed list arrives through the invitationsUserList observer registered in
        // getInvitationsUser.
        myAppsViewModel.getInvitationsUser()
    }

    private fun personalizeView(){
        // A null list falls into the else branch and hides the empty state, the same as a
        // non-empty list.
        if (invitationsUser!=null && invitationsUser?.size == 0){
            binding.emptyListImage.visibility = View.VISIBLE
            binding.textNoCorporatesNetwork.visibility = View.VISIBLE
        }
        else {
            binding.emptyListImage.visibility = View.GONE
            binding.textNoCorporatesNetwork.visibility = View.GONE
        }
    }

    private fun getUser(){
        // Loading shows the progress bar; Success and Error both hide it.
        myAppsViewModel.getPersonByUsername().observe(viewLifecycleOwner) { it ->
            when(it) {
                is ResultWrapper.Loading -> {
                    binding.indeterminateBar.visibility = View.VISIBLE
                }
                is ResultWrapper.Success -> {
                    binding.indeterminateBar.visibility = View.GONE
                    person = it.value

                    // The list is requested first, then the observer that receives it through
                    // invitationsUserList is attached.
                    myAppsViewModel.getInvitationsUser()

                    getInvitationsUser()
                }
                is ResultWrapper.Error -> {
                    binding.indeterminateBar.visibility = View.GONE
                    // The error is put into a string template, so a null error shows the text
                    // "null".
                    Snackbar.make(binding.root, "${it.error}", Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showAlert(image64: String, idOwner:Long, name:String) {
        // With a non-null root and no attachToRoot argument, inflate attaches the new layout to
        // bindingViewAlert.root and returns that root, so view is the reusable container and the
        // lookups below search inside it.
        val view = layoutInflater.inflate(
            R.layout.alert_add_company,
            bindingViewAlert.root as ViewGroup?
        )
        val alertIconTitle = view?.findViewById<ImageView>(R.id.alert_icon_title)
        val alertTitle = view?.findViewById<TextView>(R.id.alert_title)
        val alertMessage = view?.findViewById<TextView>(R.id.alert_message)

        bindImage64(alertIconTitle!!, image64)
        alertTitle?.text = name
        // For a company named "Acme" the message becomes "Acme " followed by the localized
        // confirmation text.
        alertMessage?.text = name+ " " +"mobile.marketplace.sureInvitation".localized()

        createAlertAddCompany(view, idOwner)

    }

    private fun createAlertAddCompany(v: View?, idOwner: Long) {
        with(MaterialDialog) {
            val builder = MaterialAlertDialogBuilder(
                requireContext(),
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            )
                .setTitle(" ")
            // Each of the three buttons ends with resetAlertView, which must run before the next
            // showAlert can reuse the container.
            v?.let { builder.view(it) }
            builder.cancel(false)
            builder.positiveButton("mobile.marketplace.yesAdd".localized()) {
                addCompany(idOwner,true)
                resetAlertView(v)

            }
            builder.neutralButton("mobile.common.later".localized()) {
                resetAlertView(v)
            }
            builder.negativeButton("mobile.marketplace.reject".localized()) {

                addCompany(idOwner,false)
                resetAlertView(v)
                // Refreshes the empty-state views from the list held now, before the reloaded list
                // arrives.
                personalizeView()
            }
            builder.create().show()
        }
    }

    // Detaches the alert content so it can be reused by the next dialog
    private fun resetAlertView(v: View?) {
        // A view that still has a parent cannot be given to another dialog, so the container is
        // removed from the dialog's parent. Its own children are cleared too, because showAlert
        // inflates a fresh layout into it each time and findViewById would otherwise find the
        // first, stale copy.
        v?.let {
            (v.parent as ViewGroup).removeAllViews()
            (v as ViewGroup).removeAllViews()
        }
    }

    private fun getInvitationsUser(){
        // Each emission replaces the held list, then updates the section visibility, rebuilds the
        // adapter and refreshes the empty state.
        myAppsViewModel.invitationsUserList.observe(viewLifecycleOwner){
            invitationsUser = it
            checkCompaniesUser()

            personalizeView()
        }
    }

    private fun checkCompaniesUser(){
        // An empty list hides both the invitations section and its title.
        if (invitationsUser!!.isEmpty()){
            binding.invitations.visibility = View.GONE
            binding.invitationsTitle.visibility = View.GONE
        } else {
            binding.invitations.visibility = View.VISIBLE
            binding.invitationsTitle.visibility = View.VISIBLE
        }

        invitationsUserAdapter = InvitationsUserAdapter(invitationsUser!!, requireContext())

        setOnClickInvitation(invitationsUser!!)
    }

    private fun setOnClickInvitation(invitationsUser: ArrayList<CompaniesUser>){
        // The click handler indexes the same list the adapter is built from, so a position maps
        // straight to its CompaniesUser: position 0 opens the dialog for invitationsUser[0].
        val adapter = InvitationsUserAdapter(invitationsUser, requireContext())
        adapter.setOnItemClickListener(object : InvitationsUserAdapter.OnItemClickListener{
            override fun onItemClicked(position: Int) {
                showAlert(
                    invitationsUser[position].image,
                    invitationsUser[position].idOwner,
                    invitationsUser[position].name
                )
            }

        })
        binding.invitationsRecycleView.adapter = adapter
    }

    private fun addCompany(idOwner:Long, status: Boolean){
        // status true accepts and false rejects; toInt keeps only the low 32 bits of idOwner.
        // Loading is ignored, so no progress is shown while the call runs.
        myAppsViewModel.acceptAppOwner(status, idOwner.toInt())
            .observe(viewLifecycleOwner) { it ->
                when (it) {
                    is ResultWrapper.Loading -> {}
                    is ResultWrapper.Success -> {

                        // Only an explicit true reloads companies and invitations; a false or null
                        // value shows the same generic error dialog as a failed call.
                        if(it.value != null && it.value){
                            myAppsViewModel.getCompanies()
                            myAppsViewModel.getInvitationsUser()

                        }else{

                            with(MaterialDialog) {
                                val builder = MaterialAlertDialogBuilder(
                                    requireContext(),
                                    com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                                )
                                    .setTitle(" ")
                                    .setIcon(R.drawable.exclamationmark_circle_fill)
                                builder.message("errors.generic".localized())
                                builder.positiveButton(Constants.Common.ACCEPT)
                                builder.create().show()
                            }
                        }

                    }
                    is ResultWrapper.Error -> {
                        with(MaterialDialog) {
                            val builder = MaterialAlertDialogBuilder(
                                requireContext(),
                                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                            )
                                .setTitle(" ")
                                .setIcon(R.drawable.exclamationmark_circle_fill)
                            builder.message("errors.generic".localized())
                            builder.positiveButton(Constants.Common.ACCEPT)
                            builder.create().show()
                        }
                    }
                }
            }
    }

    companion object {
        const val TAG = "MyCorporatesNetworkFragment"
    }

}
