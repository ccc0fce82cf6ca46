/*
 * Loads the user's corporate networks from the repository in viewModelScope and publishes them
 * through a LiveData that observers reach via getCorporateNetworkList.
 */
package com.melledor.core.viewmodel.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melledor.core.models.CorporateNetwork
import com.melledor.core.repository.corporatenetwork.CorporateNetworkRepository
import com.melledor.core.webservice.ResultWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TermsListViewModel(private val corporateNetworkRepository: CorporateNetworkRepository) :
    ViewModel() {

    private val corporateNetworkList: MutableLiveData<ArrayList<CorporateNetwork>> =
        MutableLiveData()

    fun getCorporateNetworkList(): MutableLiveData<ArrayList<CorporateNetwork>> =
        this.corporateNetworkList


    /**
     * Returns the launched Job so callers can join or cancel it; any non-Success result leaves the
     * previously published list unchanged.
     */
    fun getMyCorporateNetworks(): Job = viewModelScope.launch {
        when (val result = corporateNetworkRepository.getMyCorporateNetworks()) {
            is ResultWrapper.Success -> {
                // A Success with a null body publishes an empty list rather than null.
                corporateNetworkList.value = result.value ?: arrayListOf()
            }
            else -> {}
        }
    }

}
