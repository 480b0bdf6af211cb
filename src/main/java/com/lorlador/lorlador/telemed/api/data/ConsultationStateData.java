/*
 * Pairs a consultation with the raw state string that syncState stores.
 */
package com.lorlador.lorlador.telemed.api.data;

public class ConsultationStateData {
    public ConsultationData consultation;
    public String consult_state;
}
