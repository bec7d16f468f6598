/*
 * Loads the saved user once when the view model is created, parsing the JSON stored under the
 * "user" preference key into a User and exposing it read-only as LiveData.
 */
package com.alrevo.animesoul.ui.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrevo.animesoul.model.User
import com.alrevo.animesoul.util.SharedPreferencesUtil
import com.alrevo.animesoul.util.http.GsonUtil

class MineViewModel : ViewModel() {
    private val _user: MutableLiveData<User?> = MutableLiveData()
    val user: LiveData<User?> = _user

    init {
        _user.value = GsonUtil.fromJSON(
            SharedPreferencesUtil.getString("user"),
            User::class.java
        )
    }
}
