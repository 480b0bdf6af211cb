/*
 * Looks up the start screen's seven views in the given root, assigns them to its fields, and
 * routes clicks on the patient icon to btnShowProfile and on the ready button to btnReadyClicked.
 * unbind nulls those fields and removes both click listeners, and may run only once.
 */
package com.lorlador.lorlador.telemed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class StartConsultationScreen_ViewBinding implements Unbinder {
  private StartConsultationScreen target;

  /**
   * Kept as plain Views so unbind can still remove their listeners after the screen's typed fields
   * are nulled.
   */
  private View iconPatientClickable;
  private View btnReadyClickable;

  public StartConsultationScreen_ViewBinding(final StartConsultationScreen target, View source) {
    this.target = target;

    target.txtConsultation = Utils.findRequiredViewAsType(source, R.id.txtConsultation, "field 'txtConsultation'", TextView.class);
    target.txtSchedule = Utils.findRequiredViewAsType(source, R.id.txtSchedule, "field 'txtSchedule'", TextView.class);

    View view;
    // For views that are both fields and click targets, lookup and cast are separate steps so the
    // same found view receives the listener; the lookup throws naming field and method if the id
    // is missing, the cast throws naming the field if the type is wrong.
    view = Utils.findRequiredView(source, R.id.iconPatient, "field 'iconPatient' and method 'btnShowProfile'");
    target.iconPatient = Utils.castView(view, R.id.iconPatient, "field 'iconPatient'", CircleImageView.class);
    iconPatientClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShowProfile();
      }
    });
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txtDoctorName, "field 'txtDoctorName'", TextView.class);
    target.txtDoctorPosition = Utils.findRequiredViewAsType(source, R.id.txtDoctorPosition, "field 'txtDoctorPosition'", TextView.class);

    view = Utils.findRequiredView(source, R.id.btnReady, "field 'btnReady' and method 'btnReadyClicked'");
    target.btnReady = Utils.castView(view, R.id.btnReady, "field 'btnReady'", AppButton.class);
    btnReadyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnReadyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StartConsultationScreen target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtConsultation = null;
    target.txtSchedule = null;
    target.iconPatient = null;
    target.txtStatus = null;
    target.txtDoctorName = null;
    target.txtDoctorPosition = null;
    target.btnReady = null;

    iconPatientClickable.setOnClickListener(null);
    iconPatientClickable = null;
    btnReadyClickable.setOnClickListener(null);
    btnReadyClickable = null;
  }
}
