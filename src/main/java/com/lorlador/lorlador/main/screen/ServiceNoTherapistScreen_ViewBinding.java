/*
 * Binds the no-therapist screen's notes and booking-profile-name text views after the rebook
 * superclass has bound its shared views and the reBook click. unbind clears these two, then defers
 * to the superclass, which in turn defers to the appointment base. The target must be a
 * ServiceBaseRebookScreen for the super call to compile.
 */
package com.lorlador.lorlador.main.screen;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ServiceNoTherapistScreen_ViewBinding extends ServiceBaseRebookScreen_ViewBinding {
  private ServiceNoTherapistScreen target;

  public ServiceNoTherapistScreen_ViewBinding(ServiceNoTherapistScreen target, View source) {
    super(target, source);

    this.target = target;

    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextView.class);
    target.bookingProfileName = Utils.findRequiredViewAsType(source, R.id.bookingProfileName, "field 'bookingProfileName'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceNoTherapistScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notes = null;
    target.bookingProfileName = null;

    super.unbind();
  }
}
