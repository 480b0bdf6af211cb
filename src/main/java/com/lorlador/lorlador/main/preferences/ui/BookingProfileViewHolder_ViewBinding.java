/*
 * Binds the single ViewGroup with id actual into a BookingProfileViewHolder and clears it again in
 * unbind().
 */
package com.lorlador.lorlador.main.preferences.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class BookingProfileViewHolder_ViewBinding implements Unbinder {
  private BookingProfileViewHolder target;

  public BookingProfileViewHolder_ViewBinding(BookingProfileViewHolder target, View source) {
    this.target = target;

    target.actual = Utils.findRequiredViewAsType(source, R.id.actual, "field 'actual'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BookingProfileViewHolder target = this.target;
    // A second unbind() finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actual = null;
  }
}
