/*
 * Connects an answer view holder to its layout by looking up the icon image and label text views
 * by id under the given root view and storing them on the holder.
 */
package com.lorlador.lorlador.assessment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class AssessmentAnswerViewHolder_ViewBinding implements Unbinder {
    private AssessmentAnswerViewHolder target;

    public AssessmentAnswerViewHolder_ViewBinding(AssessmentAnswerViewHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    }

    @Override
    public void unbind() {
        AssessmentAnswerViewHolder target = this.target;
        // Clearing the stored holder first makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.label = null;
    }
}
