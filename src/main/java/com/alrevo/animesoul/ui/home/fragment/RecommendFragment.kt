/*
 * Shows hot posts as a two-column card grid, with a banner of the first page's covers, and pages
 * through them. lazyLoad starts a load by resetting offset and hasMore. It runs on pull to
 * refresh, from onViewCreated when the page is already visible, and from LazyFragment. loadPage
 * then enqueues queryPosts(offset). A non-empty answer either replaces or extends the list and
 * advances offset. Scrolling to the end calls loadPage again. Subclasses override queryPosts and
 * onCreateView and reuse setupList for the shared wiring.
 */
package com.alrevo.animesoul.ui.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import coil.load

import com.alrevo.animesoul.api.BasicResponse
import com.alrevo.animesoul.api.PostService
import com.alrevo.animesoul.common.LazyFragment
import com.alrevo.animesoul.databinding.FragmentHomeRecommendBannerBinding
import com.alrevo.animesoul.databinding.FragmentHomeRecommendBinding
import com.alrevo.animesoul.databinding.WidgetVideoCardItemBinding
import com.alrevo.animesoul.model.Post
import com.alrevo.animesoul.ui.player.PlayerActivity
import com.alrevo.animesoul.util.http.GsonUtil
import com.alrevo.animesoul.util.http.RetrofitManager
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The hot posts: the first page's covers in the banner, every loaded page as cards.
 */
open class RecommendFragment : LazyFragment() {

    /**
     * Set in setupList during onCreateView. loadPage uses it, so no load can start before the view
     * exists.
     */
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private val recyclerViewViewAdapter = RecyclerViewViewAdapter()
    /**
     * Null until onCreateView creates it. It stays null in subclasses that skip the banner, which
     * makes setDatas a no-op there.
     */
    private var bannerAdapter: BannerImageAdapter<Post>? = null
    /**
     * Every page loaded since the last reset, in order. The card adapter receives this whole list
     * after each page.
     */
    private var posts: List<Post> = emptyList()

    /**
     * Becomes false after an empty page. loadPage then does nothing until lazyLoad sets it back.
     */
    var hasMore = true
    /**
     * The index of the next page to request, not an item count. For example, after pages 0, 1 and
     * 2 have loaded it is 3.
     */
    var offset = 0

    /**
     * Asks for the page at this index sorted by "hot". Subclasses change only the query and keep
     * the paging.
     */
    open fun queryPosts(offset: Int): Call<BasicResponse<List<Post>>> =
        RetrofitManager.getRetrofit().create(PostService::class.java).queryPostList(offset, "hot")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = FragmentHomeRecommendBinding.inflate(inflater, container, false)
        // The banner starts empty and receives posts only when the first page arrives.
        val adapter = object : BannerImageAdapter<Post>(emptyList()) {
            override fun onCreateHolder(parent: ViewGroup, viewType: Int) = BannerImageHolder(
                FragmentHomeRecommendBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false).image
            )

            override fun onBindView(holder: BannerImageHolder, data: Post, position: Int, size: Int) {
                holder.imageView.load(data.cover)
            }
        }
        bannerAdapter = adapter
        // Tying the banner to viewLifecycleOwner makes it follow the view's lifecycle rather than
        // the fragment's.
        v.recommendFragmentBanner.setAdapter(adapter).addBannerLifecycleObserver(viewLifecycleOwner)
        return setupList(v.root, v.recommendFragmentNestedScrollView, v.recommendFragmentRecyclerView)
    }

    protected fun setupList(refresh: SwipeRefreshLayout, scroll: NestedScrollView, list: RecyclerView): View {
        swipeRefreshLayout = refresh
        // Two cards per row.
        list.layoutManager = GridLayoutManager(context, 2)
        list.adapter = recyclerViewViewAdapter
        // A pull restarts paging from page 0 through lazyLoad.
        refresh.setOnRefreshListener { lazyLoad() }
        // The next page loads once the list is scrolled to its end, unless a page is loading.
        scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, _, _, _ ->
            if (!view.canScrollVertically(1) && !refresh.isRefreshing) loadPage()
        })
        return refresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The pager makes its first page visible before that page has a view.
        if (userVisibleHint) lazyLoad()
    }

    override fun lazyLoad() {
        // Returns when there is no view yet, because swipeRefreshLayout is assigned only in
        // setupList while onCreateView runs.
        if (view == null) return
        offset = 0
        hasMore = true
        loadPage()
    }

    private fun loadPage() {
        if (!hasMore) return
        // The refreshing state also marks a request in flight. The scroll listener checks it so it
        // does not start a second load.
        swipeRefreshLayout.isRefreshing = true
        queryPosts(offset).enqueue(object : Callback<BasicResponse<List<Post>>> {
            override fun onResponse(
                call: Call<BasicResponse<List<Post>>>,
                response: Response<BasicResponse<List<Post>>>
            ) {
                swipeRefreshLayout.isRefreshing = false
                // A null body, as on a non-2xx answer, or null data shows the response message and
                // leaves both list and offset unchanged.
                val page = response.body()?.data
                if (page == null) {
                    Toast.makeText(context, response.message(), Toast.LENGTH_LONG).show()
                    return
                }
                // An empty page stops paging; page 0 replaces the list, later pages append.
                if (page.isEmpty()) {
                    hasMore = false
                    return
                }
                // For example, with offset 1, five posts held and five returned, posts grows to
                // ten. At offset 0 the page replaces the list.
                posts = if (offset == 0) page else posts + page
                // Only the first page feeds the banner. Later pages add cards only.
                if (offset == 0) bannerAdapter?.setDatas(page)
                recyclerViewViewAdapter.setPosts(posts)
                // Advanced only after a page is stored, so a failed answer leaves the same index
                // to be requested next.
                offset++
            }

            override fun onFailure(call: Call<BasicResponse<List<Post>>>, t: Throwable) {
                // offset is not changed, so the next end-of-scroll asks for the same page again.
                Toast.makeText(context, t.localizedMessage, Toast.LENGTH_LONG).show()
                swipeRefreshLayout.isRefreshing = false
            }
        })
    }

    /**
     * Cards of posts; tapping one opens PlayerActivity with the post as JSON in the extra "post".
     */
    class RecyclerViewViewAdapter : RecyclerView.Adapter<RecyclerViewViewAdapter.ViewHolder>() {
        /**
         * The adapter's own list. setPosts replaces it as a whole.
         */
        private var posts: List<Post> = emptyList()

        fun setPosts(posts: List<Post>?) {
            // A null list becomes empty. Every card is rebound because the whole list is replaced
            // at once.
            this.posts = posts.orEmpty()
            notifyDataSetChanged()
        }

        class ViewHolder(val v: WidgetVideoCardItemBinding) : RecyclerView.ViewHolder(v.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(WidgetVideoCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val post = posts[position]
            holder.v.videoCardCover.load(post.cover)
            holder.v.videoCardTitle.text = post.title
            /**
             * The listener is reset on each bind, so a recycled card always opens the post now at
             * its position.
             */
            holder.v.videoCard.setOnClickListener {
                it.context.startActivity(
                    Intent(it.context, PlayerActivity::class.java).putExtra("post", GsonUtil.toJson(post))
                )
            }
        }

        override fun getItemCount(): Int = posts.size
    }
}
