/*
 * Gives typed access to thirteen named child views of the
 * screen_my_health_consultation_prescription layout, so callers never look them up by ID
 * themselves. Both inflate overloads lead into bind, which is the one place that resolves the
 * views and builds an instance; the private constructor only stores what bind found. Because bind
 * throws at the first failed lookup, any instance that exists holds a non-null reference in every
 * field. The root must be a SlidingLinearLayout, since bind casts to that type before
 * construction.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenMyHealthConsultationPrescriptionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the root typed as SlidingLinearLayout
   * rather than the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final SlidingLinearLayout rootView;

  /**
   * Each public field is final and set once from bind's lookups, so it stays tied to the views of
   * the one layout instance it was found in; inflating again yields a new binding rather than
   * updating these.
   */
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final AppButton btnBook;

  @NonNull
  public final AppButton btnCancel;

  @NonNull
  public final AppButton btnDownload;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final LinearLayout contAttachments;

  @NonNull
  public final FrameLayout contButtons;

  @NonNull
  public final LinearLayout contPatientDetails;

  @NonNull
  public final LinearLayout contPrescription;

  @NonNull
  public final FrameLayout contProgressBar;

  @NonNull
  public final AppTextView txtHeaderName;

  @NonNull
  public final AppTextView txtPrescriptionStatus;

  @NonNull
  public final AppTextView txtTestLabel;

  private ScreenMyHealthConsultationPrescriptionBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull FrameLayout backButton, @NonNull AppButton btnBook, @NonNull AppButton btnCancel,
      @NonNull AppButton btnDownload, @NonNull CardView cardContent,
      @NonNull LinearLayout contAttachments, @NonNull FrameLayout contButtons,
      @NonNull LinearLayout contPatientDetails, @NonNull LinearLayout contPrescription,
      @NonNull FrameLayout contProgressBar, @NonNull AppTextView txtHeaderName,
      @NonNull AppTextView txtPrescriptionStatus, @NonNull AppTextView txtTestLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnBook = btnBook;
    this.btnCancel = btnCancel;
    this.btnDownload = btnDownload;
    this.cardContent = cardContent;
    this.contAttachments = contAttachments;
    this.contButtons = contButtons;
    this.contPatientDetails = contPatientDetails;
    this.contPrescription = contPrescription;
    this.contProgressBar = contProgressBar;
    this.txtHeaderName = txtHeaderName;
    this.txtPrescriptionStatus = txtPrescriptionStatus;
    this.txtTestLabel = txtTestLabel;
  }

  /**
   * Returns the same root reference that bind received, so attaching it or changing it acts on the
   * live layout.
   */
  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMyHealthConsultationPrescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the XML root's layout attributes
    // against, and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMyHealthConsultationPrescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for the
    // parent's type without adding the view yet; the add happens below only when asked for.
    View root = inflater.inflate(R.layout.screen_my_health_consultation_prescription, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly; the single-argument overload always passes false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // A required ID absent from the inflated layout surfaces here as the exception from bind, not
    // during inflation.
    return bind(root);
  }

  @NonNull
  public static ScreenMyHealthConsultationPrescriptionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order and the first null ends the block: if both btnBook and btnCancel
    // were absent, id would still hold R.id.btnBook at the break, so only that name is reported.
    missingId: {
      id = R.id.backButton;
      // findChildViewById returns null when no view with this ID is found under the root; its
      // result is assigned without a type check, so a view of another class under this ID fails
      // with ClassCastException instead of the missing-view error.
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnBook;
      AppButton btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      AppButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.cardContent;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.contAttachments;
      LinearLayout contAttachments = ViewBindings.findChildViewById(rootView, id);
      if (contAttachments == null) {
        break missingId;
      }

      id = R.id.contButtons;
      FrameLayout contButtons = ViewBindings.findChildViewById(rootView, id);
      if (contButtons == null) {
        break missingId;
      }

      id = R.id.contPatientDetails;
      LinearLayout contPatientDetails = ViewBindings.findChildViewById(rootView, id);
      if (contPatientDetails == null) {
        break missingId;
      }

      id = R.id.contPrescription;
      LinearLayout contPrescription = ViewBindings.findChildViewById(rootView, id);
      if (contPrescription == null) {
        break missingId;
      }

      id = R.id.contProgressBar;
      FrameLayout contProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contProgressBar == null) {
        break missingId;
      }

      id = R.id.txtHeaderName;
      AppTextView txtHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderName == null) {
        break missingId;
      }

      id = R.id.txtPrescriptionStatus;
      AppTextView txtPrescriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPrescriptionStatus == null) {
        break missingId;
      }

      id = R.id.txtTestLabel;
      AppTextView txtTestLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtTestLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast still throws ClassCastException
      // if bind was handed a root that is not a SlidingLinearLayout.
      return new ScreenMyHealthConsultationPrescriptionBinding((SlidingLinearLayout) rootView,
          backButton, btnBook, btnCancel, btnDownload, cardContent, contAttachments, contButtons,
          contPatientDetails, contPrescription, contProgressBar, txtHeaderName,
          txtPrescriptionStatus, txtTestLabel);
    }
    // Turns the numeric ID left in id by the failed lookup into its full resource name, in the
    // form package:id/entry, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
