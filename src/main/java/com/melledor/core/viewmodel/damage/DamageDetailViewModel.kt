/*
 * Loads the image URLs of one damage for display as LiveData that emits Loading and then the
 * repository's result unchanged.
 */
package com.melledor.core.viewmodel.damage

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.repository.damage.DamageRepository
import com.melledor.core.webservice.ResultWrapper
import java.util.ArrayList

class DamageDetailViewModel(private val damageRepository: DamageRepository) : ViewModel() {

    fun getDamageImages(damageId : Int) : LiveData<ResultWrapper<ArrayList<String>>> =
        liveData {
            emit(ResultWrapper.Loading)
            emit(damageRepository.getDamageImages(damageId))
        }

}
