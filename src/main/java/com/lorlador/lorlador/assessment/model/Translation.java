package com.lorlador.lorlador.assessment.model;

/**
 * Interface representing translated texts for a supported assessment language.
 */
public interface Translation {

    /**
     * Compared case-insensitively with AssessmentLanguage.getName when choosing translated text.
     */
    String getLanguageName();

    String getLabel();

    String getDetails();

    String getAcceptLabel();

    String getExternalUrl();
}
