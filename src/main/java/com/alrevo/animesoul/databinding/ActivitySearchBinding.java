/*
 * Keeps direct references to the search screen's views. inflate builds the tree from
 * activity_search and hands its root to bind. bind finds five required children in a fixed order
 * and throws, naming the first missing id, if any of them is absent. getRoot returns the
 * LinearLayout at the top of the tree.
 */
package com.alrevo.animesoul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alrevo.animesoul.R;

/**
 * Binding for activity_search.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final ImageView searchEmptyIcon;

  @NonNull
  public final TabLayout searchTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextSearch,
      @NonNull TextView searchCancel, @NonNull ImageView searchEmptyIcon,
      @NonNull TabLayout searchTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.searchCancel = searchCancel;
    this.searchEmptyIcon = searchEmptyIcon;
    this.searchTabLayout = searchTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Attaching depends solely on attachToParent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the message after the block names the exact view that
    // was missing.
    int id;
    missingId: {
      id = R.id.edit_text_search;
      EditText editTextSearch = rootView.findViewById(id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      TextView searchCancel = rootView.findViewById(id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_empty_icon;
      ImageView searchEmptyIcon = rootView.findViewById(id);
      if (searchEmptyIcon == null) {
        break missingId;
      }

      id = R.id.search_tab_layout;
      TabLayout searchTabLayout = rootView.findViewById(id);
      if (searchTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast holds only while activity_search's root element is a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, editTextSearch, searchCancel,
          searchEmptyIcon, searchTabLayout, viewPager);
    }
    // For example, if view_pager is absent, id still holds R.id.view_pager and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
