/*
 * Binds a ConsultationDetailScreen to its layout. The constructor fills seven view fields by id
 * and wires the back, prescription and lab buttons to debounced click handlers on the screen,
 * keeping those three views for unbind. unbind clears the fields, detaches the three listeners and
 * may be called only once.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ConsultationDetailScreen_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind, which is what unbind checks to reject a repeat call.
   */
  private ConsultationDetailScreen target;

  private View backButtonView;
  private View prescriptionButtonView;
  private View labButtonView;

  public ConsultationDetailScreen_ViewBinding(final ConsultationDetailScreen target, View source) {
    this.target = target;

    target.contPatientDetails = Utils.findRequiredViewAsType(source, R.id.contPatientDetails, "field 'contPatientDetails'", LinearLayout.class);
    // contProgressBar, contMedication and contLaboratory are stored as plain View without a type
    // check, while the other fields must match their declared widget types.
    target.contProgressBar = Utils.findRequiredView(source, R.id.contProgressBar, "field 'contProgressBar'");
    target.txtAssessment = Utils.findRequiredViewAsType(source, R.id.txtAssessment, "field 'txtAssessment'", TextView.class);
    target.txtPlan = Utils.findRequiredViewAsType(source, R.id.txtPlan, "field 'txtPlan'", TextView.class);
    target.txtHeaderName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtHeaderName'", TextView.class);
    target.contMedication = Utils.findRequiredView(source, R.id.contMedication, "field 'contMedication'");
    target.contLaboratory = Utils.findRequiredView(source, R.id.contLaboratory, "field 'contLaboratory'");
    View view;
    // None of the three buttons has a field on the screen. Their views are kept here only so
    // unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'btnBackClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewPrescription, "method 'btnViewPrescriptionClicked'");
    prescriptionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnViewPrescriptionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewLab, "method 'btnViewLabClicked'");
    labButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnViewLabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationDetailScreen target = this.target;
    // Throws if unbind already ran, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contPatientDetails = null;
    target.contProgressBar = null;
    target.txtAssessment = null;
    target.txtPlan = null;
    target.txtHeaderName = null;
    target.contMedication = null;
    target.contLaboratory = null;

    // Detaching the listeners stops clicks on views that outlive the binding from reaching the
    // unbound screen.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    prescriptionButtonView.setOnClickListener(null);
    prescriptionButtonView = null;
    labButtonView.setOnClickListener(null);
    labButtonView = null;
  }
}
