package com.lorlador.lorlador.menu.medical.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * The kinds of medical certificate, named as the server sends them, each with its title. They
 * match the certificate's optional parts: fitness, rest, quarantine, travel, clearance and
 * competition.
 */
public enum MedicalCertificateType {
    @SerializedName("FIT_TO_WORK")
    FitToWork("Fit to Work Certificate"),
    @SerializedName("REST")
    Rest("Medical Certificate"),
    @SerializedName("QUARANTINE")
    Quarantine("Quarantine Certificate"),
    @SerializedName("TRAVEL")
    Travel("Fit to Travel Certificate"),
    @SerializedName("CLEARANCE")
    Clearance("Medical Clearance"),
    @SerializedName("COMPETITION")
    Competition("Fit to Compete Certificate");

    private final String label;

    MedicalCertificateType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
