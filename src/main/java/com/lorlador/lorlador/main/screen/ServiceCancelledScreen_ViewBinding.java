/*
 * Adds the cancelled screen's notes and booking-profile-name text views on top of the rebook
 * superclass, which binds the shared rebook views and the reBook click first. unbind clears these
 * two fields and then passes on to the superclass. Passing the target to super requires
 * ServiceCancelledScreen to be a ServiceBaseRebookScreen.
 */
package com.lorlador.lorlador.main.screen;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ServiceCancelledScreen_ViewBinding extends ServiceBaseRebookScreen_ViewBinding {
  private ServiceCancelledScreen target;

  public ServiceCancelledScreen_ViewBinding(ServiceCancelledScreen target, View source) {
    super(target, source);

    this.target = target;

    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextView.class);
    target.bookingProfileName = Utils.findRequiredViewAsType(source, R.id.bookingProfileName, "field 'bookingProfileName'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceCancelledScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notes = null;
    target.bookingProfileName = null;

    super.unbind();
  }
}
