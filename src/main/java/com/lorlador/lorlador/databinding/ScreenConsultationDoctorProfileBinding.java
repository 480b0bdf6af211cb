/*
 * Binds the screen_consultation_doctor_profile layout, rooted at a ConstraintLayout, to a holder
 * with seven required children: a background view, a CircleImageView, close icons, a RecyclerView
 * and two text views. Either inflate overload inflates the layout and delegates to bind, or bind
 * wraps a view inflated elsewhere. bind searches the root's children for each id in a fixed order,
 * building the holder only if every one is found. Otherwise it throws a NullPointerException that
 * names the first id it could not find.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenConsultationDoctorProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View flDetailsBg;

  @NonNull
  public final CircleImageView iconDoctor;

  @NonNull
  public final SVGImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCloseBg;

  @NonNull
  public final RecyclerView rvDoctorDetails;

  @NonNull
  public final AppTextView txtDoctorName;

  @NonNull
  public final AppTextView txtDoctorPosition;

  /**
   * Private, so the only way to get a holder is through bind, which has already checked each
   * argument for null.
   */
  private ScreenConsultationDoctorProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull View flDetailsBg, @NonNull CircleImageView iconDoctor, @NonNull SVGImageView ivClose,
      @NonNull AppCompatImageView ivCloseBg, @NonNull RecyclerView rvDoctorDetails,
      @NonNull AppTextView txtDoctorName, @NonNull AppTextView txtDoctorPosition) {
    this.rootView = rootView;
    this.flDetailsBg = flDetailsBg;
    this.iconDoctor = iconDoctor;
    this.ivClose = ivClose;
    this.ivCloseBg = ivCloseBg;
    this.rvDoctorDetails = rvDoctorDetails;
    this.txtDoctorName = txtDoctorName;
    this.txtDoctorPosition = txtDoctorPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenConsultationDoctorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenConsultationDoctorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards means the parent only
    // shapes the layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_consultation_doctor_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenConsultationDoctorProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.flDetailsBg;
      View flDetailsBg = ViewBindings.findChildViewById(rootView, id);
      if (flDetailsBg == null) {
        break missingId;
      }

      id = R.id.iconDoctor;
      // The view found under this id is assigned as a CircleImageView, so the layout must declare
      // that class or a subclass here, or the assignment throws a ClassCastException.
      CircleImageView iconDoctor = ViewBindings.findChildViewById(rootView, id);
      if (iconDoctor == null) {
        break missingId;
      }

      id = R.id.ivClose;
      SVGImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCloseBg;
      AppCompatImageView ivCloseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBg == null) {
        break missingId;
      }

      id = R.id.rvDoctorDetails;
      RecyclerView rvDoctorDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctorDetails == null) {
        break missingId;
      }

      id = R.id.txtDoctorName;
      AppTextView txtDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (txtDoctorName == null) {
        break missingId;
      }

      id = R.id.txtDoctorPosition;
      AppTextView txtDoctorPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtDoctorPosition == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root element to be a
      // ConstraintLayout.
      return new ScreenConsultationDoctorProfileBinding((ConstraintLayout) rootView, flDetailsBg,
          iconDoctor, ivClose, ivCloseBg, rvDoctorDetails, txtDoctorName, txtDoctorPosition);
    }
    // Example: if flDetailsBg, iconDoctor and ivClose are found but ivCloseBg is not, id still
    // equals R.id.ivCloseBg here, so the message names ivCloseBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
