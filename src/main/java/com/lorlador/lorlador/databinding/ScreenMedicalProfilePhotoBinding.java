/*
 * Binds the screen_medical_profile_photo layout, whose root is a RelativeLayout: a next label, a
 * camera icon, a round photo view, the FrameLayout around it and a description label. inflate
 * creates the tree and passes its root to bind. bind finds the five children by id in a fixed
 * order and returns a binding only if every one exists; otherwise it throws, naming the first id
 * it could not find.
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
import com.lorlador.lorlador.ui.widget.SVGImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenMedicalProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppTextView btnNext;

  @NonNull
  public final SVGImageView imgCameraIcon;

  /**
   * A CircleImageView from the de.hdodenhof circleimageview library, so the layout must declare
   * this exact type for the typed lookup to hold.
   */
  @NonNull
  public final CircleImageView imgCirclePhoto;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final AppTextView txtDescription;

  /**
   * Private; only bind calls it, after all five lookups have returned non-null views.
   */
  private ScreenMedicalProfilePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppTextView btnNext, @NonNull SVGImageView imgCameraIcon,
      @NonNull CircleImageView imgCirclePhoto, @NonNull FrameLayout photoContainer,
      @NonNull AppTextView txtDescription) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgCameraIcon = imgCameraIcon;
    this.imgCirclePhoto = imgCirclePhoto;
    this.photoContainer = photoContainer;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMedicalProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMedicalProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done by hand below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_medical_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMedicalProfilePhotoBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps straight to the throw with id set to the failed lookup; the order of the steps
    // decides which missing view is reported first.
    missingId: {
      id = R.id.btnNext;
      AppTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imgCameraIcon;
      SVGImageView imgCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraIcon == null) {
        break missingId;
      }

      id = R.id.imgCirclePhoto;
      CircleImageView imgCirclePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCirclePhoto == null) {
        break missingId;
      }

      id = R.id.photoContainer;
      FrameLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      AppTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ScreenMedicalProfilePhotoBinding((RelativeLayout) rootView, btnNext, imgCameraIcon,
          imgCirclePhoto, photoContainer, txtDescription);
    }
    // For example, if photoContainer and txtDescription are both absent, the search stops at
    // photoContainer, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
