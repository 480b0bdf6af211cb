package com.lorlador.lorlador.assessment.model;

/**
 * Represents the type of an assessment.
 */
public interface AssessmentType {

    /**
     * Type of an assessment: numeric id, internal name and display label.
     */
    long getId();

    String getName();

    String getLabel();
}
