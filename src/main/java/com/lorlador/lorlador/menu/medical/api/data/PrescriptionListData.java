/*
 * Holds one prescription list with id, type, label, sub-label, patient rows and item rows, all in
 * public fields whose getters return them unchanged. Here type stays a raw string, and
 * getSub_label keeps the snake_case name of its field.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrescriptionListData {
    public long id;
    public String type;
    public String label;
    public String sub_label;

    @SerializedName("patient_details")
    public List<ResultLabelValueData> patientDetails;

    public List<ResultLabelValueData> items;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getSub_label() {
        return sub_label;
    }

    public List<ResultLabelValueData> getPatientDetails() {
        return patientDetails;
    }

    public List<ResultLabelValueData> getItems() {
        return items;
    }
}
