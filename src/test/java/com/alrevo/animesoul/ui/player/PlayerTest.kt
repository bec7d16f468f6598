/*
 * Robolectric tests of PlayerActivity, opened as a user opens it. setUp starts the server, builds
 * MainActivity, waits for the recommend list, taps its first card and builds PlayerActivity from
 * the intent that the tap started; tearDown runs that controller to destroy. The helpers wait for
 * the four-row episode list, compare shown icons by drawable state, and find a fullscreen player
 * as the last child of the activity's content view. The tests check the highlighted episode, pause
 * and resume, fullscreen speed, next, lock and back, app bar collapse, and a post with no
 * episodes, reading mPlayPosition, the index that ListGSYVideoPlayer keeps, to see which episode
 * plays.
 */
package com.alrevo.animesoul.ui.player

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrevo.animesoul.MainActivity
import com.alrevo.animesoul.R
import com.alrevo.animesoul.field
import com.alrevo.animesoul.startServer
import com.alrevo.animesoul.waitUntil
import com.google.android.material.appbar.AppBarLayout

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
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerTest {
    /**
     * Kept as a field so that tearDown and the empty-post test can drive this activity to destroy.
     */
    private lateinit var controller: ActivityController<PlayerActivity>
    private lateinit var activity: PlayerActivity
    private lateinit var player: AnimeSoulPlayer

    /** Opens the player as a user does: the first card of the home tab, 星之海 第二季 (p2, 4 episodes). */
    @Before
    fun setUp() {
        startServer()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.findViewById<RecyclerView>(R.id.recommendFragmentRecyclerView).childCount > 0 }
        main.findViewById<RecyclerView>(R.id.recommendFragmentRecyclerView).getChildAt(0).performClick()
        // nextStartedActivity is the intent Robolectric recorded from the card tap, so the player
        // gets exactly the extras the card put in.
        open(shadowOf(main).nextStartedActivity)
    }

    private fun open(intent: Intent) {
        controller = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        activity = controller.get()
        player = activity.findViewById(R.id.video_player)
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun episodes(): RecyclerView {
        // The safe call covers a list that is not inflated yet: null never equals 4, so the wait
        // simply goes on.
        waitUntil { activity.findViewById<RecyclerView>(R.id.list)?.childCount == 4 }
        return activity.findViewById(R.id.list)
    }

    /**
     * index is a child position in the RecyclerView; with all four rows laid out, it matches the
     * episode's position.
     */
    private fun row(index: Int): TextView = episodes().getChildAt(index).findViewById(R.id.content)

    /**
     * Comparing constantState matches two drawables loaded from the same resource even though they
     * are different objects.
     */
    private fun shows(view: View, id: Int, drawable: Int) =
        (view.findViewById<ImageView>(id)).drawable.constantState == activity.getDrawable(drawable)!!.constantState

    /**
     * Opening fullscreen adds the player as the content view's last child; after leaving, that
     * child is something else and as? gives null.
     */
    private fun fullscreen(): AnimeSoulPlayer? =
        activity.findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) as? AnimeSoulPlayer }

    @Test
    fun opensWithAvatarEpisodesAndPlaysTheFirst() {
        val list = episodes()
        assertEquals(listOf("1", "2", "3", "4"), (0..3).map { list.getChildAt(it).findViewById<TextView>(R.id.item_number).text })
        assertEquals("第1话", row(0).text)
        // The playing row's text is #2962FF and the other rows are black.
        assertEquals(Color.parseColor("#2962FF"), row(0).currentTextColor)
        assertEquals(Color.BLACK, row(1).currentTextColor)
        // Index 0: the first episode is the one set up to play.
        assertEquals(0, player.field("mPlayPosition"))
        assertTrue(shows(player, R.id.start, R.drawable.player_pause))
        waitUntil { activity.findViewById<ImageView>(R.id.author_avatar).drawable != null }
    }

    @Test
    fun tappingAnEpisodePlaysItAndMovesTheHighlight() {
        episodes().getChildAt(2).performClick()
        assertEquals(2, player.field("mPlayPosition"))
        assertEquals(Color.parseColor("#2962FF"), row(2).currentTextColor)
        // The old row's colour changes later than the new one's, so it is awaited; a null
        // background means row 0 has no highlight drawable left.
        waitUntil { row(0).currentTextColor == Color.BLACK }
        assertNull(episodes().getChildAt(0).background)
        assertTrue(shows(player, R.id.start, R.drawable.player_pause))
    }

    @Test
    fun startPausesAndResumes() {
        episodes()
        player.findViewById<View>(R.id.start).performClick()
        assertTrue(shows(player, R.id.start, R.drawable.player_start))
        player.findViewById<View>(R.id.start).performClick()
        assertTrue(shows(player, R.id.start, R.drawable.player_pause))
    }

    @Test
    fun fullscreenStepsSpeedPlaysNextLocksAndBackLeavesItFirst() {
        episodes()
        player.fullscreenButton.performClick()
        val full = fullscreen()!!
        assertTrue(full.isIfCurrentIsFullscreen())
        val speed = full.findViewById<TextView>(R.id.full_play_speed)
        // Each click steps the speed: 1.0 → 1.25 → 1.5 → 2.0 → 0.5 → 0.75 → 1.0, so six clicks end
        // where they began.
        assertEquals(listOf("1.25", "1.5", "2.0", "0.5", "0.75", "1.0"), (1..6).map { speed.performClick(); speed.text })

        full.findViewById<View>(R.id.player_next).performClick()
        assertEquals(1, full.field("mPlayPosition"))

        full.findViewById<View>(R.id.lock_screen).performClick()
        assertTrue(shows(full, R.id.lock_screen, R.drawable.lock))
        full.findViewById<View>(R.id.lock_screen).performClick()
        assertTrue(shows(full, R.id.lock_screen, R.drawable.unlock))

        // The first back only closes fullscreen and the activity stays open; the player's own back
        // button is what finishes it.
        activity.onBackPressed()
        assertNull(fullscreen())
        assertFalse(activity.isFinishing)
        assertEquals(1, player.field("mPlayPosition"))
        player.findViewById<View>(R.id.playerBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun collapsingShowsPlayButtonAndToolbarExpandsAndResumes() {
        episodes()
        // The player is paused first, so that the resume caused by the toolbar tap is visible as
        // the pause icon returning.
        player.findViewById<View>(R.id.start).performClick()
        val appbar = activity.findViewById<AppBarLayout>(R.id.appbar)
        val playButton = activity.findViewById<View>(R.id.play_button)
        appbar.setExpanded(false, false)
        waitUntil { playButton.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.player_toolbar).performClick()
        waitUntil { playButton.visibility == View.GONE }
        assertTrue(shows(player, R.id.start, R.drawable.player_pause))
    }

    @Test
    fun postWithoutEpisodesLeavesTheScreenOpenWithAnEmptyList() {
        // The activity from setUp is destroyed before a second one opens on a post that carries
        // only the id p99.
        controller.pause().stop().destroy()
        open(Intent(activity, PlayerActivity::class.java).putExtra("post", """{"id":"p99"}"""))
        waitUntil { activity.findViewById<RecyclerView>(R.id.list) != null }
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
        assertFalse(activity.isFinishing)
    }
}
