/*
 * Binds the views of the screen_my_health_medical layout, five CardViews and seven SVG icons under
 * a SlidingLinearLayout root, to typed final fields. Both inflate overloads create the tree and
 * pass its root to bind. bind looks up each id in a fixed order and throws naming the first one
 * that is absent. When all are present, it builds the binding through the private constructor, and
 * getRoot later returns that same root.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

/**
 * Only bind creates instances, so each public field holds a view that was present under the root
 * when bind ran.
 */
public final class ScreenMyHealthMedicalBinding implements ViewBinding {
  /**
   * bind casts its argument to SlidingLinearLayout, so the layout's top element must be that class
   * or the cast throws ClassCastException.
   */
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final CardView cardConsultationRecords;

  @NonNull
  public final CardView cardMedicalPrescription;

  @NonNull
  public final CardView cardSelfAssessment;

  @NonNull
  public final CardView cardTestResults;

  @NonNull
  public final CardView cardVaccination;

  @NonNull
  public final SVGImageView iconConsultationRecords;

  @NonNull
  public final SVGImageView iconMedicalPrescription;

  @NonNull
  public final SVGImageView iconMedications;

  @NonNull
  public final SVGImageView iconPrescriptions;

  @NonNull
  public final SVGImageView iconSelfAssessment;

  @NonNull
  public final SVGImageView iconTestResults;

  @NonNull
  public final SVGImageView iconVaccination;

  /**
   * Copies references only and checks nothing; the null checks all happen in bind beforehand.
   */
  private ScreenMyHealthMedicalBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull CardView cardConsultationRecords, @NonNull CardView cardMedicalPrescription,
      @NonNull CardView cardSelfAssessment, @NonNull CardView cardTestResults,
      @NonNull CardView cardVaccination, @NonNull SVGImageView iconConsultationRecords,
      @NonNull SVGImageView iconMedicalPrescription, @NonNull SVGImageView iconMedications,
      @NonNull SVGImageView iconPrescriptions, @NonNull SVGImageView iconSelfAssessment,
      @NonNull SVGImageView iconTestResults, @NonNull SVGImageView iconVaccination) {
    this.rootView = rootView;
    this.cardConsultationRecords = cardConsultationRecords;
    this.cardMedicalPrescription = cardMedicalPrescription;
    this.cardSelfAssessment = cardSelfAssessment;
    this.cardTestResults = cardTestResults;
    this.cardVaccination = cardVaccination;
    this.iconConsultationRecords = iconConsultationRecords;
    this.iconMedicalPrescription = iconMedicalPrescription;
    this.iconMedications = iconMedications;
    this.iconPrescriptions = iconPrescriptions;
    this.iconSelfAssessment = iconSelfAssessment;
    this.iconTestResults = iconTestResults;
    this.iconVaccination = iconVaccination;
  }

  /**
   * Hands back the root given to bind, the view a caller attaches to show this screen.
   */
  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and false, the root is created detached and without parent layout params;
   * the caller places getRoot() itself.
   */
  @NonNull
  public static ScreenMyHealthMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMyHealthMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is this layout's root; a
    // non-null parent here only supplies layout params.
    View root = inflater.inflate(R.layout.screen_my_health_medical, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException; attaching happens before bind, so a bind failure leaves the view
      // already added.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every one of the twelve ids is required; a root from any source works if its tree contains
   * them all.
   */
  @NonNull
  public static ScreenMyHealthMedicalBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id so the error can name it.
    int id;
    // id tracks the lookup in progress, so the order below decides which id is reported when
    // several are missing: without cardConsultationRecords, that id is named even if later ones
    // are absent too.
    missingId: {
      id = R.id.cardConsultationRecords;
      // The returned view is cast to CardView at this assignment, so an id on a view of another
      // class throws ClassCastException here rather than reaching the named-id error.
      CardView cardConsultationRecords = ViewBindings.findChildViewById(rootView, id);
      if (cardConsultationRecords == null) {
        break missingId;
      }

      id = R.id.cardMedicalPrescription;
      CardView cardMedicalPrescription = ViewBindings.findChildViewById(rootView, id);
      if (cardMedicalPrescription == null) {
        break missingId;
      }

      id = R.id.cardSelfAssessment;
      CardView cardSelfAssessment = ViewBindings.findChildViewById(rootView, id);
      if (cardSelfAssessment == null) {
        break missingId;
      }

      id = R.id.cardTestResults;
      CardView cardTestResults = ViewBindings.findChildViewById(rootView, id);
      if (cardTestResults == null) {
        break missingId;
      }

      id = R.id.cardVaccination;
      CardView cardVaccination = ViewBindings.findChildViewById(rootView, id);
      if (cardVaccination == null) {
        break missingId;
      }

      id = R.id.iconConsultationRecords;
      SVGImageView iconConsultationRecords = ViewBindings.findChildViewById(rootView, id);
      if (iconConsultationRecords == null) {
        break missingId;
      }

      id = R.id.iconMedicalPrescription;
      SVGImageView iconMedicalPrescription = ViewBindings.findChildViewById(rootView, id);
      if (iconMedicalPrescription == null) {
        break missingId;
      }

      id = R.id.iconMedications;
      SVGImageView iconMedications = ViewBindings.findChildViewById(rootView, id);
      if (iconMedications == null) {
        break missingId;
      }

      id = R.id.iconPrescriptions;
      SVGImageView iconPrescriptions = ViewBindings.findChildViewById(rootView, id);
      if (iconPrescriptions == null) {
        break missingId;
      }

      id = R.id.iconSelfAssessment;
      SVGImageView iconSelfAssessment = ViewBindings.findChildViewById(rootView, id);
      if (iconSelfAssessment == null) {
        break missingId;
      }

      id = R.id.iconTestResults;
      SVGImageView iconTestResults = ViewBindings.findChildViewById(rootView, id);
      if (iconTestResults == null) {
        break missingId;
      }

      id = R.id.iconVaccination;
      SVGImageView iconVaccination = ViewBindings.findChildViewById(rootView, id);
      if (iconVaccination == null) {
        break missingId;
      }

      // Runs only when all twelve lookups have returned non-null views.
      return new ScreenMyHealthMedicalBinding((SlidingLinearLayout) rootView,
          cardConsultationRecords, cardMedicalPrescription, cardSelfAssessment, cardTestResults,
          cardVaccination, iconConsultationRecords, iconMedicalPrescription, iconMedications,
          iconPrescriptions, iconSelfAssessment, iconTestResults, iconVaccination);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also see a layout that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
