/*
 * Getter-only interface for an assessment: ID, type, terms, intro, location intro, supported
 * languages and personal info.
 */
package com.lorlador.lorlador.assessment.model;

import com.lorlador.lorlador.personal_info.model.PersonalInfo;

import java.util.List;

public interface Assessment {

    long getId();

    AssessmentType getType();

    AssessmentTerms getTerms();

    AssessmentIntro getIntro();

    AssessmentIntro getLocationIntro();

    List<AssessmentLanguage> getSupportedLanguages();

    PersonalInfo getPersonalInfo();
}
