/*
 * Reports whether corporate networks exist by forwarding CorporateNetworkRepository's answer as
 * LiveData.
 */
package com.melledor.core.viewmodel.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.repository.corporatenetwork.CorporateNetworkRepository
import com.melledor.core.webservice.ResultWrapper

class SupportViewModel(private val corporateNetworkRepository: CorporateNetworkRepository) : ViewModel() {

    fun hasCorporateNetworks(): LiveData<ResultWrapper<Boolean>> = liveData {
        // Unlike the legal-warning methods, no Loading state is emitted first, so observers
        // receive only the repository's result.
        emit(corporateNetworkRepository.hasCorporateNetworks())
    }

}
