/*
 * Gives typed access to nine named child views of the screen_my_health_consultation_result layout,
 * whose root is a SlidingLinearLayout. inflate builds the layout and forwards to bind; bind finds
 * each child by ID, stops at the first one absent and reports it, and otherwise passes every view
 * to the private constructor. A binding therefore holds final, non-null references to the views of
 * exactly one inflated layout, and getRoot hands back that layout's root for attaching or display.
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
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenMyHealthConsultationResultBinding implements ViewBinding {
  /**
   * Private so the typed getRoot below is the only access, returning SlidingLinearLayout instead
   * of the View declared by ViewBinding.
   */
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final AppButton btnDownload;

  @NonNull
  public final LinearLayout contImgInterpretation;

  @NonNull
  public final LinearLayout contPatientDetails;

  @NonNull
  public final LinearLayout contProductDetails;

  @NonNull
  public final LinearLayout contResults;

  @NonNull
  public final LinearLayout contTestDetails;

  @NonNull
  public final AppTextView txtInterpretation;

  @NonNull
  public final AppTextView txtTestLabel;

  /**
   * Private, so bind is the single path to an instance and every argument has already passed its
   * null check.
   */
  private ScreenMyHealthConsultationResultBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull FrameLayout backButton, @NonNull AppButton btnDownload,
      @NonNull LinearLayout contImgInterpretation, @NonNull LinearLayout contPatientDetails,
      @NonNull LinearLayout contProductDetails, @NonNull LinearLayout contResults,
      @NonNull LinearLayout contTestDetails, @NonNull AppTextView txtInterpretation,
      @NonNull AppTextView txtTestLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnDownload = btnDownload;
    this.contImgInterpretation = contImgInterpretation;
    this.contPatientDetails = contPatientDetails;
    this.contProductDetails = contProductDetails;
    this.contResults = contResults;
    this.contTestDetails = contTestDetails;
    this.txtInterpretation = txtInterpretation;
    this.txtTestLabel = txtTestLabel;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMyHealthConsultationResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller adds the root to a hierarchy itself and
    // the XML root's layout attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMyHealthConsultationResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built for it; attaching is left to the
    // branch below so it happens only when requested.
    View root = inflater.inflate(R.layout.screen_my_health_consultation_result, parent, false);
    // attachToParent set to true with a null parent fails at addView, so a parent is required
    // whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMyHealthConsultationResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Order matters for the message: if contResults and contTestDetails were both absent, the
    // break at contResults leaves id set to R.id.contResults, and only that view is named.
    missingId: {
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      AppButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.contImgInterpretation;
      // Five of these views are LinearLayouts, so swapping two of their IDs in the layout causes
      // no type error here; only an ID that is absent is caught.
      LinearLayout contImgInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (contImgInterpretation == null) {
        break missingId;
      }

      id = R.id.contPatientDetails;
      LinearLayout contPatientDetails = ViewBindings.findChildViewById(rootView, id);
      if (contPatientDetails == null) {
        break missingId;
      }

      id = R.id.contProductDetails;
      LinearLayout contProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (contProductDetails == null) {
        break missingId;
      }

      id = R.id.contResults;
      LinearLayout contResults = ViewBindings.findChildViewById(rootView, id);
      if (contResults == null) {
        break missingId;
      }

      id = R.id.contTestDetails;
      LinearLayout contTestDetails = ViewBindings.findChildViewById(rootView, id);
      if (contTestDetails == null) {
        break missingId;
      }

      id = R.id.txtInterpretation;
      AppTextView txtInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (txtInterpretation == null) {
        break missingId;
      }

      id = R.id.txtTestLabel;
      AppTextView txtTestLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtTestLabel == null) {
        break missingId;
      }

      // The root cast happens after every child lookup, so a wrong root type shows up as
      // ClassCastException even when all nine children exist.
      return new ScreenMyHealthConsultationResultBinding((SlidingLinearLayout) rootView, backButton,
          btnDownload, contImgInterpretation, contPatientDetails, contProductDetails, contResults,
          contTestDetails, txtInterpretation, txtTestLabel);
    }
    // Resolves the ID from the last failed lookup to its resource name, such as
    // package:id/txtTestLabel, for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
