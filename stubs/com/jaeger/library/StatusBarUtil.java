/*
 * Stand-in for StatusBarUtil (com.jaeger.library, which no registry here serves): setColor only.
 */
package com.jaeger.library;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtil {
  /** Gives the activity's status bar the colour. */
  public static void setColor(Activity activity, int color) {
    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    activity.getWindow().setStatusBarColor(color);
  }
}
