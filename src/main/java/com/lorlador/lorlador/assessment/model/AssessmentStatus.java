/*
 * Evaluation status; fromRaw matches exact constant names and returns UNKNOWN for any other string
 * or null.
 */
package com.lorlador.lorlador.assessment.model;

/**
 * Represents the status of an assessment.
 */
public enum AssessmentStatus {

    PENDING,
    DONE,
    UNKNOWN;

    public static AssessmentStatus fromRaw(String raw) {
        try {
            return AssessmentStatus.valueOf(raw);

        } catch (Exception e) {
            return UNKNOWN;
        }
    }
}
