/*
 * Groups one prescription as parsed from JSON: its items, patient rows, an optional lab test
 * booking, attachments and an HMO partner. The type and HMO coverage fields stay raw strings.
 * Their getters turn them into PrescriptionType and HmoCoverageType through static fromString
 * lookups on every call. Each item is a ConsultationPrescriptionData that carries its own coverage
 * type next to this list-level one.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.menu.medical.db.HmoCoverageType;
import com.lorlador.lorlador.menu.medical.db.PrescriptionOrderData;
import com.lorlador.lorlador.menu.medical.db.PrescriptionType;

import java.util.List;

public class ConsultationPrescriptionListData {
    protected long id;

    protected String type;

    protected String label;

    @SerializedName("patient_details")
    protected List<ResultLabelValueData> patientDetails;

    @SerializedName("items")
    protected List<ConsultationPrescriptionData> items;

    @SerializedName("lab_test_booking")
    protected PrescriptionOrderData labTestBooking;

    @SerializedName("status_category")
    protected String statusCategory;

    @SerializedName("status_label")
    protected String statusLabel;

    /**
     * The only public field in this class; the JSON key is plural (attachment_details) while the
     * field and getter names are singular.
     */
    @SerializedName("attachment_details")
    public List<UploadPrescriptionAttachmentData> attachmentDetail;

    /**
     * Primitive long, so an absent request_id reads as 0 rather than null.
     */
    @SerializedName("request_id")
    protected long requestId;

    @SerializedName("hmo_coverage_type")
    protected String hmoCoverageType;

    @SerializedName("hmo_partner")
    protected PrescriptionHmoPartner hmoPartner;

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public PrescriptionType getType() {
        return PrescriptionType.fromString(type);
    }

    public List<ResultLabelValueData> getPatientDetails() {
        return patientDetails;
    }

    public List<ConsultationPrescriptionData> getItems() {
        return items;
    }

    public PrescriptionOrderData getLabTestBooking() {
        return labTestBooking;
    }

    public String getStatusCategory() {
        return statusCategory;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public List<UploadPrescriptionAttachmentData> getAttachmentDetail() {
        return attachmentDetail;
    }

    public long getRequestId() {
        return requestId;
    }

    public HmoCoverageType getHmoCoverageType() {
        return HmoCoverageType.fromString(hmoCoverageType);
    }

    public PrescriptionHmoPartner getHmoPartner() {
        return hmoPartner;
    }
}
