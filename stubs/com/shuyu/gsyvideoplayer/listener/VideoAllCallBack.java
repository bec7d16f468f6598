/*
 * Stand-in for GSYVideoPlayer's VideoAllCallBack (not served by any registry here): the playback
 * callbacks that the app uses.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
  /** The video at url is prepared and starts playing. */
  void onPrepared(String url, Object... objects);

  /** The fullscreen player was left. */
  void onQuitFullscreen(String url, Object... objects);
}
