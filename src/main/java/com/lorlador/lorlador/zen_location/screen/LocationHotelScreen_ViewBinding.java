/*
 * Binds a LocationHotelScreen to its layout. It sets six required EditText fields for label, hotel
 * name, address, guest name, room number and notes, and sends debounced clicks on the
 * remove-location control to removeLocation. unbind clears the fields and the listener.
 */
package com.lorlador.lorlador.zen_location.screen;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class LocationHotelScreen_ViewBinding implements Unbinder {
  private LocationHotelScreen target;

  private View removeLocationView;

  /**
   * Every lookup is required, so a missing id or a view that is not an EditText stops binding with
   * IllegalStateException.
   */
  public LocationHotelScreen_ViewBinding(final LocationHotelScreen target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", EditText.class);
    target.hotelName = Utils.findRequiredViewAsType(source, R.id.hotel_name, "field 'hotelName'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.guestName = Utils.findRequiredViewAsType(source, R.id.guest_name, "field 'guestName'", EditText.class);
    target.roomNo = Utils.findRequiredViewAsType(source, R.id.room_no, "field 'roomNo'", EditText.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", EditText.class);
    View view;
    // The view is held only in this binding and not on the screen, for detaching its listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.remove_location, "method 'removeLocation'");
    removeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeLocation();
      }
    });
  }

  @Override
  public void unbind() {
    LocationHotelScreen target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.hotelName = null;
    target.address = null;
    target.guestName = null;
    target.roomNo = null;
    target.notes = null;

    removeLocationView.setOnClickListener(null);
    removeLocationView = null;
  }
}
