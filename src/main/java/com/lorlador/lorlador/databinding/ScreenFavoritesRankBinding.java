/*
 * Holds typed references to the views of the favorites rank screen, so callers don't look them up
 * by id. Both inflate overloads create the layout and pass its root to bind. bind finds each
 * required child, stops at the first one that is absent, and otherwise builds the holder through
 * the private constructor. The empty-state child is not kept as a raw view. It is wrapped in its
 * own holder, so bind here also relies on ScreenFavoritesRankEmptyBinding.bind.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.favorites.ui.AppDragSortListView;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.ArcLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenFavoritesRankBinding implements ViewBinding {
  /**
   * Kept private and typed as SlidingFrameLayout; getRoot returns it with that type, so callers
   * get the subclass without a cast.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final AppTextView addButton;

  @NonNull
  public final ArcLayout arcLayout;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final View background;

  @NonNull
  public final LinearLayout contentView;

  /**
   * This is a nested holder rather than a View; the empty-state view itself is reached through
   * emptyView.getRoot().
   */
  @NonNull
  public final ScreenFavoritesRankEmptyBinding emptyView;

  @NonNull
  public final AppDragSortListView listView;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final AppTextView txtCondition;

  /**
   * Private, so every instance comes from bind after all nine child lookups have returned non-null
   * views.
   */
  private ScreenFavoritesRankBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull AppTextView addButton, @NonNull ArcLayout arcLayout,
      @NonNull SVGImageView backButton, @NonNull View background,
      @NonNull LinearLayout contentView, @NonNull ScreenFavoritesRankEmptyBinding emptyView,
      @NonNull AppDragSortListView listView, @NonNull FrameLayout progress,
      @NonNull AppTextView txtCondition) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.arcLayout = arcLayout;
    this.backButton = backButton;
    this.background = background;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.progress = progress;
    this.txtCondition = txtCondition;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFavoritesRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFavoritesRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater returns the parent
    // instead of the layout's own root, and bind needs the latter; inflating against parent still
    // lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.screen_favorites_rank, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFavoritesRankBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break on null leaves id naming exactly that
    // view; checks run in field order, so if both arcLayout and list_view are absent only
    // arcLayout is reported.
    missingId: {
      id = R.id.add_button;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // generic result is cast to the declared field type on assignment.
      AppTextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.arcLayout;
      ArcLayout arcLayout = ViewBindings.findChildViewById(rootView, id);
      if (arcLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Wrapping casts this view to SlidingLinearLayout, so a view of another type under
      // empty_view fails here with a ClassCastException.
      ScreenFavoritesRankEmptyBinding binding_emptyView = ScreenFavoritesRankEmptyBinding.bind(emptyView);

      id = R.id.list_view;
      AppDragSortListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtCondition;
      AppTextView txtCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCondition == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds; a root that is not a
      // SlidingFrameLayout fails here with ClassCastException, not with the missing-id error.
      return new ScreenFavoritesRankBinding((SlidingFrameLayout) rootView, addButton, arcLayout,
          backButton, background, contentView, binding_emptyView, listView, progress, txtCondition);
    }
    // getResourceName turns the int id into its full name of the form package:id/list_view, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
