/*
 * Binds the single subtype text view to its holder and clears it on unbind, which throws if called
 * twice.
 */
package com.lorlador.lorlador.profiles.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class SubtypeListViewHolder_ViewBinding implements Unbinder {
    private SubtypeListViewHolder target;

    public SubtypeListViewHolder_ViewBinding(SubtypeListViewHolder target, View source) {
        this.target = target;

        // Throws if the txtSubtype id is absent or is not a TextView.
        target.txtSubtype = Utils.findRequiredViewAsType(source, R.id.txtSubtype, "field 'txtSubtype'", TextView.class);
    }

    @Override
    public void unbind() {
        SubtypeListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtSubtype = null;
    }
}
