/*
 * Binds dialog_sign_up_terms, a ConstraintLayout root holding a CardView container and five
 * AppTextViews used as accept, deny, permissions, privacy and terms controls. Each is exposed as a
 * final field. inflate inflates the layout and hands the root to bind. bind resolves all six
 * children before the constructor runs, so callers can attach click handling to each field without
 * null checks.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class DialogSignUpTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextView acceptButton;

  @NonNull
  public final AppTextView appPermissionsButton;

  @NonNull
  public final CardView container;

  @NonNull
  public final AppTextView denyButton;

  @NonNull
  public final AppTextView privacyButton;

  @NonNull
  public final AppTextView tosButton;

  private DialogSignUpTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextView acceptButton, @NonNull AppTextView appPermissionsButton,
      @NonNull CardView container, @NonNull AppTextView denyButton,
      @NonNull AppTextView privacyButton, @NonNull AppTextView tosButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.appPermissionsButton = appPermissionsButton;
    this.container = container;
    this.denyButton = denyButton;
    this.privacyButton = privacyButton;
    this.tosButton = tosButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignUpTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must place the returned root, for example as dialog
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignUpTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_up_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignUpTermsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order: acceptButton, appPermissionsButton, container, denyButton,
    // privacyButton, tosButton. id is set before each, so a break leaves the first missing one.
    missingId: {
      id = R.id.acceptButton;
      AppTextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.appPermissionsButton;
      AppTextView appPermissionsButton = ViewBindings.findChildViewById(rootView, id);
      if (appPermissionsButton == null) {
        break missingId;
      }

      // container is a CardView child located by id. It is distinct from the ConstraintLayout
      // root.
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

      id = R.id.privacyButton;
      AppTextView privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.tosButton;
      AppTextView tosButton = ViewBindings.findChildViewById(rootView, id);
      if (tosButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be of that type or
      // a ClassCastException follows.
      return new DialogSignUpTermsBinding((ConstraintLayout) rootView, acceptButton,
          appPermissionsButton, container, denyButton, privacyButton, tosButton);
    }
    // Example: if acceptButton is found but appPermissionsButton is not, id is
    // R.id.appPermissionsButton, the later views go unchecked, and the message names only that
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
