/*
 * Gets the signed-in user's subscriptions through the injected service. The call runs on the IO
 * dispatcher inside safeApiCall, so the caller receives a ResultWrapper of an ArrayList of
 * SubscriptionCreated.
 */
package com.melledor.core.compose.reservation.repository

import com.melledor.core.compose.reservation.service.ISubscriptionsService
import com.melledor.core.models.SubscriptionCreated
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.safeApiCall

import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SubscriptionRepository @Inject constructor(
    private val subscriptionsService: ISubscriptionsService,
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun getSubscriptionsUser(): ResultWrapper<ArrayList<SubscriptionCreated>> {
        // The token is read from a new AppPreferenceManager and the device's current language on
        // every call, so a changed token or locale applies to the next request.
        return safeApiCall(dispatcher) { subscriptionsService.getSubscriptionsUser(
            AppPreferenceManager().getUserToken(),
            Locale.getDefault().language
        ) }
    }
}
