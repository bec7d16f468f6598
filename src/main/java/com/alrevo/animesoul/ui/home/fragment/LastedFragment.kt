/*
 * Reuses RecommendFragment's paging and card grid. It differs in two ways: it queries the post
 * list with no sort argument, and it inflates a layout without a banner. Because bannerAdapter
 * stays null here, the first page fills only the cards.
 */
package com.alrevo.animesoul.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alrevo.animesoul.api.PostService
import com.alrevo.animesoul.databinding.FragmentHomeLastedBinding
import com.alrevo.animesoul.util.http.RetrofitManager

/**
 * The newest posts, paged like the recommend page, without a banner.
 */
class LastedFragment : RecommendFragment() {

    /**
     * Offset-based paging is inherited unchanged. Only the request differs, with no sort given.
     */
    override fun queryPosts(offset: Int) =
        RetrofitManager.getRetrofit().create(PostService::class.java).queryPostList(offset)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = FragmentHomeLastedBinding.inflate(inflater, container, false)
        // setupList wires pull to refresh, end-of-scroll paging and the two-column grid exactly as
        // it does for the recommend page.
        return setupList(v.root, v.recommendFragmentNestedScrollView, v.recommendFragmentRecyclerView)
    }
}
