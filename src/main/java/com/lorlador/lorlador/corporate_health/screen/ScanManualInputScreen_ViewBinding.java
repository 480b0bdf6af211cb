/*
 * Binds a ScanManualInputScreen to its layout: the text views txtOffice and txtFloor and the
 * EditText etIDNumber are found under the root and put in the screen's fields. Submit and back
 * taps go through debouncing listeners to btnSubmitClicked and backButtonClicked. unbind clears
 * all of it and may be called only once.
 */
package com.lorlador.lorlador.corporate_health.screen;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ScanManualInputScreen_ViewBinding implements Unbinder {
  private ScanManualInputScreen target;

  private View viewBtnSubmit;

  private View viewBackButton;

  public ScanManualInputScreen_ViewBinding(final ScanManualInputScreen target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class stops binding here with IllegalStateException,
    // before any button gets a listener.
    target.txtOffice = Utils.findRequiredViewAsType(source, R.id.txtOffice, "field 'txtOffice'", TextView.class);
    target.txtFloor = Utils.findRequiredViewAsType(source, R.id.txtFloor, "field 'txtFloor'", TextView.class);
    target.etIDNumber = Utils.findRequiredViewAsType(source, R.id.etIDNumber, "field 'etIDNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'btnSubmitClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonClicked'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScanManualInputScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields marks the binding as spent, so a second unbind throws
    // at the check above.
    this.target = null;

    target.txtOffice = null;
    target.txtFloor = null;
    target.etIDNumber = null;

    // Each button listener holds target, so it is removed before the view reference is dropped.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
