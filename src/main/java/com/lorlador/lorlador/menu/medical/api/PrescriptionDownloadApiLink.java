/*
 * Builds the download link for one prescription, as a PDF or an image. Its local filename is fixed
 * at construction from the id and the current time.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.network.AppApiLink;
import com.lorlador.lorlador.util.MapBuilder;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class PrescriptionDownloadApiLink extends AppApiLink {
    private final long prescriptionId;
    private final boolean asImage;

    public PrescriptionDownloadApiLink(long prescriptionId, boolean asImage) {
        this.prescriptionId = prescriptionId;
        this.asImage = asImage;

        // The time is read once here, so the name stays the same across later calls. For id 5,
        // time 1234 and image mode, the name is PRESCRIPTION_5_1234.pdf.jpg.
        setFilename(String.format(Locale.US, "PRESCRIPTION_%d_%d.pdf%s", prescriptionId, new Date().getTime(), asImage ? ".jpg" : ""));
    }

    @Override
    public String getUrl() {
        return "https://api.health-app.example/api/1/medical/prescriptions/" + prescriptionId + "/download";
    }

    @Override
    public Map<String, Object> getParams() {
        return new MapBuilder<>(super.getParams())
                .putOpt("type", asImage ? "PHOTO" : null)
                .build();
    }
}
