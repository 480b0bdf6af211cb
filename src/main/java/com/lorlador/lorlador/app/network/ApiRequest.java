package com.lorlador.lorlador.app.network;


import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * One call to the API, sent by Networking: its URL, method, headers and params.
 */
public abstract class ApiRequest {

    private final ApiRequestListener listener;
    private int retryCount;

    public ApiRequest(ApiRequestListener listener) {
        this.listener = listener;
    }

    public ApiRequestListener getListener() {
        return listener;
    }

    public abstract String getUrl();

    public Method getMethod() {
        return Method.GET;
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public Map<String, Object> getParams() {
        return new HashMap<>();
    }

    /**
     * The body of JSON_POST and JSON_PUT: the params, to which subclasses add.
     */
    public JSONObject getJSONObject() {
        return new JSONObject(getParams());
    }

    /**
     * The parts of MULTIPART_POST: each param as a form field; subclasses add their files.
     */
    public void buildMultipartRequest(MultipartBuilder builder) {
        for (Map.Entry<String, Object> entry : getParams().entrySet()) {
            if (entry.getValue() != null) {
                builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    protected void addMultipartRequestData(MultipartBuilder builder, String name, UploadFileInfo fileInfo) {
        if (fileInfo == null) {
            return;
        }
        byte[] bytes = fileInfo.imageFileBytes;
        if (bytes == null && fileInfo.inputStream != null) {
            bytes = readAll(fileInfo.inputStream);
        }
        if (bytes != null) {
            String fileName = fileInfo.fileName != null ? fileInfo.fileName : name;
            builder.addFormDataPart(name, fileName, RequestBody.create(MediaType.parse(fileInfo.mimeType), bytes));
        }
    }

    private static byte[] readAll(InputStream in) {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException("Could not read upload file", e);
        }
    }

    /**
     * Networking.cancel(tag) cancels the request.
     */
    public Object getTag() {
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * How many more times the request is sent when it gets no answer.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
