/*
 * Binds a layout whose SwipeRefreshLayout root wraps a nested scroll view and a recycler view.
 * bind looks up the two children by id and reuses the root itself for the swipe refresh field. As
 * a result, getRoot and recommendFragmentSwipeRefreshLayout return the same object. Any absent
 * child makes bind throw, naming that id.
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

public final class FragmentHomeLastedBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final NestedScrollView recommendFragmentNestedScrollView;

  @NonNull
  public final RecyclerView recommendFragmentRecyclerView;

  /**
   * Same instance as the private rootView, exposed here as a public field.
   */
  @NonNull
  public final SwipeRefreshLayout recommendFragmentSwipeRefreshLayout;

  private FragmentHomeLastedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull NestedScrollView recommendFragmentNestedScrollView,
      @NonNull RecyclerView recommendFragmentRecyclerView,
      @NonNull SwipeRefreshLayout recommendFragmentSwipeRefreshLayout) {
    this.rootView = rootView;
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
  public static FragmentHomeLastedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLastedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_home_lasted, parent, false);
    // parent must be non-null in this branch because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLastedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only two lookups happen. If the nested scroll view is missing, the recycler view is never
    // searched, and the message names the nested scroll view.
    missingId: {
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

      // The root itself is the swipe refresh view, so it is taken by cast instead of an id search.
      // A root of another type fails here with ClassCastException.
      SwipeRefreshLayout recommendFragmentSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentHomeLastedBinding((SwipeRefreshLayout) rootView,
          recommendFragmentNestedScrollView, recommendFragmentRecyclerView,
          recommendFragmentSwipeRefreshLayout);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
