package com.alrevo.animesoul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alrevo.animesoul.R;

/**
 * Binding to the views defined in R.layout.fragment_search_bangumi.
 */
public final class FragmentSearchBangumiBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView RecyclerView;

  /**
   * The refresh layout, which is the root view itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSearchBangumiBinding(@NonNull final SwipeRefreshLayout rootView,
      @NonNull final RecyclerView RecyclerView,
      @NonNull final SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;

    this.RecyclerView = RecyclerView;

    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Gets the root view.
   *
   * @return the root view.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view contents and retrieves the {@link com.alrevo.animesoul.databinding.FragmentSearchBangumiBinding} object.
   *
   * @param inflater the inflater is response for creating the view
   * @return the created {@link com.alrevo.animesoul.databinding.FragmentSearchBangumiBinding} object
   */
  @NonNull
  public static FragmentSearchBangumiBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view contents, optionally attaches it to the parent container and retrieves the {@link
   * com.alrevo.animesoul.databinding.FragmentSearchBangumiBinding} object.
   *
   * @param inflater  the inflater is response for creating the view
   * @param parent    the parent view
   * @param attachToParent whether attach to the parent container
   * @return the created {@link com.alrevo.animesoul.databinding.FragmentSearchBangumiBinding} object
   */
  @NonNull
  public static FragmentSearchBangumiBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root, whose type bind()
    // relies on when casting.
    final View root = inflater.inflate(R.layout.fragment_search_bangumi, parent, false);

    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Gets the FragmentSearchBangumiBinding for an already inflated root view.
   *
   * @return the {@link com.alrevo.animesoul.databinding.FragmentSearchBangumiBinding}
   * object.
   */
  @NonNull
  public static FragmentSearchBangumiBinding bind(@NonNull final View rootView) {
    // findViewById checks rootView and all its descendants; a null rootView fails here with
    // NullPointerException. The child is required, so its absence ends in an exception below.
    final RecyclerView RecyclerView = rootView.findViewById(R.id.RecyclerView);
    if (RecyclerView != null) {

      // Cast only after the child is found, so a missing child is reported before a wrong root
      // type; the root must be a SwipeRefreshLayout.
      final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
      return new FragmentSearchBangumiBinding((SwipeRefreshLayout) rootView,
          RecyclerView,
          swipeRefreshLayout
      );
    }

    // The message names the missing view by its full resource name.
    final String id = rootView.getResources().getResourceName(R.id.RecyclerView);
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
