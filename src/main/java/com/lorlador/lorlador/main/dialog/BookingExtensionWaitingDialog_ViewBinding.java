/*
 * Binds BookingExtensionWaitingDialog's duration and price TextViews after the base binding runs;
 * unbind clears both fields, then runs the base unbind, and throws if called a second time.
 */
package com.lorlador.lorlador.main.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog_ViewBinding;

public class BookingExtensionWaitingDialog_ViewBinding extends BaseInterstitialDialog_ViewBinding {
  private BookingExtensionWaitingDialog target;

  public BookingExtensionWaitingDialog_ViewBinding(BookingExtensionWaitingDialog target,
      View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required, so a missing duration or price view, or one that is not a
    // TextView, makes the constructor throw.
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    BookingExtensionWaitingDialog target = this.target;
    this.target = null;

    target.duration = null;
    target.price = null;

    super.unbind();
  }
}
