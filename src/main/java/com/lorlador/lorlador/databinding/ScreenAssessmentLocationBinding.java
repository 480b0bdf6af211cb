/*
 * Binds the assessment location screen, rooted at a SlidingLinearLayout, to its back, next and
 * skip buttons, its details text and icon, and a language toggle made of a container, an RMSwitch
 * and two side labels. Both inflate overloads inflate the layout and pass its root to bind,
 * attaching it to a parent only on request. bind finds the nine children in declaration order and
 * builds the binding only when each is present; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rm.rmswitch.RMSwitch;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenAssessmentLocationBinding implements ViewBinding {
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final FrameLayout contLanguageToggle;

  @NonNull
  public final AppTextView detailsText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppTextView nextButton;

  @NonNull
  public final AppTextView skipButton;

  /**
   * Typed as the RMSwitch library widget, so the layout's swLanguage must be that widget class.
   */
  @NonNull
  public final RMSwitch swLanguage;

  @NonNull
  public final AppTextView txtLanguageLeft;

  @NonNull
  public final AppTextView txtLanguageRight;

  private ScreenAssessmentLocationBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull FrameLayout backButton, @NonNull FrameLayout contLanguageToggle,
      @NonNull AppTextView detailsText, @NonNull AppCompatImageView iconImage,
      @NonNull AppTextView nextButton, @NonNull AppTextView skipButton,
      @NonNull RMSwitch swLanguage, @NonNull AppTextView txtLanguageLeft,
      @NonNull AppTextView txtLanguageRight) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contLanguageToggle = contLanguageToggle;
    this.detailsText = detailsText;
    this.iconImage = iconImage;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.swLanguage = swLanguage;
    this.txtLanguageLeft = txtLanguageLeft;
    this.txtLanguageRight = txtLanguageRight;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAssessmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the root is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAssessmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent supplies only layout params; addView attaches on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_assessment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAssessmentLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contLanguageToggle;
      FrameLayout contLanguageToggle = ViewBindings.findChildViewById(rootView, id);
      if (contLanguageToggle == null) {
        break missingId;
      }

      id = R.id.detailsText;
      AppTextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      // The view is read as AppCompatImageView, so the layout's iconImage must be one or a
      // subclass, or the assignment throws ClassCastException.
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      AppTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Lookup stops at the first gap. If contLanguageToggle exists but this switch and both
      // labels do not, the exception names swLanguage.
      id = R.id.swLanguage;
      RMSwitch swLanguage = ViewBindings.findChildViewById(rootView, id);
      if (swLanguage == null) {
        break missingId;
      }

      id = R.id.txtLanguageLeft;
      AppTextView txtLanguageLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageLeft == null) {
        break missingId;
      }

      id = R.id.txtLanguageRight;
      AppTextView txtLanguageRight = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageRight == null) {
        break missingId;
      }

      // A root of any type other than SlidingLinearLayout makes this cast throw
      // ClassCastException.
      return new ScreenAssessmentLocationBinding((SlidingLinearLayout) rootView, backButton,
          contLanguageToggle, detailsText, iconImage, nextButton, skipButton, swLanguage,
          txtLanguageLeft, txtLanguageRight);
    }
    // Reached only through a break, with id set to the missing view, whose full resource name
    // becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
