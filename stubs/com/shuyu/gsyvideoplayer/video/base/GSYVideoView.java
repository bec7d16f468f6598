/*
 * Stand-in for GSYVideoPlayer's GSYVideoView (not served by any registry here): the play states
 * and what a player holds. Nothing is decoded; GSYBaseVideoPlayer drives the states.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class GSYVideoView extends FrameLayout {
  public static final int CURRENT_STATE_NORMAL = 0;
  public static final int CURRENT_STATE_PREPAREING = 1;
  public static final int CURRENT_STATE_PLAYING = 2;
  public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
  public static final int CURRENT_STATE_PAUSE = 5;
  public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
  public static final int CURRENT_STATE_ERROR = 7;

  protected int mCurrentState = CURRENT_STATE_NORMAL;
  protected boolean mIfCurrentIsFullscreen;
  protected boolean mCache;
  protected Map<String, String> mMapHeadData = new HashMap<>();
  protected String mUrl;
  protected String mTitle;
  protected float mSpeed = 1;
  protected VideoAllCallBack mVideoAllCallBack;
  protected GSYStateUiListener mGSYStateUiListener;

  public GSYVideoView(Context context) {
    super(context);
    init(context);
  }

  public GSYVideoView(Context context, Boolean fullFlag) {
    super(context);
    mIfCurrentIsFullscreen = fullFlag;
    init(context);
  }

  public GSYVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  protected abstract void init(Context context);

  /** Takes the video to play next; changeState puts the player back to its normal state. */
  public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title,
      boolean changeState) {
    // Unlike GSYVideoPlayer's own setUp, which keeps cachePath and can refuse the call by
    // returning false, this stub ignores cachePath and always returns true.
    mUrl = url;
    mCache = cacheWithPlay;
    mTitle = title;
    if (changeState) {
      setStateAndUi(CURRENT_STATE_NORMAL);
    }
    return true;
  }

  protected abstract void setStateAndUi(int state);

  public void setSpeed(float speed) {
    // This stub only stores the speed, while GSYVideoPlayer's own setSpeed also hands it to the
    // player that is playing.
    mSpeed = speed;
  }

  public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
    mVideoAllCallBack = videoAllCallBack;
  }

  public void setGSYStateUiListener(GSYStateUiListener listener) {
    mGSYStateUiListener = listener;
  }

  public boolean isIfCurrentIsFullscreen() {
    return mIfCurrentIsFullscreen;
  }
}
