/*
 * Binds a layout that consists of a single ImageView, which serves as both the root and the image
 * field. bind does no id lookup; it only checks for null and casts.
 */
package com.alrevo.animesoul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrevo.animesoul.R;

public final class FragmentHomeRecommendBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private FragmentHomeRecommendBannerBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the ImageView itself and not parent.
    View root = inflater.inflate(R.layout.fragment_home_recommend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommendBannerBinding bind(@NonNull View rootView) {
    // The check is explicit because no findViewById call runs here that would fail first on a null
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and the root are the same object, so any root that is not an ImageView fails with
    // ClassCastException.
    ImageView image = (ImageView) rootView;

    return new FragmentHomeRecommendBannerBinding((ImageView) rootView, image);
  }
}
