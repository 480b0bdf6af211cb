/*
 * Binds the parts shared by the payment error dialogs: the message text, the paymentContainer
 * group, and a debounced addNew click that calls addNewButtonClicked.
 * PaymentServiceErrorDialog_ViewBinding and PaymentTipErrorDialog_ViewBinding extend it, so this
 * constructor runs before theirs and this unbind runs after they clear their own fields.
 */
package com.lorlador.lorlador.main.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog_ViewBinding;

public class PaymentErrorBaseDialog_ViewBinding extends BaseInterstitialDialog_ViewBinding {
  /**
   * Subclasses keep their own target field and call this unbind last, so each level clears only
   * the fields it set itself.
   */
  private PaymentErrorBaseDialog target;

  private View view7f090081;

  public PaymentErrorBaseDialog_ViewBinding(final PaymentErrorBaseDialog target, View source) {
    super(target, source);

    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.paymentContainer = Utils.findRequiredViewAsType(source, R.id.paymentContainer, "field 'paymentContainer'", ViewGroup.class);
    view7f090081 = Utils.findRequiredView(source, R.id.addNew, "method 'addNewButtonClicked'");
    view7f090081.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    PaymentErrorBaseDialog target = this.target;
    this.target = null;

    target.message = null;
    target.paymentContainer = null;

    view7f090081.setOnClickListener(null);
    view7f090081 = null;

    super.unbind();
  }
}
