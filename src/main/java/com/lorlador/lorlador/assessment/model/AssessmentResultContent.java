/*
 * One result content entry: a description and an image URL.
 */
package com.lorlador.lorlador.assessment.model;

public interface AssessmentResultContent {

    String getDescription();

    String getImageUrl();
}
