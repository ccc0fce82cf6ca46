/*
 * Loads a page of subscriptions through the repository, attaches each item's logo, and exposes the
 * outcome to observers as LiveData. getSubscriptions first signals loading, then emits the single
 * result built by getSubscriptionsFromUser. That helper adds logos one item at a time through
 * getSubscriptionImageWrapper, which makes one more repository call per item, and picks the status
 * code.
 */
package com.melledor.core.viewmodel.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.extensions.localized
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.Subscription
import com.melledor.core.repository.subscription.SubscriptionRepository
import com.melledor.core.webservice.NOT_FOUND
import com.melledor.core.webservice.NO_CONTENT
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.subscription.PagedListSubscriptions

class SubscriptionViewModel(private val subscriptionRepository: SubscriptionRepository) : ViewModel() {

    fun getSubscriptions(
        query: String,
        branchId: Int,
        pageNumber: Int,
        pageSize: Int
    ): LiveData<ResultWrapper<PagedListSubscriptions>> = liveData {
        // Loading goes out first, so observers can show progress while the suspending repository
        // calls run.
        emit(ResultWrapper.Loading)
        emit(getSubscriptionsFromUser(query, branchId, pageNumber, pageSize))
    }

    private suspend fun getSubscriptionsFromUser(
        query: String,
        branchId: Int,
        pageNumber: Int,
        pageSize: Int
    ): ResultWrapper<PagedListSubscriptions> {
        when (val response =
            subscriptionRepository.getSubscriptions(query, branchId, pageNumber, pageSize)) {
            is ResultWrapper.Success -> {
                with(response.value) {
                    return if (this != null) {
                        // Null entries are dropped, and each remaining item's image64 is set from
                        // its fetched logo, or to null when that lookup fails.
                        content = content?.filterNotNull()?.map {
                            it.image64 = getSubscriptionImageWrapper(it.id.toInt(), it.image)?.logo
                            it
                        } as ArrayList<Subscription>?
                        content?.run {
                            // An empty list gives NO_CONTENT. A non-empty list or a null content
                            // field gives 200, and a null page gives NO_CONTENT with no value.
                            if (isEmpty()) ResultWrapper.Success(
                                NO_CONTENT,
                                value = this@with
                            ) else ResultWrapper.Success(200, value = this@with)
                        } ?: ResultWrapper.Success(200, value = this@with)
                    } else ResultWrapper.Success(NO_CONTENT, null)
                }
            }
            else -> {
                // Any response other than Success becomes NOT_FOUND with the localized generic
                // message.
                return ResultWrapper.Error(NOT_FOUND, "errors.generic".localized())
            }
        }
    }

    private suspend fun getSubscriptionImageWrapper(
        id: Int,
        imageURL: String?
    ): ImageWrapper? {
        // A null URL is sent as an empty string, and any non-Success result yields null.
        with(subscriptionRepository.getSubscriptionImageWrapper(id, imageURL ?: "")) {
            return if (this is ResultWrapper.Success) value else null
        }
    }

}
