/*
 * Stand-in for GSYVideoPlayer's LockClickListener (not served by any registry here).
 */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
  /** The lock icon was tapped; lock tells whether the screen is now locked. */
  void onClick(View view, boolean lock);
}
