/*
 * Sends a comment, tied to an optional vehicle id and travel id plus a type, through the comment
 * repository and exposes the outcome as LiveData.
 */
package com.melledor.core.viewmodel.damage

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.repository.comment.CommentRepository
import com.melledor.core.webservice.ResultWrapper

class CommentDamageViewModel (
    private val commentRepository: CommentRepository
) : ViewModel() {

    // Emits Loading first, then the repository result
    fun addComment(comment: String, vehicleId: Int?, travelId: Int?, type: String): LiveData<ResultWrapper<String>> = liveData{
        emit(ResultWrapper.Loading)
        // Null ids are passed to the repository unchanged.
        val result = commentRepository.addComment(comment,vehicleId,travelId,type)
        emit(result)
    }

}
