/*
 * Connects MedicalDocumentPickerView to its inflated layout: it assigns the attachments list and
 * submit button fields, and routes taps on the submit button and close icon to
 * onSubmitButtonTapped and ivCloseClicked. The two clickable views are kept here so that unbind
 * can detach their listeners as well as clear the dialog's fields.
 */
package com.lorlador.lorlador.scheduling.ui.attachments;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class MedicalDocumentPickerView_ViewBinding implements Unbinder {
  private MedicalDocumentPickerView target;

  private View btnSubmitView;
  private View ivCloseView;

  public MedicalDocumentPickerView_ViewBinding(final MedicalDocumentPickerView target, View source) {
    this.target = target;

    target.rvAttachments = Utils.findRequiredViewAsType(source, R.id.rvAttachments, "field 'rvAttachments'", RecyclerView.class);
    View view;
    // The lookup message names both the field and the click method, so a missing btnSubmit reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmitButtonTapped'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before calling the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'ivCloseClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MedicalDocumentPickerView target = this.target;
    // After the first unbind, target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAttachments = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
