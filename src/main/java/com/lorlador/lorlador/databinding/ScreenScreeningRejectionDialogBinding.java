/*
 * Wraps the screen_screening_rejection_dialog layout in an object whose LinearLayout root carries
 * bgHeader, btnClose, btnConfirm, btnPositive, txtDate and txtQuestion as final fields. The root
 * is also exposed a second time as container. Either inflate overload builds the tree and passes
 * the root to bind. bind resolves the six child IDs in a fixed order and only then calls the
 * private constructor. A missing child makes bind throw with that child's resource name instead.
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

public final class ScreenScreeningRejectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bgHeader;

  @NonNull
  public final SVGImageView btnClose;

  @NonNull
  public final AutoFitLayout btnConfirm;

  @NonNull
  public final AppTextView btnPositive;

  /**
   * Not a separate child: bind stores the root here, so this and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView txtDate;

  @NonNull
  public final AppTextView txtQuestion;

  private ScreenScreeningRejectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bgHeader, @NonNull SVGImageView btnClose,
      @NonNull AutoFitLayout btnConfirm, @NonNull AppTextView btnPositive,
      @NonNull LinearLayout container, @NonNull AppTextView txtDate,
      @NonNull AppTextView txtQuestion) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnPositive = btnPositive;
    this.container = container;
    this.txtDate = txtDate;
    this.txtQuestion = txtQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, which is also the object held in container.
    return rootView;
  }

  @NonNull
  public static ScreenScreeningRejectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenScreeningRejectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_screening_rejection_dialog, parent, false);
    // Adding to the parent is manual because the inflater was told not to attach. A null parent
    // here with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenScreeningRejectionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.bgHeader;
      FrameLayout bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.btnClose;
      SVGImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AutoFitLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // The root is cast instead of searched for, and id is left unchanged. This view never
      // appears in the missing-view message, and a non-LinearLayout root fails here with
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.txtDate;
      AppTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      AppTextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      return new ScreenScreeningRejectionDialogBinding((LinearLayout) rootView, bgHeader, btnClose,
          btnConfirm, btnPositive, container, txtDate, txtQuestion);
    }
    // The message names the first absent child in lookup order. If btnClose and txtQuestion were
    // both missing, btnClose would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
