/*
 * Binds one doctor-details row layout to typed references for its barrier, guideline, icon and two
 * text views. Either inflate overload inflates the layout and passes the root to bind. Callers can
 * also pass an already inflated root straight to bind. bind looks up the five children in a fixed
 * order and builds the binding only when all exist. Otherwise it throws with the resource name of
 * the first missing id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewHolderDoctorDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SVGImageView ivIcon;

  @NonNull
  public final AppTextView tvDetails;

  @NonNull
  public final AppTextView tvLabel;

  private ViewHolderDoctorDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull Guideline guideline, @NonNull SVGImageView ivIcon,
      @NonNull AppTextView tvDetails, @NonNull AppTextView tvLabel) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.guideline = guideline;
    this.ivIcon = ivIcon;
    this.tvDetails = tvDetails;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDoctorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderDoctorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout params are built for it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.view_holder_doctor_details, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDoctorDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Example: if the layout lacks ivIcon, the barrier and guideline lookups pass and id is set to
    // R.id.ivIcon. The break then skips the constructor, and the message ends with that id's full
    // resource name.
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      SVGImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ViewHolderDoctorDetailsBinding((ConstraintLayout) rootView, bottomBarrier,
          guideline, ivIcon, tvDetails, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
