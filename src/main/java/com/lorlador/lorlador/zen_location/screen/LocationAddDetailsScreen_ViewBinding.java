/*
 * Wires the fields of a LocationAddDetailsScreen to views in its layout and releases them in
 * unbind. Address, label and notes must be present in source. The inputs for street, house, condo,
 * tower, unit, hotel, guest, room and office are looked up as optional, so a layout may leave any
 * of them out.
 */
package com.lorlador.lorlador.zen_location.screen;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class LocationAddDetailsScreen_ViewBinding implements Unbinder {
  private LocationAddDetailsScreen target;

  public LocationAddDetailsScreen_ViewBinding(LocationAddDetailsScreen target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view is not an EditText.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", EditText.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", EditText.class);
    // An optional lookup leaves the field null when the id is absent, so screen code that reads
    // these nine fields has to handle null.
    target.streetName = Utils.findOptionalViewAsType(source, R.id.street_name, "field 'streetName'", EditText.class);
    target.houseNo = Utils.findOptionalViewAsType(source, R.id.house_no, "field 'houseNo'", EditText.class);
    target.condoName = Utils.findOptionalViewAsType(source, R.id.condo_name, "field 'condoName'", EditText.class);
    target.towerBldgNo = Utils.findOptionalViewAsType(source, R.id.tower_bldg_no, "field 'towerBldgNo'", EditText.class);
    target.unitNo = Utils.findOptionalViewAsType(source, R.id.unit_no, "field 'unitNo'", EditText.class);
    target.hotelName = Utils.findOptionalViewAsType(source, R.id.hotel_name, "field 'hotelName'", EditText.class);
    target.guestName = Utils.findOptionalViewAsType(source, R.id.guest_name, "field 'guestName'", EditText.class);
    target.roomNo = Utils.findOptionalViewAsType(source, R.id.room_no, "field 'roomNo'", EditText.class);
    target.officeName = Utils.findOptionalViewAsType(source, R.id.office_name, "field 'officeName'", EditText.class);
  }

  @Override
  public void unbind() {
    LocationAddDetailsScreen target = this.target;
    // Calling unbind twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.label = null;
    target.notes = null;
    target.streetName = null;
    target.houseNo = null;
    target.condoName = null;
    target.towerBldgNo = null;
    target.unitNo = null;
    target.hotelName = null;
    target.guestName = null;
    target.roomNo = null;
    target.officeName = null;
  }
}
