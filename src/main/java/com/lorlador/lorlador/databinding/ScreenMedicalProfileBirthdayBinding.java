/*
 * Binds the screen_medical_profile_birthday layout's root and three required children to typed
 * fields. inflate builds the tree and hands the root to bind. bind looks up btnNext,
 * llContainerView and txtBirthday in that order and throws a NullPointerException naming the first
 * one missing. The root must be a FrameLayout.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenMedicalProfileBirthdayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView btnNext;

  @NonNull
  public final LinearLayout llContainerView;

  @NonNull
  public final AppTextView txtBirthday;

  /**
   * Called only from bind, after all three lookups have succeeded, so no field is ever null.
   */
  private ScreenMedicalProfileBirthdayBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView btnNext, @NonNull LinearLayout llContainerView,
      @NonNull AppTextView txtBirthday) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llContainerView = llContainerView;
    this.txtBirthday = txtBirthday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMedicalProfileBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMedicalProfileBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the call returns the layout root. This needs parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.screen_medical_profile_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMedicalProfileBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. If llContainerView and txtBirthday are
    // both missing, the break happens at llContainerView, the second lookup.
    missingId: {
      id = R.id.btnNext;
      AppTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.llContainerView;
      LinearLayout llContainerView = ViewBindings.findChildViewById(rootView, id);
      if (llContainerView == null) {
        break missingId;
      }

      id = R.id.txtBirthday;
      AppTextView txtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      // Casting requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ScreenMedicalProfileBirthdayBinding((FrameLayout) rootView, btnNext,
          llContainerView, txtBirthday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
