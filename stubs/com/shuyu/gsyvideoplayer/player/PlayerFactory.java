/*
 * Stand-in for GSYVideoPlayer's PlayerFactory (not served by any registry here): keeps the player
 * manager class that the app chooses.
 */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
  private static Class<?> sPlayManager;

  public static void setPlayManager(Class<?> playManager) {
    sPlayManager = playManager;
  }
}
