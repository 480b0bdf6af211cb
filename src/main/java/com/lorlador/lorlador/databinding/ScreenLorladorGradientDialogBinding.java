/*
 * Binds the screen_lorlador_gradient_dialog layout to typed view references. inflate builds the
 * view tree and passes its root to bind, which looks up the required children by id, one after
 * another, and hands them to the private constructor. If any lookup finds nothing, binding stops
 * with a NullPointerException that names the id. The root must be a LinearLayout, and it fills
 * both the root and the container references.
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
 * Holds typed references to the views of the screen_lorlador_gradient_dialog layout. Every field is
 * set once in bind and is never null.
 */
public final class ScreenLorladorGradientDialogBinding implements ViewBinding {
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
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * view.
   */
  private ScreenLorladorGradientDialogBinding(@NonNull LinearLayout rootView,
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
  public static ScreenLorladorGradientDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLorladorGradientDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so parent only supplies
    // layout params. Inflating with attachToRoot true would return the parent, not the layout's
    // own root, which is the view bind expects.
    View root = inflater.inflate(R.layout.screen_lorlador_gradient_dialog, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must not be null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLorladorGradientDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A labeled block: a failed lookup breaks out of it to the error code after it. Only a pass in
    // which every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.bgHeader;
      // findChildViewById searches beneath the root and gives null when no view has the id. The
      // root itself is never a match.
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

      // The container is the root itself: it is cast, not looked up, because a child search never
      // matches the root. If the root is not a LinearLayout, this throws ClassCastException, but
      // only after the first five lookups have succeeded.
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

      return new ScreenLorladorGradientDialogBinding((LinearLayout) rootView, bgHeader, btnConfirm,
          btnNegative, btnPositive, closeButton, container, iconHeader, txtContent, txtHeaderTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if iconHeader is absent, the message carries the name of R.id.iconHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
