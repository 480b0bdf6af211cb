/*
 * Fills the holder's phone and ringer fields from the source view, and unbind nulls them again,
 * once only.
 */
package com.lorlador.lorlador.interstitials.tutorial.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class CallViewHolder_ViewBinding implements Unbinder {
  private CallViewHolder target;

  public CallViewHolder_ViewBinding(CallViewHolder target, View source) {
    this.target = target;

    // Both views are required, so a layout lacking either id throws during construction.
    target.phone = Utils.findRequiredView(source, R.id.phone, "field 'phone'");
    target.ringer = Utils.findRequiredView(source, R.id.ringer, "field 'ringer'");
  }

  @Override
  public void unbind() {
    CallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.ringer = null;
  }
}
