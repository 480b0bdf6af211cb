/*
 * Binds the views of a link request row to the holder's fields, found under the row's root view,
 * and nulls them again on unbind. There are no click listeners. unbind fails on a second call.
 */
package com.lorlador.lorlador.profiles.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class LinkRequestViewHolder_ViewBinding implements Unbinder {
    private LinkRequestViewHolder target;

    /**
     * Missing ids or type mismatches throw during construction.
     */
    public LinkRequestViewHolder_ViewBinding(LinkRequestViewHolder target, View source) {
        this.target = target;

        target.myselfIcon = Utils.findRequiredViewAsType(source, R.id.myself_icon, "field 'myselfIcon'", ImageView.class);
        // These three views are stored as plain View, without a type check.
        target.femaleIcon = Utils.findRequiredView(source, R.id.female_icon, "field 'femaleIcon'");
        target.maleIcon = Utils.findRequiredView(source, R.id.male_icon, "field 'maleIcon'");
        target.dots = Utils.findRequiredView(source, R.id.dots, "field 'dots'");
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.relationship = Utils.findRequiredViewAsType(source, R.id.relationship, "field 'relationship'", TextView.class);
        target.dateCreated = Utils.findRequiredViewAsType(source, R.id.dateCreated, "field 'dateCreated'", TextView.class);
    }

    @Override
    public void unbind() {
        LinkRequestViewHolder target = this.target;
        // Clearing target here means calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myselfIcon = null;
        target.femaleIcon = null;
        target.maleIcon = null;
        target.dots = null;
        target.name = null;
        target.relationship = null;
        target.dateCreated = null;
    }
}
