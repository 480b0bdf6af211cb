/*
 * Carries one consultation result as parsed from JSON: patient rows, labels, status, assessment
 * and plan rows, and up to three prescription groups. Every field is public and annotated, so
 * callers can read either the field or its getter. Only getType does any work, looking up a
 * PrescriptionType from the raw type string on each call. PrescriptionData extends this class to
 * add HMO coverage fields.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.menu.medical.db.PrescriptionType;

import java.util.Date;
import java.util.List;

public class ConsultationResultData {
    @SerializedName("id")
    public long id;

    @SerializedName("type")
    public String type;

    /**
     * Turned into a java.util.Date by whichever Gson instance parses the response, so the accepted
     * date format is set by that instance's configuration, not here.
     */
    @SerializedName("date_added")
    public Date dateAdded;

    @SerializedName("patient_details")
    public List<ResultLabelValueData> patientDetails;

    @SerializedName("label")
    public String label;

    @SerializedName("sub_label")
    public String subLabel;

    @SerializedName("status_label")
    public String statusLabel;

    @SerializedName("status_category")
    public String statusCategory;

    @SerializedName("assessment_detail")
    public ResultLabelValueData assessmentDetail;

    @SerializedName("plan_detail")
    public ResultLabelValueData planDetail;

    /**
     * Three groups of the same type are filled from the keys prescription, lab_prescription and
     * items. The field names do not follow the keys: the field named prescription holds the items
     * key, not the prescription key.
     */
    @SerializedName("prescription")
    public ConsultationPrescriptionListData drugPrescription;

    @SerializedName("lab_prescription")
    public ConsultationPrescriptionListData labPrescription;

    @SerializedName("items")
    public ConsultationPrescriptionListData prescription;

    public long getId() {
        return id;
    }

    public Date getDateAdded() {
        return dateAdded;
    }

    public PrescriptionType getType() {
        return PrescriptionType.fromString(type);
    }

    public String getLabel() {
        return label;
    }

    public String getSubLabel() {
        return subLabel;
    }

    public String getStatusCategory() {
        return statusCategory;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public List<ResultLabelValueData> getPatientDetails() {
        return patientDetails;
    }

    public ResultLabelValueData getAssessmentDetail() {
        return assessmentDetail;
    }

    public ResultLabelValueData getPlanDetail() {
        return planDetail;
    }

    public ConsultationPrescriptionListData getDrugPrescription() {
        return drugPrescription;
    }

    public ConsultationPrescriptionListData getLabPrescription() {
        return labPrescription;
    }

    public ConsultationPrescriptionListData getPrescription() {
        return prescription;
    }
}
