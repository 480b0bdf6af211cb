/*
 * Describes the evaluate call for a started assessment. It is a JSON POST whose path includes the
 * assessment id. The body holds the location and, for each question, its key with the keys of its
 * selected answers. The Listener folds the success and error callbacks into one onResponse: on
 * success the error is null, and on error the data is null.
 */
package com.lorlador.lorlador.assessment.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.assessment.api.data.AssessmentEvaluationData;
import com.lorlador.lorlador.assessment.info.AssessmentInfo;
import com.lorlador.lorlador.assessment.info.AssessmentQuestionInfo;
import com.lorlador.lorlador.assessment.model.AssessmentAnswer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssessmentEvaluateRequest extends BaseRequest {

    public static abstract class Listener extends BaseObj2RequestListener<AssessmentEvaluationData> {
        public Listener() {
            super(AssessmentEvaluationData.class);
        }

        public abstract void onResponse(AssessmentEvaluationData serverData, ResponseErrorData error);

        @Override
        public void onResponse(ApiRequest request, AssessmentEvaluationData serializedResponse) {
            onResponse(serializedResponse, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData errorData) {
            // The cast makes the call resolve to the abstract data-and-error overload.
            onResponse((AssessmentEvaluationData) null, errorData);
        }

    }

    private final long                         assessmentId;
    private final AssessmentInfo               info;
    private final List<AssessmentQuestionInfo> questionInfos;

    /**
     * Constructs a new request with request listener.
     *
     * @param listener the request listener of this request
     */
    public AssessmentEvaluateRequest(long assessmentId, AssessmentInfo info, List<AssessmentQuestionInfo> questionInfos, Listener listener) {
        super(listener);
        this.assessmentId = assessmentId;
        this.info = info;
        this.questionInfos = questionInfos;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/pre_assessments/" + this.assessmentId + "/evaluate";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_POST;
    }

    @Override
    public JSONObject getJSONObject() {
        // Builds on the base object so any fields the base request adds stay in the body.
        JSONObject jsonObject = super.getJSONObject();

        try {
            // putOpt leaves a field out when its value is null rather than writing a JSON null.
            jsonObject.putOpt("latitude", this.info.latitude);
            jsonObject.putOpt("longitude", this.info.longitude);

            JSONArray jsonQuestionInfos = new JSONArray();
            // Each question becomes {"key", "answers": [{"key"}, ...]}. For example, a question
            // with two selected answers gives two answer objects, and one with none selected gives
            // an empty answers array.
            for (AssessmentQuestionInfo questionInfo : this.questionInfos) {
                JSONObject jsonQuestionInfo = new JSONObject();

                jsonQuestionInfo.putOpt("key", questionInfo.question.getKey());

                JSONArray jsonQuestionInfoAnswers = new JSONArray();
                for (AssessmentAnswer answer : questionInfo.getSelectedAnswers()) {
                    JSONObject jsonQuestionInfoAnswer = new JSONObject();

                    jsonQuestionInfoAnswer.putOpt("key", answer.getKey());

                    jsonQuestionInfoAnswers.put(jsonQuestionInfoAnswer);
                }

                jsonQuestionInfo.putOpt("answers", jsonQuestionInfoAnswers);

                jsonQuestionInfos.put(jsonQuestionInfo);
            }

            // Any exception thrown while building is swallowed, so the body keeps whatever fields
            // were added before it.
            jsonObject.putOpt("questions", jsonQuestionInfos);
        } catch (Exception e) {
            // do nothing
        }

        return jsonObject;
    }

}
