/*
 * Builds a typed holder over the screen_medical_settings layout, whose root must be a
 * SlidingFrameLayout. It exposes four children: an SVGImageView, two AppTextViews and a platform
 * Switch. inflate creates the tree and hands it to bind, which checks each id in turn and throws
 * on the first one that is absent.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenMedicalSettingsBinding implements ViewBinding {
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final AppTextView btnDone;

  /**
   * A plain android.widget.Switch, so its checked state is read and set through the standard
   * CompoundButton methods.
   */
  @NonNull
  public final Switch switchTouchId;

  @NonNull
  public final AppTextView txtTitle;

  private ScreenMedicalSettingsBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull SVGImageView backButton, @NonNull AppTextView btnDone,
      @NonNull Switch switchTouchId, @NonNull AppTextView txtTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnDone = btnDone;
    this.switchTouchId = switchTouchId;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMedicalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached. When attachToParent is true, the root is added to
   * parent afterwards, which needs a non-null parent.
   */
  @NonNull
  public static ScreenMedicalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_medical_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMedicalSettingsBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      // Each lookup writes its id into id before searching. Whenever a check fails, the variable
      // therefore already names the view that was not found.
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.switchTouchId;
      Switch switchTouchId = ViewBindings.findChildViewById(rootView, id);
      if (switchTouchId == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All four references are known to be non-null here, which matches the NonNull annotations
      // on the fields.
      return new ScreenMedicalSettingsBinding((SlidingFrameLayout) rootView, backButton, btnDone,
          switchTouchId, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
