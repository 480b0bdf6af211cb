/*
 * Adds the service unavailable screen's OK button on top of the base interstitial binding, routing
 * its taps to btnOkClicked.
 */
package com.lorlador.lorlador.main.overlay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog_ViewBinding;

public class ServiceUnavailableDialogScreen_ViewBinding extends BaseInterstitialDialog_ViewBinding {
  private ServiceUnavailableDialogScreen target;

  private View btnOkView;

  public ServiceUnavailableDialogScreen_ViewBinding(final ServiceUnavailableDialogScreen target,
      View source) {
    // Called first, as Java requires, so the base views are bound before the OK listener is set.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'btnOkClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceUnavailableDialogScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;

    // Called last, after this class drops its own listener, so teardown runs in the reverse order
    // of construction.
    super.unbind();
  }
}
