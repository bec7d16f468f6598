/*
 * Binds the home toolbar layout: a LinearLayout root with an image button, a circular image view,
 * a search holder layout and a search icon. inflate passes the tree to bind. bind resolves the
 * four views by id in a fixed order and throws, naming the first one absent. findViewById searches
 * the whole subtree, so how deeply the views are nested does not matter.
 */
package com.alrevo.animesoul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrevo.animesoul.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHomeToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBar1;

  @NonNull
  public final CircleImageView button1;

  @NonNull
  public final LinearLayout searchHolder;

  @NonNull
  public final ImageView searchHolderIcon;

  private FragmentHomeToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBar1, @NonNull CircleImageView button1,
      @NonNull LinearLayout searchHolder, @NonNull ImageView searchHolderIcon) {
    this.rootView = rootView;
    this.actionBar1 = actionBar1;
    this.button1 = button1;
    this.searchHolder = searchHolder;
    this.searchHolderIcon = searchHolderIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_home_toolbar, parent, false);
    // parent must be non-null in this branch, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches action_bar1, button1, search_holder and search_holder_icon in that order. id keeps
    // whichever one failed.
    missingId: {
      id = R.id.action_bar1;
      ImageButton actionBar1 = rootView.findViewById(id);
      if (actionBar1 == null) {
        break missingId;
      }

      id = R.id.button1;
      // CircleImageView comes from the imported circleimageview library. A view with this id but a
      // different type would fail at this assignment with ClassCastException.
      CircleImageView button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.search_holder;
      LinearLayout searchHolder = rootView.findViewById(id);
      if (searchHolder == null) {
        break missingId;
      }

      id = R.id.search_holder_icon;
      ImageView searchHolderIcon = rootView.findViewById(id);
      if (searchHolderIcon == null) {
        break missingId;
      }

      // Reached only when all four views are found. A root that is not a LinearLayout fails the
      // cast.
      return new FragmentHomeToolbarBinding((LinearLayout) rootView, actionBar1, button1,
          searchHolder, searchHolderIcon);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
