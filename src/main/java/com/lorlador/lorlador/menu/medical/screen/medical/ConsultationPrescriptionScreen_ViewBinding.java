/*
 * Connects the prescription screen's annotated fields and click methods to views in an inflated
 * layout. The constructor finds each view by id in the source view and throws if a required view
 * is missing or has the wrong type. Each clickable view is wired to its screen method through a
 * debounced click listener and kept so unbind can detach it. unbind nulls every bound field and
 * listener, and a second call throws because the target has already been cleared.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ConsultationPrescriptionScreen_ViewBinding implements Unbinder {
  private ConsultationPrescriptionScreen target;

  /**
   * Held only so unbind can remove the click listeners from exactly these views.
   */
  private View btnDownloadView;
  private View btnBookView;
  private View btnCancelView;
  private View backButtonView;

  public ConsultationPrescriptionScreen_ViewBinding(final ConsultationPrescriptionScreen target,
      View source) {
    this.target = target;

    View view;
    target.contPatientDetails = Utils.findRequiredViewAsType(source, R.id.contPatientDetails, "field 'contPatientDetails'", LinearLayout.class);
    target.contPrescription = Utils.findRequiredViewAsType(source, R.id.contPrescription, "field 'contPrescription'", LinearLayout.class);
    target.contAttachments = Utils.findRequiredViewAsType(source, R.id.contAttachments, "field 'contAttachments'", LinearLayout.class);
    // btnDownload is both a bound field and a click target, so it is found once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.btnDownload, "field 'btnDownload' and method 'btnDownloadClicked'");
    target.btnDownload = Utils.castView(view, R.id.btnDownload, "field 'btnDownload'", TextView.class);
    btnDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDownloadClicked();
      }
    });
    target.txtHeaderName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtHeaderName'", TextView.class);
    target.txtTestLabel = Utils.findRequiredViewAsType(source, R.id.txtTestLabel, "field 'txtTestLabel'", TextView.class);
    target.txtPrescriptionStatus = Utils.findRequiredViewAsType(source, R.id.txtPrescriptionStatus, "field 'txtPrescriptionStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBook, "field 'btnBook' and method 'btnBookClicked'");
    target.btnBook = view;
    btnBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBookClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'btnCancelClicked'");
    target.btnCancel = view;
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancelClicked();
      }
    });
    target.contButtons = Utils.findRequiredView(source, R.id.contButtons, "field 'contButtons'");
    target.cardContent = Utils.findRequiredViewAsType(source, R.id.cardContent, "field 'cardContent'", FrameLayout.class);
    // The back button has no field on the screen; only its click is wired, and the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'btnBackClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationPrescriptionScreen target = this.target;
    // The target is cleared before the fields are, so a repeated unbind fails fast here instead of
    // touching a released screen.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contPatientDetails = null;
    target.contPrescription = null;
    target.contAttachments = null;
    target.btnDownload = null;
    target.txtHeaderName = null;
    target.txtTestLabel = null;
    target.txtPrescriptionStatus = null;
    target.btnBook = null;
    target.btnCancel = null;
    target.contButtons = null;
    target.cardContent = null;

    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
    btnBookView.setOnClickListener(null);
    btnBookView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
