/*
 * Extends the payment error binding for PaymentTipErrorDialog with the two transaction views, the
 * tip_group RadioGroup and an array of six tip RadioButtons. unbind clears all four fields, then
 * lets the parent clear message, paymentContainer and the addNew listener.
 */
package com.lorlador.lorlador.main.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class PaymentTipErrorDialog_ViewBinding extends PaymentErrorBaseDialog_ViewBinding {
  private PaymentTipErrorDialog target;

  public PaymentTipErrorDialog_ViewBinding(PaymentTipErrorDialog target, View source) {
    super(target, source);

    this.target = target;

    target.serviceTransaction = Utils.findRequiredView(source, R.id.serviceTransaction, "field 'serviceTransaction'");
    target.tipTransaction = Utils.findRequiredView(source, R.id.tipTransaction, "field 'tipTransaction'");
    target.tipGroup = Utils.findRequiredViewAsType(source, R.id.tip_group, "field 'tipGroup'", RadioGroup.class);
    // arrayFilteringNull drops nulls, but each findRequiredViewAsType throws rather than return
    // null, so tipButtons always holds six buttons in order, from tip_1 at index 0 to tip_6 at
    // index 5.
    target.tipButtons = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tip_1, "field 'tipButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.tip_2, "field 'tipButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.tip_3, "field 'tipButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.tip_4, "field 'tipButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.tip_5, "field 'tipButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.tip_6, "field 'tipButtons'", RadioButton.class));
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    PaymentTipErrorDialog target = this.target;
    this.target = null;

    target.serviceTransaction = null;
    target.tipTransaction = null;
    target.tipGroup = null;
    target.tipButtons = null;

    super.unbind();
  }
}
