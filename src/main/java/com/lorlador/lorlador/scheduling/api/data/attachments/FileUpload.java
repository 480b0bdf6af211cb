package com.lorlador.lorlador.scheduling.api.data.attachments;

/**
 * A picked file waiting to be uploaded: its bytes, name and MIME type.
 */
public class FileUpload {
    private final byte[] dataFile;
    private final String fileName;
    private final String mimeType;

    public FileUpload(byte[] dataFile, String fileName, String mimeType) {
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
