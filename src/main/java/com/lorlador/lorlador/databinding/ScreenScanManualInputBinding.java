/*
 * Gives typed access to the manual scan input screen layout through five final fields: the back
 * button, the submit button, the ID entry field and two text views. Both inflate overloads end in
 * bind. bind finds each child below the root, casts the root to SlidingFrameLayout and builds the
 * binding. The first id it cannot find stops it with a NullPointerException naming that id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenScanManualInputBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot and typed as the root class.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final AppButton btnSubmit;

  @NonNull
  public final AppEditText etIDNumber;

  @NonNull
  public final AppTextView txtFloor;

  @NonNull
  public final AppTextView txtOffice;

  private ScreenScanManualInputBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull FrameLayout backButton, @NonNull AppButton btnSubmit,
      @NonNull AppEditText etIDNumber, @NonNull AppTextView txtFloor,
      @NonNull AppTextView txtOffice) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSubmit = btnSubmit;
    this.etIDNumber = etIDNumber;
    this.txtFloor = txtFloor;
    this.txtOffice = txtOffice;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenScanManualInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenScanManualInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout's own root as the return value; attaching happens
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_scan_manual_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenScanManualInputBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and reports it.
    int id;
    // Each lookup first stores its id, so a break reports the first one missing. For example, if
    // btnSubmit is found but etIDNumber is not, the message names etIDNumber and the two text
    // views are not searched.
    missingId: {
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etIDNumber;
      AppEditText etIDNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIDNumber == null) {
        break missingId;
      }

      id = R.id.txtFloor;
      AppTextView txtFloor = ViewBindings.findChildViewById(rootView, id);
      if (txtFloor == null) {
        break missingId;
      }

      id = R.id.txtOffice;
      AppTextView txtOffice = ViewBindings.findChildViewById(rootView, id);
      if (txtOffice == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed in is not a SlidingFrameLayout.
      return new ScreenScanManualInputBinding((SlidingFrameLayout) rootView, backButton, btnSubmit,
          etIDNumber, txtFloor, txtOffice);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
