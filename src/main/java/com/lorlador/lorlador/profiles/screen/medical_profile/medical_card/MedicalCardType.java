/*
 * Card kinds that select the scan guide and the submit call.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile.medical_card;

public enum MedicalCardType {
    MAXICARE,
    CORPORATE_ID
}
