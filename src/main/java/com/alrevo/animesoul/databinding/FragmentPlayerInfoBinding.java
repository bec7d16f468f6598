/*
 * Binds a layout whose only exposed view is its FrameLayout root. With no child fields, bind just
 * checks for null and casts.
 */
package com.alrevo.animesoul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrevo.animesoul.R;

public final class FragmentPlayerInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPlayerInfoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the FrameLayout root is what gets bound.
    View root = inflater.inflate(R.layout.fragment_player_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerInfoBinding bind(@NonNull View rootView) {
    // The check is explicit because, with no findViewById calls, nothing else would reject a null
    // view before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails this cast with ClassCastException.
    return new FragmentPlayerInfoBinding((FrameLayout) rootView);
  }
}
