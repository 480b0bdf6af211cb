/*
 * Binds BookingExtensionErrorDialog's message TextView after the base binding runs, and clears it
 * on unbind before the base unbind; a second unbind throws IllegalStateException.
 */
package com.lorlador.lorlador.main.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog_ViewBinding;

public class BookingExtensionErrorDialog_ViewBinding extends BaseInterstitialDialog_ViewBinding {
  private BookingExtensionErrorDialog target;

  public BookingExtensionErrorDialog_ViewBinding(BookingExtensionErrorDialog target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no message view or if that view is not a TextView.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    BookingExtensionErrorDialog target = this.target;
    this.target = null;

    target.message = null;

    super.unbind();
  }
}
