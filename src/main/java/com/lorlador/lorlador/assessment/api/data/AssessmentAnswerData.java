/*
 * Holds one answer option of an assessment question as parsed from the API and exposes it through
 * the AssessmentAnswer interface. Its selected flag is the initial state that
 * AssessmentQuestionInfo replays when it is built.
 */
package com.lorlador.lorlador.assessment.api.data;

import com.lorlador.lorlador.assessment.model.AssessmentAnswer;
import com.lorlador.lorlador.assessment.model.Translation;

import java.util.ArrayList;
import java.util.List;

public class AssessmentAnswerData implements AssessmentAnswer {

    public String key;
    public String label;
    public boolean selected;
    public List<TranslationData> translations;

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public List<Translation> getTranslations() {
        // Copying into a new list lets the TranslationData elements be returned as the wider
        // Translation type and gives the caller its own list. translations must be non-null here,
        // because copying a null list throws.
        return new ArrayList<>(translations);
    }
}
