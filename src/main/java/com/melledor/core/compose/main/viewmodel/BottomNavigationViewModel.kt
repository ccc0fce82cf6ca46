/*
 * Holds the bottom bar's selected index and its menu items as observable state. Each setter writes
 * on the caller's thread, and both fields stay null until first set.
 */
package com.melledor.core.compose.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melledor.core.ui.main.MenuItem
import javax.inject.Inject

class BottomNavigationViewModel @Inject constructor(): ViewModel(){

    private val _indexBottomBar = MutableLiveData<Int>()
    val indexBottomBar: LiveData<Int> = _indexBottomBar

    private val _listItemsBottomBar = MutableLiveData<ArrayList<MenuItem>>()
    val listItemsBottomBar: LiveData<ArrayList<MenuItem>> = _listItemsBottomBar

    fun setListItemsBottomBar(items: ArrayList<MenuItem>){
        // Active observers receive an empty list first and then the new one, so they are notified
        // even when the same list instance is passed again.
        _listItemsBottomBar.value = ArrayList()
        _listItemsBottomBar.value = items
    }

    fun changeIndexBottomBar(id: Int){
        _indexBottomBar.value = id
    }
}
