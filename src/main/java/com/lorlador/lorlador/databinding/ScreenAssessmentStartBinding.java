/*
 * Binds the screen_assessment_start layout's root and its seven required children to typed final
 * fields. Both inflate overloads build the layout and pass it to bind. bind queries each child id
 * in a fixed order and either returns the holder or throws a NullPointerException carrying the
 * first missing id's name. Because the private constructor is only invoked from bind after every
 * lookup has returned a view, no holder is ever built with a null field.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rm.rmswitch.RMSwitch;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenAssessmentStartBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a SlidingLinearLayout, so bind's cast requires the
   * layout root to be that type.
   */
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final FrameLayout contLanguageToggle;

  @NonNull
  public final AppTextView detailsText;

  @NonNull
  public final AppTextView nextButton;

  @NonNull
  public final RMSwitch swLanguage;

  @NonNull
  public final AppTextView txtLanguageLeft;

  @NonNull
  public final AppTextView txtLanguageRight;

  /**
   * Stores the views exactly as bind found them; bind is the only caller, and it calls this only
   * once none is null.
   */
  private ScreenAssessmentStartBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull FrameLayout backButton, @NonNull FrameLayout contLanguageToggle,
      @NonNull AppTextView detailsText, @NonNull AppTextView nextButton,
      @NonNull RMSwitch swLanguage, @NonNull AppTextView txtLanguageLeft,
      @NonNull AppTextView txtLanguageRight) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contLanguageToggle = contLanguageToggle;
    this.detailsText = detailsText;
    this.nextButton = nextButton;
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
  public static ScreenAssessmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller owns attaching getRoot() and the root's
    // layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAssessmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root; with true,
    // LayoutInflater would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.screen_assessment_start, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAssessmentStartBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Breaking out of this block jumps to the throw with id holding the failed lookup. For
    // example, if detailsText and swLanguage are both absent, detailsText is reported because it
    // is queried earlier.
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

      id = R.id.nextButton;
      AppTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups succeed; a root that is not a SlidingLinearLayout
      // fails here with a ClassCastException.
      return new ScreenAssessmentStartBinding((SlidingLinearLayout) rootView, backButton,
          contLanguageToggle, detailsText, nextButton, swLanguage, txtLanguageLeft,
          txtLanguageRight);
    }
    // Resolves the numeric id to its resource name, such as com.lorlador.lorlador:id/detailsText, so
    // the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller that wants to handle a layout without
    // these ids must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
