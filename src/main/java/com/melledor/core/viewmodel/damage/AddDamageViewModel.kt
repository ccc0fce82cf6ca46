/*
 * Exposes a repository lookup of damage types, keyed by a type and a vehicle type, as observable
 * LiveData that shows a Loading state before the result.
 */
package com.melledor.core.viewmodel.damage

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.models.DamageInfo
import com.melledor.core.repository.damage.DamageRepository
import com.melledor.core.webservice.ResultWrapper
import java.util.ArrayList

class AddDamageViewModel (
    private val damageRepository: DamageRepository
) : ViewModel() {
// Emits Loading first, then the repository result
fun getDamageTypes(type: String, vehicleType: String): LiveData<ResultWrapper<ArrayList<DamageInfo>>> = liveData {
    emit(ResultWrapper.Loading)
    // Each call builds a fresh LiveData, so the request repeats on every call.
    val result = damageRepository.getDamageTypes(type,vehicleType)
    emit(result)
}
}
