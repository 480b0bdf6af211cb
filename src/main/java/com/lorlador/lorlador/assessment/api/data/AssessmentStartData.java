/*
 * Pairs the assessment definition with its first evaluation, as one response from the API.
 */
package com.lorlador.lorlador.assessment.api.data;

public class AssessmentStartData {

    public AssessmentData assessment;
    public AssessmentEvaluationData evaluation;
}
