/*
 * Calls the app's Retrofit services against the local test server and checks its answers. It
 * covers post-list paging by offset with newest, hot and title-filtered queries, post details and
 * episodes with 404 for an unknown id, the base endpoint, and the login-or-register flow. Requests
 * run both as blocking Call.execute and as suspend functions under runBlocking, which report HTTP
 * errors differently.
 */
package com.alrevo.animesoul.api

import com.alrevo.animesoul.startServer
import com.alrevo.animesoul.util.http.GsonUtil
import com.alrevo.animesoul.util.http.RetrofitManager

import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class ApiTest {
    private lateinit var posts: PostService
    private lateinit var users: UserService

    @Before
    fun setUp() {
        startServer()
        posts = RetrofitManager.getRetrofit().create(PostService::class.java)
        // getRetrofit and the retrofit field return the same instance, so both services share one
        // client.
        users = RetrofitManager.retrofit.create(UserService::class.java)
    }

    /**
     * A title filter requires a sort, hence sort!!. Fewer arguments select the shorter overloads.
     * The body and data are asserted non-null.
     */
    private fun titles(offset: Int, sort: String? = null, title: String? = null): List<String?> {
        val call = when {
            title != null -> posts.queryPostList(offset, sort!!, title)
            sort != null -> posts.queryPostList(offset, sort)
            else -> posts.queryPostList(offset)
        }
        return call.execute().body()!!.data!!.map { it.title }
    }

    @Test
    fun postListPagesNewestFirstOrHotOrByTitle() {
        assertEquals(listOf("雪国列车物语", "星之守护者", "深海少女", "星辰之歌", "樱花庄"), titles(0))
        assertEquals(listOf("星之海 第二季", "樱花庄", "星光学园", "星之守护者", "星之海 第一季"), titles(0, "hot"))
        assertEquals(listOf("星际列车"), titles(1, "hot", "星"))
        // At five posts per page, the newest list has full pages 0 and 1, two posts on page 2 and
        // an empty page 3. That makes twelve posts, and the empty page is where the app's paging
        // stops.
        assertEquals(2, titles(2).size)
        assertEquals(emptyList<String>(), titles(3))
    }

    @Test
    fun postInfoAndVideosOrNotFound() {
        val post = posts.queryPostInfo("p3").execute().body()!!.data!!
        assertEquals("风之旅人", post.title)
        assertEquals("kaito", post.creator?.username)
        // The suspend form returns the body directly. Its episode count must equal the post's
        // videoCount.
        val videos = runBlocking { posts.queryPostVideos("p3").data!! }
        assertEquals(post.videoCount, videos.size)
        assertEquals(listOf(1, 2), videos.map { it.episode })
        // Play URLs point back at the local host, so players in tests stay on the test server.
        assertTrue(videos[0].playUrl!!.startsWith("http://127.0.0.1:"))

        // A Call reports a 404 as the response code and does not throw.
        assertEquals(404, posts.queryPostInfo("p99").execute().code())
        // The suspend form throws HttpException instead, carrying the same code.
        val e = runCatching { runBlocking { posts.queryPostVideos("p99") } }.exceptionOrNull()
        assertEquals(404, (e as HttpException).code())
    }

    @Test
    fun baseUrlAnswers() {
        assertEquals(200, posts.test().execute().body()!!.code)
    }

    @Test
    fun registerThenLoginOrRejectWrongPassword() {
        val registered = users.loginOrRegister("new@anime.test", "pw1").execute().body()!!.data!!
        assertEquals("new@anime.test", registered.email)
        assertNotNull(registered.token)
        // The same email and password again log in rather than register: the id stays the same and
        // a new token is issued.
        val again = users.loginOrRegister("new@anime.test", "pw1").execute().body()!!.data!!
        assertEquals(registered.id, again.id)
        assertNotEquals(registered.token, again.token)

        // The seeded account is reached by a name that is not an email, so the endpoint accepts
        // that too.
        val seeded = runBlocking { users.loginOrRegisterAsync("sakura", "sakura123").data!! }
        assertEquals("u1", seeded.id)

        val wrong = users.loginOrRegister("sakura@example.com", "nope").execute()
        assertEquals(400, wrong.code())
        // A 400 answer carries its details only in the error body, which GsonUtil parses into
        // BadReqRes with one message.
        val error = GsonUtil.fromJSON(wrong.errorBody()!!.string(), BadReqRes::class.java)!!
        assertEquals(400, error.statusCode)
        assertEquals(1, error.message.size)
    }
}
