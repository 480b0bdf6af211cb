/*
 * Holds one uploaded prescription file's name, link and MIME type, read from the file_name,
 * file_url and content_type keys and handed back unchanged by plain getters.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * A file the client uploaded with a prescription.
 */
public class UploadPrescriptionAttachmentData {
    @SerializedName("file_name")
    public String fileName;

    @SerializedName("file_url")
    public String fileUrl;

    @SerializedName("content_type")
    public String contentType;

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getContentType() {
        return contentType;
    }
}
