/*
 * Carries the server's verdict on an assessment in progress: whether terms or location are still
 * needed, the current status, the pending questions and the result. The status is kept as the raw
 * string and converted on each read.
 */
package com.lorlador.lorlador.assessment.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.assessment.model.AssessmentEvaluation;
import com.lorlador.lorlador.assessment.model.AssessmentQuestion;
import com.lorlador.lorlador.assessment.model.AssessmentResult;
import com.lorlador.lorlador.assessment.model.AssessmentStatus;

import java.util.ArrayList;
import java.util.List;

public class AssessmentEvaluationData implements AssessmentEvaluation {

    @SerializedName("need_terms_of_service")
    public boolean needTermsOfService;

    @SerializedName("need_location")
    public boolean needLocation;

    public String status;
    /**
     * Starts as an empty list, so getQuestions returns an empty list rather than null when the
     * payload omits the key.
     */
    public List<AssessmentQuestionData> questions = new ArrayList<>();
    public AssessmentResultData result;

    @Override
    public boolean getNeedTermsOfService() {
        return needTermsOfService;
    }

    @Override
    public boolean getNeedLocation() {
        return needLocation;
    }

    @Override
    public AssessmentStatus getStatus() {
        // The raw string is stored and converted on every call, so whatever fromRaw does with an
        // unknown value happens at read time, not at parse time.
        return AssessmentStatus.fromRaw(status);
    }

    @Override
    public List<AssessmentQuestion> getQuestions() {
        // The cast goes through the raw List type instead of copying. The caller therefore gets
        // the live field list, and any change to it changes this object.
        return (List<AssessmentQuestion>) (List) questions;
    }

    @Override
    public AssessmentResult getResult() {
        return result;
    }
}
