/*
 * Binds viewholder_medical_order_list, a LinearLayout root with three text children, into one
 * object whose public fields give direct access to those children. Every inflation path ends in
 * bind, which either returns a fully populated instance or throws, so callers never see a null
 * field.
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

public final class ViewholderMedicalOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView txtDate;

  @NonNull
  public final AppTextView txtLabel;

  @NonNull
  public final AppTextView txtSubLabel;

  private ViewholderMedicalOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView txtDate, @NonNull AppTextView txtLabel, @NonNull AppTextView txtSubLabel) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtLabel = txtLabel;
    this.txtSubLabel = txtSubLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMedicalOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to take layout params from, and the root comes back
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMedicalOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is decided separately by the check that
    // follows.
    View root = inflater.inflate(R.layout.viewholder_medical_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMedicalOrderListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.txtDate;
      // txtDate is checked first, so if it and txtLabel are both missing, the exception names
      // txtDate.
      AppTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      AppTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtSubLabel;
      AppTextView txtSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSubLabel == null) {
        break missingId;
      }

      return new ViewholderMedicalOrderListBinding((LinearLayout) rootView, txtDate, txtLabel,
          txtSubLabel);
    }
    // getResourceName returns the package:type/entry form, so a missing txtSubLabel gives a
    // message ending in id/txtSubLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
