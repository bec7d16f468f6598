/*
 * Binds the profile page: a CoordinatorLayout root with an app bar, a toolbar, two avatars, a
 * settings image, a level image, username, bio and not-logged-in texts, and a counts container.
 * inflate builds the tree and passes it to bind. bind makes ten id lookups in a fixed order and
 * throws at the first miss, naming that id; otherwise all ten views become final fields. With ten
 * lookups, a layout change that drops or renames any one of these ids breaks bind at runtime, not
 * at compile time.
 */
package com.alrevo.animesoul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.alrevo.animesoul.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout anyCount;

  @NonNull
  public final AppBarLayout mineAppbar;

  @NonNull
  public final CircleImageView mineAvatar;

  @NonNull
  public final CircleImageView mineAvatarBig;

  @NonNull
  public final TextView mineBio;

  @NonNull
  public final ImageView mineLevel;

  @NonNull
  public final CircleImageView mineSetting;

  @NonNull
  public final Toolbar mineToolbar;

  @NonNull
  public final TextView mineUsername;

  @NonNull
  public final TextView noLogin;

  /**
   * Private, so only bind creates instances, after confirming that all ten views are non-null.
   */
  private FragmentMineBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout anyCount,
      @NonNull AppBarLayout mineAppbar, @NonNull CircleImageView mineAvatar,
      @NonNull CircleImageView mineAvatarBig, @NonNull TextView mineBio,
      @NonNull ImageView mineLevel, @NonNull CircleImageView mineSetting,
      @NonNull Toolbar mineToolbar, @NonNull TextView mineUsername, @NonNull TextView noLogin) {
    this.rootView = rootView;
    this.anyCount = anyCount;
    this.mineAppbar = mineAppbar;
    this.mineAvatar = mineAvatar;
    this.mineAvatarBig = mineAvatarBig;
    this.mineBio = mineBio;
    this.mineLevel = mineLevel;
    this.mineSetting = mineSetting;
    this.mineToolbar = mineToolbar;
    this.mineUsername = mineUsername;
    this.noLogin = noLogin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not parent, matching what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from any_count through no_login. For example, if the first six are found but
    // mine_setting is missing, the exception names mine_setting and the last three are never
    // searched.
    missingId: {
      id = R.id.any_count;
      LinearLayout anyCount = rootView.findViewById(id);
      if (anyCount == null) {
        break missingId;
      }

      id = R.id.mine_appbar;
      AppBarLayout mineAppbar = rootView.findViewById(id);
      if (mineAppbar == null) {
        break missingId;
      }

      id = R.id.mine_avatar;
      CircleImageView mineAvatar = rootView.findViewById(id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.mine_avatar_big;
      CircleImageView mineAvatarBig = rootView.findViewById(id);
      if (mineAvatarBig == null) {
        break missingId;
      }

      id = R.id.mine_bio;
      TextView mineBio = rootView.findViewById(id);
      if (mineBio == null) {
        break missingId;
      }

      id = R.id.mine_level;
      ImageView mineLevel = rootView.findViewById(id);
      if (mineLevel == null) {
        break missingId;
      }

      id = R.id.mine_setting;
      CircleImageView mineSetting = rootView.findViewById(id);
      if (mineSetting == null) {
        break missingId;
      }

      id = R.id.mine_toolbar;
      Toolbar mineToolbar = rootView.findViewById(id);
      if (mineToolbar == null) {
        break missingId;
      }

      id = R.id.mine_username;
      TextView mineUsername = rootView.findViewById(id);
      if (mineUsername == null) {
        break missingId;
      }

      id = R.id.no_login;
      TextView noLogin = rootView.findViewById(id);
      if (noLogin == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with ClassCastException.
      return new FragmentMineBinding((CoordinatorLayout) rootView, anyCount, mineAppbar, mineAvatar,
          mineAvatarBig, mineBio, mineLevel, mineSetting, mineToolbar, mineUsername, noLogin);
    }
    // Resolves the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
