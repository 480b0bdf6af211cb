package com.lorlador.lorlador.app.info;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * A file picked for upload: a decoded image, or any other file as its stream and MIME type.
 */
public class UploadFileInfo {

    public final Bitmap imageBitmap;
    public final InputStream inputStream;
    public final String fileName;
    public final String mimeType;
    // A picked image as JPEG bytes (null for other files): the upload body, and UploadPrescriptionScreen
    // shows a preview by it
    public final byte[] imageFileBytes;

    public UploadFileInfo(Bitmap imageBitmap, String fileName) {
        this.imageBitmap = imageBitmap;
        this.inputStream = null;
        this.fileName = fileName;
        this.mimeType = "image/jpeg";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (imageBitmap != null) {
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        this.imageFileBytes = imageBitmap != null ? out.toByteArray() : null;
    }

    public UploadFileInfo(InputStream inputStream, String fileName, String mimeType) {
        this.imageBitmap = null;
        this.inputStream = inputStream;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.imageFileBytes = null;
    }

    /** The file name without any folder part, or "attachment" when there is none. */
    public String getSafeFileName() {
        if (fileName == null || fileName.trim().isEmpty()) {
            return "attachment";
        }
        return fileName.substring(fileName.lastIndexOf('/') + 1);
    }
}
