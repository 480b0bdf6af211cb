/*
 * Attaches a ScanEmployeeQRScreen to its layout by storing the BarQrCodeView found under the root.
 * Debounced taps on the override and back buttons go to overrideBtnClicked and backButtonClicked.
 * unbind undoes this once and throws if repeated.
 */
package com.lorlador.lorlador.corporate_health.screen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.BarQrCodeView;

public class ScanEmployeeQRScreen_ViewBinding implements Unbinder {
  private ScanEmployeeQRScreen target;

  private View viewBtnOverride;

  private View viewBackButton;

  public ScanEmployeeQRScreen_ViewBinding(final ScanEmployeeQRScreen target, View source) {
    this.target = target;

    View view;
    target.barQrCodeView = Utils.findRequiredViewAsType(source, R.id.barQrCodeView, "field 'barQrCodeView'", BarQrCodeView.class);
    // The id is btnOverride but the handler is overrideBtnClicked; the quoted string names the
    // method, so a missing button is reported under that handler name.
    view = Utils.findRequiredView(source, R.id.btnOverride, "method 'overrideBtnClicked'");
    viewBtnOverride = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.overrideBtnClicked();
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
    ScanEmployeeQRScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barQrCodeView = null;

    // Clearing each listener breaks the reference from the button back to the screen through the
    // captured target.
    viewBtnOverride.setOnClickListener(null);
    viewBtnOverride = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
