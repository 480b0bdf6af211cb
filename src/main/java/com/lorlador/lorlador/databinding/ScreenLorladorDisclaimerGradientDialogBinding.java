/*
 * Inflates or wraps the disclaimer gradient dialog layout and exposes its header, content text and
 * button views as typed, non-null fields. Each inflate overload ends in bind. bind looks up each
 * required descendant by id in a fixed order and builds the instance through the private
 * constructor only when all of them are found. The first absent id aborts with an exception naming
 * it. All fields are final, so a binding never changes which views it points to.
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
import com.lorlador.lorlador.ui.widget.AutoFitLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;

/**
 * Typed references to the views of screen_lorlador_disclaimer_gradient_dialog. container refers to
 * the same object as the root, and getRoot returns that same LinearLayout.
 */
public final class ScreenLorladorDisclaimerGradientDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bgHeader;

  @NonNull
  public final AutoFitLayout btnConfirm;

  @NonNull
  public final AppTextView btnNegative;

  @NonNull
  public final AppTextView btnPositive;

  @NonNull
  public final AutoFitLayout closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SVGImageView iconHeader;

  @NonNull
  public final AppTextView txtContent;

  @NonNull
  public final AppTextView txtHeaderTitle;

  /**
   * Private so that bind is the only way to create an instance, which is what guarantees that
   * every field is non-null.
   */
  private ScreenLorladorDisclaimerGradientDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bgHeader, @NonNull AutoFitLayout btnConfirm,
      @NonNull AppTextView btnNegative, @NonNull AppTextView btnPositive,
      @NonNull AutoFitLayout closeButton, @NonNull LinearLayout container,
      @NonNull SVGImageView iconHeader, @NonNull AppTextView txtContent,
      @NonNull AppTextView txtHeaderTitle) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.btnConfirm = btnConfirm;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.closeButton = closeButton;
    this.container = container;
    this.iconHeader = iconHeader;
    this.txtContent = txtContent;
    this.txtHeaderTitle = txtHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLorladorDisclaimerGradientDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the root gets no layout params from a parent, so a
    // caller that attaches it later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLorladorDisclaimerGradientDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the inflater can build layout
    // params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.screen_lorlador_disclaimer_gradient_dialog, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLorladorDisclaimerGradientDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this block, so falling out of it means a required view was
    // absent; success returns from inside.
    missingId: {
      id = R.id.bgHeader;
      // findChildViewById infers FrameLayout from the target variable; if the view with this id is
      // another type, the assignment throws ClassCastException rather than reaching the missing-id
      // path.
      FrameLayout bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AutoFitLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      AppTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AutoFitLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is taken by cast instead of a descendant lookup, so it cannot be missing; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iconHeader;
      SVGImageView iconHeader = ViewBindings.findChildViewById(rootView, id);
      if (iconHeader == null) {
        break missingId;
      }

      id = R.id.txtContent;
      AppTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtHeaderTitle;
      AppTextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      return new ScreenLorladorDisclaimerGradientDialogBinding((LinearLayout) rootView, bgHeader,
          btnConfirm, btnNegative, btnPositive, closeButton, container, iconHeader, txtContent,
          txtHeaderTitle);
    }
    // Example: if btnPositive is absent, id still holds R.id.btnPositive, so the message ends with
    // that resource's full name; the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
