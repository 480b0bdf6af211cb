/*
 * Wraps a list of COVID assessments returned by the API together with a count.
 */
package com.lorlador.lorlador.assessment.api.data;

import com.lorlador.lorlador.assessment.model.CovidAssessment;

import java.util.ArrayList;
import java.util.List;

public class CovidAssessmentList {

    /**
     * count is parsed separately and is not checked against the size of list.
     */
    public int count;
    public List<CovidAssessmentData> list;

    public List<CovidAssessment> getList() {
        // Copies to widen the element type to CovidAssessment. list must be non-null for the copy
        // to succeed.
        return new ArrayList<>(list);
    }
}
