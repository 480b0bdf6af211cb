/*
 * Binds the view_ape_results layout: a LinearLayout root holding sixteen required AppTextView
 * children. inflate builds the tree and hands its root to bind. bind runs sixteen lookups in a
 * fixed order and stops at the first one that finds nothing, throwing a NullPointerException that
 * names that id. The root is cast to LinearLayout only in the final return, after every child has
 * been found.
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

public final class ViewApeResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of these sixteen text fields holds the descendant whose id has the same name. None of
   * them is the root.
   */
  @NonNull
  public final AppTextView txtBMI;

  @NonNull
  public final AppTextView txtBasal;

  @NonNull
  public final AppTextView txtBodyFat;

  @NonNull
  public final AppTextView txtDiastolic;

  @NonNull
  public final AppTextView txtHeight;

  @NonNull
  public final AppTextView txtOD;

  @NonNull
  public final AppTextView txtOS;

  @NonNull
  public final AppTextView txtOU;

  @NonNull
  public final AppTextView txtPulse;

  @NonNull
  public final AppTextView txtRR;

  @NonNull
  public final AppTextView txtSkeletal;

  @NonNull
  public final AppTextView txtSystolic;

  @NonNull
  public final AppTextView txtTemp;

  @NonNull
  public final AppTextView txtVisceral;

  @NonNull
  public final AppTextView txtWaistline;

  @NonNull
  public final AppTextView txtWeight;

  /**
   * The parameters follow the field order, and every one after rootView is an AppTextView. Two
   * swapped arguments would still compile but would put views into the wrong fields.
   */
  private ViewApeResultsBinding(@NonNull LinearLayout rootView, @NonNull AppTextView txtBMI,
      @NonNull AppTextView txtBasal, @NonNull AppTextView txtBodyFat,
      @NonNull AppTextView txtDiastolic, @NonNull AppTextView txtHeight, @NonNull AppTextView txtOD,
      @NonNull AppTextView txtOS, @NonNull AppTextView txtOU, @NonNull AppTextView txtPulse,
      @NonNull AppTextView txtRR, @NonNull AppTextView txtSkeletal, @NonNull AppTextView txtSystolic,
      @NonNull AppTextView txtTemp, @NonNull AppTextView txtVisceral,
      @NonNull AppTextView txtWaistline, @NonNull AppTextView txtWeight) {
    this.rootView = rootView;
    this.txtBMI = txtBMI;
    this.txtBasal = txtBasal;
    this.txtBodyFat = txtBodyFat;
    this.txtDiastolic = txtDiastolic;
    this.txtHeight = txtHeight;
    this.txtOD = txtOD;
    this.txtOS = txtOS;
    this.txtOU = txtOU;
    this.txtPulse = txtPulse;
    this.txtRR = txtRR;
    this.txtSkeletal = txtSkeletal;
    this.txtSystolic = txtSystolic;
    this.txtTemp = txtTemp;
    this.txtVisceral = txtVisceral;
    this.txtWaistline = txtWaistline;
    this.txtWeight = txtWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApeResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApeResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own LinearLayout. When attachToParent is true,
    // it is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_ape_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApeResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // The lookups run from txtBMI down to txtWeight in this order. When several views are
      // absent, this order decides which id the error reports.
      id = R.id.txtBMI;
      AppTextView txtBMI = ViewBindings.findChildViewById(rootView, id);
      if (txtBMI == null) {
        break missingId;
      }

      id = R.id.txtBasal;
      AppTextView txtBasal = ViewBindings.findChildViewById(rootView, id);
      if (txtBasal == null) {
        break missingId;
      }

      id = R.id.txtBodyFat;
      AppTextView txtBodyFat = ViewBindings.findChildViewById(rootView, id);
      if (txtBodyFat == null) {
        break missingId;
      }

      id = R.id.txtDiastolic;
      AppTextView txtDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (txtDiastolic == null) {
        break missingId;
      }

      id = R.id.txtHeight;
      AppTextView txtHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeight == null) {
        break missingId;
      }

      id = R.id.txtOD;
      // Worked case: if txtOD, txtOS and txtOU are all absent, the break happens here with id set
      // to R.id.txtOD. The message names only that view, and the ten lookups after it never run.
      AppTextView txtOD = ViewBindings.findChildViewById(rootView, id);
      if (txtOD == null) {
        break missingId;
      }

      id = R.id.txtOS;
      AppTextView txtOS = ViewBindings.findChildViewById(rootView, id);
      if (txtOS == null) {
        break missingId;
      }

      id = R.id.txtOU;
      AppTextView txtOU = ViewBindings.findChildViewById(rootView, id);
      if (txtOU == null) {
        break missingId;
      }

      id = R.id.txtPulse;
      AppTextView txtPulse = ViewBindings.findChildViewById(rootView, id);
      if (txtPulse == null) {
        break missingId;
      }

      id = R.id.txtRR;
      AppTextView txtRR = ViewBindings.findChildViewById(rootView, id);
      if (txtRR == null) {
        break missingId;
      }

      id = R.id.txtSkeletal;
      AppTextView txtSkeletal = ViewBindings.findChildViewById(rootView, id);
      if (txtSkeletal == null) {
        break missingId;
      }

      id = R.id.txtSystolic;
      AppTextView txtSystolic = ViewBindings.findChildViewById(rootView, id);
      if (txtSystolic == null) {
        break missingId;
      }

      id = R.id.txtTemp;
      AppTextView txtTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtTemp == null) {
        break missingId;
      }

      id = R.id.txtVisceral;
      AppTextView txtVisceral = ViewBindings.findChildViewById(rootView, id);
      if (txtVisceral == null) {
        break missingId;
      }

      id = R.id.txtWaistline;
      AppTextView txtWaistline = ViewBindings.findChildViewById(rootView, id);
      if (txtWaistline == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      AppTextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ViewApeResultsBinding((LinearLayout) rootView, txtBMI, txtBasal, txtBodyFat,
          txtDiastolic, txtHeight, txtOD, txtOS, txtOU, txtPulse, txtRR, txtSkeletal, txtSystolic,
          txtTemp, txtVisceral, txtWaistline, txtWeight);
    }
    // id holds the lookup that failed, and getResourceName turns it into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
