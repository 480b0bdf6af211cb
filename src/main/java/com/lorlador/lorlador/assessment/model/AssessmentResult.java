/*
 * Getter-only assessment outcome: title, description, label, colour string, consult-disable flag
 * and content entries.
 */
package com.lorlador.lorlador.assessment.model;

import java.util.List;

/**
 * Represents the result of an assessment.
 */
public interface AssessmentResult {

    String getTitle();

    String getDescription();

    String getLabel();

    String getColor();

    boolean isDisableConsult();

    List<AssessmentResultContent> getContent();
}
