/*
 * Bridges the person, corporate-network, owner and payment repositories to the UI, mostly by
 * wrapping one suspend repository call in a liveData block that emits its result. Company and
 * invitation lists go a different way: they are loaded in viewModelScope, each entry is given its
 * image by a further repository call, and the result is pushed into MutableLiveData fields the UI
 * observes. Logos are fetched one item at a time, in list order, inside the same coroutine. Image
 * lookups that do not return Success are ignored, so the entry keeps whatever image it had.
 */
package com.melledor.core.viewmodel.myapps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.melledor.core.models.ApiKeyUser
import com.melledor.core.models.CompaniesUser
import com.melledor.core.models.CorporateNetworkUser
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.Person
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.repository.corporatenetwork.CorporateNetworkRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.payment.PaymentRepository
import com.melledor.core.repository.person.PersonRepository
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.corporatenetwork.ResponseCorporateNetworkUser

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyAppsViewModel(private val personRepository: PersonRepository,
                      private val corporateNetworkRepository: CorporateNetworkRepository,
                      private val ownerRepository: OwnerRepository,
                      private val paymentRepository: PaymentRepository) : ViewModel() {
    /**
     * Holds the last list built by getCorporatesNetworkOfUser.
     */
    private var corporateNetworkUserList: ArrayList<CorporateNetworkUser> = ArrayList()
    /**
     * Replaced only by getCompanies, and only once every logo has been fetched.
     */
    var companiesUserList: MutableLiveData<ArrayList<CompaniesUser>> = MutableLiveData<ArrayList<CompaniesUser>>()
    var invitationsUserList: MutableLiveData<ArrayList<CompaniesUser>> = MutableLiveData<ArrayList<CompaniesUser>>()
    var company: MutableLiveData<CompaniesUser> = MutableLiveData<CompaniesUser>()

    /**
     * Observers get two values: Loading first, then the repository's result.
     */
    fun getPersonByUsername() = liveData<ResultWrapper<Person>> {
        emit(ResultWrapper.Loading)
        emit(personRepository.getPersonByUsername())
    }

    fun changeCorporateNetworkUserState(corporateNetworkId: Int, userAccepted: Boolean) = liveData<ResultWrapper<ResponseCorporateNetworkUser>> {
        emit(ResultWrapper.Loading)
        emit(corporateNetworkRepository.changeCorporateNetworkUserState(corporateNetworkId, userAccepted))
    }

    /**
     * The returned list is new, but its items are the caller's objects, whose logo is overwritten
     * in place. No Loading value is emitted.
     */
    fun getCorporatesNetworkOfUser(list: ArrayList<CorporateNetworkUser>) = liveData {
        var corporateNetworkUserList = ArrayList<CorporateNetworkUser>()
        list.forEach {
            val logo = getCorporateImageWrapper(it.corporateNetwork.id, it.corporateNetwork.photoChecksum)
            if (logo != null) it.logo =logo.logo
            corporateNetworkUserList.add(it)
        }
        // The qualified this is needed because the local list of the same name shadows the field.
        this@MyAppsViewModel.corporateNetworkUserList = corporateNetworkUserList
        emit(corporateNetworkUserList)
    }

    /**
     * Returns null when the id or checksum is null, or when the repository result is not Success.
     */
    private suspend fun getCorporateImageWrapper(id: Int?, imageURL: String?): ImageWrapper? {
        return if (id == null || imageURL == null) null else
            corporateNetworkRepository.getCorporateNetworkImageWrapper(id,imageURL).let {result ->
                var imageWrapper: ImageWrapper? = null
                if (result is ResultWrapper.Success<*>) {
                    imageWrapper= result.value as ImageWrapper?
                }
                imageWrapper
            }
    }

    fun getOwner(name: String) = liveData<ResultWrapper<CompaniesUser>> {
        // An Error's payload is dropped and replaced with Error(null). A Success is re-wrapped
        // with a fixed 200 code.
        when (val result = ownerRepository.getOwner(name)) {
            is ResultWrapper.Loading -> emit(ResultWrapper.Loading)
            is ResultWrapper.Error -> emit(ResultWrapper.Error(null))
            is ResultWrapper.Success -> {
                val owner = result.value
                if (owner == null) {
                    emit(ResultWrapper.Success(200,null))
                } else {
                    val logo = getCompanyImageWrapper(owner.idOwner,owner.photoChecksum)
                    if (logo != null)owner.logo = logo
                    emit(ResultWrapper.Success(200, owner))
                }
            }
        }
    }

    /**
     * Emits only the repository result, with no Loading first.
     */
    fun changeOwner(id: Int) = liveData<ResultWrapper<Boolean?>> {
        emit(ownerRepository.changeOwner(id))
    }

    fun acceptAppOwner(acceptance: Boolean, id: Int) = liveData<ResultWrapper<Boolean?>> {
        emit(ownerRepository.acceptAppOwner(acceptance,id))
    }

    /**
     * The returned Job lets the caller wait for or cancel the load. A Success with a null value
     * and an Error both become an empty list, so the observed list is cleared.
     */
    fun getCompanies(): Job {
        return viewModelScope.launch {
            // Any other state (e.g. loading) leaves the current list untouched
            ownerRepository.getCompanies().let {
                when (it) {
                    is ResultWrapper.Success<*> -> it.value as Iterable<CompaniesUser>? ?: ArrayList<CompaniesUser>()
                    is ResultWrapper.Error -> ArrayList<CompaniesUser>()
                    else -> null
                }
            }?.map {
                // Each company costs one image request, run one after another. For example, three
                // companies mean three getCompanyImage calls in order.
                val logo = getCompanyImageWrapper(it.idOwner,it.photoChecksum)
                if (logo != null) it.logo = logo
                it
            }?.run {
                // map yields a List, so it is copied into the ArrayList type the LiveData holds.
                ArrayList(this)
            }?.apply { companiesUserList.value = this }
        }

    }

    /**
     * Gives the logo string from a successful ImageWrapper, or null otherwise.
     */
    private suspend fun getCompanyImageWrapper(id: Long,photoChecksum: Long): String? {
        return ownerRepository.getCompanyImage(id,photoChecksum).let {result ->
            var logo: String? = null
            if (result is ResultWrapper.Success<*>) {
                val imageWrapper = result.value as ImageWrapper?
                if (imageWrapper != null) logo = imageWrapper.logo
            }
            logo
        }
    }

    /**
     * Follows the same flow as getCompanies, but feeds invitationsUserList.
     */
    fun getInvitationsUser(): Job {
       return viewModelScope.launch {
            ownerRepository.getInvitationsUser().let {
                when (it) {
                    is ResultWrapper.Success<*> -> it.value as Iterable<CompaniesUser>? ?: ArrayList<CompaniesUser>()
                    is ResultWrapper.Error -> ArrayList<CompaniesUser>()
                    else -> null
                }
            }?.map {
                val image = getCompanyImageWrapper(it.idOwner, it.photoChecksum)
                // Invitations store the fetched string in image rather than logo.
                if (image != null) it.image =image
                it
            }?.run {
                ArrayList(this)
            }?.apply { invitationsUserList.value= this }

        }
    }

    fun getOwnerCompany(id: Long) = liveData {
        emit(ownerRepository.getOwnerCompany(id))
    }

    fun getOwnerImage(id: Long) = liveData {
        emit(ownerRepository.getCompanyImageOwnerId(id))
    }

    fun getStripeKey() = liveData<ResultWrapper<ApiKeyUser>> {
        // A new AppPreferenceManager is created on every call to read the stored owner id.
        val userId = AppPreferenceManager().owner
        emit(paymentRepository.getStripeKey(userId))
    }
}
