/*
 * Extends the GSY list video player with its own layouts, a speed cycle button, a next button, a
 * lock toggle and a top bar visibility callback. Each show or clear UI override runs the library
 * method, then tells the listener to show or hide the top bar icons. play jumps to an entry in the
 * URL list, skipping entries without a URL. With link scroll on, the inline player keeps parents
 * from intercepting its touches.
 */
package com.alrevo.animesoul.ui.player

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.alrevo.animesoul.R

open class AnimeSoulPlayer : ListGSYVideoPlayer {
    private var backIcon: ImageView? = null
    private var moreIcon: ImageView? = null
    private var listener: GSYTopBarIconStateUiListener? = null
    private var fullPlaySpeed: TextView? = null
    private var fullSelection: TextView? = null
    private var playerNext: ImageView? = null
    /**
     * Index into playSpeed; starting at 2 matches normal 1x speed.
     */
    private var currentSpeed = 2
    private var playSpeed = floatArrayOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)
    private var isLinkScroll = false

    constructor(context: Context?, fullFlag: Boolean?) : super(
        context,
        fullFlag
    ) {
    }

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    override fun getLayoutId(): Int {
        // The fullscreen copy inflates the fullscreen layout and the inline player the regular
        // one.
        return if (mIfCurrentIsFullscreen) R.layout.custom_gsy_fullscreen_player else R.layout.custom_gsy_player
    }

    override fun init(context: Context) {
        super.init(context)
        // initView must run after super.init has inflated the layout; controls missing from the
        // chosen layout stay null and their listeners are skipped.
        initView()
    }

    private fun initView() {
        backIcon = findViewById(R.id.playerBack)
        moreIcon = findViewById(R.id.player_top_more)
        fullPlaySpeed = findViewById(R.id.full_play_speed)
        fullSelection = findViewById(R.id.full_selection)
        playerNext = findViewById(R.id.player_next)

        fullPlaySpeed?.setOnClickListener { _ -> togglePlaySpeed() }
        playerNext?.setOnClickListener { playNext() }
    }

    private fun togglePlaySpeed() {
        // Cycles forward and wraps: from index 2 (1x) a tap gives 1.25x, and from index 5 (2x) it
        // returns to index 0 (0.5x); label and player speed both come from the new index.
        currentSpeed = if (currentSpeed == playSpeed.size - 1) 0 else currentSpeed + 1
        fullPlaySpeed?.text = playSpeed[currentSpeed].toString()
        super.setSpeed(playSpeed[currentSpeed])
    }

    /**
     * Returns false for an index outside the list; otherwise records the position, re-runs setUp
     * on the whole list at that position, sets the title if there is one and starts playback.
     */
    fun play(position: Int): Boolean {
        if (position >= mUriList.size || position <= -1) {
            return false
        }
        mPlayPosition = position
        val vp = mUriList[mPlayPosition]
        return if (vp.url != null) {
            mSaveChangeViewTIme = 0
            setUp(mUriList, mCache, mPlayPosition, null, mMapHeadData, false)
            if (!TextUtils.isEmpty(vp.title) && mTitleTextView != null) {
                mTitleTextView.text = vp.title
            }
            startPlayLogic()
            true
        } else {
            // An entry with a null URL is skipped by trying the next index, e.g. with entry 3 null
            // and entry 4 set, play(3) plays 4; if no later entry has a URL the recursion reaches
            // the list size and returns false.
            play(position + 1)
        }
    }

    //播放按钮状态更新
    override fun updateStartImage() {
        // Only the playing state shows the pause image; error and every other state show the start
        // image.
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView?
            when (mCurrentState) {
                GSYVideoView.CURRENT_STATE_PLAYING -> {
                    imageView?.setImageResource(R.drawable.player_pause)
                }
                GSYVideoView.CURRENT_STATE_ERROR -> {
                    imageView?.setImageResource(R.drawable.player_start)
                }
                else -> {
                    imageView?.setImageResource(R.drawable.player_start)
                }
            }
        }
    }

    override fun lockTouchLogic() {
        // Locking also hides all widgets, which reports the top bar as invisible to the listener.
        if (mLockCurScreen) {
            mLockScreen.setImageResource(R.drawable.unlock)
            mLockCurScreen = false
        } else {
            mLockScreen.setImageResource(R.drawable.lock)
            mLockCurScreen = true
            hideAllWidget()
        }
    }

    fun setLinkScroll(linkScroll: Boolean) {
        isLinkScroll = linkScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        //联动滚动且非全屏时不允许外部拦截
        if (isLinkScroll && !isIfCurrentIsFullscreen()) {
            // Keeps a scrolling parent from stealing gestures meant for the inline player; in
            // fullscreen nothing is requested.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    interface GSYTopBarIconStateUiListener {
        // 顶部Bar的显示相关控件的可见性回调
        fun onStateChanged(visibility: Int)
    }

    // 顶部Bar的显示相关控件的可见性回调
    fun setTopBarIconVisibilityListener(l: GSYTopBarIconStateUiListener?) {
        listener = l
    }

    // 执行顶部bar的显示
    private fun setTopBarIconVisibility(visibility: Int) {
        listener?.let { it.onStateChanged(visibility) }
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        setTopBarIconVisibility(View.INVISIBLE)
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setTopBarIconVisibility(View.VISIBLE)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        setTopBarIconVisibility(View.VISIBLE)
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        setTopBarIconVisibility(View.VISIBLE)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        setTopBarIconVisibility(View.VISIBLE)
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        setTopBarIconVisibility(View.VISIBLE)
    }

    override fun changeUiToError() {
        super.changeUiToError()
        // Error hides the top bar icons like the clear states, while the show states make them
        // visible.
        setTopBarIconVisibility(View.INVISIBLE)
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        setTopBarIconVisibility(View.INVISIBLE)
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        setTopBarIconVisibility(View.INVISIBLE)
    }

    override fun changeUiToClear() {
        super.changeUiToClear()
        setTopBarIconVisibility(View.INVISIBLE)
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        setTopBarIconVisibility(View.INVISIBLE)
    }

    override fun onClickUiToggle(e: MotionEvent) {
        super.onClickUiToggle(e)
    }

    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        val player = super.startWindowFullscreen(context, actionBar, statusBar)
        player?.let {
            // The fullscreen copy is cast to AnimeSoulPlayer so its title view can be set; the
            // inline lock-full setting and the title of the entry at mPlayPosition are copied to
            // it.
            val gsyVideoPlayer = it as AnimeSoulPlayer
            player.setNeedLockFull(this.isNeedLockFull())
            val vp = mUriList[mPlayPosition]
            if (!TextUtils.isEmpty(vp.title) && mTitleTextView != null) {
                gsyVideoPlayer.mTitleTextView.text = vp.title
            }
        }
        return player
    }

    override fun getEnlargeImageRes(): Int {
        return R.drawable.maximize
    }

    override fun getShrinkImageRes(): Int {
        return R.drawable.minimize
    }
}
