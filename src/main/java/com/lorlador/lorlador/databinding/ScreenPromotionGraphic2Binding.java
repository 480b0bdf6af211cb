/*
 * Binds the second graphic promotion layout, whose root is a SlidingFrameLayout, to five child
 * views found by id. Both inflate overloads build the tree from
 * R.layout.screen_promotion_graphic_2 and end in bind. bind returns an instance only if each
 * lookup succeeds, and otherwise throws with the name of the first absent id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenPromotionGraphic2Binding implements ViewBinding {
  /**
   * getRoot returns this as a SlidingFrameLayout, so its own methods are reachable without
   * casting.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppTextView learnMoreButton;

  @NonNull
  public final AppTextView message;

  @NonNull
  public final AppTextView title;

  /**
   * Private; bind is the only caller and has already confirmed the five views exist.
   */
  private ScreenPromotionGraphic2Binding(@NonNull SlidingFrameLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull ImageView iconView,
      @NonNull AppTextView learnMoreButton, @NonNull AppTextView message,
      @NonNull AppTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.iconView = iconView;
    this.learnMoreButton = learnMoreButton;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPromotionGraphic2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPromotionGraphic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind expects; adding to
    // parent is a separate, optional step.
    View root = inflater.inflate(R.layout.screen_promotion_graphic_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPromotionGraphic2Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // A null from any lookup breaks out with id left on that view, so the error always names the
      // earliest missing one in this order.
      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.learnMoreButton;
      AppTextView learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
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

      // Requires the top element of the layout to be a SlidingFrameLayout.
      return new ScreenPromotionGraphic2Binding((SlidingFrameLayout) rootView, closeButton,
          iconView, learnMoreButton, message, title);
    }
    // Converts the int id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
