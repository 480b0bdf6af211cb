/*
 * Getter-only question: key, type, label, answers, translations and a none answer;
 * AssessmentManager matches questions by key.
 */
package com.lorlador.lorlador.assessment.model;

import java.util.List;

/**
 * Represents a question for an assessment.
 */
public interface AssessmentQuestion {

    String getKey();

    AssessmentQuestionType getType();

    String getLabel();

    List<AssessmentAnswer> getAnswers();

    List<Translation> getTranslations();

    AssessmentAnswer getNoneAnswer();
}
