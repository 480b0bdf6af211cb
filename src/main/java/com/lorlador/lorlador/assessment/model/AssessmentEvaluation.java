package com.lorlador.lorlador.assessment.model;

import java.util.List;

/**
 * Represents data required for evaluating an assessment for user.
 */
public interface AssessmentEvaluation {

    /**
     * Gets the evaluation status of the assessment.
     * @return The <i>status</i> of the assessment.
     */
    AssessmentStatus getStatus();

    /**
     * Gets a list of questions for the created assessment
     * @return The list of questions for the created Assessment
     */
    List<AssessmentQuestion> getQuestions();

    /**
     * Gets a value indicating whether the user needs to accept the terms of service.
     * <p>
     * If {@code true}, the user needs to view and accept the terms of service.
     *
     * @return {@code true} if user needs to view and accept the terms of service;
     *      otherwise, {@code false} if user has already accepted the terms of service.
     */
    boolean getNeedTermsOfService();

    /**
     * Gets a value indicating whether the user needs to provide their GPS location to evaluate the assessment.
     * <p>
     * If {@code true}, the user needs to provide their GPS location.
     *
     * @return {@code true} if user needs to provide their GPS location; otherwise,
     *      {@code false} if user has already provided their GPS location.
     */
    boolean getNeedLocation();

    /**
     * Gets the result of the assessment.
     *
     * @return The {@link AssessmentResult result} of the assessment.
     */
    AssessmentResult getResult();
}
