/*
 * Holds a list of posts and a text string as LiveData, and both start with no value.
 */
package com.alrevo.animesoul.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrevo.animesoul.model.Post

class PageViewModel : ViewModel() {

    var posts: MutableLiveData<List<Post>> = MutableLiveData<List<Post>>()
    var text: MutableLiveData<String> = MutableLiveData<String>();

}
