/*
 * Looks up the day, date and notification text views and the notification container of a
 * ScheduledDateViewHolder's row by id, stores them in its fields, and clears them again on unbind.
 * Each lookup in the constructor throws an exception naming the field when its id is absent from
 * the source view.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ScheduledDateViewHolder_ViewBinding implements Unbinder {
  private ScheduledDateViewHolder target;

  public ScheduledDateViewHolder_ViewBinding(ScheduledDateViewHolder target, View source) {
    this.target = target;

    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtNotification = Utils.findRequiredViewAsType(source, R.id.txtNotification, "field 'txtNotification'", TextView.class);
    target.notificationContainer = Utils.findRequiredView(source, R.id.notificationContainer, "field 'notificationContainer'");
  }

  @Override
  public void unbind() {
    ScheduledDateViewHolder target = this.target;
    // Only one unbind is allowed, because target is dropped before the fields are cleared and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDay = null;
    target.txtDate = null;
    target.txtNotification = null;
    target.notificationContainer = null;
  }
}
