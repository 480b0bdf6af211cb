/*
 * Holds one localized version of an assessment text, named by its language.
 */
package com.lorlador.lorlador.assessment.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.assessment.model.Translation;

/**
 * Answers, questions, intros and terms all share this one class for their translations, so a given
 * instance may fill only some fields. For example, externalUrl and acceptLabel mirror fields that
 * only AssessmentTermsData has.
 */
public class TranslationData implements Translation {

    public String label;
    public String details;

    @SerializedName("language_name")
    public String languageName;

    @SerializedName("external_url")
    public String externalUrl;

    @SerializedName("accept_label")
    public String acceptLabel;

    @Override
    public String getDetails() {
        return details;
    }

    @Override
    public String getLanguageName() {
        return languageName;
    }

    @Override
    public String getExternalUrl() {
        return externalUrl;
    }

    @Override
    public String getAcceptLabel() {
        return acceptLabel;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
