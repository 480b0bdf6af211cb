/*
 * Wires a PaymentViewHolder's three view fields to children of a given root view, and later clears
 * them. The constructor looks up each child by id and fails if it is missing or of the wrong type.
 * unbind must then be called at most once.
 */
package com.lorlador.lorlador.payment.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class PaymentViewHolder_ViewBinding implements Unbinder {
  private PaymentViewHolder target;

  public PaymentViewHolder_ViewBinding(PaymentViewHolder target, View source) {
    this.target = target;

    target.paymentIcon = Utils.findRequiredViewAsType(source, R.id.payment_icon, "field 'paymentIcon'", ImageView.class);
    target.paymentLabel = Utils.findRequiredViewAsType(source, R.id.payment_label, "field 'paymentLabel'", TextView.class);
    target.defaultIcon = Utils.findRequiredViewAsType(source, R.id.default_icon, "field 'defaultIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentIcon = null;
    target.paymentLabel = null;
    target.defaultIcon = null;
  }
}
