/*
 * Emails one lab result to an address. It reuses the POST method and email parameter of
 * MedicalDocumentEmailRequest and adds only the lab result URL and an identifier.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.util.MapBuilder;

import java.util.Map;

public class LabResultEmailRequest extends MedicalDocumentEmailRequest {
    private final long labResultId;
    private final String identifier;

    public LabResultEmailRequest(long labResultId, String email, String identifier, MedicalDocumentEmailRequest.Listener listener) {
        super(email, listener);

        this.labResultId = labResultId;
        this.identifier = identifier;
    }

    @Override
    public Map<String, Object> getParams() {
        // Builds on the parent's map, so the email parameter is kept. The identifier goes through
        // putOpt and may be null.
        return new MapBuilder<>(super.getParams())
                .putOpt("identifier", identifier)
                .build();
    }

    @Override
    public String getUrl() {
        return "https://api.health-app.example/api/1/medical/lab_results/" + labResultId + "/email";
    }
}
