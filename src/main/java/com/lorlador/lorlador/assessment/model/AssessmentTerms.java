package com.lorlador.lorlador.assessment.model;

import java.util.List;

/**
 * Represents the terms for an assessment.
 */
public interface AssessmentTerms {

    String getDetails();

    String getExternalUrl();

    String getAcceptLabel();

    /**
     * Per-language variants; Translation carries the same details, URL and accept-label fields.
     */
    List<Translation> getTranslations();
}
