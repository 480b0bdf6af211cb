/*
 * Holds the terms of service shown during an assessment: an external link, details, accept-button
 * text and translations.
 */
package com.lorlador.lorlador.assessment.api.data;

import com.lorlador.lorlador.assessment.model.AssessmentTerms;
import com.lorlador.lorlador.assessment.model.Translation;

import java.util.ArrayList;
import java.util.List;

public class AssessmentTermsData implements AssessmentTerms {

    public String external_url;
    public String details;
    public String accept_label;
    public List<TranslationData> translations;

    @Override
    public String getExternalUrl() {
        return external_url;
    }

    @Override
    public String getDetails() {
        return details;
    }

    @Override
    public String getAcceptLabel() {
        return accept_label;
    }

    @Override
    public List<Translation> getTranslations() {
        // The copy widens the element type to Translation and requires translations to be
        // non-null.
        return new ArrayList<>(translations);
    }
}
