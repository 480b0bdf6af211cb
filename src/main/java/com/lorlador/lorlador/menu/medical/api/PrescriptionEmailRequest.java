/*
 * Emails one prescription. Only the prescriptions email URL is added here; the POST method and the
 * email parameter come from MedicalDocumentEmailRequest.
 */
package com.lorlador.lorlador.menu.medical.api;

public class PrescriptionEmailRequest extends MedicalDocumentEmailRequest {
    private final long prescriptionId;

    public PrescriptionEmailRequest(long prescriptionId, String email, Listener listener) {
        super(email, listener);

        this.prescriptionId = prescriptionId;
    }

    @Override
    public String getUrl() {
        return "https://api.health-app.example/api/1/medical/prescriptions/" + prescriptionId + "/email";
    }
}
