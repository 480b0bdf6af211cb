/*
 * Wraps a screen_favorites_add layout whose root must be a SlidingFrameLayout. It exposes seven
 * child views directly and two sub-layouts through their own bindings. bind finds each child by id
 * and, for all_view and empty_view, calls ScreenFavoritesAddAllBinding.bind and
 * ScreenFavoritesAddEmptyBinding.bind at once. Failures inside those sub-layouts therefore surface
 * as their exceptions before later children here are checked.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.ArcLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenFavoritesAddBinding implements ViewBinding {
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final ScreenFavoritesAddAllBinding allView;

  @NonNull
  public final ArcLayout arcLayout;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ScreenFavoritesAddEmptyBinding emptyView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final AppTextView txtCondition;

  private ScreenFavoritesAddBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull ScreenFavoritesAddAllBinding allView, @NonNull ArcLayout arcLayout,
      @NonNull SVGImageView backButton, @NonNull View background,
      @NonNull FrameLayout contentView, @NonNull ScreenFavoritesAddEmptyBinding emptyView,
      @NonNull ListView listView, @NonNull FrameLayout progress,
      @NonNull AppTextView txtCondition) {
    this.rootView = rootView;
    this.allView = allView;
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
  public static ScreenFavoritesAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFavoritesAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment is done by addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.screen_favorites_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFavoritesAddBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.all_view;
      // Kept as a plain View because the typed check happens inside the nested bind just below.
      View allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }
      // Runs right after the null check; if all_view is not a LinearLayout this throws
      // ClassCastException, and the lookups after it never run.
      ScreenFavoritesAddAllBinding binding_allView = ScreenFavoritesAddAllBinding.bind(allView);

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
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // If the sub-layout lacks book_btn, its own bind throws naming book_btn, even when list_view
      // or txtCondition are also absent here.
      ScreenFavoritesAddEmptyBinding binding_emptyView = ScreenFavoritesAddEmptyBinding.bind(emptyView);

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast throws ClassCastException unless the layout root is a SlidingFrameLayout.
      // Both nested bindings are passed in place of their raw views.
      return new ScreenFavoritesAddBinding((SlidingFrameLayout) rootView, binding_allView,
          arcLayout, backButton, background, contentView, binding_emptyView, listView, progress,
          txtCondition);
    }
    // Reached only by a break from this method's own lookups; errors from the nested binds
    // propagate directly and never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
