/*
 * Full prescription record that adds the owner, patient details, per-item results, an optional lab
 * test order, attachments and a request id to the summary. Getters return the stored fields; the
 * one derived value is a download link built from the inherited id.
 */
package com.lorlador.lorlador.menu.medical.db;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.menu.medical.api.PrescriptionDownloadApiLink;
import com.lorlador.lorlador.menu.medical.api.data.ResultLabelValueData;
import com.lorlador.lorlador.menu.medical.api.data.UploadPrescriptionAttachmentData;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoData;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;

import java.util.List;

public class PrescriptionResultDetail extends PrescriptionResult {

    @SerializedName("owner")
    protected PersonalInfoData owner;

    @SerializedName("patient_details")
    protected List<ResultLabelValueData> patientDetails;

    @SerializedName("items")
    protected List<PrescriptionResultItem> items;

    @SerializedName("lab_test_booking")
    protected PrescriptionOrderData labTestBooking;

    /**
     * Public, unlike its siblings, so callers can read or replace the list directly as well as
     * through getAttachmentDetail.
     */
    @SerializedName("attachment_details")
    public List<UploadPrescriptionAttachmentData> attachmentDetail;

    @SerializedName("request_id")
    protected long requestId;



    /**
     * Hands out the PersonalInfoData field through the wider PersonalInfo type.
     */
    public PersonalInfo getOwner() {
        return owner;
    }

    public List<ResultLabelValueData> getPatientDetails() {
        return patientDetails;
    }

    public List<PrescriptionResultItem> getItems() {
        return items;
    }

    public PrescriptionOrderData getLabTestBooking() {
        return labTestBooking;
    }

    public List<UploadPrescriptionAttachmentData> getAttachmentDetail() {
        return attachmentDetail;
    }
    public long getRequestId() { return requestId; }

    /**
     * Builds the link from the inherited record id; asAttachment is passed through unchanged and
     * its effect lies in PrescriptionDownloadApiLink.
     */
    public PrescriptionDownloadApiLink generateDownloadApiLink(boolean asAttachment) {
        return new PrescriptionDownloadApiLink(id, asAttachment);
    }

}
