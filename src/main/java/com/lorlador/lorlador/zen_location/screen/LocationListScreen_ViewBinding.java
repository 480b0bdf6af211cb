/*
 * Wires a LocationListScreen to its inflated layout. The constructor looks up the pager and two
 * clickable views inside the given root view, stores them in the screen's fields, and attaches
 * debounced click listeners that call back into the screen. unbind should run once, after the
 * constructor, to drop those references and listeners; a second call throws IllegalStateException.
 */
package com.lorlador.lorlador.zen_location.screen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.LockViewPager;

public class LocationListScreen_ViewBinding implements Unbinder {
    private LocationListScreen target;

    /**
     * These views are kept here as well as on the screen, so unbind can still detach their
     * listeners after it has nulled the screen's fields.
     */
    private View view7f09008a;
    private View view7f090151;

    public LocationListScreen_ViewBinding(LocationListScreen target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not a
        // LockViewPager, so a layout mismatch fails at bind time rather than later.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", LockViewPager.class);
        view = Utils.findRequiredView(source, R.id.add_new_location, "field 'newLocation' and method 'addButtonClicked'");
        target.newLocation = view;
        view7f09008a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.addButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_deliver_here, "field 'deliverHere' and method 'deliverHereClicked'");
        target.deliverHere = view;
        view7f090151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.deliverHereClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LocationListScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind fails at the check above
        // instead of running the cleanup again.
        this.target = null;

        target.viewPager = null;
        target.newLocation = null;
        target.deliverHere = null;

        view7f09008a.setOnClickListener(null);
        view7f09008a = null;
        view7f090151.setOnClickListener(null);
        view7f090151 = null;
    }
}
