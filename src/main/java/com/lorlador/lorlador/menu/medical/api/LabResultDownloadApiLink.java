/*
 * Builds the download link for one lab result, either as a PDF or as an image. The constructor
 * fixes a local filename at creation time, and getParams adds an optional type and identifier to
 * the base parameters.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.network.AppApiLink;
import com.lorlador.lorlador.util.MapBuilder;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class LabResultDownloadApiLink extends AppApiLink {
    private final long labResultId;
    private final boolean asImage;
    private final String identifier;

    public LabResultDownloadApiLink(long labResultId, boolean asImage) {
        this(labResultId, asImage, null);
    }

    public LabResultDownloadApiLink(long labResultId, boolean asImage, String identifier) {
        this.labResultId = labResultId;
        this.asImage = asImage;
        this.identifier = identifier;

        // The name is RESULT_<id>_<identifier>_<millis>.pdf, with .jpg appended for images. For id
        // 42, identifier A, time 1234 and asImage true this gives RESULT_42_A_1234.pdf.jpg. With
        // no identifier and asImage false it gives RESULT_42__1234.pdf.
        setFilename(String.format(
                Locale.US,
                "RESULT_%d_%s_%d.pdf%s",
                labResultId,
                identifier == null ? "" : identifier,
                new Date().getTime(),
                asImage ? ".jpg" : ""
        ));
    }

    @Override
    public String getUrl() {
        return "https://api.health-app.example/api/1/medical/lab_results/" + labResultId + "/download";
    }

    @Override
    public Map<String, Object> getParams() {
        return new MapBuilder<>(super.getParams())
                .putOpt("type", asImage ? "PHOTO" : null)
                .putOpt("identifier", identifier)
                .build();
    }
}
