/*
 * Binds the rebooking screen's map, search and booking-profile-name views after the appointment
 * base binding, and routes taps on the cancel view to cancelButtonClicked. unbind clears the three
 * fields, detaches the cancel listener through the private copy, then lets the base unbind run.
 */
package com.lorlador.lorlador.main.screen;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ServiceRebookingScreen_ViewBinding extends BaseAppointmentScreen_ViewBinding {
  private ServiceRebookingScreen target;

  /**
   * The only reference to the cancel view, which has no field on the screen; unbind needs it to
   * remove the listener.
   */
  private View view7f09016b;

  public ServiceRebookingScreen_ViewBinding(ServiceRebookingScreen target, View source) {
    super(target, source);

    this.target = target;

    target.mapView = Utils.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.searchView = Utils.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.bookingProfileName = Utils.findRequiredViewAsType(source, R.id.bookingProfileName, "field 'bookingProfileName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelButtonClicked'");
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the other handlers in these bindings, this one receives the tapped view, which is
        // the cancel view found above.
        target.cancelButtonClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceRebookingScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.searchView = null;
    target.bookingProfileName = null;

    view7f09016b.setOnClickListener(null);
    view7f09016b = null;

    super.unbind();
  }
}
