/*
 * Gives typed access to two RelativeLayout rows and two SVGImageView icons in the
 * screen_medical_profile_gender layout, whose root is a FrameLayout. inflate creates the tree and
 * passes its root to bind. bind finds btnFemale, btnMale, imgFemaleCheck and imgMaleCheck in that
 * order and builds the binding only if all four exist; otherwise it throws, naming the first
 * absent id.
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
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ScreenMedicalProfileGenderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout btnFemale;

  @NonNull
  public final RelativeLayout btnMale;

  @NonNull
  public final SVGImageView imgFemaleCheck;

  @NonNull
  public final SVGImageView imgMaleCheck;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ScreenMedicalProfileGenderBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnFemale, @NonNull RelativeLayout btnMale,
      @NonNull SVGImageView imgFemaleCheck, @NonNull SVGImageView imgMaleCheck) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.imgFemaleCheck = imgFemaleCheck;
    this.imgMaleCheck = imgMaleCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMedicalProfileGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMedicalProfileGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root itself; the parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_medical_profile_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMedicalProfileGenderBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw below, so a null lookup ends the search and later
    // ids are never checked.
    missingId: {
      id = R.id.btnFemale;
      RelativeLayout btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btnMale;
      RelativeLayout btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.imgFemaleCheck;
      SVGImageView imgFemaleCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgFemaleCheck == null) {
        break missingId;
      }

      id = R.id.imgMaleCheck;
      SVGImageView imgMaleCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgMaleCheck == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ScreenMedicalProfileGenderBinding((FrameLayout) rootView, btnFemale, btnMale,
          imgFemaleCheck, imgMaleCheck);
    }
    // For example, if btnFemale is found but btnMale is not, id is still R.id.btnMale when the
    // break runs, so the message names btnMale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
