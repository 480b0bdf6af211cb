/*
 * Builds the download link for one medical certificate, as a PDF or an image. Its local filename
 * is fixed when the object is created.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.network.AppApiLink;
import com.lorlador.lorlador.util.MapBuilder;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class MedicalCertificateDownloadApiLink extends AppApiLink {
    private final long certId;
    private final boolean asImage;

    public MedicalCertificateDownloadApiLink(long certId, boolean asImage) {
        this.certId = certId;
        this.asImage = asImage;

        // For id 7, time 1234 and asImage true, the name is CERTIFICATE_7_1234.pdf.jpg; without
        // image mode it ends in .pdf.
        setFilename(String.format(Locale.US, "CERTIFICATE_%d_%d.pdf%s", certId, new Date().getTime(), asImage ? ".jpg" : ""));
    }

    @Override
    public String getUrl() {
        return "https://api.health-app.example/api/1/medical/certificates/" + certId + "/download";
    }

    @Override
    public Map<String, Object> getParams() {
        return new MapBuilder<>(super.getParams())
                .putOpt("type", asImage ? "PHOTO" : null)
                .build();
    }
}
