/*
 * Getter-only answer option: key, label, translations and selected state.
 */
package com.lorlador.lorlador.assessment.model;

import java.util.List;

public interface AssessmentAnswer {

    String getKey();
    String getLabel();

    List<Translation> getTranslations();

    boolean getSelected();
}
