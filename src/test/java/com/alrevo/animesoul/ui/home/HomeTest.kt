/*
 * Robolectric tests of the home pages against the local server. The recommend page shows hot cards
 * and a banner, then pages on scroll-to-end until an empty page. Pull to refresh reloads page 0,
 * and the latest page lists the newest posts first. Tapping a card opens the player with the post
 * as JSON, and the search holder opens search. Helpers select a page by moving the ViewPager and
 * read card titles once the list has settled.
 */
package com.alrevo.animesoul.ui.home

import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.alrevo.animesoul.MainActivity
import com.alrevo.animesoul.R
import com.alrevo.animesoul.model.Post
import com.alrevo.animesoul.startServer
import com.alrevo.animesoul.ui.home.fragment.LastedFragment
import com.alrevo.animesoul.ui.home.fragment.RecommendFragment
import com.alrevo.animesoul.ui.player.PlayerActivity
import com.alrevo.animesoul.ui.search.SearchActivity
import com.alrevo.animesoul.util.http.GsonUtil
import com.alrevo.animesoul.waitUntil
import com.youth.banner.Banner

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        startServer()
        // The main activity starts on the home tab, so HomeFragment already exists for page().
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun page(index: Int): RecommendFragment {
        // Setting the current item makes the pager create and show that page, which triggers its
        // first load through the visible hint.
        activity.findViewById<ViewPager>(R.id.view_pager).currentItem = index
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.single() as HomeFragment
        // LastedFragment extends RecommendFragment, so both pages pass the filter. The predicate
        // tells them apart: index 1 picks latest and index 0 picks recommend.
        return home.childFragmentManager.fragments.filterIsInstance<RecommendFragment>()
            .single { (it is LastedFragment) == (index == 1) }
    }

    private fun RecommendFragment.titles(count: Int): List<String> {
        val list = requireView().findViewById<RecyclerView>(R.id.recommendFragmentRecyclerView)
        // Waits for an exact card count and for refreshing to end, so a half-bound list does not
        // pass early.
        waitUntil { list.childCount == count && !(requireView() as SwipeRefreshLayout).isRefreshing }
        return (0 until count).map { list.getChildAt(it).findViewById<TextView>(R.id.video_card_title).text.toString() }
    }

    private fun RecommendFragment.scrollToEnd() {
        // fullScroll fires the scroll listener. At the bottom, with no load running, the fragment
        // requests the next page.
        requireView().findViewById<NestedScrollView>(R.id.recommendFragmentNestedScrollView).fullScroll(NestedScrollView.FOCUS_DOWN)
    }

    @Test
    fun recommendShowsBannerAndHotCardsThenPagesUntilEmpty() {
        val recommend = page(0)
        assertEquals(listOf("星之海 第二季", "樱花庄", "星光学园", "星之守护者", "星之海 第一季"), recommend.titles(5))
        val banner = recommend.requireView().findViewById<Banner<*, *>>(R.id.recommendFragmentBanner)
        // The banner holds only the first page's five posts, however many cards follow.
        assertEquals(5, banner.realCount)

        recommend.scrollToEnd()
        // The second page is appended, so its first post sits at index 5.
        assertEquals("星辰之歌", recommend.titles(10)[5])
        recommend.scrollToEnd()
        // The third page adds two cards, for twelve in all.
        recommend.titles(12)
        recommend.scrollToEnd()
        // The fourth request returns an empty page, which sets hasMore to false.
        waitUntil { !recommend.hasMore }
        assertEquals(12, recommend.titles(12).size)
        // offset is 3 because it advanced after pages 0, 1 and 2, and the empty page left it
        // unchanged.
        assertEquals(3, recommend.offset)
    }

    @Test
    fun pullToRefreshReloadsTheFirstPage() {
        val recommend = page(0)
        recommend.titles(5)
        recommend.scrollToEnd()
        recommend.titles(10)
        val refresh = recommend.requireView() as SwipeRefreshLayout
        // setupList's refresh listener is reachable only through SwipeRefreshLayout's private
        // field. Invoking it runs lazyLoad just as a pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        // After the reload the list is back to five cards, headed by the first hot post.
        assertEquals("星之海 第二季", recommend.titles(5)[0])
        // offset is 1 because the reload replaced the list and advanced once from 0.
        assertEquals(1, recommend.offset)
    }

    @Test
    fun latestShowsNewestFirst() {
        assertEquals(listOf("雪国列车物语", "星之守护者", "深海少女", "星辰之歌", "樱花庄"), page(1).titles(5))
    }

    @Test
    fun cardOpensPlayerWithThePostAndSearchHolderOpensSearch() {
        val recommend = page(0)
        recommend.titles(5)
        recommend.requireView().findViewById<RecyclerView>(R.id.recommendFragmentRecyclerView)
            .getChildAt(1).performClick()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        // The "post" extra parses back into a Post whose title matches the clicked card.
        assertEquals("樱花庄", GsonUtil.fromJSON(player.getStringExtra("post"), Post::class.java)!!.title)

        // The search holder lives in the home toolbar, so it is found from the activity's view
        // tree.
        activity.findViewById<android.view.View>(R.id.search_holder).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(activity.isFinishing)
    }
}
