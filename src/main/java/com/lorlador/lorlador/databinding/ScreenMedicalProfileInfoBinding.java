/*
 * Binds the three views of the screen_medical_profile_info layout, whose root is a
 * SlidingFrameLayout: a back icon, a background view and a start label. inflate turns the layout
 * into a view tree and passes its root to bind. bind checks each view in order and throws, naming
 * the first missing id, instead of returning a partly filled binding.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenMedicalProfileInfoBinding implements ViewBinding {
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final View background;

  @NonNull
  public final AppTextView btnLetsStart;

  /**
   * Private; bind is the only caller, so all three views are non-null here.
   */
  private ScreenMedicalProfileInfoBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull SVGImageView backButton, @NonNull View background,
      @NonNull AppTextView btnLetsStart) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.background = background;
    this.btnLetsStart = btnLetsStart;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMedicalProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMedicalProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens on the next lines, which need a
    // non-null parent.
    View root = inflater.inflate(R.layout.screen_medical_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMedicalProfileInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnLetsStart;
      AppTextView btnLetsStart = ViewBindings.findChildViewById(rootView, id);
      if (btnLetsStart == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a SlidingFrameLayout.
      return new ScreenMedicalProfileInfoBinding((SlidingFrameLayout) rootView, backButton,
          background, btnLetsStart);
    }
    // For example, a layout without btnLetsStart passes the first two checks and then stops here,
    // naming id/btnLetsStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
