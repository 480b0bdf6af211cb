/*
 * Wraps a layout whose whole tree is a single AppButton, exposing it as both the root and
 * dialogBtnNegative, so bind needs no child lookups.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;

public final class ViewDialogButtonBinding implements ViewBinding {
  @NonNull
  private final AppButton rootView;

  @NonNull
  public final AppButton dialogBtnNegative;

  private ViewDialogButtonBinding(@NonNull AppButton rootView,
      @NonNull AppButton dialogBtnNegative) {
    this.rootView = rootView;
    this.dialogBtnNegative = dialogBtnNegative;
  }

  @Override
  @NonNull
  public AppButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_button, parent, false);
    // The root is inflated detached but with the parent's layout params. A true attachToParent
    // needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogButtonBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is rejected here with a
    // named exception before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an AppButton. The field and the root end
    // up as the same object.
    AppButton dialogBtnNegative = (AppButton) rootView;

    return new ViewDialogButtonBinding((AppButton) rootView, dialogBtnNegative);
  }
}
