package com.lorlador.lorlador.util;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A multipart body that streams an open file (a picked document) by its descriptor.
 */
public class FileDescriptorRequestBody extends RequestBody {

    private final MediaType mediaType;
    private final FileDescriptor fileDescriptor;

    public FileDescriptorRequestBody(String mimeType, FileDescriptor fileDescriptor) {
        this.mediaType = mimeType != null ? MediaType.parse(mimeType) : null;
        this.fileDescriptor = fileDescriptor;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The descriptor stays open: its owner closes it.
        Source source = Okio.source(new FileInputStream(fileDescriptor));
        sink.writeAll(source);
    }
}
