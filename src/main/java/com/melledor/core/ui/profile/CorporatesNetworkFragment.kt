/*
 * Shows the corporate networks linked to the current person and lets the user join or leave each
 * one. When the view is created, the person is loaded through MyAppsViewModel. That person's
 * corporateNetworksUser list is then passed to a second view-model call, and the returned list is
 * bound to the RecyclerView with a click listener. A click opens a confirmation dialog whose
 * wording depends on userAccept. Confirming sends the inverted state, and on success the person is
 * reloaded so both requests run again and the list is rebuilt.
 */
package com.melledor.core.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.databinding.CorporatesNetworkFragmentBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.CorporateNetworkUser
import com.melledor.core.models.Person
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.negativeButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.uiadapters.myapps.CorporateNetworksUserAdapter
import com.melledor.core.utils.Constants
import com.melledor.core.viewmodel.myapps.MyAppsViewModel
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.corporatenetwork.ResponseCorporateNetworkUser
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.ArrayList
import org.koin.androidx.viewmodel.ext.android.viewModel

class CorporatesNetworkFragment : Fragment() {

    private var _binding: CorporatesNetworkFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if it is read while
     * _binding is null.
     */
    private val binding get() = _binding!!

    companion object {
        const val TAG = "MyCorporatesNetworkFragment"
    }

    private var person: Person? = null
    private val myAppsViewModel by viewModel<MyAppsViewModel>()

    /**
     * The list that click positions index into; it is replaced in setCorporateNetworksList
     * together with the adapter shown on screen, so positions and rows stay in step.
     */
    private var corporateNetworksUser: ArrayList<CorporateNetworkUser> = arrayListOf()
    private var corporateNetworksUserAdapter: CorporateNetworksUserAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CorporatesNetworkFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment instance can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before any adapter arrives, so the first list bound can lay out immediately.
        binding.corporateNetworksRecyclerView.layoutManager =
            LinearLayoutManager(requireContext())

