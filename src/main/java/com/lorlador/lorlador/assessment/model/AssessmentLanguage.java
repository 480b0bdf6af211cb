package com.lorlador.lorlador.assessment.model;

/**
 * Represents a language supported by an assessment.
 */
public interface AssessmentLanguage {

    /**
     * Gets the ID of the assessment language.
     * @return The ID.
     */
    long getId();

    /**
     * Gets the name of for the assessment language.
     * @return The name.
     */
    String getName();

    /**
     * Gets the label for the assessment language.
     * @return The label.
     */
    String getLabel();

    /**
     * Gets the shortened label for the assessment language
     * @return A shortened label for the assessment language
     */
    String getShortLabel();

    /**
     * Gets the URL to the flag icon to use in the assessment view for the language.
     * @return The flag URL.
     */
    String getFlagUrl();
}
