/*
 * Gson data holder for a language an assessment can be taken in, exposed through
 * AssessmentLanguage getters that return the fields as parsed. Gson fills the public fields by
 * name, with short_label and flag_url mapped by annotation. A missing key leaves id at 0 and the
 * strings null.
 */
package com.lorlador.lorlador.assessment.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.assessment.model.AssessmentLanguage;

/**
 * Gson model of a language an assessment can be taken in.
 */
public class AssessmentLanguageData implements AssessmentLanguage {

    public long id;
    public String name;
    public String label;
    @SerializedName("short_label")
    public String shortLabel;
    @SerializedName("flag_url")
    public String flagUrl;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getShortLabel() {
        return shortLabel;
    }

    @Override
    public String getFlagUrl() {
        return flagUrl;
    }
}
