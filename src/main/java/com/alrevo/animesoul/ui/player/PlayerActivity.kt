/*
 * Shows one video post: it reads a JSON "post" extra into PlayerViewModel, loads the post's video
 * list, then sets up a playlist player and a single episode-list tab from that list. The coroutine
 * in setupData orders the work: setupVideo and setupTabLayout run only after the load returns.
 * Player states, the app bar offset and the full-screen button all feed OrientationUtils and the
 * app bar's scroll flags. When the player is playing, the app bar is locked. When it is paused, or
 * the toolbar is tapped, the app bar can collapse again. While the activity is started, EventBus
 * events let another screen switch the playing episode.
 */
package com.alrevo.animesoul.ui.player

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.load
import com.google.android.material.appbar.AppBarLayout
import com.jaeger.library.StatusBarUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.model.GSYVideoModel
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.alrevo.animesoul.databinding.ActivityPlayerBinding
import com.alrevo.animesoul.event.ToggleVideoEvent
import com.alrevo.animesoul.model.Post
import com.alrevo.animesoul.ui.player.fragment.PlayerListFragment
import com.alrevo.animesoul.util.http.GsonUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager
import kotlin.math.abs

class PlayerActivity : AppCompatActivity() {

    private enum class CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED
    }

    private lateinit var binding: ActivityPlayerBinding

    /**
     * Null until the first offset callback, so that first callback always sets the play button's
     * visibility; afterwards visibility changes only when the state flips.
     */
    private var state: CollapsingToolbarLayoutState? = null

    private var customBackButton: ImageView? = null
    private var customMoreButton: ImageView? = null

    /**
     * Tab titles, matched by index to the fragments built in setupTabLayout; there is one entry,
     * so there is one tab.
     */
    private val tabs = arrayOf("剧集")
    private lateinit var orientationUtils: OrientationUtils

    private lateinit var playerViewModel: PlayerViewModel

    private val appBarStateChangeListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
            // Offset 0 means fully expanded, so the player covers the header and the play button
            // is hidden.
            if (offset == 0) {
                if (state != CollapsingToolbarLayoutState.EXPANDED) {
                    state = CollapsingToolbarLayoutState.EXPANDED
                    binding.playButton.visibility = View.GONE
                }
            } else if (abs(offset) >= layout.totalScrollRange) {
                if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                    binding.playButton.visibility = View.VISIBLE
                    state = CollapsingToolbarLayoutState.COLLAPSED
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, com.alrevo.animesoul.R.color.black))

        customBackButton = findViewById(com.alrevo.animesoul.R.id.playerBack)
        customMoreButton = findViewById(com.alrevo.animesoul.R.id.player_top_more)

        binding.coll.isTitleEnabled = false

        binding.appbar.addOnOffsetChangedListener(appBarStateChangeListener)

        // Rotation stays off until onPrepared, so the screen cannot rotate before playback starts.
        orientationUtils = OrientationUtils(this, binding.videoPlayer).apply {
            setEnable(false)
        }

        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]

        // The post arrives as JSON; if parsing gives null, the avatar load receives null through
        // the safe calls.
        val post = GsonUtil.fromJSON(intent.getStringExtra("post"), Post::class.java)
        playerViewModel.playerInfo.value = post
        binding.authorAvatar.load(post?.creator?.avatar)

        Log.d("TAG", "PlayerActivityPlayerId:${playerViewModel.playerInfo.value} ")

        setupData()
    }

    /**
     * getData() completes before setupVideo and setupTabLayout run, because both read
     * playerViewModel.videos.
     */
    private fun setupData() {
        lifecycleScope.launch {
            Log.d("TAG", "lifecycleScope: start")
            playerViewModel.getData()
            Log.d("TAG", "lifecycleScope: end")
            setupVideo()
            setupTabLayout()
        }
    }

    private fun setupVideo() {
        // These are global player and cache settings, applied before setUp builds the playlist.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)

        // Each video becomes one playlist entry with its play URL and title.
        val urls = playerViewModel.videos.value?.map {
            GSYVideoModel(it.playUrl, it.title)
        }
        // With no videos, the rest of this method is skipped, including the player setup and the
        // toolbar and back button listeners; setupTabLayout still runs.
        if (urls.isNullOrEmpty()) return

        // The app bar is locked before autoplay, the same as the PLAYING branch below does.
        setAppBarScrollable(false)
        binding.videoPlayer.apply {
            setUp(urls, false, 0)

            setLinkScroll(true)

            setAutoFullWithSize(true)
            setNeedAutoAdaptation(true)
            setRotateViewAuto(true)
            setShowFullAnimation(false)
            setNeedLockFull(true)
            setNeedShowWifiTip(false)
            // 设置播放过程中的回调
            setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    //开始播放了才能旋转和全屏
                    orientationUtils.isEnable = this@apply.isRotateWithSystem
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)
                    //先返回正常状态，还原竖屏
                    orientationUtils.backToProtVideo()
                }
            })

            // A locked screen also freezes rotation; unlocking enables it again.
            setLockClickListener { view, lock ->
                orientationUtils.isEnable = !lock
            }

            //设置点击全屏icon
            fullscreenButton.setOnClickListener {
                // The orientation is changed before the player enters window full screen.
                orientationUtils.resolveByClick()
                binding.videoPlayer.startWindowFullscreen(this@PlayerActivity, false, true)
            }
            //监听专门用于显示和隐藏topbar的Listener
            setTopBarIconVisibilityListener(object :
                AnimeSoulPlayer.GSYTopBarIconStateUiListener {
                override fun onStateChanged(visibility: Int) {
                    customBackButton!!.visibility = visibility
                    customMoreButton!!.visibility = visibility
                }
            })
            //播放状态的监听器 AppBarLayout的锁定与解锁
            setGSYStateUiListener { newState ->
                when (newState) {
                    GSYVideoView.CURRENT_STATE_PLAYING -> {
                        // 播放锁定AppBarLayout
                        setAppBarScrollable(false)
                    }
                    GSYVideoView.CURRENT_STATE_PAUSE -> {
                        // 将AppBarLayout锁定解开
                        setAppBarScrollable(true)
                    }
                }
            }
            startPlayLogic()
        }

        binding.playerToolbar.setOnClickListener {
            // Tapping the collapsed toolbar expands the header, unlocks scrolling and resumes the
            // paused video; PLAYING then locks the bar again.
            binding.appbar.setExpanded(true)
            setAppBarScrollable(true)
            binding.videoPlayer.onVideoResume()
        }

        customBackButton!!.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupTabLayout() {
        Log.d("TAG", "setupTabLayout: ${playerViewModel.videos.value}")
        // The whole video list goes to the list fragment as one JSON string argument.
        val fragments = arrayListOf(PlayerListFragment.newInstance(GsonUtil.toJson(playerViewModel.videos.value)))
        for (i in tabs.indices) {
            binding.playerTabLayout.addTab(binding.playerTabLayout.newTab())
        }
        binding.playerViewPager.adapter =
            PlayerViewPageAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments)
        // setupWithViewPager rebuilds the tabs from the adapter, which defines no page titles, so
        // the titles are set afterwards in the loop below.
        binding.playerTabLayout.setupWithViewPager(binding.playerViewPager, false)

        for (i in tabs.indices) {
            val tabAt = binding.playerTabLayout.getTabAt(i)
            // getTabAt returns null past the last tab, so a title with no matching page is
            // skipped.
            tabAt?.text = tabs[i]
        }
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop, while this activity is
     * registered. The event position is passed to play as the playlist index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ToggleVideoEvent) {
        binding.videoPlayer.play(event.position)
        Log.d("TAG", "onMessageEvent: ${event.position}")
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * The flags go on the app bar's first child. SCROLL with EXIT_UNTIL_COLLAPSED lets it collapse
     * to its minimum height, and NO_SCROLL pins it.
     */
    private fun setAppBarScrollable(isScroll: Boolean) {
        val mAppBarChildAt = binding.appbar.getChildAt(0)
        val mAppBarParams = mAppBarChildAt.layoutParams as AppBarLayout.LayoutParams
        if (isScroll) {
            mAppBarParams.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            // Assigning layoutParams again makes the view request a new layout, so the new flags
            // take effect.
            mAppBarChildAt.layoutParams = mAppBarParams
        } else {
            mAppBarParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Player resources are managed globally by GSYVideoManager, so they are released here
        // rather than by the view.
        GSYVideoManager.releaseAllVideos()
        orientationUtils.releaseListener()
        binding.appbar.removeOnOffsetChangedListener(appBarStateChangeListener)
    }

    override fun onBackPressed() {
        // Portrait is restored first. If the back press only closes window full screen, it is
        // consumed and the activity stays open.
        orientationUtils.backToProtVideo()

        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    /**
     * The page at each position is the fragment at that index, so the page count equals the
     * fragment list's size.
     */
    inner class PlayerViewPageAdapter(
        fm: FragmentManager,
        behavior: Int,
        private val fragments: List<Fragment>,
    ) : FragmentPagerAdapter(fm, behavior) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
