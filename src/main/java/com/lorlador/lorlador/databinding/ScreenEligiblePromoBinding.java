/*
 * Binds the screen_eligible_promo layout, a RelativeLayout root, to nine typed final fields: a
 * title, message, notes text, icon, content container, close button and three AppTextView buttons
 * for cancel, replace and use. inflate builds the tree and passes it to bind. bind looks up each
 * child in a fixed order and calls the private constructor only when all nine exist. The first
 * absent child ends binding with a NullPointerException naming it, so a caller gets either a
 * complete binding or an exception.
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

public final class ScreenEligiblePromoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppTextView cancelButton;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppTextView message;

  @NonNull
  public final AppTextView promoNotes;

  @NonNull
  public final AppTextView replacePromoButton;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final AppTextView usePromoButton;

  /**
   * Only bind calls this, after every lookup has returned a view, so all nine public fields are
   * non-null.
   */
  private ScreenEligiblePromoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppTextView cancelButton, @NonNull FrameLayout closeButton,
      @NonNull LinearLayout container, @NonNull ImageView iconView, @NonNull AppTextView message,
      @NonNull AppTextView promoNotes, @NonNull AppTextView replacePromoButton,
      @NonNull AppTextView title, @NonNull AppTextView usePromoButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.container = container;
    this.iconView = iconView;
    this.message = message;
    this.promoNotes = promoNotes;
    this.replacePromoButton = replacePromoButton;
    this.title = title;
    this.usePromoButton = usePromoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenEligiblePromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenEligiblePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches; addView below attaches only
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.screen_eligible_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenEligiblePromoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // cancelButton is bound as an AppTextView, not a button class. The view under this id must
      // be an AppTextView, or the assignment throws ClassCastException.
      id = R.id.cancelButton;
      AppTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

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

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.promoNotes;
      AppTextView promoNotes = ViewBindings.findChildViewById(rootView, id);
      if (promoNotes == null) {
        break missingId;
      }

      id = R.id.replacePromoButton;
      AppTextView replacePromoButton = ViewBindings.findChildViewById(rootView, id);
      if (replacePromoButton == null) {
        break missingId;
      }

      // title is the eighth of nine lookups. A miss here means the seven views before it were
      // found and usePromoButton was never checked.
      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.usePromoButton;
      AppTextView usePromoButton = ViewBindings.findChildViewById(rootView, id);
      if (usePromoButton == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException rather than the NullPointerException below.
      return new ScreenEligiblePromoBinding((RelativeLayout) rootView, cancelButton, closeButton,
          container, iconView, message, promoNotes, replacePromoButton, title, usePromoButton);
    }
    // Example: if promoNotes is absent, the message ends with "com.lorlador.lorlador:id/promoNotes".
    // Ids after it in the order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