        // Starts the chain: person first, then that person's networks.
        getUser()
    }

    private fun getUser() {
        val user = myAppsViewModel.getPersonByUsername()
        // Observed with viewLifecycleOwner so callbacks stop once the view, and with it the
        // binding, is gone.
        user.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Loading -> {
                    binding.indeterminateBar.visibility = View.VISIBLE
                }
                is ResultWrapper.Success -> {
                    binding.indeterminateBar.visibility = View.GONE
                    person = result.value
                    // Each Success emission starts a new network request with the person's current
                    // list.
                    getCorporateNetworkUser(person?.corporateNetworksUser!!)
                }
                is ResultWrapper.Error -> {
                    binding.indeterminateBar.visibility = View.GONE
                    // Falls back to the localized generic error text when the result carries no
                    // message.
                    MaterialAlertDialogBuilder(
                        requireContext(),
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                        .message(result.error ?: localized("errors.generic"))
                        .positiveButton(Constants.Common.ACCEPT)
                        .create()
                        .show()
                }
                else -> {}
            }
        }
    }

    private fun getCorporateNetworkUser(list: ArrayList<CorporateNetworkUser>) {
        // The spinner is shown here and hidden on every emission, whether the list is null or not.
        binding.indeterminateBar.visibility = View.VISIBLE

        val corporateNetworkUser = myAppsViewModel.getCorporatesNetworkOfUser(list)
        corporateNetworkUser.observe(viewLifecycleOwner) { corporateNetworkList ->
            if (corporateNetworkList != null) {
                // A null emission keeps whatever list and adapter were bound before.
                setCorporateNetworksList(corporateNetworkList)
                binding.indeterminateBar.visibility = View.GONE
            } else
                binding.indeterminateBar.visibility = View.GONE
        }
    }

    private fun setCorporateNetworksList(list: ArrayList<CorporateNetworkUser>) {
        corporateNetworksUser = list

        // Hides the whole section when the person belongs to no networks, rather than showing an
        // empty list.
        if (corporateNetworksUser.isEmpty())
            binding.corporateNetworks.visibility = View.GONE
        else
            binding.corporateNetworks.visibility = View.VISIBLE

        corporateNetworksUserAdapter = CorporateNetworksUserAdapter(corporateNetworksUser, requireContext())

        // Receives the same list instance stored in corporateNetworksUser, so adapter positions
        // map directly onto it.
        setClickOnCorporateNetwork(corporateNetworksUser)
    }

    private fun setClickOnCorporateNetwork(corporatesNetwork: ArrayList<CorporateNetworkUser>) {
        // A fresh adapter is built on every load, so the RecyclerView always shows the latest list
        // with its listener attached.
        val adapter =
            CorporateNetworksUserAdapter(corporatesNetwork, requireContext()).apply {
                setOnItemClickListener(object : CorporateNetworksUserAdapter.OnItemClickListener {
                    override fun onItemClicked(position: Int) {
                        onCorporateNetworkClick(position)
                    }
                })
            }
        binding.corporateNetworksRecyclerView.adapter = adapter
    }

    fun onCorporateNetworkClick(position: Int) {
        // The position comes from the adapter and is read against corporateNetworksUser, which
        // holds the same list.
        val networkName = corporateNetworksUser[position].corporateNetwork.name

        // userAccept true means the user is already in the network, so they get exit wording and a
        // warning icon; otherwise they get access wording and an info icon. Each message is built
        // as first localized part, then the network name, then the second part.
        if (corporateNetworksUser[position].userAccept) {
            MaterialAlertDialogBuilder(
                requireContext(),
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            )
                .setTitle(" ")
                .setIcon(R.drawable.exclamationmark_triangle_fill)
                .message("${localized("mobile.corporatesNetwork.corporateNetworkExitFirst")}${networkName}${localized("mobile.corporatesNetwork.corporateNetworkExitSecond")}")
                .positiveButton(Constants.Common.ACCEPT) { _ ->
                    changeCorporateNetworkStatus(position)
                }
                .negativeButton(localized("common.cancel"))
                .create()
                .show()
        } else {
            MaterialAlertDialogBuilder(
                requireContext(),
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            )
                .setTitle(" ")
                .setIcon(R.drawable.info_circle_fill)
                .message("${localized("mobile.corporatesNetwork.corporateNetworkAccessFirst")}${networkName}${localized("mobile.corporatesNetwork.corporateNetworkAccessSecond")}")
                .positiveButton(Constants.Common.ACCEPT) { _ ->
                    changeCorporateNetworkStatus(position)
                }
                .negativeButton(localized("common.cancel"))
                .create()
                .show()
        }
    }

    private fun changeCorporateNetworkStatus(i: Int) {
        // The index is resolved only when the user confirms, reading the list held at that moment.
        val networkID = corporateNetworksUser[i].corporateNetwork.id
        // For example, a network with userAccept false sends true, which asks for access.
        val acceptMsg = corporateNetworksUser[i].userAccept

        // Request the opposite of the current acceptance state
        val changeCorporatesNetworkState =
            myAppsViewModel.changeCorporateNetworkUserState(networkID, !acceptMsg)

        // Observed with the fragment itself as owner, not viewLifecycleOwner.
        changeCorporatesNetworkState.observe(this) { result ->
            when (result) {
                is ResultWrapper.Success -> {
                    // A confirmation dialog appears only when the response includes a message; the
                    // reload below runs either way.
                    result.value?.message?.let { message ->
                        MaterialAlertDialogBuilder(
                            requireContext(),
                            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                        )
                            .setTitle(" ")
                            .setIcon(R.drawable.info_circle_fill)
                            .message(message)
                            .positiveButton(Constants.Common.ACCEPT)
                            .create()
                            .show()
                    }
                    // Reloading refreshes userAccept values, so the next click picks the dialog
                    // that matches the new state.
                    getUser()
                }

                is ResultWrapper.Error -> {
                    // On error the list is left as it was, so the row keeps its previous state.
                    MaterialAlertDialogBuilder(
                        requireContext(),
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                        .message(result.error ?: localized("errors.generic"))
                        .positiveButton(Constants.Common.ACCEPT)
                        .create()
                        .show()
                }
                else -> {}
            }
        }
    }
}
