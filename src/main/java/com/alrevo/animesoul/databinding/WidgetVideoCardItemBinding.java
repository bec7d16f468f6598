package com.alrevo.animesoul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrevo.animesoul.R;

/**
 * Binding to the views defined in R.layout.widget_video_card_item.
 */
public final class WidgetVideoCardItemBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The card, which is the root view itself.
   */
  @NonNull
  public final LinearLayout videoCard;

  @NonNull
  public final ImageView videoCardCover;

  @NonNull
  public final TextView videoCardTitle;

  private WidgetVideoCardItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout videoCard, @NonNull final ImageView videoCardCover,
      @NonNull final TextView videoCardTitle) {
    this.rootView = rootView;

    this.videoCard = videoCard;

    this.videoCardCover = videoCardCover;

    this.videoCardTitle = videoCardTitle;
  }

  /**
   * Gets the root view.
   *
   * @return the root view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view contents and retrieves the {@link com.alrevo.animesoul.databinding.WidgetVideoCardItemBinding} object.
   *
   * @param inflater the inflater is response for creating the view
   * @return the created {@link com.alrevo.animesoul.databinding.WidgetVideoCardItemBinding} object
   */
  @NonNull
  public static WidgetVideoCardItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view contents, optionally attaches it to the parent container and retrieves the {@link
   * com.alrevo.animesoul.databinding.WidgetVideoCardItemBinding} object.
   *
   * @param inflater  the inflater is response for creating the view
   * @param parent    the parent view
   * @param attachToParent whether attach to the parent container
   * @return the created {@link com.alrevo.animesoul.databinding.WidgetVideoCardItemBinding} object
   */
  @NonNull
  public static WidgetVideoCardItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind() requires to be a
    // LinearLayout.
    final View root = inflater.inflate(R.layout.widget_video_card_item, parent, false);

    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Gets the WidgetVideoCardItemBinding for an already inflated root view.
   *
   * @return the {@link com.alrevo.animesoul.databinding.WidgetVideoCardItemBinding}
   * object.
   */
  @NonNull
  public static WidgetVideoCardItemBinding bind(@NonNull final View rootView) {
    // The cast comes first, so a wrong root type throws ClassCastException before any missing
    // child is reported; videoCard and rootView are the same object.
    final LinearLayout videoCard = (LinearLayout) rootView;

    // Children are checked in order; if both are missing, only the cover is reported.
    final ImageView videoCardCover = rootView.findViewById(R.id.video_card_cover);
    if (videoCardCover == null) {
      final String id = rootView.getResources().getResourceName(R.id.video_card_cover);
      throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    // Looked up from rootView, so the title may sit at any depth under the card.
    final TextView videoCardTitle = rootView.findViewById(R.id.video_card_title);
    if (videoCardTitle == null) {
      final String id = rootView.getResources().getResourceName(R.id.video_card_title);
      throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    // Reached only when both children were found, so every field passed in is non-null.
    return new WidgetVideoCardItemBinding((LinearLayout) rootView,
        videoCard,
        videoCardCover,
        videoCardTitle
    );
  }
}
