/*
 * Binds the dialog_app_permission layout, whose root is a ConstraintLayout, to seven typed final
 * fields: a CardView, an image view and five AppTextViews. The inflate methods inflate the layout
 * without attaching it, optionally add it to a parent, and pass the root to bind. bind looks up
 * each ID in field order and either constructs the instance or throws a NullPointerException
 * naming the first missing ID. getRoot returns a ConstraintLayout, so callers get the root without
 * casting.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class DialogAppPermissionBinding implements ViewBinding {
  /**
   * The root here is a ConstraintLayout rather than a FrameLayout, and the final cast in bind
   * depends on it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextView acceptButton;

  /**
   * Found by its own ID, container, among the views below the root, and bound like the other
   * children.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final AppTextView denyButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppTextView messageView;

  @NonNull
  public final AppTextView privacyButton;

  @NonNull
  public final AppTextView titleView;

  private DialogAppPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextView acceptButton, @NonNull CardView container,
      @NonNull AppTextView denyButton, @NonNull AppCompatImageView iconView,
      @NonNull AppTextView messageView, @NonNull AppTextView privacyButton,
      @NonNull AppTextView titleView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.container = container;
    this.denyButton = denyButton;
    this.iconView = iconView;
    this.messageView = messageView;
    this.privacyButton = privacyButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and nothing is attached, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root rather than parent, because attaching is left to the lines below.
    View root = inflater.inflate(R.layout.dialog_app_permission, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The first null lookup breaks out with id holding that view's ID, and no later lookup is
    // tried.
    missingId: {
      id = R.id.acceptButton;
      AppTextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.denyButton;
      AppTextView denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.messageView;
      AppTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.privacyButton;
      AppTextView privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All seven views were found; the cast assumes the layout root is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new DialogAppPermissionBinding((ConstraintLayout) rootView, acceptButton, container,
          denyButton, iconView, messageView, privacyButton, titleView);
    }
    // Example: if denyButton is absent, acceptButton and container pass, id is R.id.denyButton
    // here, and the message ends in id/denyButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
