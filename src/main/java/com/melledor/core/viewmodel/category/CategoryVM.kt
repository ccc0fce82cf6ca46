/*
 * A ViewModel that exposes category, owner logo, franchise, extras, subscription, Stripe key and
 * CRM stage repository calls to the UI as LiveData. Each method builds a fresh liveData block that
 * runs its repository call once it gains an active observer and emits the result. Some methods
 * first emit ResultWrapper.Loading so observers can show progress. Two MutableLiveData fields are
 * left for views to write and observe.
 */
package com.melledor.core.viewmodel.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.models.ExtrasAndServices
import com.melledor.core.models.Permanence
import com.melledor.core.models.StageCRM
import com.melledor.core.repository.category.CategoryRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.payment.PaymentRepository
import com.melledor.core.repository.subscription.SubscriptionRepository
import com.melledor.core.webservice.ResultWrapper

class CategoryVM(
    private val categoryRepository: CategoryRepository,
    private val ownerRepository: OwnerRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val paymentRepository: PaymentRepository
) : ViewModel() {


    /**
     * Nothing in this class writes this field, so the chosen Permanence must be set from outside.
     */
    val permanenceSelected = MutableLiveData<Permanence>()
    val error = MutableLiveData<String>()

    /**
     * Each call returns a new LiveData, so calling again repeats the request instead of reusing an
     * earlier result. Observers see Loading first, then the repository's result.
     */
    fun getCategory(id: Int) = liveData {
        emit(ResultWrapper.Loading)
        emit(categoryRepository.getCategory(id))
    }

    /**
     * No Loading is emitted here, so observers see only the repository's result.
     */
    fun getOwnerLogo(id: Int, photoChecksum: Long) = liveData {
        emit(ownerRepository.getOwnerImageWrapper(id, photoChecksum))
    }

    fun getFranchisesCategory(id: Int, earlyPay: Boolean) = liveData {
        emit(categoryRepository.getFranchisesCategory(id, earlyPay))
    }

    fun getExtrasAdditionalServicesCategory(id: Int) = liveData {
        emit(categoryRepository.getExtrasAdditionalServicesCategory(id))
    }

    fun editExtrasAndAdditionalServices(id: Int, extrasAndServices: ExtrasAndServices) = liveData {
        emit(categoryRepository.editExtrasAndAdditionalServices(id, extrasAndServices))
    }

    fun editExtrasAndAdditionalServicesPrice(id: Int, extrasAndServices: ExtrasAndServices) = liveData {
        emit(categoryRepository.editExtrasAndAdditionalServicesPrice(id, extrasAndServices))
    }

    fun getSubscription(id: Long,branchId: Long) = liveData {
        emit(ResultWrapper.Loading)
        emit(subscriptionRepository.getSubscription(id, branchId))
    }

    fun cancelSubscription(id: Long, pin: String) = liveData {
        emit(ResultWrapper.Loading)
        emit(subscriptionRepository.cancelSubscription(id, pin))
    }

    /**
     * The pin comes first here but second in cancelSubscription, so callers must watch the
     * argument order.
     */
    fun finalizeSubscription(pin: String, id: Long, dateFinish: Long, branchFinishId: Long) = liveData {
        emit(ResultWrapper.Loading)
        emit(subscriptionRepository.finalizeSubscription(pin, id, dateFinish, branchFinishId))
    }

    fun getStripeKey(ownerId: Int) = liveData {
        emit(paymentRepository.getStripeKey(ownerId))
    }

    fun setCrmStage(idStage: String, stageBody: StageCRM) = liveData{
        emit(categoryRepository.setCrmStage(idStage,stageBody))
    }

    fun getExtras(categoryId: Int, dateStart: Long, dateFinish: Long) = liveData{
        emit(categoryRepository.getExtras(categoryId, dateStart, dateFinish))
    }

}
