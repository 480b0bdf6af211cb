/*
 * Binds a LocationCondoScreen to its layout. It sets the six EditText fields for label, condo
 * name, address, tower or building number, unit number and notes. A remove-location control is
 * wired to the screen's removeLocation handler, and unbind undoes both.
 */
package com.lorlador.lorlador.zen_location.screen;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class LocationCondoScreen_ViewBinding implements Unbinder {
  private LocationCondoScreen target;

  private View removeLocationView;

  /**
   * All six inputs are required, so a layout that lacks one of these ids, or holds a non-EditText
   * there, fails with IllegalStateException.
   */
  public LocationCondoScreen_ViewBinding(final LocationCondoScreen target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", EditText.class);
    target.condoName = Utils.findRequiredViewAsType(source, R.id.condo_name, "field 'condoName'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.towerBldgNo = Utils.findRequiredViewAsType(source, R.id.tower_bldg_no, "field 'towerBldgNo'", EditText.class);
    target.unitNo = Utils.findRequiredViewAsType(source, R.id.unit_no, "field 'unitNo'", EditText.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", EditText.class);
    View view;
    // The remove control is not stored on the screen; only this binding keeps it, so that unbind
    // can clear its listener.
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
    LocationCondoScreen target = this.target;
    // Throws on a second unbind, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.condoName = null;
    target.address = null;
    target.towerBldgNo = null;
    target.unitNo = null;
    target.notes = null;

    removeLocationView.setOnClickListener(null);
    removeLocationView = null;
  }
}
