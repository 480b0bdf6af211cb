package com.lorlador.lorlador.menu.medical.screen.medical;

import java.io.FileDescriptor;

/**
 * A prescription file picked for the old upload request: an open file with its MIME type, or the
 * bytes of a picked image.
 */
public class UploadPrescriptionFileInfo {

    public FileDescriptor fileDescriptor;
    public String mimeType;
    public byte[] imageFileBytes;
    public String fileName;

    /** The file name without any folder part, or "prescription" when there is none. */
    public String getSafeFileName() {
        if (fileName == null || fileName.trim().isEmpty()) {
            return "prescription";
        }
        return fileName.substring(fileName.lastIndexOf('/') + 1);
    }
}
