package com.lorlador.lorlador.assessment.model;

import java.util.List;

/**
 * Represents an intro for an assessment.
 */
public interface AssessmentIntro {

    /**
     * Gets the icon URL to use in the assessment view.
     * @return The icon URL.
     */
    String getIconUrl();

    /**
     * Gets the details description of the assessment.
     * @return The details of the assessment.
     */
    String getDetails();

    /**
     * Gets a list of translations for the assessment
     * @return translations for the assessment
     */
    List<Translation> getTranslations();
}
