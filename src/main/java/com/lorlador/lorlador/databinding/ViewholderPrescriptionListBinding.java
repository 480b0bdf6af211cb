/*
 * Binds a prescription list row: the root LinearLayout plus seven children, namely a logo image, a
 * coverage LinearLayout, a coverage label, and date, name, status and sub-label text views.
 * Callers inflate through either inflate overload, which hands the new tree to bind. bind looks up
 * the seven ids in declaration order and stops at the first absent one. A successful bind yields a
 * holder of final references, so callers can set properties on fields without further lookups.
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
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderPrescriptionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGImageView ivHmoPartnerLogo;

  @NonNull
  public final LinearLayout llHmoCoverage;

  @NonNull
  public final AppTextView tvHmoCoverageLabel;

  @NonNull
  public final AppTextView txtDate;

  @NonNull
  public final AppTextView txtName;

  @NonNull
  public final AppTextView txtPrescriptionStatus;

  @NonNull
  public final AppTextView txtSubLabel;

  /**
   * Private, so the only way to get a holder is bind, which has already confirmed none of the
   * seven references is null.
   */
  private ViewholderPrescriptionListBinding(@NonNull LinearLayout rootView,
      @NonNull SVGImageView ivHmoPartnerLogo, @NonNull LinearLayout llHmoCoverage,
      @NonNull AppTextView tvHmoCoverageLabel, @NonNull AppTextView txtDate,
      @NonNull AppTextView txtName, @NonNull AppTextView txtPrescriptionStatus,
      @NonNull AppTextView txtSubLabel) {
    this.rootView = rootView;
    this.ivHmoPartnerLogo = ivHmoPartnerLogo;
    this.llHmoCoverage = llHmoCoverage;
    this.tvHmoCoverageLabel = tvHmoCoverageLabel;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtPrescriptionStatus = txtPrescriptionStatus;
    this.txtSubLabel = txtSubLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPrescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null as parent, so the row's root gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false regardless of the flag so inflate returns the row root, which bind needs as
    // its LinearLayout; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.viewholder_prescription_list, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPrescriptionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom and each overwrites id first; e.g. with txtDate missing, the first
    // three succeed, id ends as R.id.txtDate and txtName onward are never searched, so only one
    // missing id is reported even if several are absent.
    missingId: {
      id = R.id.ivHmoPartnerLogo;
      SVGImageView ivHmoPartnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHmoPartnerLogo == null) {
        break missingId;
      }

      id = R.id.llHmoCoverage;
      LinearLayout llHmoCoverage = ViewBindings.findChildViewById(rootView, id);
      if (llHmoCoverage == null) {
        break missingId;
      }

      id = R.id.tvHmoCoverageLabel;
      AppTextView tvHmoCoverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHmoCoverageLabel == null) {
        break missingId;
      }

      id = R.id.txtDate;
      AppTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPrescriptionStatus;
      AppTextView txtPrescriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPrescriptionStatus == null) {
        break missingId;
      }

      id = R.id.txtSubLabel;
      AppTextView txtSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSubLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast fails with ClassCastException if the
      // given root is not a LinearLayout.
      return new ViewholderPrescriptionListBinding((LinearLayout) rootView, ivHmoPartnerLogo,
          llHmoCoverage, tvHmoCoverageLabel, txtDate, txtName, txtPrescriptionStatus, txtSubLabel);
    }
    // Converts the stored int id into its package:id/entry resource name for the exception
    // message; this runs only after a break, so id always holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
