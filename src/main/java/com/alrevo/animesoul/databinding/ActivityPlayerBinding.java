/*
 * Keeps direct references to the player screen's views so callers do not have to look them up
 * again. The inflate methods build the view tree from activity_player and pass its root to bind,
 * or a caller can pass an existing tree to bind directly. bind looks up each required child by id
 * in a fixed order and builds the binding only when all eight are found. Otherwise it throws,
 * naming the resource of the first id it could not find. getRoot returns the CoordinatorLayout the
 * tree was bound from.
 */
package com.alrevo.animesoul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.alrevo.animesoul.R;
import com.alrevo.animesoul.ui.player.AnimeSoulPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for activity_player.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * The root of the tree given to bind. It is private and reached only through getRoot, whose
   * return type matches the layout's top element.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CircleImageView authorAvatar;

  @NonNull
  public final CollapsingToolbarLayout coll;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TabLayout playerTabLayout;

  @NonNull
  public final Toolbar playerToolbar;

  @NonNull
  public final ViewPager playerViewPager;

  /**
   * The view found under video_player. Its declared type is the app's own player class, so the
   * layout must use that class there or the lookup's assignment fails.
   */
  @NonNull
  public final AnimeSoulPlayer videoPlayer;

  private ActivityPlayerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CircleImageView authorAvatar, @NonNull CollapsingToolbarLayout coll,
      @NonNull ImageView playButton, @NonNull TabLayout playerTabLayout,
      @NonNull Toolbar playerToolbar, @NonNull ViewPager playerViewPager,
      @NonNull AnimeSoulPlayer videoPlayer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.authorAvatar = authorAvatar;
    this.coll = coll;
    this.playButton = playButton;
    this.playerTabLayout = playerTabLayout;
    this.playerToolbar = playerToolbar;
    this.playerViewPager = playerViewPager;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent. Attaching then happens only through this method's own flag.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When the labeled block is left early, it still holds the id of
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.author_avatar;
      CircleImageView authorAvatar = rootView.findViewById(id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.coll;
      CollapsingToolbarLayout coll = rootView.findViewById(id);
      if (coll == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.player_tab_layout;
      TabLayout playerTabLayout = rootView.findViewById(id);
      if (playerTabLayout == null) {
        break missingId;
      }

      id = R.id.player_toolbar;
      Toolbar playerToolbar = rootView.findViewById(id);
      if (playerToolbar == null) {
        break missingId;
      }

      id = R.id.player_view_pager;
      ViewPager playerViewPager = rootView.findViewById(id);
      if (playerViewPager == null) {
        break missingId;
      }

      id = R.id.video_player;
      AnimeSoulPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires activity_player's root to be a CoordinatorLayout. Any other root type
      // throws ClassCastException here.
      return new ActivityPlayerBinding((CoordinatorLayout) rootView, appbar, authorAvatar, coll,
          playButton, playerTabLayout, playerToolbar, playerViewPager, videoPlayer);
    }
    // Reached only through a break. For example, if play_button is absent, id still holds
    // R.id.play_button and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
