/*
 * Describes one assessment question from the API: key, label, raw type string, answer options, an
 * optional separate "none" answer and translations. AssessmentQuestionInfo combines the answers
 * and the none answer into one list and tracks the selection against their keys.
 */
package com.lorlador.lorlador.assessment.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.assessment.model.AssessmentAnswer;
import com.lorlador.lorlador.assessment.model.AssessmentQuestion;
import com.lorlador.lorlador.assessment.model.AssessmentQuestionType;
import com.lorlador.lorlador.assessment.model.Translation;

import java.util.ArrayList;
import java.util.List;

public class AssessmentQuestionData implements AssessmentQuestion {

    public String key;
    public String label;
    public String type;
    /**
     * Defaults to an empty list, so getAnswers is non-null when the payload omits the key.
     */
    public List<AssessmentAnswerData> answers = new ArrayList<>();
    /**
     * The none answer is kept apart from answers. Selecting it clears the others in
     * AssessmentQuestionInfo.
     */
    @SerializedName("none_answer")
    public AssessmentAnswerData noneAnswer;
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
    public AssessmentQuestionType getType() {
        // The type is converted from the raw string on every call. AssessmentQuestionInfo compares
        // it with SINGLE_SELECTION to pick its selection rules.
        return AssessmentQuestionType.fromRaw(type);
    }

    @Override
    public List<AssessmentAnswer> getAnswers() {
        // This is a raw-type cast, not a copy, so the returned list is the field itself.
        return (List<AssessmentAnswer>) (List) answers;
    }

    @Override
    public AssessmentAnswer getNoneAnswer() {
        return noneAnswer;
    }

    @Override
    public List<Translation> getTranslations() {
        return new ArrayList<>(translations);
    }
}
