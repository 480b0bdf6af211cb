/*
 * Binds the generic promotion layout, a FrameLayout root holding five views found by id. inflate
 * builds the tree from R.layout.screen_promotion_generic and defers to bind, which either returns
 * a fully populated instance or throws naming the first view it could not find.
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
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenPromotionGenericBinding implements ViewBinding {
  /**
   * Top view; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget under this id.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final AppTextView closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView message;

  @NonNull
  public final AppTextView title;

  private ScreenPromotionGenericBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull AppTextView closeButton, @NonNull LinearLayout container,
      @NonNull AppTextView message, @NonNull AppTextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.closeButton = closeButton;
    this.container = container;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPromotionGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPromotionGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own top view;
    // attaching, if asked for, happens just after and needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_promotion_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPromotionGenericBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Lookups go in field order and stop at the first null, leaving id set to that view's id for
      // the error message.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the layout root to be a FrameLayout.
      return new ScreenPromotionGenericBinding((FrameLayout) rootView, bg, closeButton, container,
          message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message ends with the resource name, e.g. an
    // id/title entry when title is the only view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
