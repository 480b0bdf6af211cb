/*
 * Emails one medical certificate. Only the URL is specific to it; the POST method and the email
 * parameter come from MedicalDocumentEmailRequest.
 */
package com.lorlador.lorlador.menu.medical.api;

public class MedicalCertificateEmailRequest extends MedicalDocumentEmailRequest {
    private final long certId;

    public MedicalCertificateEmailRequest(long certId, String email, Listener listener) {
        super(email, listener);

        this.certId = certId;
    }

    @Override
    public String getUrl() {
        return "https://api.health-app.example/api/1/medical/certificates/" + certId + "/email";
    }
}
