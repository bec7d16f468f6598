/*
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack (not served by any registry here): a
 * VideoAllCallBack that does nothing until overridden.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
  @Override
  public void onPrepared(String url, Object... objects) {
  }

  @Override
  public void onQuitFullscreen(String url, Object... objects) {
  }
}
