/*
 * Gson model of a full consultation record that adds to the ConsultationResult summary the owner's
 * personal info, patient details, assessment and plan entries, three prescription blocks and
 * certificates. Each field is read through its getter.
 */
package com.lorlador.lorlador.menu.medical.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.menu.medical.api.data.MedicalCertificateData;
import com.lorlador.lorlador.menu.medical.api.data.ResultLabelValueData;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoData;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;

import java.util.List;

public class ConsultationResultDetail extends ConsultationResult {

    @Expose
    protected PersonalInfoData owner;

    @Expose
    @SerializedName("patient_details")
    protected List<ResultLabelValueData> patientDetails;

    @Expose
    @SerializedName("assessment_detail")
    protected ResultLabelValueData assessmentDetail;

    @Expose
    @SerializedName("plan_detail")
    protected ResultLabelValueData planDetail;

    /**
     * Filled from the JSON key items, not prescription; getPrescription returns this block, while
     * the prescription key lands in drugPrescription below.
     */
    @Expose
    @SerializedName("items")
    protected PrescriptionResultDetail prescription;

    /**
     * Filled from the JSON key prescription and exposed through getDrugPrescription, so the two
     * keys must not be swapped.
     */
    @Expose
    @SerializedName("prescription")
    protected PrescriptionResultDetail drugPrescription;

    @Expose
    @SerializedName("lab_prescription")
    protected PrescriptionResultDetail labPrescription;

    @Expose
    protected List<MedicalCertificateData> certificates;

    /**
     * Returns the stored PersonalInfoData through its PersonalInfo type, so callers see only the
     * PersonalInfo view of it.
     */
    public PersonalInfo getOwner() {
        return owner;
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

    public List<MedicalCertificateData> getCertificates() {
        return certificates;
    }

    public PrescriptionResultDetail getDrugPrescription() {
        return drugPrescription;
    }

    public PrescriptionResultDetail getLabPrescription() {
        return labPrescription;
    }

    public PrescriptionResultDetail getPrescription() {
        return prescription;
    }
}
