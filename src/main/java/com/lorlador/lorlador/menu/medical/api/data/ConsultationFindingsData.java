/*
 * Holds the four free-text sections of a consultation's findings as public strings.
 */
package com.lorlador.lorlador.menu.medical.api.data;

public class ConsultationFindingsData {
    public String subjective;
    public String objective;
    public String assessment;
    public String plan;
}
