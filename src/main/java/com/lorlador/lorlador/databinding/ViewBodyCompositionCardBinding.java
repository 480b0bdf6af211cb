/*
 * Maps the body composition card, a CardView layout, onto eleven typed child references: one SVG
 * image, a measure button and nine further text views. inflate produces the card unattached,
 * optionally adds it to the given parent and hands it to bind. bind resolves the children one at a
 * time in field order. The first ID that cannot be found stops the walk and becomes a
 * NullPointerException, so a partly bound card is never returned.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewBodyCompositionCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Shares its ID name with the button on the blood pressure card. The lookup only searches this
   * card's root, so the matching view inside this card is the one bound.
   */
  @NonNull
  public final AppTextView btnMeasureBP;

  /**
   * Typed as the app's SVGImageView. The lookup's generic result is assigned to this type, so the
   * layout must use that class for this ID or a ClassCastException is thrown during bind.
   */
  @NonNull
  public final SVGImageView imgBodyComp;

  @NonNull
  public final AppTextView txtBMI;

  @NonNull
  public final AppTextView txtBodyFat;

  @NonNull
  public final AppTextView txtHeartLabel;

  @NonNull
  public final AppTextView txtHeartLevel;

  @NonNull
  public final AppTextView txtHeartRisk;

  @NonNull
  public final AppTextView txtHeight;

  @NonNull
  public final AppTextView txtSkeletal;

  @NonNull
  public final AppTextView txtVisceral;

  @NonNull
  public final AppTextView txtWeight;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument was
   * found. The constructor itself performs no checks.
   */
  private ViewBodyCompositionCardBinding(@NonNull CardView rootView,
      @NonNull AppTextView btnMeasureBP, @NonNull SVGImageView imgBodyComp,
      @NonNull AppTextView txtBMI, @NonNull AppTextView txtBodyFat,
      @NonNull AppTextView txtHeartLabel, @NonNull AppTextView txtHeartLevel,
      @NonNull AppTextView txtHeartRisk, @NonNull AppTextView txtHeight,
      @NonNull AppTextView txtSkeletal, @NonNull AppTextView txtVisceral,
      @NonNull AppTextView txtWeight) {
    this.rootView = rootView;
    this.btnMeasureBP = btnMeasureBP;
    this.imgBodyComp = imgBodyComp;
    this.txtBMI = txtBMI;
    this.txtBodyFat = txtBodyFat;
    this.txtHeartLabel = txtHeartLabel;
    this.txtHeartLevel = txtHeartLevel;
    this.txtHeartRisk = txtHeartRisk;
    this.txtHeight = txtHeight;
    this.txtSkeletal = txtSkeletal;
    this.txtVisceral = txtVisceral;
    this.txtWeight = txtWeight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBodyCompositionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBodyCompositionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the card itself; parent, if given, only
    // informs the layout params.
    View root = inflater.inflate(R.layout.view_body_composition_card, parent, false);
    // Requires a non-null parent when true. With the overload that takes no parent, this branch is
    // never taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBodyCompositionCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // The first lookup is the earliest failure point: if btnMeasureBP is absent, nothing else is
      // searched.
      id = R.id.btnMeasureBP;
      AppTextView btnMeasureBP = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasureBP == null) {
        break missingId;
      }

      id = R.id.imgBodyComp;
      SVGImageView imgBodyComp = ViewBindings.findChildViewById(rootView, id);
      if (imgBodyComp == null) {
        break missingId;
      }

      id = R.id.txtBMI;
      AppTextView txtBMI = ViewBindings.findChildViewById(rootView, id);
      if (txtBMI == null) {
        break missingId;
      }

      id = R.id.txtBodyFat;
      AppTextView txtBodyFat = ViewBindings.findChildViewById(rootView, id);
      if (txtBodyFat == null) {
        break missingId;
      }

      id = R.id.txtHeartLabel;
      AppTextView txtHeartLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtHeartLabel == null) {
        break missingId;
      }

      id = R.id.txtHeartLevel;
      AppTextView txtHeartLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtHeartLevel == null) {
        break missingId;
      }

      id = R.id.txtHeartRisk;
      AppTextView txtHeartRisk = ViewBindings.findChildViewById(rootView, id);
      if (txtHeartRisk == null) {
        break missingId;
      }

      id = R.id.txtHeight;
      AppTextView txtHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeight == null) {
        break missingId;
      }

      id = R.id.txtSkeletal;
      AppTextView txtSkeletal = ViewBindings.findChildViewById(rootView, id);
      if (txtSkeletal == null) {
        break missingId;
      }

      id = R.id.txtVisceral;
      AppTextView txtVisceral = ViewBindings.findChildViewById(rootView, id);
      if (txtVisceral == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all eleven IDs resolved, so every
      // field of the new binding is non-null.
      id = R.id.txtWeight;
      AppTextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // The CardView cast happens only after all lookups, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new ViewBodyCompositionCardBinding((CardView) rootView, btnMeasureBP, imgBodyComp,
          txtBMI, txtBodyFat, txtHeartLabel, txtHeartLevel, txtHeartRisk, txtHeight, txtSkeletal,
          txtVisceral, txtWeight);
    }
    // Example: with txtHeight absent, id was set to R.id.txtHeight just before its lookup. The
    // break skips txtSkeletal through txtWeight, and the message is the fixed prefix followed by
    // that ID's full resource name, in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
