/*
 * Fetches a key in a coroutine and publishes it through btKey for observers to read. getBtKey
 * returns the launched Job, so a caller can wait for it or cancel it.
 */
package com.melledor.core.bluetooth.mobilityoncloud

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melledor.core.webservice.ResultWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MocNetViewModel: ViewModel() {

    private val repository = MocRepository()

    var btKey: MutableLiveData<String?> = MutableLiveData()

    fun getBtKey(mocKeyRequestBody: MocNetRequest): Job {
        return viewModelScope.launch {
            val apiResult = repository.getBtKey(mocKeyRequestBody)
            if (apiResult is ResultWrapper.Success) {
                // Only a Success updates btKey; a failure keeps the previous value, and a null
                // result or body sets it to null.
                btKey.value = apiResult.value?.response_body?.encryptkey
            }
        }
    }
}
