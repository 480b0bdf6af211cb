/*
 * Binds the finished screen's booking-profile-name text and sends taps on need_help to
 * needHelpClicked, after the appointment base binding has set its views. need_help has no field on
 * the screen, so view7f090473 is the only reference through which unbind can detach its listener
 * before the base unbind runs.
 */
package com.lorlador.lorlador.main.screen;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ServiceFinishedScreen_ViewBinding extends BaseAppointmentScreen_ViewBinding {
  private ServiceFinishedScreen target;

  private View view7f090473;

  public ServiceFinishedScreen_ViewBinding(ServiceFinishedScreen target, View source) {
    super(target, source);

    this.target = target;

    target.bookingProfileName = Utils.findRequiredViewAsType(source, R.id.bookingProfileName, "field 'bookingProfileName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.need_help, "method 'needHelpClicked'");
    view7f090473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.needHelpClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFinishedScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field is cleared, so a repeat call fails at the check above.
    this.target = null;

    target.bookingProfileName = null;

    view7f090473.setOnClickListener(null);
    view7f090473 = null;

    super.unbind();
  }
}
