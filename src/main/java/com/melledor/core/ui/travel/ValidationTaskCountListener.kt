package com.melledor.core.ui.travel

import androidx.lifecycle.MutableLiveData

import com.melledor.core.adapters.ValidationTaskAdapter

internal class ValidationTaskCountListener(private val count: MutableLiveData<Int>) : ValidationTaskAdapter.ItemClickListener {
    override fun clickValidationTask(checked: Boolean) {
        // Checking a task raises the count, and unchecking lowers it. A null count
        // stays null.
        if (checked) count.value = count.value?.plus(1)
        else count.value = count.value?.minus(1)
    }
}
