/*
 * Question selection kinds; fromRaw matches exact constant names and returns UNKNOWN when valueOf
 * throws, including for null.
 */
package com.lorlador.lorlador.assessment.model;

/**
 * Enum representing possible types of questions
 */
public enum  AssessmentQuestionType {
    SINGLE_SELECTION,
    MULTI_SELECTION,
    UNKNOWN;

    public static AssessmentQuestionType fromRaw(String raw) {
        try {
            return AssessmentQuestionType.valueOf(raw);

        } catch (Exception e) {
            return UNKNOWN;
        }
    }
}
