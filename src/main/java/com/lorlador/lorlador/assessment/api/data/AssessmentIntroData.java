/*
 * Holds an intro screen's text, icon address and translations as parsed from the API, exposed
 * through AssessmentIntro. AssessmentData uses it for both the main intro and the location intro.
 */
package com.lorlador.lorlador.assessment.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.assessment.model.AssessmentIntro;
import com.lorlador.lorlador.assessment.model.Translation;

import java.util.ArrayList;
import java.util.List;

public class AssessmentIntroData implements AssessmentIntro {

    public String details;

    @SerializedName("icon_url")
    public String iconUrl;

    public List<TranslationData> translations;

    @Override
    public String getDetails() {
        return details;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public List<Translation> getTranslations() {
        // The copy widens the element type to Translation and needs translations to be non-null.
        return new ArrayList<>(translations);
    }
}
