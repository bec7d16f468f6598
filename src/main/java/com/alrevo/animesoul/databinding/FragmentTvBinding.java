package com.alrevo.animesoul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrevo.animesoul.R;

/**
 * Binding to the views defined in R.layout.fragment_tv.
 */
public final class FragmentTvBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDashboard;

  private FragmentTvBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView textDashboard) {
    this.rootView = rootView;

    this.textDashboard = textDashboard;
  }

  /**
   * Gets the root view.
   *
   * @return the root view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view contents and retrieves the {@link com.alrevo.animesoul.databinding.FragmentTvBinding} object.
   *
   * @param inflater the inflater is response for creating the view
   * @return the created {@link com.alrevo.animesoul.databinding.FragmentTvBinding} object
   */
  @NonNull
  public static FragmentTvBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view contents, optionally attaches it to the parent container and retrieves the {@link
   * com.alrevo.animesoul.databinding.FragmentTvBinding} object.
   *
   * @param inflater  the inflater is response for creating the view
   * @param parent    the parent view
   * @param attachToParent whether attach to the parent container
   * @return the created {@link com.alrevo.animesoul.databinding.FragmentTvBinding} object
   */
  @NonNull
  public static FragmentTvBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent false here makes inflate return the layout root instead of parent.
    final View root = inflater.inflate(R.layout.fragment_tv, parent, false);

    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Gets the FragmentTvBinding for an already inflated root view.
   *
   * @return the {@link com.alrevo.animesoul.databinding.FragmentTvBinding}
   * object.
   */
  @NonNull
  public static FragmentTvBinding bind(@NonNull final View rootView) {
    // Searches rootView and its descendants; text_dashboard is required, so a missing view ends in
    // an exception below.
    final TextView textDashboard = rootView.findViewById(R.id.text_dashboard);
    if (textDashboard != null) {

      // The root cast happens only after the child is found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new FragmentTvBinding((ConstraintLayout) rootView,
          textDashboard
      );
    }

    // For a missing child, the exception message carries the full resource name of
    // R.id.text_dashboard.
    final String id = rootView.getResources().getResourceName(R.id.text_dashboard);
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
