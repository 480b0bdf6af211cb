/*
 * Binds viewholder_medical_vaccination_viewpager, a FrameLayout root with nine required children
 * of mixed types: AutoFitLayout, SVGImageView and AppTextView widgets, plus a plain View, a
 * RelativeLayout and a CircleImageView. The inflate methods produce the tree and pass it to bind,
 * which checks all nine in declaration order before calling the private constructor. A layout edit
 * that drops or renames any of these ids makes bind throw at runtime rather than return a partial
 * binding.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.AutoFitLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewholderMedicalVaccinationViewpagerBinding implements ViewBinding {
  /**
   * The same instance bind was given, cast to FrameLayout; getRoot returns it with that narrower
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View background;

  /**
   * btnMoreInfo is declared as AutoFitLayout and btnSelect as RelativeLayout, so the assignment in
   * bind throws ClassCastException if the layout uses other classes for these ids.
   */
  @NonNull
  public final AutoFitLayout btnMoreInfo;

  @NonNull
  public final RelativeLayout btnSelect;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final SVGImageView imgCheck;

  @NonNull
  public final AppTextView txtDetails;

  @NonNull
  public final AppTextView txtName;

  @NonNull
  public final AppTextView txtPrice;

  @NonNull
  public final AppTextView txtSelect;

  /**
   * Private, so bind is the only way to get an instance. Several parameters share the AppTextView
   * type, so the argument order in bind's return must match this list; a swap would still compile.
   */
  private ViewholderMedicalVaccinationViewpagerBinding(@NonNull FrameLayout rootView,
      @NonNull View background, @NonNull AutoFitLayout btnMoreInfo,
      @NonNull RelativeLayout btnSelect, @NonNull CircleImageView icon,
      @NonNull SVGImageView imgCheck, @NonNull AppTextView txtDetails, @NonNull AppTextView txtName,
      @NonNull AppTextView txtPrice, @NonNull AppTextView txtSelect) {
    this.rootView = rootView;
    this.background = background;
    this.btnMoreInfo = btnMoreInfo;
    this.btnSelect = btnSelect;
    this.icon = icon;
    this.imgCheck = imgCheck;
    this.txtDetails = txtDetails;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtSelect = txtSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMedicalVaccinationViewpagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMedicalVaccinationViewpagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which always gets false, so only the addView
    // below attaches the root.
    View root = inflater.inflate(R.layout.viewholder_medical_vaccination_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMedicalVaccinationViewpagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // With nine lookups, the reported id is the earliest missing one in this order. If imgCheck
    // and txtPrice are both absent, imgCheck, checked fifth, is named.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnMoreInfo;
      AutoFitLayout btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      RelativeLayout btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      SVGImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.txtDetails;
      AppTextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      AppTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtSelect;
      AppTextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      // Reached only after the ninth check, for txtSelect, passes.
      return new ViewholderMedicalVaccinationViewpagerBinding((FrameLayout) rootView, background,
          btnMoreInfo, btnSelect, icon, imgCheck, txtDetails, txtName, txtPrice, txtSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
