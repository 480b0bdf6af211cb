/*
 * Fills a profile list row's fields with views found under the row's root view. Some views are
 * checked against a concrete type, while others are stored as plain View. Nothing is wired for
 * clicks, so unbind only nulls the fields, and it throws if called a second time.
 */
package com.lorlador.lorlador.profiles.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public class BookingProfileViewHolder_ViewBinding implements Unbinder {
    private BookingProfileViewHolder target;

    /**
     * Each lookup throws if its id is missing from the row layout, so one absent view fails the
     * whole binding.
     */
    public BookingProfileViewHolder_ViewBinding(BookingProfileViewHolder target, View source) {
        this.target = target;

        target.myselfIcon = Utils.findRequiredViewAsType(source, R.id.myself_icon, "field 'myselfIcon'", ImageView.class);
        // The plain View lookups apply no type check, so the layout may use any view class for
        // these ids.
        target.femaleIcon = Utils.findRequiredView(source, R.id.female_icon, "field 'femaleIcon'");
        target.maleIcon = Utils.findRequiredView(source, R.id.male_icon, "field 'maleIcon'");
        target.dots = Utils.findRequiredView(source, R.id.dots, "field 'dots'");
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", TextView.class);
        target.relationship = Utils.findRequiredViewAsType(source, R.id.relationship, "field 'relationship'", TextView.class);
        target.dragIndicator = Utils.findRequiredView(source, R.id.dragIndicator, "field 'dragIndicator'");
        target.contIconLink = Utils.findRequiredView(source, R.id.contIconLink, "field 'contIconLink'");
        // iconLink must be the app's own SVGImageView; any other class fails the cast.
        target.iconLink = Utils.findRequiredViewAsType(source, R.id.iconLink, "field 'iconLink'", SVGImageView.class);
        target.txtPending = Utils.findRequiredView(source, R.id.txtPending, "field 'txtPending'");
    }

    @Override
    public void unbind() {
        BookingProfileViewHolder target = this.target;
        // Nulling target after this check is what makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myselfIcon = null;
        target.femaleIcon = null;
        target.maleIcon = null;
        target.dots = null;
        target.name = null;
        target.options = null;
        target.relationship = null;
        target.dragIndicator = null;
        target.contIconLink = null;
        target.iconLink = null;
        target.txtPending = null;
    }
}
