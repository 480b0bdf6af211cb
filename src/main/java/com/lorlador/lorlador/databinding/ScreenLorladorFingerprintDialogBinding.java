/*
 * Inflates or wraps the fingerprint dialog layout and binds its cancel button and two text views
 * to typed fields. inflate defers to bind, which checks the three child ids in order and throws on
 * the first one missing.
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

/**
 * Typed references to the views of screen_lorlador_fingerprint_dialog. container and the root are
 * the same LinearLayout.
 */
public final class ScreenLorladorFingerprintDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView btnCancel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppTextView txtFingerprintLabel;

  @NonNull
  public final AppTextView txtHeaderTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ScreenLorladorFingerprintDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView btnCancel, @NonNull LinearLayout container,
      @NonNull AppTextView txtFingerprintLabel, @NonNull AppTextView txtHeaderTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.container = container;
    this.txtFingerprintLabel = txtFingerprintLabel;
    this.txtHeaderTitle = txtHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLorladorFingerprintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLorladorFingerprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attaching is left to the check below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_lorlador_fingerprint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLorladorFingerprintDialogBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the exception after the block can report which view was
    // not found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Casting the root here means a root of any other class fails with ClassCastException before
      // the remaining lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.txtFingerprintLabel;
      AppTextView txtFingerprintLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtFingerprintLabel == null) {
        break missingId;
      }

      id = R.id.txtHeaderTitle;
      AppTextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      return new ScreenLorladorFingerprintDialogBinding((LinearLayout) rootView, btnCancel, container,
          txtFingerprintLabel, txtHeaderTitle);
    }
    // Reached only by a break; for a layout lacking txtHeaderTitle, the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
