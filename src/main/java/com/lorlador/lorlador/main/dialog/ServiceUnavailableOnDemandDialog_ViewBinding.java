/*
 * Extends the base interstitial dialog binding with the on-demand unavailable dialog's title and
 * message text views and its cancel and change-service buttons. The base constructor runs first,
 * and unbind tears down this class's views before handing over to the base unbind.
 */
package com.lorlador.lorlador.main.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog_ViewBinding;

public class ServiceUnavailableOnDemandDialog_ViewBinding extends BaseInterstitialDialog_ViewBinding {
  private ServiceUnavailableOnDemandDialog target;

  /**
   * The two buttons are bound only for clicks and have no dialog field, so these references are
   * the only way unbind can detach their listeners.
   */
  private View btnCancelView;

  private View btnChangeServiceView;

  public ServiceUnavailableOnDemandDialog_ViewBinding(final ServiceUnavailableOnDemandDialog target,
      View source) {
    super(target, source);

    // A separately typed copy of the target, so this class can reach fields the base binding does
    // not know about.
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'txtMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'btnCancelClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChangeService, "method 'btnChangeServiceClicked'");
    btnChangeServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnChangeServiceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceUnavailableOnDemandDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtMessage = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnChangeServiceView.setOnClickListener(null);
    btnChangeServiceView = null;

    super.unbind();
  }
}
