/*
 * Binds the screen_confirm_screening_exit_dialog layout, rooted at a LinearLayout, to a holder
 * with two required buttons, btnCancel and btnConfirm. A view comes from one of the inflate
 * overloads or is passed straight to bind. bind looks up btnCancel and then btnConfirm, and it
 * constructs the holder only when both are found.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenConfirmScreeningExitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView btnCancel;

  @NonNull
  public final AppTextView btnConfirm;

  private ScreenConfirmScreeningExitDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView btnCancel, @NonNull AppTextView btnConfirm) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenConfirmScreeningExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenConfirmScreeningExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so the parent's layout params apply
    // whether or not the view is attached.
    View root = inflater.inflate(R.layout.screen_confirm_screening_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenConfirmScreeningExitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnCancel is checked first, so when both buttons are absent the exception names btnCancel
      // and btnConfirm is never looked up.
      id = R.id.btnCancel;
      AppTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only when both buttons are found; the cast requires the root element to be a
      // LinearLayout.
      return new ScreenConfirmScreeningExitDialogBinding((LinearLayout) rootView, btnCancel,
          btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
