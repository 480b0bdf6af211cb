package com.lorlador.lorlador.scheduling.api.data.attachments;

import com.lorlador.lorlador.app.info.UploadFileInfo;

import java.io.ByteArrayInputStream;

/**
 * A picked file waiting to be uploaded: its bytes, name and MIME type.
 */
public class FileUpload extends UploadFileInfo {
    private final byte[] dataFile;
    private final String fileName;
    private final String mimeType;

    public FileUpload(byte[] dataFile, String fileName, String mimeType) {
        // Uploads read the bytes as a stream (UploadFileInfo).
        super(dataFile == null ? null : new ByteArrayInputStream(dataFile), fileName, mimeType);
        this.dataFile = dataFile;
        this.fileName = fileName;
        this.mimeType = mimeType;
    }

    public byte[] getDataFile() {
        return dataFile;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * True for any image/* MIME type.
     */
    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
