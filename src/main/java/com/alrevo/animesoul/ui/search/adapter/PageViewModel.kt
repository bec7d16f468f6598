/*
 * Keeps a section index in LiveData and exposes text, a message derived from it that updates each
 * time setIndex stores a new index.
 */
package com.alrevo.animesoul.ui.search.adapter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class PageViewModel : ViewModel() {

    private val mIndex = MutableLiveData<Int>()
    val text: LiveData<String> = Transformations.map(mIndex) {
        "Hello world from section: $it"
    }

    fun setIndex(index: Int) {
        mIndex.value = index
    }
}
