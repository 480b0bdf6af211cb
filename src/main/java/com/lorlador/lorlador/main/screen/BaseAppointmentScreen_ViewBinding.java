/*
 * Binds basketContainer of a BaseAppointmentScreen from source and clears it again in unbind().
 */
package com.lorlador.lorlador.main.screen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.main.screen.sections.AppointmentSelectViewHolder;

public class BaseAppointmentScreen_ViewBinding implements Unbinder {
  private BaseAppointmentScreen target;

  public BaseAppointmentScreen_ViewBinding(BaseAppointmentScreen target, View source) {
    this.target = target;

    // This lookup is optional: if the layout has no basketContainer, the field is left null
    // instead of failing, so the screen must cope with null. A view of the wrong class still
    // throws.
    target.basketContainer = Utils.findOptionalViewAsType(source, R.id.basketContainer, "field 'basketContainer'", AppointmentSelectViewHolder.class);
  }

  @Override
  public void unbind() {
    BaseAppointmentScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basketContainer = null;
  }
}
