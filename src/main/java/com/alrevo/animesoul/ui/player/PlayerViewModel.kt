/*
 * Keeps the post being played and its videos as LiveData. getData loads the videos for
 * playerInfo's id through a Retrofit PostService, so playerInfo must be set first.
 */
package com.alrevo.animesoul.ui.player

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrevo.animesoul.api.PostService
import com.alrevo.animesoul.model.Post
import com.alrevo.animesoul.model.Video
import com.alrevo.animesoul.util.http.RetrofitManager

class PlayerViewModel : ViewModel() {
    var playerInfo: MutableLiveData<Post> = MutableLiveData<Post>()
    var videos: MutableLiveData<List<Video>> = MutableLiveData<List<Video>>()

    suspend fun getData() {
        // Failures leave the current video list untouched
        runCatching {
            // When playerInfo or its id is null, videos is set to null. Because this assigns
            // value, getData must run on the main thread.
            videos.value = playerInfo.value?.id?.let {
                val service = RetrofitManager.getRetrofit().create(PostService::class.java)
                service.queryPostVideos(it).data
            }
        }
    }
}
