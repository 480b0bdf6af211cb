/*
 * Maps the assessment definition from the API onto the Assessment interface. It bundles the type,
 * the intro screens, personal info, the terms and the supported languages. Gson fills the public
 * fields directly. Keys in snake_case are bound through @SerializedName, and the getters hand the
 * nested data objects back under their interface types.
 */
package com.lorlador.lorlador.assessment.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.assessment.model.Assessment;
import com.lorlador.lorlador.assessment.model.AssessmentIntro;
import com.lorlador.lorlador.assessment.model.AssessmentLanguage;
import com.lorlador.lorlador.assessment.model.AssessmentTerms;
import com.lorlador.lorlador.assessment.model.AssessmentType;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoData;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;

import java.util.ArrayList;
import java.util.List;

public class AssessmentData implements Assessment {

    public long id;
    public AssessmentTypeData type;
    public AssessmentIntroData intro;
    /**
     * The JSON uses snake_case keys, so this annotation and the ones below bind them to camelCase
     * fields.
     */
    @SerializedName("personal_info")
    public PersonalInfoData personalInfo;
    @SerializedName("supported_languages")
    public List<AssessmentLanguageData> supportedLanguages;
    @SerializedName("location_intro")
    public AssessmentIntroData locationIntro;
    @SerializedName("terms_intro")
    public AssessmentTermsData termsIntro;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    @Override
    public AssessmentType getType() {
        return type;
    }

    @Override
    public AssessmentIntro getIntro() {
        return intro;
    }

    @Override
    public AssessmentIntro getLocationIntro() {
        return locationIntro;
    }

    @Override
    public AssessmentTerms getTerms() {
        // The terms come from the terms_intro key, which is why the getter name and the field name
        // differ.
        return termsIntro;
    }

    @Override
    public List<AssessmentLanguage> getSupportedLanguages() {
        // A new list is needed to widen the element type to AssessmentLanguage. supportedLanguages
        // must be non-null, or the copy throws.
        return new ArrayList<>(supportedLanguages);
    }
}
