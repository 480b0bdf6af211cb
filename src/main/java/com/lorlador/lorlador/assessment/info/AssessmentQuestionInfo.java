/*
 * Tracks which answers the user has picked for one assessment question, keyed by answer key. The
 * constructor merges the regular answers and the optional none answer into one read-only list,
 * then replays the server's preselected answers through setAnswerSelected so that the same rules
 * apply. setAnswerSelected keeps the rules: picking the none answer or any answer in a
 * single-selection question clears the rest, and picking a regular answer drops the none answer.
 * hasAnswer and getSelectedAnswers read the state back by testing each answer in allAnswers
 * against the key set.
 */
package com.lorlador.lorlador.assessment.info;

import android.text.TextUtils;

import com.lorlador.lorlador.assessment.model.AssessmentAnswer;
import com.lorlador.lorlador.assessment.model.AssessmentQuestion;
import com.lorlador.lorlador.assessment.model.AssessmentQuestionType;
import com.lorlador.lorlador.util.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AssessmentQuestionInfo {

    public final AssessmentQuestion question;
    /**
     * Holds the regular answers in server order, followed by the none answer if there is one. This
     * order decides which answer getSelectedAnswers returns first.
     */
    public final List<AssessmentAnswer> allAnswers;
    /**
     * Answers are tracked by key, so two answer objects with the same key count as selected
     * together.
     */
    private final Set<String> selectedAnswerKeys;

    /**
     * Field initializers run before the constructor body, but this predicate only reads
     * selectedAnswerKeys when it is called, and by then the set exists.
     */
    private ListUtil.Predicate<AssessmentAnswer> isSelectedPredicate = new ListUtil.Predicate<AssessmentAnswer>() {
        @Override
        public boolean test(AssessmentAnswer answer) {
            return isAnswerSelected(answer);
        }
    };// end of isSelectedPredicate

    public AssessmentQuestionInfo(AssessmentQuestion question) {
        selectedAnswerKeys = new HashSet<>();
        this.question = question;

        List<AssessmentAnswer> allAnswers = new ArrayList<>();
        if (question.getAnswers() != null) {
            allAnswers.addAll(question.getAnswers());
        }
        if (question.getNoneAnswer() != null) {
            allAnswers.add(question.getNoneAnswer());
        }
        // This local list is wrapped only after it is filled, which is why the public field is
        // assigned last.
        this.allAnswers = Collections.unmodifiableList(allAnswers);

        // Preselected answers are replayed in list order. In a single-selection question where A
        // then B arrive preselected, B's replay clears A, leaving only B.
        for (AssessmentAnswer answer : allAnswers) {
            if (answer.getSelected()) {
                setAnswerSelected(answer, true);
            }
        }
    }

    public boolean isAnswerSelected(AssessmentAnswer answer) {
        return selectedAnswerKeys.contains(answer.getKey());
    }

    /**
     * Deselecting is ignored in single-selection questions, so once one answer there is picked, it
     * can only be replaced by another.
     */
    public void setAnswerSelected(AssessmentAnswer answer, boolean selected) {
        boolean isNoneAnswer = question.getNoneAnswer() != null
                && TextUtils.equals(answer.getKey(), question.getNoneAnswer().getKey());
        boolean isSingleSelection = question.getType() == AssessmentQuestionType.SINGLE_SELECTION;

        if (selected) {
            // Reset all previous selection because the user just selected a single answer.
            if (isNoneAnswer || isSingleSelection) {
                // For example, keys {A, B} plus none answer N: selecting N turns {A, B} into {N}.
                selectedAnswerKeys.clear();
            }

            // If this question has a None answer, then undo it since this is a regular
            // answer being set by the user.
            if (!isNoneAnswer && question.getNoneAnswer() != null) {
                // Continuing the example, selecting A while the set is {N} gives {A}, because N is
                // removed before A is added.
                selectedAnswerKeys.remove(question.getNoneAnswer().getKey());
            }

            selectedAnswerKeys.add(answer.getKey());
        } else if (!isSingleSelection) {
            // Only multiple-selection questions remove a key here. The none answer can also be
            // unselected this way.
            selectedAnswerKeys.remove(answer.getKey());
        }
    }

    /**
     * Only keys that belong to an answer in allAnswers count. Keys added for answers outside that
     * list are ignored.
     */
    public boolean hasAnswer() {
        AssessmentAnswer selected = ListUtil.find(allAnswers, isSelectedPredicate);
        return selected != null;
    }

    public List<AssessmentAnswer> getSelectedAnswers() {
        List<AssessmentAnswer> selectedAnswers = ListUtil.findAll(allAnswers, isSelectedPredicate);

        // Even after the clearing in setAnswerSelected, more than one match is possible when
        // several answers share the selected key. Only the first in allAnswers order is kept.
        if (question.getType() == AssessmentQuestionType.SINGLE_SELECTION
                && selectedAnswers.size() > 1) {
            return Collections.singletonList(selectedAnswers.get(0));
        } else {
            return selectedAnswers;
        }
    }
}
