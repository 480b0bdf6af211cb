/*
 * Ids attached to a notification, read by Gson from snake_case keys. NotificationHelper passes the
 * medical id plus the one result id that matches the notification's screen to the medical loaders.
 */
package com.lorlador.lorlador.notifications.data;

import com.google.gson.annotations.SerializedName;

public class NotificationParameterData {
    @SerializedName("medical_id")
    protected long medicalId;
    @SerializedName("consult_result_id")
    protected long consultResultId;
    @SerializedName("medical_order_id")
    protected long medicalOrderId;
    @SerializedName("vac_result_id")
    protected long vacResultId;
    @SerializedName("lab_test_result_id")
    protected long labTestResultId;
    @SerializedName("prescription_id")
    protected long prescriptionId;
    @SerializedName("card_id")
    protected long cardId;

    public long getMedicalId() {
        return medicalId;
    }

    public long getConsultResultId() {
        return consultResultId;
    }

    public long getVacResultId() {
        return vacResultId;
    }

    public long getMedicalOrderId() {
        return medicalOrderId;
    }

    public long getLabTestResultId() {
        return labTestResultId;
    }

    public long getPrescriptionId() {
        return prescriptionId;
    }

    public long getCardId() {
        return cardId;
    }
}
