/*
 * Stand-in for GSYVideoPlayer's GSYStateUiListener (not served by any registry here).
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
  /** The player's state is now state, one of GSYVideoView's CURRENT_STATE_* values. */
  void onStateChanged(int state);
}
