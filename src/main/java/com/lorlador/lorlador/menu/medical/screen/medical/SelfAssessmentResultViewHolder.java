/*
 * Binds one CovidAssessment to a list row by showing its result title and its creation date as
 * MM/dd/yyyy. initializeViewBinding stores the binding that updateObject later writes to, so it
 * must run first.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.assessment.model.CovidAssessment;
import com.lorlador.lorlador.databinding.ViewholderSelfAssessmentResultListBinding;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SelfAssessmentResultViewHolder extends ViewHolder<CovidAssessment> {

    //=================================================================================================================
    // STATIC
    //=================================================================================================================

    private static final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    //=================================================================================================================
    // ATTRIBUTES
    //=================================================================================================================

    //UI
    private ViewholderSelfAssessmentResultListBinding binding;

    //=================================================================================================================
    // OVERRIDDEN: ViewHolder
    //=================================================================================================================

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_self_assessment_result_list;
    }

    @Override
    protected ViewholderSelfAssessmentResultListBinding initializeViewBinding(View view) {
        binding = ViewholderSelfAssessmentResultListBinding.bind(view);
        // The same binding is kept in the field for updateObject and returned to the base class.
        return binding;
    }

    @Override
    public void updateObject(CovidAssessment item) {
        // A missing result or date shows an empty string instead of calling getTitle or format on
        // null.
        binding.txtTitle.setText(item.getResult() != null ? item.getResult().getTitle() : "");
        binding.txtDate.setText(item.getDateCreated() != null ? sdf.format(item.getDateCreated()) : "");
    }

}
