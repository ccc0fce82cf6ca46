/*
 * Sends a user's comment about a vehicle or a travel to the comment service and returns the
 * outcome as a ResultWrapper, running the call through safeApiCall on the IO dispatcher.
 */
package com.melledor.core.repository.comment

import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.comment.ICommentService
import com.melledor.core.webservice.safeApiCall
import kotlinx.coroutines.Dispatchers
import java.util.Locale

class CommentRepository(private val commentClient: ICommentService) {

    private val dispatcher = Dispatchers.IO


    suspend fun addComment(
        comment: String, vehicleId: Int?, travelId: Int?, type: String
    ): ResultWrapper<String> =
        safeApiCall(dispatcher) {
            // The token and language are read inside the block on every call, so a new login or
            // device language applies to the next request.
            val userToken = AppPreferenceManager().userToken
            val locale = Locale.getDefault().language
            commentClient.addComment(
                userToken, locale, comment, vehicleId, travelId, type
            )
        }


}
