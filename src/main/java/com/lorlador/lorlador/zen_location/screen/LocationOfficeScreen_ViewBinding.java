/*
 * Binds a LocationOfficeScreen to its layout by resolving six EditText fields and one remove
 * button from the source view, then routing debounced clicks on that button to removeLocation. The
 * remove button is kept only in this binding, not on the screen, so unbind can clear its listener
 * later. unbind nulls the screen's fields and can run only once.
 */
package com.lorlador.lorlador.zen_location.screen;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class LocationOfficeScreen_ViewBinding implements Unbinder {
    private LocationOfficeScreen target;

    private View view7f09056c;

    public LocationOfficeScreen_ViewBinding(LocationOfficeScreen target, View source) {
        this.target = target;

        View view;
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", EditText.class);
        target.officeName = Utils.findRequiredViewAsType(source, R.id.office_name, "field 'officeName'", EditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        target.towerBldgNo = Utils.findRequiredViewAsType(source, R.id.tower_bldg_no, "field 'towerBldgNo'", EditText.class);
        target.unitNo = Utils.findRequiredViewAsType(source, R.id.unit_no, "field 'unitNo'", EditText.class);
        target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", EditText.class);
        // This view only carries the click listener. No screen field receives it, which is why the
        // description names a method but no field.
        view = Utils.findRequiredView(source, R.id.remove_location, "method 'removeLocation'");
        view7f09056c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.removeLocation();
            }
        });
    }

    @Override
    public void unbind() {
        LocationOfficeScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.label = null;
        target.officeName = null;
        target.address = null;
        target.towerBldgNo = null;
        target.unitNo = null;
        target.notes = null;

        // The listener is removed through the stored view because the screen holds no reference to
        // this button.
        view7f09056c.setOnClickListener(null);
        view7f09056c = null;
    }
}
