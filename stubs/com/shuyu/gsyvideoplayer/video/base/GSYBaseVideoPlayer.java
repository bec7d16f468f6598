/*
 * Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (not served by any registry here). It decodes
 * nothing: it inflates getLayoutId(), drives the start, fullscreen and lock views, moves through
 * the play states and calls the listeners and callbacks as the player does. Fullscreen is another
 * instance of the same class over the activity's content.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
  protected View mStartButton;
  protected ImageView mFullscreenButton;
  protected ImageView mLockScreen;
  protected TextView mTitleTextView;
  protected View mTopContainer;
  protected View mBottomContainer;
  protected boolean mLockCurScreen;
  protected boolean mNeedLockFull;
  protected boolean mAutoFullWithSize;
  protected boolean mNeedAutoAdaptation;
  protected boolean mRotateViewAuto;
  protected boolean mShowFullAnimation;
  protected boolean mNeedShowWifiTip;
  protected LockClickListener mLockClickListener;
  /** On a fullscreen player, the inline player that it was opened from. */
  protected GSYBaseVideoPlayer mOriginPlayer;

  public GSYBaseVideoPlayer(Context context) {
    super(context);
  }

  public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
    super(context, fullFlag);
  }

  public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public abstract int getLayoutId();

  public abstract int getEnlargeImageRes();

  public abstract int getShrinkImageRes();

  private <T extends View> T find(String name) {
    return findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
  }

  @Override
  protected void init(Context context) {
    View.inflate(context, getLayoutId(), this);
    mStartButton = find("start");
    mFullscreenButton = find("fullscreen");
    mLockScreen = find("lock_screen");
    mTitleTextView = find("title");
    mTopContainer = find("layout_top");
    mBottomContainer = find("layout_bottom");
    mStartButton.setOnClickListener(v -> clickStartIcon());
    mFullscreenButton.setImageResource(
        mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes());
    mFullscreenButton.setOnClickListener(v -> {
      if (mIfCurrentIsFullscreen) {
        GSYVideoManager.backFromWindowFull(getContext());
      } else {
        startWindowFullscreen(getContext(), false, true);
      }
    });
    mLockScreen.setVisibility(GONE);
    mLockScreen.setOnClickListener(v -> {
      lockTouchLogic();
      if (mLockClickListener != null) {
        mLockClickListener.onClick(v, mLockCurScreen);
      }
    });
    find("surface_container").setOnTouchListener((v, e) -> {
      if (e.getAction() == MotionEvent.ACTION_UP) {
        onClickUiToggle(e);
      }
      return true;
    });
  }

  /**
   * The library checks the URL first and, with mNeedShowWifiTip set and no wifi, asks before
   * playing; here there is no such check, and mNeedShowWifiTip is only stored.
   */
  private void clickStartIcon() {
    if (mCurrentState == CURRENT_STATE_PLAYING) {
      onVideoPause();
    } else if (mCurrentState == CURRENT_STATE_PAUSE) {
      onVideoResume();
    } else {
      startPlayLogic();
    }
  }

  /** Prepares the current video and plays it; the stand-in has nothing to wait for. */
  public void startPlayLogic() {
    // In the library the decoder prepares asynchronously and onPrepared follows its prepared
    // event; here onPrepared and the move to PLAYING both happen inside this call.
    GSYVideoManager.setCurrentPlayer(this);
    setStateAndUi(CURRENT_STATE_PREPAREING);
    if (mVideoAllCallBack != null) {
      mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
    }
    setStateAndUi(CURRENT_STATE_PLAYING);
  }

  public void onVideoPause() {
    if (mCurrentState == CURRENT_STATE_PLAYING) {
      setStateAndUi(CURRENT_STATE_PAUSE);
    }
  }

  public void onVideoResume() {
    if (mCurrentState == CURRENT_STATE_PAUSE) {
      setStateAndUi(CURRENT_STATE_PLAYING);
    }
  }

  @Override
  protected void setStateAndUi(int state) {
    mCurrentState = state;
    showUi();
    if (mGSYStateUiListener != null) {
      mGSYStateUiListener.onStateChanged(state);
    }
  }

  private void showUi() {
    switch (mCurrentState) {
      case CURRENT_STATE_PREPAREING:
        changeUiToPreparingShow();
        break;
      case CURRENT_STATE_PLAYING:
        changeUiToPlayingShow();
        break;
      case CURRENT_STATE_PAUSE:
        changeUiToPauseShow();
        break;
      case CURRENT_STATE_PLAYING_BUFFERING_START:
        changeUiToPlayingBufferingShow();
        break;
      case CURRENT_STATE_AUTO_COMPLETE:
        changeUiToCompleteShow();
        break;
      case CURRENT_STATE_ERROR:
        changeUiToError();
        break;
      default:
        setWidgetsVisibility(VISIBLE);
    }
    updateStartImage();
  }

  protected void updateStartImage() {
  }

  private void setWidgetsVisibility(int visibility) {
    mStartButton.setVisibility(visibility);
    mTopContainer.setVisibility(visibility);
    mBottomContainer.setVisibility(visibility);
  }

  protected void hideAllWidget() {
    setWidgetsVisibility(INVISIBLE);
  }

  protected void changeUiToPreparingShow() {
    setWidgetsVisibility(VISIBLE);
  }

  protected void changeUiToPlayingShow() {
    setWidgetsVisibility(VISIBLE);
  }

  protected void changeUiToPauseShow() {
    setWidgetsVisibility(VISIBLE);
  }

  protected void changeUiToPlayingBufferingShow() {
    setWidgetsVisibility(VISIBLE);
  }

  protected void changeUiToCompleteShow() {
    setWidgetsVisibility(VISIBLE);
  }

  protected void changeUiToError() {
    setWidgetsVisibility(VISIBLE);
  }

  protected void changeUiToPrepareingClear() {
    hideAllWidget();
  }

  protected void changeUiToPlayingBufferingClear() {
    hideAllWidget();
  }

  protected void changeUiToClear() {
    hideAllWidget();
  }

  protected void changeUiToCompleteClear() {
    hideAllWidget();
  }

  /** A tap on the video hides the shown controls or shows the hidden ones; locked, it does neither. */
  protected void onClickUiToggle(MotionEvent e) {
    if (mLockCurScreen) {
      return;
    }
    if (mStartButton.getVisibility() != VISIBLE) {
      showUi();
    } else if (mCurrentState == CURRENT_STATE_PREPAREING) {
      changeUiToPrepareingClear();
    } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
      changeUiToPlayingBufferingClear();
    } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
      changeUiToCompleteClear();
    } else {
      changeUiToClear();
    }
  }

  /**
   * Only the flag flips here; the library's version also swaps the lock icon between its lock and
   * unlock images and hides the controls when it locks.
   */
  protected void lockTouchLogic() {
    mLockCurScreen = !mLockCurScreen;
  }

  public void setLockClickListener(LockClickListener lockClickListener) {
    mLockClickListener = lockClickListener;
  }

  public ImageView getFullscreenButton() {
    return mFullscreenButton;
  }

  public boolean isNeedLockFull() {
    return mNeedLockFull;
  }

  /** The lock icon shows on a fullscreen player that needs it. */
  public void setNeedLockFull(boolean needLockFull) {
    mNeedLockFull = needLockFull;
    mLockScreen.setVisibility(mIfCurrentIsFullscreen && needLockFull ? VISIBLE : GONE);
  }

  public void setAutoFullWithSize(boolean autoFullWithSize) {
    mAutoFullWithSize = autoFullWithSize;
  }

  public void setNeedAutoAdaptation(boolean needAutoAdaptation) {
    mNeedAutoAdaptation = needAutoAdaptation;
  }

  public void setRotateViewAuto(boolean rotateViewAuto) {
    mRotateViewAuto = rotateViewAuto;
  }

  public boolean isRotateWithSystem() {
    return true;
  }

  public void setShowFullAnimation(boolean showFullAnimation) {
    mShowFullAnimation = showFullAnimation;
  }

  public void setNeedShowWifiTip(boolean needShowWifiTip) {
    mNeedShowWifiTip = needShowWifiTip;
  }

  /** Copies what plays, and how, from one player to another. */
  protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
    to.mUrl = from.mUrl;
    to.mTitle = from.mTitle;
    to.mCache = from.mCache;
    to.mMapHeadData = from.mMapHeadData;
    to.mSpeed = from.mSpeed;
    to.mVideoAllCallBack = from.mVideoAllCallBack;
    to.mGSYStateUiListener = from.mGSYStateUiListener;
    to.mLockClickListener = from.mLockClickListener;
    to.mCurrentState = from.mCurrentState;
    to.showUi();
  }

  /** Opens a fullscreen player of this class over the activity's content, playing what this plays. */
  public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar,
      boolean statusBar) {
    // actionBar and statusBar are ignored here and the view is added at once; the library hides
    // the bars as these flags ask and can animate the change, which mShowFullAnimation only
    // records here.
    GSYBaseVideoPlayer full;
    try {
      full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    full.mOriginPlayer = this;
    cloneParams(this, full);
    ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
    content.addView(full, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    GSYVideoManager.setCurrentPlayer(full);
    return full;
  }

  /** Closes this fullscreen player and hands what it played back to the inline one. */
  public void onBackFullscreen() {
    ((ViewGroup) getParent()).removeView(this);
    cloneParams(this, mOriginPlayer);
    GSYVideoManager.setCurrentPlayer(mOriginPlayer);
    if (mOriginPlayer.mVideoAllCallBack != null) {
      mOriginPlayer.mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, mOriginPlayer);
    }
  }
}
