/*
 * Shared coroutine block that emits Loading, then either vehicle or category penalizations, into
 * whichever liveData scope calls it.
 */
package com.melledor.core.viewmodel.reservation

import androidx.lifecycle.LiveDataScope
import com.melledor.core.models.GenericObject
import com.melledor.core.repository.category.CategoryRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.webservice.ResultWrapper
import java.util.ArrayList

suspend fun LiveDataScope<ResultWrapper<ArrayList<GenericObject>>>.bookingPenalizationsBlock(
    isCategory: Boolean,
    vehicleRepository: VehicleRepository,
    categoryRepository: CategoryRepository,
    id: Int,
    dateFinish: Long,
    branchFinishId: Long
) {
    emit(ResultWrapper.Loading)
    // isCategory picks the repository, and the same id, dateFinish and branchFinishId go to either
    // call, so id must be a category id when isCategory is true.
    emit(
        if (!isCategory) vehicleRepository.getVehiclePenalizations(id, dateFinish, branchFinishId)
        else categoryRepository.getCategoryPenalizations(id, dateFinish, branchFinishId)
    )
}
