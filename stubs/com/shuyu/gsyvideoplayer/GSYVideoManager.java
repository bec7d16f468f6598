/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served by any registry here): knows the
 * player that plays, and closes a fullscreen player.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
  private static GSYBaseVideoPlayer sCurrentPlayer;

  public static void setCurrentPlayer(GSYBaseVideoPlayer player) {
    sCurrentPlayer = player;
  }

  /** Stops the player that plays. */
  public static void releaseAllVideos() {
    if (sCurrentPlayer != null) {
      sCurrentPlayer.setUp(null, false, null, null, true);
      sCurrentPlayer = null;
    }
  }

  /** Closes the activity's fullscreen player; false if it has none. */
  public static boolean backFromWindowFull(Context context) {
    ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
    for (int i = content.getChildCount() - 1; i >= 0; i--) {
      View child = content.getChildAt(i);
      if (child instanceof GSYBaseVideoPlayer
          && ((GSYBaseVideoPlayer) child).isIfCurrentIsFullscreen()) {
        ((GSYBaseVideoPlayer) child).onBackFullscreen();
        return true;
      }
    }
    return false;
  }
}
