/*
 * Maps the screen_assessment_terms layout onto typed final fields for its SlidingLinearLayout root
 * and ten required children. The inflate overloads inflate the layout and pass the resulting root
 * to bind. bind resolves each child id in a set order and either constructs the holder or throws a
 * NullPointerException naming the first unresolved id. Only bind calls the private constructor,
 * and only after every lookup returned a view, so all fields of a returned holder are non-null.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rm.rmswitch.RMSwitch;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenAssessmentTermsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a SlidingLinearLayout; bind casts the inflated root to this type, so
   * the layout root must be one.
   */
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final AppButton btnProceed;

  /**
   * Typed as the androidx AppCompatCheckBox, so the layout's view with this id must be an instance
   * of that class for callers to use it through this field.
   */
  @NonNull
  public final AppCompatCheckBox cbAgree;

  @NonNull
  public final LinearLayout contAgreement;

  @NonNull
  public final FrameLayout contLanguageToggle;

  @NonNull
  public final RMSwitch swLanguage;

  @NonNull
  public final AppTextView txtAgree;

  @NonNull
  public final AppTextView txtDetails;

  @NonNull
  public final AppTextView txtLanguageLeft;

  @NonNull
  public final AppTextView txtLanguageRight;

  private ScreenAssessmentTermsBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull FrameLayout backButton, @NonNull AppButton btnProceed,
      @NonNull AppCompatCheckBox cbAgree, @NonNull LinearLayout contAgreement,
      @NonNull FrameLayout contLanguageToggle, @NonNull RMSwitch swLanguage,
      @NonNull AppTextView txtAgree, @NonNull AppTextView txtDetails,
      @NonNull AppTextView txtLanguageLeft, @NonNull AppTextView txtLanguageRight) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnProceed = btnProceed;
    this.cbAgree = cbAgree;
    this.contAgreement = contAgreement;
    this.contLanguageToggle = contLanguageToggle;
    this.swLanguage = swLanguage;
    this.txtAgree = txtAgree;
    this.txtDetails = txtDetails;
    this.txtLanguageLeft = txtLanguageLeft;
    this.txtLanguageRight = txtLanguageRight;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAssessmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the caller must place getRoot() in a container, and
    // the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAssessmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; passing true would
    // return parent, and bind would look up and cast the wrong view.
    View root = inflater.inflate(R.layout.screen_assessment_terms, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAssessmentTermsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks to the throw after this block with id left at that lookup. Order
    // matters for the message: with cbAgree and txtDetails both missing, cbAgree is reported since
    // it is checked third and txtDetails eighth.
    missingId: {
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      AppButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      AppCompatCheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.contAgreement;
      LinearLayout contAgreement = ViewBindings.findChildViewById(rootView, id);
      if (contAgreement == null) {
        break missingId;
      }

      id = R.id.contLanguageToggle;
      FrameLayout contLanguageToggle = ViewBindings.findChildViewById(rootView, id);
      if (contLanguageToggle == null) {
        break missingId;
      }

      id = R.id.swLanguage;
      RMSwitch swLanguage = ViewBindings.findChildViewById(rootView, id);
      if (swLanguage == null) {
        break missingId;
      }

      id = R.id.txtAgree;
      AppTextView txtAgree = ViewBindings.findChildViewById(rootView, id);
      if (txtAgree == null) {
        break missingId;
      }

      id = R.id.txtDetails;
      AppTextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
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

      // The cast happens after every lookup has succeeded, so a root of another type surfaces as a
      // ClassCastException instead of the missing-view message.
      return new ScreenAssessmentTermsBinding((SlidingLinearLayout) rootView, backButton,
          btnProceed, cbAgree, contAgreement, contLanguageToggle, swLanguage, txtAgree, txtDetails,
          txtLanguageLeft, txtLanguageRight);
    }
    // getResourceName converts the numeric id into package:type/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
