/*
 * Getter-only assessment record: ID, creation date, latitude, longitude and result.
 */
package com.lorlador.lorlador.assessment.model;

import java.util.Date;

public interface CovidAssessment {

    long getId();
    Date getDateCreated();

    double getLatitude();
    double getLongitude();

    AssessmentResult getResult();
}
