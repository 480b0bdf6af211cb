/*
 * Finds the two button views of an AddBookingDetailsViewHolder in its item view and stores them in
 * the holder, then clears them in unbind. The holder's fields are usable only between the
 * constructor and unbind, and unbind can run only once.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class AddBookingDetailsViewHolder_ViewBinding implements Unbinder {
  private AddBookingDetailsViewHolder target;

  public AddBookingDetailsViewHolder_ViewBinding(AddBookingDetailsViewHolder target, View source) {
    this.target = target;

    // Both buttons are bound as plain View with no cast, so any widget type under these ids is
    // accepted.
    target.addButton = Utils.findRequiredView(source, R.id.addButton, "field 'addButton'");
    target.addOnButton = Utils.findRequiredView(source, R.id.addOnButton, "field 'addOnButton'");
  }

  @Override
  public void unbind() {
    AddBookingDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addButton = null;
    target.addOnButton = null;
  }
}
