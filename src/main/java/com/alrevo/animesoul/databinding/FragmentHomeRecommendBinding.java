/*
 * Binds the recommend page: a SwipeRefreshLayout root holding a Banner, a nested scroll view and a
 * recycler view. inflate passes the new tree to bind. bind looks up the three children in that
 * order and stops at the first one absent, throwing with its resource name. Otherwise it reuses
 * the root as the swipe refresh field and builds the binding.
 */
package com.alrevo.animesoul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alrevo.animesoul.R;
import com.youth.banner.Banner;

public final class FragmentHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Carousel view type from the imported Banner library; it is found by id like any other child.
   */
  @NonNull
  public final Banner recommendFragmentBanner;

  @NonNull
  public final NestedScrollView recommendFragmentNestedScrollView;

  @NonNull
  public final RecyclerView recommendFragmentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout recommendFragmentSwipeRefreshLayout;

  private FragmentHomeRecommendBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Banner recommendFragmentBanner,
      @NonNull NestedScrollView recommendFragmentNestedScrollView,
      @NonNull RecyclerView recommendFragmentRecyclerView,
      @NonNull SwipeRefreshLayout recommendFragmentSwipeRefreshLayout) {
    this.rootView = rootView;
    this.recommendFragmentBanner = recommendFragmentBanner;
    this.recommendFragmentNestedScrollView = recommendFragmentNestedScrollView;
    this.recommendFragmentRecyclerView = recommendFragmentRecyclerView;
    this.recommendFragmentSwipeRefreshLayout = recommendFragmentSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root and not parent.
    View root = inflater.inflate(R.layout.fragment_home_recommend, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is banner, nested scroll view, recycler view. For example, with the banner present but
    // the scroll view missing, the exception names recommendFragmentNestedScrollView and the
    // recycler view is never searched.
    missingId: {
      id = R.id.recommendFragmentBanner;
      Banner recommendFragmentBanner = rootView.findViewById(id);
      if (recommendFragmentBanner == null) {
        break missingId;
      }

      id = R.id.recommendFragmentNestedScrollView;
      NestedScrollView recommendFragmentNestedScrollView = rootView.findViewById(id);
      if (recommendFragmentNestedScrollView == null) {
        break missingId;
      }

      id = R.id.recommendFragmentRecyclerView;
      RecyclerView recommendFragmentRecyclerView = rootView.findViewById(id);
      if (recommendFragmentRecyclerView == null) {
        break missingId;
      }

      // No search is needed because the root is this view. A root of another type throws
      // ClassCastException here, not the missing-view exception.
      SwipeRefreshLayout recommendFragmentSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentHomeRecommendBinding((SwipeRefreshLayout) rootView,
          recommendFragmentBanner, recommendFragmentNestedScrollView, recommendFragmentRecyclerView,
          recommendFragmentSwipeRefreshLayout);
    }
    // Turns the stored id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
