/*
 * Binds a LocationHomeScreen to its layout. It sets five required EditText fields for label,
 * street name, address, house number and notes, and routes a debounced click on the
 * remove-location control to removeLocation. unbind releases all of these.
 */
package com.lorlador.lorlador.zen_location.screen;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class LocationHomeScreen_ViewBinding implements Unbinder {
  private LocationHomeScreen target;

  private View removeLocationView;

  /**
   * Each lookup throws IllegalStateException when its id is missing or the view is not an
   * EditText, so the layout must contain all five.
   */
  public LocationHomeScreen_ViewBinding(final LocationHomeScreen target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", EditText.class);
    target.streetName = Utils.findRequiredViewAsType(source, R.id.street_name, "field 'streetName'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.houseNo = Utils.findRequiredViewAsType(source, R.id.house_no, "field 'houseNo'", EditText.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", EditText.class);
    View view;
    // No screen field holds this view; removeLocationView is kept only so unbind can detach the
    // listener.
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
    LocationHomeScreen target = this.target;
    // Calling unbind again throws, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.streetName = null;
    target.address = null;
    target.houseNo = null;
    target.notes = null;

    removeLocationView.setOnClickListener(null);
    removeLocationView = null;
  }
}
