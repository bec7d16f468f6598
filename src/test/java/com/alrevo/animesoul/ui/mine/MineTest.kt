/*
 * Robolectric tests of the page that MainActivity shows on its navigation_notifications tab. Each
 * test can first write a user's JSON to the "AnimeSoulApplication" shared preferences under
 * "user", then builds MainActivity, switches to that tab and returns the window's root view. The
 * tests check three things: a user obtained from a real login shows the name and both avatars and
 * hides the no-login view; no stored user, or JSON without an id, shows the no-login view; and
 * collapsing the app bar toggles the small avatar.
 */
package com.alrevo.animesoul.ui.mine

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alrevo.animesoul.MainActivity
import com.alrevo.animesoul.R
import com.alrevo.animesoul.api.UserService
import com.alrevo.animesoul.startServer
import com.alrevo.animesoul.util.http.GsonUtil
import com.alrevo.animesoul.util.http.RetrofitManager
import com.alrevo.animesoul.waitUntil
import com.google.android.material.appbar.AppBarLayout

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineTest {

    @Before
    fun setUp() = startServer()

    /**
     * commit() writes synchronously, so the value is stored before the activity built next reads
     * it; a null json removes the "user" key, as putString with null does.
     */
    private fun storeUser(json: String?) {
        RuntimeEnvironment.getApplication().getSharedPreferences("AnimeSoulApplication", Context.MODE_PRIVATE)
            .edit().putString("user", json).commit()
    }

    private fun openMine(): View {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navView.selectedItemId = R.id.navigation_notifications
        waitUntil { true }
        // The rootView lets later lookups by id search the whole window, not just the app bar.
        return activity.findViewById<View>(R.id.mine_appbar).rootView
    }

    @Test
    fun storedUserShowsNameAndAvatars() {
        // Logging in through the app's own Retrofit client against the server that setUp started
        // yields JSON in the shape the app reads back; a response without a body fails at !!.
        val user = RetrofitManager.getRetrofit().create(UserService::class.java)
            .loginOrRegister("kaito@example.com", "kaito123").execute().body()!!.data
        storeUser(GsonUtil.toJson(user))
        val mine = openMine()
        assertEquals("kaito", mine.findViewById<TextView>(R.id.mine_username).text)
        assertEquals(View.GONE, mine.findViewById<View>(R.id.no_login).visibility)
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.any_count).visibility)
        // The avatars arrive after the page is shown, so the test waits for both drawables instead
        // of asserting them at once.
        waitUntil {
            mine.findViewById<ImageView>(R.id.mine_avatar).drawable != null &&
                mine.findViewById<ImageView>(R.id.mine_avatar_big).drawable != null
        }
    }

    @Test
    fun withoutUserOrWithoutIdNoLoginShows() {
        // A null removes the user; the second JSON has a username but no id, and each round builds
        // a fresh MainActivity.
        for (json in listOf(null, """{"username":"nobody"}""")) {
            storeUser(json)
            val mine = openMine()
            assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.no_login).visibility)
            assertEquals(View.GONE, mine.findViewById<View>(R.id.any_count).visibility)
        }
    }

    @Test
    fun collapsingShowsTheSmallAvatar() {
        val mine = openMine()
        val appbar = mine.findViewById<AppBarLayout>(R.id.mine_appbar)
        val avatar = mine.findViewById<View>(R.id.mine_avatar)
        // Passing false as the second argument changes the app bar without animation; collapsed,
        // the small avatar is VISIBLE, and expanded it is INVISIBLE rather than GONE.
        appbar.setExpanded(false, false)
        waitUntil { avatar.visibility == View.VISIBLE }
        appbar.setExpanded(true, false)
        waitUntil { avatar.visibility == View.INVISIBLE }
    }
}
