/*
 * Shows search results for one keyword as a two-column paged list. The keyword arrives either as a
 * fragment argument or through a ChangeSearchBangumi event, and is stored in the view model's
 * text. Each new keyword resets paging and starts a query, and answers land in posts, whose
 * observer hands them to the list adapter. Scrolling to the bottom asks for the next page with the
 * same keyword, and pendingCall lets only the latest request change state.
 */
package com.alrevo.animesoul.ui.search.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alrevo.animesoul.api.BasicResponse
import com.alrevo.animesoul.api.PostService
import com.alrevo.animesoul.databinding.FragmentSearchBangumiBinding
import com.alrevo.animesoul.event.ChangeSearchBangumi
import com.alrevo.animesoul.model.Post
import com.alrevo.animesoul.ui.home.fragment.RecommendFragment
import com.alrevo.animesoul.ui.search.PageViewModel
import com.alrevo.animesoul.util.http.RetrofitManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BangumiFragment : Fragment() {

    private lateinit var pageViewModel: PageViewModel
    private lateinit var v: FragmentSearchBangumiBinding
    private lateinit var recyclerViewViewAdapter: RecommendFragment.RecyclerViewViewAdapter

    /**
     * Cleared once the server returns an empty page. While it is false, search returns at once. A
     * new keyword sets it back to true.
     */
    var hasMore = true
    /**
     * Counts accepted pages and is sent as the query's offset: 0 for the first page, then 1, 2 and
     * so on after each accepted answer.
     */
    var offset = 0
    // The request whose answer is awaited; answers to requests sent before it are dropped.
    private var pendingCall: Call<BasicResponse<List<Post>>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment. The argument keyword goes into text before any observer exists,
        // so the observer below receives it once the fragment starts and runs the first search.
        pageViewModel = ViewModelProvider(this).get(PageViewModel::class.java).apply {
            arguments?.let {
                text.value = it.getString(ARG_SEARCH_KEY)
            }
        }
        // LiveData delivers only while the fragment is at least started, which comes after
        // onCreateView. So v and the adapter that these observers use are set by then.
        pageViewModel.text.observe(this) { s ->
            if (s.toString() != "") {
                offset = 0
                hasMore = true
                search(s)
            }
        }
        pageViewModel.posts.observe(this) {
            recyclerViewViewAdapter.setPosts(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        v = FragmentSearchBangumiBinding.inflate(inflater, container, false)
        setupRecyclerView()

        // A view made again for the same fragment finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        v.swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh only hides the indicator and does not reload results.
            v.swipeRefreshLayout.isRefreshing = false
        }

        return v.root
    }

    //定义RecyclerView选项
    private fun setupRecyclerView() {
        v.apply {
            RecyclerView.apply {
                itemAnimator = DefaultItemAnimator()
                layoutManager = GridLayoutManager(this@BangumiFragment.context, 2)
            }
            val adapter = RecommendFragment.RecyclerViewViewAdapter()
            // Kept in a field so the posts observer can hand it each new list.
            recyclerViewViewAdapter = adapter
            RecyclerView.adapter = adapter

            RecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // This holds when the list cannot scroll further down. The next page then
                    // loads for the current keyword, unless a page is loading, until hasMore is
                    // cleared.
                    if (!recyclerView.canScrollVertically(1) && pendingCall == null) {
                        pageViewModel.text.value?.let { search(it) }
                    }
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChangeSearchBangumi) {
        // Runs on the main thread, as setting a LiveData value requires. The new keyword reaches
        // the text observer, which resets paging and searches again.
        pageViewModel.text.value = event.text
    }

    //搜索动态
    fun search(text: String) {
        if (!hasMore) return
        v.swipeRefreshLayout.isRefreshing = true
        // The call is stored before enqueue so the callbacks can compare against it. A later
        // search replaces it and so silences this one.
        RetrofitManager.getRetrofit().create(PostService::class.java)
            .queryPostList(offset, "hot", text)
            .also { pendingCall = it }
            .enqueue(object : Callback<BasicResponse<List<Post>>> {
                override fun onResponse(
                    call: Call<BasicResponse<List<Post>>>,
                    response: Response<BasicResponse<List<Post>>>
                ) {
                    if (call !== pendingCall) return
                    // Clearing it lets the scroll listener ask for the next page again.
                    pendingCall = null
                    Log.d("TAG", "onResponse: ${response.body()?.data}")
                    // An empty page stops paging. An empty first page sets posts to an empty list
                    // and says nothing was found; past the last page the results stay. A null body
                    // or null data skips this branch.
                    if (response.body()?.data != null && response.body()?.data!!.isEmpty()) {
                        hasMore = false
                        v.swipeRefreshLayout.isRefreshing = false
                        if (offset > 0) return
                        pageViewModel.posts.value = ArrayList()
                        Log.d("TAG", "onResponse: 什么都没有找到")
                        Toast.makeText(context, "什么都没有找到 ~ ", Toast.LENGTH_LONG).show()
                        return
                    }
                    // Offset 0 means a new keyword, so this page replaces the list, while later
                    // pages are appended.
                    if (offset == 0) {
                        pageViewModel.posts.value = response.body()?.data
                    } else {
                        val oldData = pageViewModel.posts.value
                        if (oldData != null) {
                            // A fresh list gives posts a new object with the old items followed by
                            // the new ones; for example, 20 old and 20 new give 40.
                            val newData = ArrayList<Post>()
                            newData.addAll(oldData)
                            response.body()?.data?.let { newData.addAll(it) }
                            pageViewModel.posts.value = newData
                        } else {
                            pageViewModel.posts.value = response.body()?.data
                        }
                    }
                    offset++
                    v.swipeRefreshLayout.isRefreshing = false
                }

                override fun onFailure(call: Call<BasicResponse<List<Post>>>, t: Throwable) {
                    if (call !== pendingCall) return
                    pendingCall = null
                    // offset and hasMore are unchanged, so the next scroll to the bottom requests
                    // the same page again.
                    Toast.makeText(context, t.localizedMessage, Toast.LENGTH_LONG).show()
                    v.swipeRefreshLayout.isRefreshing = false
                }
            })
    }

    override fun onDestroy() {
        // Pairs with the guarded registration in onCreateView, which may run more than once for
        // one instance.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * The fragment argument holding the search keyword.
         */
        private const val ARG_SEARCH_KEY = "search_key"

        /**
         * Returns a new instance of this fragment for the given search keyword.
         */
        @JvmStatic
        fun newInstance(searchKey: String): BangumiFragment {
            // The keyword travels in the arguments Bundle, which onCreate reads into the view
            // model's text.
            return BangumiFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SEARCH_KEY, searchKey)
                }
            }
        }
    }
}
