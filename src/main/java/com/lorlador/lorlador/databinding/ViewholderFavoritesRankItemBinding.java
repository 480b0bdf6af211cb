/*
 * Binds a swipeable favorites rank item whose root is a SwipeLayout. bind finds six required
 * children in order: three text views, a circular photo and two FrameLayouts. It throws on the
 * first one missing. The swipe field is not looked up; it is the root itself, so getRoot and swipe
 * return the same object. Both inflate overloads funnel into bind.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewholderFavoritesRankItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final AppTextView name;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final AppTextView rankText;

  @NonNull
  public final FrameLayout remove;

  @NonNull
  public final FrameLayout share;

  @NonNull
  public final AppTextView sharedBy;

  @NonNull
  public final SwipeLayout swipe;

  private ViewholderFavoritesRankItemBinding(@NonNull SwipeLayout rootView,
      @NonNull AppTextView name, @NonNull CircleImageView photo, @NonNull AppTextView rankText,
      @NonNull FrameLayout remove, @NonNull FrameLayout share, @NonNull AppTextView sharedBy,
      @NonNull SwipeLayout swipe) {
    this.rootView = rootView;
    this.name = name;
    this.photo = photo;
    this.rankText = rankText;
    this.remove = remove;
    this.share = share;
    this.sharedBy = sharedBy;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFavoritesRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFavoritesRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; parent only lends layout params, and addView below
    // needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_favorites_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFavoritesRankItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and break at the first null. If rankText and share are both
    // absent, the exception names rankText, because it is checked first.
    missingId: {
      id = R.id.name;
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.rankText;
      AppTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.remove;
      FrameLayout remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.share;
      FrameLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sharedBy;
      AppTextView sharedBy = ViewBindings.findChildViewById(rootView, id);
      if (sharedBy == null) {
        break missingId;
      }

      // swipe needs no null check because it is rootView cast, not a child lookup. The cast throws
      // ClassCastException if the layout root is not a SwipeLayout, before the holder is built.
      SwipeLayout swipe = (SwipeLayout) rootView;

      return new ViewholderFavoritesRankItemBinding((SwipeLayout) rootView, name, photo, rankText,
          remove, share, sharedBy, swipe);
    }
    // The failing id is turned into its resource name so the thrown message identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
