/*
 * Fills the holder's four hand fields and sends clicks on the SMS button to smsButtonClicked.
 * Unbind nulls the hand fields and detaches the listener. It runs once only, because the binding
 * drops its target on the first call.
 */
package com.lorlador.lorlador.interstitials.tutorial.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class SMSViewHolder_ViewBinding implements Unbinder {
  private SMSViewHolder target;

  private View smsButton;

  public SMSViewHolder_ViewBinding(final SMSViewHolder target, View source) {
    this.target = target;

    // Each hand view is required, so a missing id throws with the quoted field name in the
    // message.
    target.hand1 = Utils.findRequiredView(source, R.id.hand1, "field 'hand1'");
    target.hand2 = Utils.findRequiredView(source, R.id.hand2, "field 'hand2'");
    target.hand3 = Utils.findRequiredView(source, R.id.hand3, "field 'hand3'");
    target.hand4 = Utils.findRequiredView(source, R.id.hand4, "field 'hand4'");
    View view;
    // The description names the handler method that depends on this button.
    view = Utils.findRequiredView(source, R.id.smsButton, "method 'smsButtonClicked'");
    smsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view as its argument.
        target.smsButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SMSViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hand1 = null;
    target.hand2 = null;
    target.hand3 = null;
    target.hand4 = null;
    // The button was stored when bound, so its listener can be detached here without another
    // lookup.
    smsButton.setOnClickListener(null);
    smsButton = null;
  }
}
