/*
 * Gives typed access to the employee QR scan screen layout through five final fields: the back
 * button, the code view, the override and start buttons, and the start-scanning panel. Each
 * inflate call ends in bind, which finds every child below the root in a fixed order and casts the
 * root to SlidingFrameLayout. The first child that is absent stops bind with a
 * NullPointerException naming its id.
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
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.BarQrCodeView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenScanEmployeeQrBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as the root class so callers need no cast.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final BarQrCodeView barQrCodeView;

  @NonNull
  public final AppButton btnOverride;

  @NonNull
  public final AppButton startScanButton;

  @NonNull
  public final LinearLayout startScanningView;

  private ScreenScanEmployeeQrBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull FrameLayout backButton, @NonNull BarQrCodeView barQrCodeView,
      @NonNull AppButton btnOverride, @NonNull AppButton startScanButton,
      @NonNull LinearLayout startScanningView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.barQrCodeView = barQrCodeView;
    this.btnOverride = btnOverride;
    this.startScanButton = startScanButton;
    this.startScanningView = startScanningView;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenScanEmployeeQrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenScanEmployeeQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_scan_employee_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenScanEmployeeQrBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and reports it.
    int id;
    // id records the lookup in progress, so a break reports the first missing id. For example,
    // with backButton present but barQrCodeView absent, the message names barQrCodeView and the
    // last three ids are never checked.
    missingId: {
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barQrCodeView;
      BarQrCodeView barQrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (barQrCodeView == null) {
        break missingId;
      }

      id = R.id.btnOverride;
      AppButton btnOverride = ViewBindings.findChildViewById(rootView, id);
      if (btnOverride == null) {
        break missingId;
      }

      id = R.id.startScanButton;
      AppButton startScanButton = ViewBindings.findChildViewById(rootView, id);
      if (startScanButton == null) {
        break missingId;
      }

      id = R.id.startScanningView;
      LinearLayout startScanningView = ViewBindings.findChildViewById(rootView, id);
      if (startScanningView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a SlidingFrameLayout.
      return new ScreenScanEmployeeQrBinding((SlidingFrameLayout) rootView, backButton, barQrCodeView,
          btnOverride, startScanButton, startScanningView);
    }
    // getResourceName converts the numeric id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
