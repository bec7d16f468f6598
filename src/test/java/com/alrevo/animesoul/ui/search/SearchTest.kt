/*
 * Robolectric tests of SearchActivity, opened from the home toolbar's search holder. search()
 * types a keyword and fires the search key. titles() waits until the list shows exactly count
 * cards and the refresh spinner has stopped, then reads their titles. settle() waits until OkHttp
 * has no call running and then drains the main looper, so every answer has been delivered. The
 * tests cover first results and opening the player, paging at the bottom, replacing results and
 * the no-match toast, a recreated results page, and the empty keyword with the clear and cancel
 * icons.
 */
package com.alrevo.animesoul.ui.search

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.alrevo.animesoul.MainActivity
import com.alrevo.animesoul.R
import com.alrevo.animesoul.startServer
import com.alrevo.animesoul.ui.player.PlayerActivity
import com.alrevo.animesoul.ui.search.fragment.BangumiFragment
import com.alrevo.animesoul.util.http.RetrofitManager
import com.alrevo.animesoul.waitUntil
import com.google.android.material.tabs.TabLayout

import okhttp3.OkHttpClient

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var controller: ActivityController<SearchActivity>
    private lateinit var activity: SearchActivity

    /** Opens search as a user does: the home toolbar's search holder. */
    @Before
    fun setUp() {
        startServer()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.search_holder).performClick()
        // The intent recorded from the holder's tap is used to build the search screen.
        controller = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        activity = controller.get()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun search(text: String) {
        val field = activity.findViewById<EditText>(R.id.edit_text_search)
        field.setText(text)
        // This runs the field's editor action listener the way the keyboard's search key does.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun list(): RecyclerView = activity.findViewById(R.id.RecyclerView)

    private fun titles(count: Int): List<String> {
        waitUntil {
            // Also waiting for the spinner to stop ensures the count comes from a finished load,
            // not from a list that is still changing.
            list().childCount == count && !activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing
        }
        return (0 until count).map { list().getChildAt(it).findViewById<TextView>(R.id.video_card_title).text.toString() }
    }

    /** Waits until no request is out and every answer has reached the list. */
    private fun settle() {
        // The network wait comes first, then idle() runs whatever the finished calls posted to the
        // main thread.
        waitUntil { (RetrofitManager.retrofit.callFactory() as OkHttpClient).dispatcher().runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun reachBottom() {
        // The large scrollBy jumps to the end; the one-pixel smooth scroll then takes the list
        // through a scroll-state change as well.
        list().scrollBy(0, 100000)
        list().smoothScrollBy(0, 1)
    }

    @Test
    fun keywordShowsMatchingPostsAndAResultOpensThePlayer() {
        // The field has focus on open, and the tab bar stays GONE until the first search.
        assertTrue(activity.findViewById<EditText>(R.id.edit_text_search).hasFocus())
        val tabs = activity.findViewById<TabLayout>(R.id.search_tab_layout)
        assertEquals(View.GONE, tabs.visibility)
        search("星")
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals("番剧", tabs.getTabAt(0)!!.text)
        assertEquals(listOf("星之海 第二季", "星光学园", "星之守护者", "星之海 第一季", "星辰之歌"), titles(5))
        list().getChildAt(0).performClick()
        assertEquals(PlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun bottomLoadsTheNextPageOnceAndThePageAfterTheLastKeepsTheResults() {
        search("星")
        titles(5)
        reachBottom()
        list().stopScroll() // the scroll state changes again while the page loads
        settle()
        // One more result than the first page: 5 + 1 = 6, so the second page held exactly one
        // card.
        assertEquals(6, list().adapter!!.itemCount)
        assertEquals("星际列车", titles(6)[5])
        // Reaching the bottom again asks for the page after the last; the list stays at 6 and no
        // toast appears, so an empty later page does not show the no-match text.
        reachBottom()
        waitUntil { !activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing }
        assertEquals(6, titles(6).size)
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun newKeywordReplacesResultsAndNoMatchSaysSo() {
        search("星")
        titles(5)
        // Both keywords go out back to back; after settle() only the 列车 results may be listed, so
        // a late answer for 雪 must not overwrite them.
        search("雪")
        search("列车") // sent while the page for 雪 still loads
        settle()
        assertEquals(listOf("星际列车", "雪国列车物语"), titles(2))
        search("不存在")
        // titles(0) waits for an empty, finished list before the toast is read.
        titles(0)
        assertEquals("什么都没有找到 ~ ", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun resultsPageWithARecreatedViewStillSearches() {
        search("星")
        titles(5)
        val fragments = activity.supportFragmentManager
        val page = fragments.fragments.single { it is BangumiFragment }
        // Detaching and attaching rebuild the fragment's view on the same fragment instance;
        // commitNow applies each step at once, before the next search.
        fragments.beginTransaction().detach(page).commitNow()
        fragments.beginTransaction().attach(page).commitNow()
        search("列车")
        assertEquals(listOf("星际列车", "雪国列车物语"), titles(2))
    }

    @Test
    fun emptyKeywordSendsNothingClearIconEmptiesAndCancelLeaves() {
        search("")
        // Waiting for the pager's page ensures the list exists; it then shows that an empty
        // keyword started no refresh and left no rows.
        waitUntil { activity.findViewById<ViewPager>(R.id.view_pager).childCount > 0 }
        assertFalse(activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing)
        assertEquals(0, list().childCount)

        val field = activity.findViewById<EditText>(R.id.edit_text_search)
        field.setText("星")
        // The clear icon empties the field without leaving, and cancel then finishes the activity.
        activity.findViewById<View>(R.id.search_empty_icon).performClick()
        assertEquals("", field.text.toString())
        activity.findViewById<View>(R.id.search_cancel).performClick()
        assertTrue(activity.isFinishing)
    }
}
