/*
 * Gson data holder for one past COVID assessment, exposed through CovidAssessment getters that
 * return the parsed fields unchanged.
 */
package com.lorlador.lorlador.assessment.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.assessment.model.AssessmentResult;
import com.lorlador.lorlador.assessment.model.CovidAssessment;

import java.util.Date;

/**
 * Gson model of one past COVID assessment with where it was taken and its result.
 */
public class CovidAssessmentData implements CovidAssessment {

    public long id;
    /**
     * Parsed by Gson into a Date; without the key it stays null.
     */
    @SerializedName("date_created")
    public Date dateCreated;
    /**
     * Missing coordinates stay 0.0 rather than null.
     */
    public double latitude;
    public double longitude;
    /**
     * Typed as the concrete data class so Gson knows what to build; getResult hands it out as
     * AssessmentResult and may return null.
     */
    public AssessmentResultData result;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public Date getDateCreated() {
        return dateCreated;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public AssessmentResult getResult() {
        return result;
    }
}
