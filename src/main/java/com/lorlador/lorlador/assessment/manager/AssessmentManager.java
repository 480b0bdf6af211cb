/*
 * Holds the one shared state of an assessment in progress and moves it through the server.
 * startAssessment fetches the assessment and its first evaluation, and evaluateCurrent sends the
 * answered questions back and receives a new evaluation. Questions flow from the latest evaluation
 * into a pending queue, then one at a time into an answered history, and the last history entry is
 * the current question. A question whose key is already in the history is never queued again, so
 * each new evaluation only adds unseen questions. Responses are handled inside runOnMain, where
 * the fields are replaced before the caller's callback is told whether data arrived.
 */
package com.lorlador.lorlador.assessment.manager;

import android.text.TextUtils;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.assessment.api.AssessmentEvaluateRequest;
import com.lorlador.lorlador.assessment.api.AssessmentStartRequest;
import com.lorlador.lorlador.assessment.api.data.AssessmentEvaluationData;
import com.lorlador.lorlador.assessment.api.data.AssessmentStartData;
import com.lorlador.lorlador.assessment.info.AssessmentInfo;
import com.lorlador.lorlador.assessment.info.AssessmentQuestionInfo;
import com.lorlador.lorlador.assessment.info.AssessmentStartInfo;
import com.lorlador.lorlador.assessment.model.Assessment;
import com.lorlador.lorlador.assessment.model.AssessmentLanguage;
import com.lorlador.lorlador.assessment.model.AssessmentQuestion;
import com.lorlador.lorlador.assessment.model.AssessmentResult;
import com.lorlador.lorlador.assessment.model.AssessmentStatus;
import com.lorlador.lorlador.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class AssessmentManager extends BaseManager {

    /**
     * Request body that evaluateCurrent sends; getAssessmentInfo creates it lazily, and
     * clearAssessment and reset leave it in place.
     */
    private AssessmentInfo assessmentInfo;
    private AssessmentLanguage assessmentLanguage;
    /**
     * Index into the started assessment's supportedLanguages, or a negative value meaning no
     * language; like assessmentLanguage, it is not touched by clearAssessment.
     */
    private int supportedLanguageIndex;
    /**
     * Questions from the latest evaluation that have not yet moved into the history; each queue
     * rebuild replaces the whole list.
     */
    private List<AssessmentQuestionInfo> pendingQuestions;
    /**
     * Answered-question history in display order, also passed as the answers in evaluateCurrent;
     * the list object itself is never replaced.
     */
    private final List<AssessmentQuestionInfo> questions;

    private AssessmentStartInfo startInfo;
    /**
     * Response of startAssessment; its evaluation is the baseline that resetQuestions returns to.
     */
    private AssessmentStartData start;
    /**
     * Latest evaluation, taken either from the start response or from evaluateCurrent.
     */
    private AssessmentEvaluationData evaluation;

    /**
     * Created eagerly with the class; with the private constructor, this is the only instance.
     */
    private static final AssessmentManager smSharedInstance = new AssessmentManager();

    public static AssessmentManager getSharedInstance() {
        return smSharedInstance;
    }

    private AssessmentManager() {
        pendingQuestions = new ArrayList<>();
        questions = new ArrayList<>();
    }

    @Override
    public void reset() {
        super.reset();
        clearAssessment();
    }

    // ====== Initialization ======

    public AssessmentStartInfo getStartInfo() {
        return startInfo;
    }

    /**
     * Clears all information related to an assessment, previously started using
     * {@link #startAssessment(AssessmentStartInfo, FinishDetailCallback)}.
     */
    public void clearAssessment() {
        startInfo = null;
        start = null;
        evaluation = null;

        pendingQuestions.clear();
        questions.clear();
    }

    public Assessment getCurrentAssessment() {
        // Null until a start response has arrived.
        return start != null ? start.assessment : null;
    }

    // ====== State ======

    public AssessmentStatus getCurrentStatus() {
        // UNKNOWN while no evaluation exists, for example before the start response.
        return evaluation != null ? evaluation.getStatus() : AssessmentStatus.UNKNOWN;
    }

    public AssessmentLanguage getCurrentLanguage() {
        return assessmentLanguage;
    }

    public int getCurrentLanguageIndex() {
        return supportedLanguageIndex;
    }

    public void updateLanguage(int newLanguageIndex) {
        // Ignored until a start response with an assessment has arrived, so an index is only
        // stored against a known language list.
        if (start != null && start.assessment != null) {

            // Any negative index clears the language; startAssessment passes -1 when the
            // assessment lists no languages.
            if (newLanguageIndex < 0) {
                assessmentLanguage = null;
                supportedLanguageIndex = newLanguageIndex;
                return;
            }

            // An index at or past the list size makes get throw; the location screen only flips
            // between 0 and 1.
            assessmentLanguage = start.assessment.supportedLanguages.get(newLanguageIndex);
            supportedLanguageIndex = newLanguageIndex;
        }
    }

    public boolean getNeedsLocation() {
        return evaluation != null && evaluation.getNeedLocation();
    }

    public boolean getNeedTermsOfService() {
        return evaluation != null && evaluation.getNeedTermsOfService();
    }

    public AssessmentResult getResult() {
        return evaluation != null ? evaluation.getResult() : null;
    }

    public AssessmentQuestionInfo getCurrentQuestion() {
        // The newest history entry is the question on screen; null while the history is empty.
        return questions.size() > 0 ? questions.get(questions.size() - 1) : null;
    }

    public AssessmentEvaluationData getEvaluation() {
        return evaluation;
    }

    // ====== Management ======

    /**
     * Clears all data associated with previously answered questions, and resets all questions to their pending state.
     */
    public void resetQuestions() {
        // Drops all answers and rewinds to the start response's evaluation, so the queue is
        // rebuilt from the first question list.
        questions.clear();
        this.evaluation = start != null ? start.evaluation : null;

        updateQuestionQueue();
    }

    /**
     * Updates the internal question queue using the {@link #questions} and {@link #evaluation} data.
     * <br>
     * The resulting pending questions will only consist of questions that are not already
     * part of the {@link #questions history}.
     */
    private void updateQuestionQueue() {

        // Example: evaluation [A, B, C] with an empty history queues [A, B, C]; the pop below then
        // leaves history [A] and queue [B, C].
        final List<AssessmentQuestionInfo> newQueue = new ArrayList<>();

        if (evaluation != null  &&  evaluation.questions != null) {
            for (AssessmentQuestion question : evaluation.questions) {
                // Skips keys already in the history; for example, history [A, B] with evaluation
                // [A, B, D] queues only D.
                if (getActiveQuestionForKey(question.getKey()) == null) {
                    newQueue.add(new AssessmentQuestionInfo(question));
                }
            }
        }

        this.pendingQuestions = newQueue;
        // Moves the first queued question into the history at once when the current question is
        // answered or absent; the returned flag is ignored here.
        evaluateQuestionNeedsResult();
    }

    private AssessmentQuestionInfo getActiveQuestionForKey(String questionKey) {
        // Linear scan of the history comparing keys with TextUtils.equals, which also treats two
        // null keys as equal.
        return ListUtil.find(this.questions, currentQuestion ->
                TextUtils.equals(currentQuestion.question.getKey(), questionKey));
    }

    /**
     * Moves the first queued question from {@link #pendingQuestions} into the {@link #questions history}.
     * @return true if a question was popped, false if the pending queue was empty.
     */
    private boolean popQuestion() {
        if (pendingQuestions.size() > 0) {
            // Takes from the front so questions keep the evaluation's order.
            questions.add(pendingQuestions.remove(0));
            return true;
        }

        return false;
    }

    /**
     * Checks whether the result of the assessment can be determined. To determine this, it pops the
     * next question from {@link #pendingQuestions} if possible (if the current question has an answer)
     * and checks whether any pending questions remain.
     *
     * @return true if the current question has been answered and there are no pending questions left,
     *      or false if the current question has <i>not</i> been responded to, or if there are more
     *      questions to display.
     */
    public boolean evaluateQuestionNeedsResult() {

        final AssessmentQuestionInfo currentQuestion = getCurrentQuestion();
        // An unanswered current question blocks popping, so repeated calls never skip ahead.
        if (currentQuestion != null  &&  !currentQuestion.hasAnswer()) {
            return false;
        }

        // True only when nothing was left to pop: history [A answered] with queue [] gives true,
        // while queue [B] moves B into the history and gives false.
        return !popQuestion();
    }

    // ======================================================================
    //                              Networking
    // ======================================================================

    public void startAssessment(final AssessmentStartInfo startInfo, FinishDetailCallback finishCallback) {

        // A null callback is swapped for the default so onFinish below needs no null check.
        final FinishDetailCallback callback = finishCallback == null ? DefaultFinishDetailCallback : finishCallback;

        // Must run before the assignment below, because clearAssessment sets startInfo to null.
        clearAssessment();

        this.startInfo = startInfo;

        // The user ID is read when the request is built, not when the response arrives.
        final long userId = AccountManager.getSharedInstance().getCurrentUserId();

        final AssessmentStartRequest.Listener startListener = new AssessmentStartRequest.Listener() {
            @Override
            public void onResponse(AssessmentStartData startData, ResponseErrorData errorData) {
                runOnMain(() -> {

                    if (startData != null) {
                        start = startData;

                        // Two languages give 0 and select the first; an empty list gives -1, which
                        // clears the language.
                        final int languageIndex = start.assessment.supportedLanguages.size() > 0 ? 0 : -1;
                        updateLanguage(languageIndex);

                        // Runs after the language is chosen; it copies start.evaluation into
                        // evaluation and moves the first question into the history.
                        resetQuestions();
                    }

                    // Success means only that the response carried data; errorData is passed on as
                    // received either way.
                    callback.onFinish(startData != null, errorData);
                });
            }
        };

        final AssessmentStartRequest request = new AssessmentStartRequest(userId, startInfo, startListener);

        getNetworking().enqueueRequest(request);
    }

    public AssessmentInfo getAssessmentInfo() {
        if (assessmentInfo == null) {
            assessmentInfo = new AssessmentInfo();
        }

        return assessmentInfo;
    }

    public void setAssessmentInfo(AssessmentInfo info) {
        this.assessmentInfo = info;
    }

    public void evaluateCurrent(FinishDetailCallback finishCallback) {

        final FinishDetailCallback callback = finishCallback == null ? DefaultFinishDetailCallback : finishCallback;

        final AssessmentEvaluateRequest.Listener responseListener = new AssessmentEvaluateRequest.Listener() {

            @Override
            public void onResponse(AssessmentEvaluationData evaluationData, ResponseErrorData errorData) {
                runOnMain(() -> {

                    if (evaluationData != null) {
                        // A response without data keeps the previous evaluation and queue.
                        evaluation = evaluationData;
                        // Rebuilding against the unchanged history adds only the questions that
                        // the server newly returned.
                        updateQuestionQueue();
                    }

                    callback.onFinish(evaluationData != null, errorData);
                });
            }
        };

        // Without a started assessment the request goes out with id 0.
        long assessmentId = start != null  &&  start.assessment != null ? start.assessment.id : 0L;

        // The shared AssessmentInfo may already hold coordinates written by the location screen's
        // Next button.
        final AssessmentEvaluateRequest request = new AssessmentEvaluateRequest(assessmentId, getAssessmentInfo(), questions, responseListener);

        getNetworking().enqueueRequest(request);
    }

}
