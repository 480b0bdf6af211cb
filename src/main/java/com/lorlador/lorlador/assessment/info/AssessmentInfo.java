package com.lorlador.lorlador.assessment.info;

/**
 * Class representing Assessment information per its instance.
 */
public class AssessmentInfo {

    /**
     * Both default to 0.0, which is also a valid coordinate, so an unset value can't be told
     * apart.
     */
    public double latitude;
    public double longitude;
}
