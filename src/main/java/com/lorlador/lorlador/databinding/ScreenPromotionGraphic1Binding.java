/*
 * Binds the first graphic promotion layout: a RelativeLayout root with six children looked up by
 * id. inflate creates the tree from R.layout.screen_promotion_graphic_1 and passes it to bind.
 * bind checks the children in order and builds the object through the private constructor only
 * when all are found; otherwise it throws with the missing id's name.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenPromotionGraphic1Binding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppTextView learnMoreButton;

  @NonNull
  public final AppTextView message;

  @NonNull
  public final AppTextView title;

  /**
   * All arguments come from bind after null checks, so every public field is set for the life of
   * the object.
   */
  private ScreenPromotionGraphic1Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull LinearLayout container,
      @NonNull ImageView iconView, @NonNull AppTextView learnMoreButton,
      @NonNull AppTextView message, @NonNull AppTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.iconView = iconView;
    this.learnMoreButton = learnMoreButton;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPromotionGraphic1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must add the returned root to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPromotionGraphic1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root itself because attachToRoot is false; parent, if non-null, only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.screen_promotion_graphic_1, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPromotionGraphic1Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Checked in order; if closeButton and container exist but iconView does not, the block
      // exits with id equal to R.id.iconView.
      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ScreenPromotionGraphic1Binding((RelativeLayout) rootView, closeButton, container,
          iconView, learnMoreButton, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
