/*
 * Adds the serviceTransaction and tipTransaction views to the payment error binding for
 * PaymentServiceErrorDialog; the parent constructor binds message, paymentContainer and addNew
 * first, and unbind clears these two fields before handing over to the parent unbind.
 */
package com.lorlador.lorlador.main.dialog;

import android.view.View;

import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class PaymentServiceErrorDialog_ViewBinding extends PaymentErrorBaseDialog_ViewBinding {
  private PaymentServiceErrorDialog target;

  public PaymentServiceErrorDialog_ViewBinding(PaymentServiceErrorDialog target, View source) {
    super(target, source);

    this.target = target;

    // Both are plain Views, so only their presence in the layout is checked.
    target.serviceTransaction = Utils.findRequiredView(source, R.id.serviceTransaction, "field 'serviceTransaction'");
    target.tipTransaction = Utils.findRequiredView(source, R.id.tipTransaction, "field 'tipTransaction'");
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    PaymentServiceErrorDialog target = this.target;
    this.target = null;

    target.serviceTransaction = null;
    target.tipTransaction = null;

    super.unbind();
  }
}
