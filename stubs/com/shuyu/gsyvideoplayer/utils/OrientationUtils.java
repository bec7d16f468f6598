/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (not served by any registry here): turns the
 * activity to landscape and back on request. It follows no sensor.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
  private final Activity mActivity;
  private boolean mEnable = true;
  private boolean mIsLand;

  public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
    mActivity = activity;
  }

  public boolean isEnable() {
    return mEnable;
  }

  public void setEnable(boolean enable) {
    mEnable = enable;
  }

  /** Turns the screen to landscape, or back to portrait if it is landscape. */
  public void resolveByClick() {
    mIsLand = !mIsLand;
    mActivity.setRequestedOrientation(mIsLand
        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  /** Turns a landscape screen back to portrait. */
  public void backToProtVideo() {
    if (mIsLand) {
      resolveByClick();
    }
  }

  public void releaseListener() {
    mEnable = false;
  }
}
