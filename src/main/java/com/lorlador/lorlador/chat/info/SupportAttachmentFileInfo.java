/*
 * Holder with final fields for a chat attachment, built either from a file descriptor with a name
 * and MIME type, or from a bitmap that BitmapUtil turns into bytes.
 */
package com.lorlador.lorlador.chat.info;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lorlador.lorlador.util.BitmapUtil;

import java.io.FileDescriptor;

public class SupportAttachmentFileInfo {

    public final FileDescriptor file;
    public final String fileName;
    public final String mimeType;
    public final byte[] imageFileBytes;

    public SupportAttachmentFileInfo(
            final FileDescriptor file,
            final String fileName,
            final String mimeType
    ) {
        this.file = file;
        this.fileName = fileName;
        this.mimeType = mimeType;
        imageFileBytes = null;
    }

    public SupportAttachmentFileInfo(final Bitmap image) {
        this(image, null);
    }

    public SupportAttachmentFileInfo(
            final Bitmap image,
            final String imageName
    ) {
        // The bitmap form leaves file and mimeType null, so the two forms are told apart by
        // whether imageFileBytes is non-null.
        file = null;
        mimeType = null;
        fileName = imageName;
        imageFileBytes = BitmapUtil.toBytes(image);
    }

    public String getSafeFileName() {
        // Falls back in order: a non-empty fileName, then "image.jpg" for bitmap attachments, else
        // "file"; a bitmap built with no name yields "image.jpg".
        return !TextUtils.isEmpty(fileName) ? fileName :  imageFileBytes != null ? "image.jpg" : "file";
    }
}
