/*
 * Binds the promotion-with-code layout: a RelativeLayout root and six children looked up by id.
 * inflate builds the tree from R.layout.screen_promotion_promo and hands it to bind. bind
 * constructs the object through the private constructor when every view is present, and otherwise
 * throws naming the first one it lacks.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenPromotionPromoBinding implements ViewBinding {
  /**
   * Root view, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView doneButton;

  @NonNull
  public final AppTextView message;

  @NonNull
  public final AppTextView promoCode;

  @NonNull
  public final AppTextView title;

  private ScreenPromotionPromoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull LinearLayout container,
      @NonNull AppTextView doneButton, @NonNull AppTextView message, @NonNull AppTextView promoCode,
      @NonNull AppTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.doneButton = doneButton;
    this.message = message;
    this.promoCode = promoCode;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPromotionPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller is left to add the root to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPromotionPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's top view rather than
    // parent.
    View root = inflater.inflate(R.layout.screen_promotion_promo, parent, false);
    // When attachToParent is true, parent must not be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPromotionPromoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Views are looked up in a fixed order; with closeButton through doneButton found and
      // message missing, the block exits with id equal to R.id.message.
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

      id = R.id.doneButton;
      AppTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.promoCode;
      AppTextView promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast needs a RelativeLayout at the top of the layout.
      return new ScreenPromotionPromoBinding((RelativeLayout) rootView, closeButton, container,
          doneButton, message, promoCode, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
