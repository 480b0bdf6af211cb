/*
 * Binds BookingExtensionDialog's extensionButtons container as a ViewGroup after the base binding
 * runs, and clears it on unbind before the base unbind; a second unbind throws
 * IllegalStateException.
 */
package com.lorlador.lorlador.main.dialog;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog_ViewBinding;

public class BookingExtensionDialog_ViewBinding extends BaseInterstitialDialog_ViewBinding {
  private BookingExtensionDialog target;

  public BookingExtensionDialog_ViewBinding(BookingExtensionDialog target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks extensionButtons or if that view is not a ViewGroup.
    target.extensionButtons = Utils.findRequiredViewAsType(source, R.id.extensionButtons, "field 'extensionButtons'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    BookingExtensionDialog target = this.target;
    this.target = null;

    target.extensionButtons = null;

    super.unbind();
  }
}
