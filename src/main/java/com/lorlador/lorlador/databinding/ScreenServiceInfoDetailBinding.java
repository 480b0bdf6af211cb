/*
 * Binds the views of the screen_service_info_detail layout, rooted in a SlidingFrameLayout, to
 * five typed final fields. inflate builds the tree and passes it to bind, which can also take a
 * tree inflated elsewhere. bind looks up the five ids in order and throws a NullPointerException
 * naming the first missing one, so every instance holds all five views.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.selection.ui.FeaturedContentView;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenServiceInfoDetailBinding implements ViewBinding {
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final SVGImageView backButton;

  /**
   * Declared as plain View, so a view of any class with the background id satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final FeaturedContentView contentDetails;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final AppTextView toolbarTitle;

  private ScreenServiceInfoDetailBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull SVGImageView backButton, @NonNull View background,
      @NonNull FeaturedContentView contentDetails, @NonNull ScrollView scroll,
      @NonNull AppTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.background = background;
    this.contentDetails = contentDetails;
    this.scroll = scroll;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenServiceInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenServiceInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams to the inflater; attaching is left to addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.screen_service_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenServiceInfoDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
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

      id = R.id.contentDetails;
      FeaturedContentView contentDetails = ViewBindings.findChildViewById(rootView, id);
      if (contentDetails == null) {
        break missingId;
      }

      // If both scroll and toolbarTitle are absent, the message names scroll, because the block is
      // left at the first failed lookup.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a SlidingFrameLayout, which is
      // what getRoot returns for this screen.
      return new ScreenServiceInfoDetailBinding((SlidingFrameLayout) rootView, backButton,
          background, contentDetails, scroll, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
