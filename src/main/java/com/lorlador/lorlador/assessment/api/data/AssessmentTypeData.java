/*
 * Gson data holder for an assessment type whose getters return the fields as parsed; a missing id
 * stays 0 and missing strings stay null.
 */
package com.lorlador.lorlador.assessment.api.data;

import com.lorlador.lorlador.assessment.model.AssessmentType;

/**
 * Gson model of an assessment's type.
 */
public class AssessmentTypeData implements AssessmentType {

    public long id;
    public String name;
    public String label;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
