/*
 * Fills the two address TextViews of a LocationSearchViewHolder from the row view and nulls them
 * again on unbind. Each lookup throws if its id is absent or the view is not a TextView. unbind
 * can be called only once; a second call throws IllegalStateException.
 */
package com.lorlador.lorlador.zen_location.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class LocationSearchViewHolder_ViewBinding implements Unbinder {
    private LocationSearchViewHolder target;

    public LocationSearchViewHolder_ViewBinding(LocationSearchViewHolder target, View source) {
        this.target = target;

        target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", TextView.class);
        target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", TextView.class);
    }

    @Override
    public void unbind() {
        LocationSearchViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.address1 = null;
        target.address2 = null;
    }
}
