package com.alrevo.animesoul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alrevo.animesoul.R;

import java.util.Objects;

/**
 * Binding to the views defined in R.layout.fragment_player_list_item.
 */
public final class FragmentPlayerListItemBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final RecyclerView rootView;

  /**
   * The list, which is the root view itself.
   */
  @NonNull
  public final RecyclerView list;

  private FragmentPlayerListItemBinding(@NonNull final RecyclerView rootView,
      @NonNull final RecyclerView list) {
    this.rootView = rootView;

    this.list = list;
  }

  /**
   * Gets the root view.
   *
   * @return the root view.
   */
  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Inflates the view contents and retrieves the {@link com.alrevo.animesoul.databinding.FragmentPlayerListItemBinding} object.
   *
   * @param inflater the inflater is response for creating the view
   * @return the created {@link com.alrevo.animesoul.databinding.FragmentPlayerListItemBinding} object
   */
  @NonNull
  public static FragmentPlayerListItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view contents, optionally attaches it to the parent container and retrieves the {@link
   * com.alrevo.animesoul.databinding.FragmentPlayerListItemBinding} object.
   *
   * @param inflater  the inflater is response for creating the view
   * @param parent    the parent view
   * @param attachToParent whether attach to the parent container
   * @return the created {@link com.alrevo.animesoul.databinding.FragmentPlayerListItemBinding} object
   */
  @NonNull
  public static FragmentPlayerListItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attachToParent false so inflate returns the layout root rather than the
    // parent; attaching is done by hand below.
    final View root = inflater.inflate(R.layout.fragment_player_list_item, parent, false);

    if (attachToParent) {
      // parent is nullable, but passing attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Gets the FragmentPlayerListItemBinding for an already inflated root view.
   *
   * @return the {@link com.alrevo.animesoul.databinding.FragmentPlayerListItemBinding}
   * object.
   */
  @NonNull
  public static FragmentPlayerListItemBinding bind(@NonNull View rootView) {
    // This layout has no child lookup that would fail on null first, so null is rejected
    // explicitly with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The root must itself be a RecyclerView or this cast throws ClassCastException; list and
    // rootView are the same object.
    final RecyclerView list = (RecyclerView) rootView;
    return new FragmentPlayerListItemBinding((RecyclerView) rootView,
        list
    );
  }
}
