package com.lorlador.lorlador.assessment.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.assessment.model.AssessmentResult;
import com.lorlador.lorlador.assessment.model.AssessmentResultContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of an assessment's outcome. color is the raw colour string of the payload.
 */
public class AssessmentResultData implements AssessmentResult {

    public String title;
    public String description;
    public String label;
    public String color;
    @SerializedName("disable_consult")
    public boolean disableConsult;
    /**
     * Starts empty, so a payload without "content" still yields a non-null list.
     */
    public List<AssessmentResultContentData> content = new ArrayList<>();

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getColor() {
        return color;
    }

    @Override
    public boolean isDisableConsult() {
        return disableConsult;
    }

    @Override
    public List<AssessmentResultContent> getContent() {
        return content != null ? new ArrayList<>(content) : new ArrayList<>();
    }
}
