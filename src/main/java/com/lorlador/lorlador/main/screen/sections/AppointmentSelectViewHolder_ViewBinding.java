/*
 * Looks up the itemContainer layout under a root view, stores it in an
 * AppointmentSelectViewHolder, and clears it again on unbind, which may run only once.
 */
package com.lorlador.lorlador.main.screen.sections;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class AppointmentSelectViewHolder_ViewBinding implements Unbinder {
  private AppointmentSelectViewHolder target;

  /**
   * Passes the holder itself as the search root, so the holder must be a View that contains
   * R.id.itemContainer.
   */
  public AppointmentSelectViewHolder_ViewBinding(AppointmentSelectViewHolder target) {
    this(target, target);
  }

  public AppointmentSelectViewHolder_ViewBinding(AppointmentSelectViewHolder target, View source) {
    this.target = target;

    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'itemContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppointmentSelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContainer = null;
  }
}
