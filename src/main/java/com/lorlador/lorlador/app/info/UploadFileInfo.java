package com.lorlador.lorlador.app.info;

import android.graphics.Bitmap;

import java.io.InputStream;

/**
 * A file picked for upload: a decoded image, or any other file as its stream and MIME type.
 */
public class UploadFileInfo {

    public final Bitmap imageBitmap;
    public final InputStream inputStream;
    public final String fileName;
    public final String mimeType;

    public UploadFileInfo(Bitmap imageBitmap, String fileName) {
        this.imageBitmap = imageBitmap;
        this.inputStream = null;
        this.fileName = fileName;
        this.mimeType = "image/jpeg";
    }

    public UploadFileInfo(InputStream inputStream, String fileName, String mimeType) {
        this.imageBitmap = null;
        this.inputStream = inputStream;
        this.fileName = fileName;
        this.mimeType = mimeType;
    }
}
