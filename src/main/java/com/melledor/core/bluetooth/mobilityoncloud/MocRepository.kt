/*
 * Sends the key request through safeApiCall on the IO dispatcher and returns the ResultWrapper
 * that comes back.
 */
package com.melledor.core.bluetooth.mobilityoncloud

import com.melledor.core.webservice.safeApiCall
import kotlinx.coroutines.Dispatchers

class MocRepository {
    private val mocClient = MocRetrofitClient.mocWebService
    private val dispatcher = Dispatchers.IO

    suspend fun getBtKey(mocKeyRequestBody: MocNetRequest) = safeApiCall(dispatcher) {
        mocClient.getBtKey(mocKeyRequestBody)
    }

}
