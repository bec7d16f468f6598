/*
 * Robolectric tests of the main activity, each run after startServer so the home list can load
 * from the local server. One test launches through the manifest's launcher, checks the home tab
 * and the three bottom-navigation items, and writes a screenshot once cards appear. Another shows
 * that revisited tabs get back their earlier fragments. The last two cover back presses: on home,
 * the first press warns and the second finishes; on another tab, back returns home. The native
 * graphics mode lets drawing the decor view render actual pixels into the bitmap.
 */
package com.alrevo.animesoul

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.alrevo.animesoul.ui.home.HomeFragment
import com.alrevo.animesoul.ui.mine.MineFragment
import com.alrevo.animesoul.ui.tv.TVFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    @Before
    fun setUp() = startServer()

    /**
     * setup() drives the activity through create, start and resume, so its first tab is in place
     * when this returns.
     */
    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun shownTab(activity: MainActivity): Fragment {
        // A condition that already holds makes waitUntil idle the main looper once, which runs
        // pending fragment transactions before the lookup.
        waitUntil { true }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // single fails unless exactly one child is visible. This also checks that tabs left behind
        // are hidden, not merely covered.
        return host.childFragmentManager.fragments.single { it.isVisible }
    }

    /** The README's start command: the manifest's launcher, as a phone starts it, and a screenshot. */
    @Test
    fun launcherOpensHomeTabWithBottomNavigation() {
        val app = RuntimeEnvironment.getApplication()
        // Goes through the package manager so the test follows the manifest's launcher entry
        // rather than naming MainActivity directly.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        // The cast fails if the launcher entry resolves to any activity other than MainActivity.
        val activity = Robolectric.buildActivity(launcher, intent).setup().get() as MainActivity
        assertTrue(shownTab(activity) is HomeFragment)
        assertEquals(R.id.navigation_home, activity.navView.selectedItemId)
        val titles = (0 until activity.navView.menu.size()).map { activity.navView.menu.getItem(it).title.toString() }
        assertEquals(listOf("首页", "TV", "我的"), titles)

        // Waits until the recommend list holds at least one card, meaning the first page came back
        // from the server, before drawing.
        waitUntil { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recommendFragmentRecyclerView).childCount > 0 }
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The path is relative, so the file lands under the test run's working directory.
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun tabsSwitchAndKeepTheirFragments() {
        val activity = launch()
        val home = shownTab(activity)
        activity.navView.selectedItemId = R.id.navigation_dashboard
        val tv = shownTab(activity)
        assertTrue(tv is TVFragment)
        // The TV tab's own layout supplies this text, which confirms the right layout was
        // inflated.
        assertEquals("TV", tv.requireView().findViewById<TextView>(R.id.text_dashboard).text)
        activity.navView.selectedItemId = R.id.navigation_notifications
        assertTrue(shownTab(activity) is MineFragment)
        activity.navView.selectedItemId = R.id.navigation_home
        // assertSame shows that returning to home shows the very fragment from before, not a new
        // instance. The same check is then made for TV.
        assertSame(home, shownTab(activity))
        activity.navView.selectedItemId = R.id.navigation_dashboard
        assertSame(tv, shownTab(activity))
    }

    @Test
    fun backOnHomeAsksOnceThenFinishes() {
        val activity = launch()
        activity.onBackPressed()
        // The first press only shows the prompt toast, and the activity keeps running.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The shadow clock moves 1500 ms between presses, and the second press still finishes the
        // activity after that gap.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500))
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnAnotherTabSelectsHome() {
        val activity = launch()
        activity.navView.selectedItemId = R.id.navigation_dashboard
        // From a non-home tab, back changes the selected tab instead of closing the activity.
        activity.onBackPressed()
        assertEquals(R.id.navigation_home, activity.navView.selectedItemId)
        assertTrue(shownTab(activity) is HomeFragment)
        assertFalse(activity.isFinishing)
    }
}
