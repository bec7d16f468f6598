/*
 * Binds a LinearLayout holding content and item-number text views, with the root also exposed as
 * playerList. inflate passes the tree to bind. bind finds the two texts by id and reuses the root
 * for playerList, so getRoot and playerList return the same object.
 */
package com.alrevo.animesoul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrevo.animesoul.R;

public final class FragmentPlayerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final LinearLayout playerList;

  private FragmentPlayerListBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView itemNumber, @NonNull LinearLayout playerList) {
    this.rootView = rootView;
    this.content = content;
    this.itemNumber = itemNumber;
    this.playerList = playerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout root and not parent.
    View root = inflater.inflate(R.layout.fragment_player_list, parent, false);
    // parent must be non-null in this branch because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // content is searched first. If it is missing, item_number is never looked up and the message
    // names content.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = rootView.findViewById(id);
      if (itemNumber == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than searched. A root of another type fails
      // here with ClassCastException.
      LinearLayout playerList = (LinearLayout) rootView;

      return new FragmentPlayerListBinding((LinearLayout) rootView, content, itemNumber,
          playerList);
    }
    // Converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
