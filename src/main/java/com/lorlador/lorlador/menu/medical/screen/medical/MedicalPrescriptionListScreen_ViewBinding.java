/*
 * ButterKnife binding for MedicalPrescriptionListScreen: it assigns the list, the error texts and
 * the empty and error icons, and wires the back and upload buttons to backButtonClicked and
 * btnUploadClicked. The button views are kept in fields so unbind can detach their listeners after
 * clearing the fragment's view fields.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class MedicalPrescriptionListScreen_ViewBinding implements Unbinder {
  private MedicalPrescriptionListScreen target;

  private View backButtonView;

  private View btnUploadView;

  public MedicalPrescriptionListScreen_ViewBinding(final MedicalPrescriptionListScreen target,
      View source) {
    this.target = target;

    View view;
    // The list is found under the id listPrescription although the field is lvPrescription. Every
    // lookup throws if its view is missing or of another type.
    target.lvPrescription = Utils.findRequiredViewAsType(source, R.id.listPrescription, "field 'lvPrescription'", ListView.class);
    target.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.tvErrorTitle, "field 'tvErrorTitle'", TextView.class);
    target.tvErrorDetails = Utils.findRequiredViewAsType(source, R.id.tvErrorDetails, "field 'tvErrorDetails'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.ivError, "field 'ivError'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonClicked'");
    backButtonView = view;
    // DebouncingOnClickListener drops clicks that follow the first one too quickly, so a double
    // tap triggers a single back navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpload, "method 'btnUploadClicked'");
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnUploadClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MedicalPrescriptionListScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPrescription = null;
    target.tvErrorTitle = null;
    target.tvErrorDetails = null;
    target.ivEmpty = null;
    target.ivError = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
  }
}
