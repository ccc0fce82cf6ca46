/*
 * Exposes legal-warning and terms-and-conditions texts to the UI as LiveData, with each method
 * wrapping a single LegalWarningRepository call. Every returned LiveData emits
 * ResultWrapper.Loading first and then whatever result the repository returns, so observers can
 * show progress before the data or error arrives.
 */
package com.melledor.core.viewmodel.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.models.LegalWarning
import com.melledor.core.repository.legalwarning.LegalWarningRepository
import com.melledor.core.webservice.ResultWrapper

class PolicyAndTermsDetailViewModel(private val legalWarningRepository: LegalWarningRepository) : ViewModel() {

    /**
     * Each call builds a new LiveData whose block runs once it gains an active observer, so
     * calling again starts a fresh request instead of reusing an earlier result.
     */
    fun getLegalWarning(): LiveData<ResultWrapper<LegalWarning>> = liveData {
        emit(ResultWrapper.Loading)
        emit(legalWarningRepository.getLegalWarning())
    }

    fun getLegalWarningWithoutToken(): LiveData<ResultWrapper<LegalWarning>> = liveData {
        emit(ResultWrapper.Loading)
        emit(legalWarningRepository.getLegalWarningWithoutToken())
    }

    fun getTermsAndConditionsWithoutToken(): LiveData<ResultWrapper<LegalWarning>> = liveData {
        emit(ResultWrapper.Loading)
        emit(legalWarningRepository.getTermsAndConditionsWithToken())
    }

    fun getLegalWarningByCorporateNetworkId(corporateNetworkId: Int): LiveData<ResultWrapper<LegalWarning>> = liveData {
        emit(ResultWrapper.Loading)
        emit(legalWarningRepository.getLegalWarningByCorporateNetworkId(corporateNetworkId))
    }

    fun getTermsAndConditions(): LiveData<ResultWrapper<LegalWarning>> = liveData {
        emit(ResultWrapper.Loading)
        emit(legalWarningRepository.getTermsAndConditions())
    }

}
