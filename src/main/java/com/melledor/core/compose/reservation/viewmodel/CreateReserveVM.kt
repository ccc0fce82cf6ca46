/*
 * Holds the form state for creating a reservation: start and finish dates, start and finish branch
 * offices, category, price text, availability and pack options, plus several visibility flags.
 * Each value is a private MutableLiveData exposed read-only, and apart from the restrictions flag
 * it changes only through its own setter. There is no repository here, so every value comes from
 * the caller. Setting the category also recomputes the category-restrictions flag, so that flag
 * always follows the current category. The dates start at 0L and the price at an empty string,
 * while the other values start with no value until they are set.
 */
package com.melledor.core.compose.reservation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melledor.core.extensions.isNullOrZero
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.Category
import com.melledor.core.models.PackRate
import com.melledor.core.models.ReservationAvailability

import javax.inject.Inject

class CreateReserveVM @Inject constructor() : ViewModel() {

    // -- Dates
    private val _dateStart: MutableLiveData<Long> = MutableLiveData(0L)
    val dateStart: LiveData<Long> = _dateStart
    fun setDateStart(date: Long){
        _dateStart.value = date
    }

    private val _dateFinish: MutableLiveData<Long> = MutableLiveData(0L)
    val dateFinish: LiveData<Long> = _dateFinish
    fun setDateFinish(date: Long){
        _dateFinish.value = date
    }

    // -- Branches
    private val _branchStart: MutableLiveData<BranchOffice> = MutableLiveData()
    val branchStart: LiveData<BranchOffice> = _branchStart
    /**
     * Passing null clears the chosen start branch; setBranchOfficeFinish behaves the same way for
     * the finish branch.
     */
    fun setBranchOfficeStart(branch: BranchOffice?){
        _branchStart.value = branch
    }

    private val _branchFinish: MutableLiveData<BranchOffice> = MutableLiveData()
    val branchFinish: LiveData<BranchOffice> = _branchFinish
    fun setBranchOfficeFinish(branch: BranchOffice?){
        _branchFinish.value = branch
    }

    // -- Category
    private val _category: MutableLiveData<Category> = MutableLiveData()
    val category: LiveData<Category> = _category
    fun setCategory(category: Category?){
        _category.value = category
        // This must run after _category is assigned, because setVisibleRestrictionsCategory reads
        // category.value; with the steps swapped, the flag would describe the previous category.
        _isVisibleRestrictionsCategory.value = setVisibleRestrictionsCategory()
    }

    // -- Price
    private val _price: MutableLiveData<String> = MutableLiveData("")
    val price: LiveData<String> = _price
    fun setPrice(price: String){
        _price.value = price
    }

    private val _reserveAvailability: MutableLiveData<ReservationAvailability> = MutableLiveData()
    val reserveAvailability: LiveData<ReservationAvailability> = _reserveAvailability
    /**
     * Takes a non-null value, so, unlike the branches and category, availability cannot be cleared
     * once it has been set.
     */
    fun setReserveAvailability(reserveAvailability: ReservationAvailability){
        _reserveAvailability.value = reserveAvailability
    }

    private val _isVisibleAlertPrice: MutableLiveData<Boolean> = MutableLiveData()
    val isVisibleAlertPrice: LiveData<Boolean> = _isVisibleAlertPrice
    fun setVisibleAlertPrice(isVisible: Boolean){
        _isVisibleAlertPrice.value = isVisible
    }

    // -- Packages
    private val _isReserveWithPacks: MutableLiveData<Boolean> = MutableLiveData()
    val isReserveWithPacks: LiveData<Boolean> = _isReserveWithPacks
    fun setIsReserveWithPacks(isWithPacks: Boolean){
        _isReserveWithPacks.value = isWithPacks
    }

    private val _packSelected: MutableLiveData<Boolean> = MutableLiveData()
    val packSelected: LiveData<Boolean> = _packSelected


    private val _packSelectedToSeeInfo: MutableLiveData<PackRate> = MutableLiveData()
    val packSelectedToSeeInfo: LiveData<PackRate> = _packSelectedToSeeInfo
    /**
     * A null pack clears the pack whose details are being shown.
     */
    fun setPackSelectedToSeeInfo(pack: PackRate?){
        _packSelectedToSeeInfo.value = pack
    }

    private val _isVisiblePacks: MutableLiveData<Boolean> = MutableLiveData()
    val isVisiblePacks: LiveData<Boolean> = _isVisiblePacks
    fun setVisiblePacks(isVisible: Boolean){
        _isVisiblePacks.value = isVisible
    }

    private val _isVisibleRestrictionsCategory: MutableLiveData<Boolean> = MutableLiveData()
    val isVisibleRestrictionsCategory: LiveData<Boolean> = _isVisibleRestrictionsCategory
    /**
     * Despite its name, it writes no LiveData; it only returns a Boolean, which setCategory stores
     * in _isVisibleRestrictionsCategory.
     */
    fun setVisibleRestrictionsCategory(): Boolean {
        // Returns false only when both minimumAge and oldDrivingLicense pass isNullOrZero. For
        // example, if minimumAge passes the check but oldDrivingLicense does not, the result is
        // true. A null category makes both safe calls receive null.
        if (category.value?.minimumAge.isNullOrZero() && category.value?.oldDrivingLicense.isNullOrZero()){
            return false
        }
        return true
    }
}
