/*
 * Holds typed references to the views of the screen_assessment_question layout, so callers reach
 * them without their own lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up ten required child ids in a fixed order. It either builds the holder or
 * throws a NullPointerException that names the first id it could not find. The only caller of the
 * private constructor is bind, after every lookup has succeeded, so a holder that exists has every
 * view set.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rm.rmswitch.RMSwitch;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenAssessmentQuestionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as SlidingLinearLayout, so callers get the subclass
   * without casting.
   */
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final ListView answerListView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final FrameLayout contLanguageToggle;

  @NonNull
  public final AppTextView nameText;

  @NonNull
  public final AppTextView nextButton;

  @NonNull
  public final AppTextView questionText;

  @NonNull
  public final RMSwitch swLanguage;

  @NonNull
  public final AppTextView titleText;

  @NonNull
  public final AppTextView txtLanguageLeft;

  @NonNull
  public final AppTextView txtLanguageRight;

  private ScreenAssessmentQuestionBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull ListView answerListView, @NonNull FrameLayout backButton,
      @NonNull FrameLayout contLanguageToggle, @NonNull AppTextView nameText,
      @NonNull AppTextView nextButton, @NonNull AppTextView questionText,
      @NonNull RMSwitch swLanguage, @NonNull AppTextView titleText,
      @NonNull AppTextView txtLanguageLeft, @NonNull AppTextView txtLanguageRight) {
    this.rootView = rootView;
    this.answerListView = answerListView;
    this.backButton = backButton;
    this.contLanguageToggle = contLanguageToggle;
    this.nameText = nameText;
    this.nextButton = nextButton;
    this.questionText = questionText;
    this.swLanguage = swLanguage;
    this.titleText = titleText;
    this.txtLanguageLeft = txtLanguageLeft;
    this.txtLanguageRight = txtLanguageRight;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot resolve the root's layout_ attributes against a
   * container, and nothing is attached, so the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ScreenAssessmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAssessmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // with true it would return the parent, and bind's cast and lookups would run against the
    // wrong view.
    View root = inflater.inflate(R.layout.screen_assessment_question, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAssessmentQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the throw, with id
    // still set to the lookup that failed. For example, if nextButton and titleText are both
    // absent, nextButton is the one reported because it is checked first.
    missingId: {
      id = R.id.answerListView;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // gives null when no match exists.
      ListView answerListView = ViewBindings.findChildViewById(rootView, id);
      if (answerListView == null) {
        break missingId;
      }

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

      id = R.id.nameText;
      AppTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.questionText;
      AppTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.swLanguage;
      RMSwitch swLanguage = ViewBindings.findChildViewById(rootView, id);
      if (swLanguage == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      // The cast runs only after all lookups succeed, so a root of another type fails with a
      // ClassCastException rather than the missing-view message.
      return new ScreenAssessmentQuestionBinding((SlidingLinearLayout) rootView, answerListView,
          backButton, contLanguageToggle, nameText, nextButton, questionText, swLanguage, titleText,
          txtLanguageLeft, txtLanguageRight);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
