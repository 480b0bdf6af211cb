/*
 * Models the server's error body and turns raw text into one. fromMessage and fromRaw both try
 * parse first, and when the text is not an error object they build one with code UNKNOWN_ERROR;
 * they differ in what becomes the message. getMessage and getDetails each fall back to the other
 * field, so a body with only one of them still gives text for both.
 */
package com.lorlador.lorlador.app.api.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.util.GsonUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The server's error body: {"code": ..., "message": ..., "details": ..., "payload": {...}}.
 */
public class ResponseErrorData implements ResponseError {

    public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";

    @Expose
    @SerializedName("code")
    public String code;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("details")
    public String details;

    @Expose
    @SerializedName("payload")
    public Map<String, String> payload = new HashMap<>();

    public ResponseErrorData() {
    }

    /**
     * The payload map is not copied: both objects share the same map afterwards. A null source
     * gives an empty error that keeps its own new payload.
     */
    public ResponseErrorData(ResponseErrorData data) {
        if (data != null) {
            code = data.code;
            message = data.message;
            details = data.details;
            if (data.payload != null) {
                payload = data.payload;
            }
        }
    }

    public static ResponseErrorData create(String code, String message, String raw) {
        ResponseErrorData data = new ResponseErrorData();
        data.code = code;
        data.message = message;
        data.details = raw;
        return data;
    }

    /**
     * A message may itself be an error body (BaseRequest wraps bodies so); else it is the text.
     */
    public static ResponseErrorData fromMessage(String message) {
        ResponseErrorData data = parse(message);
        return data != null ? data : create(UNKNOWN_ERROR, message, null);
    }

    public static ResponseErrorData fromRaw(int statusCode, String raw) {
        ResponseErrorData data = parse(raw);
        // With no error body, the message is the general text with the status, so 502 gives a text
        // ending in (502), and the raw body is kept as details.
        return data != null ? data : create(UNKNOWN_ERROR, fallbackMessage(statusCode), raw);
    }

    /**
     * The readable text of an error answer: its message, else a general text with the status.
     */
    public static String serverMessage(int statusCode, String raw) {
        return fromRaw(statusCode, raw).getMessage();
    }

    private static ResponseErrorData parse(String raw) {
        // Only text that starts with { after trimming is handed to Gson, so plain text or an empty
        // answer gets null without parsing.
        if (TextUtils.isEmpty(raw) || !raw.trim().startsWith("{")) {
            return null;
        }
        try {
            ResponseErrorData data = GsonUtil.createInstance().fromJson(raw, ResponseErrorData.class);
            // A JSON object that has neither code nor message, such as {"details":"x"}, does not
            // count as an error body.
            if (data == null || (data.code == null && data.message == null)) {
                return null;
            }
            if (data.code == null) {
                data.code = UNKNOWN_ERROR;
            }
            if (data.payload == null) {
                data.payload = new HashMap<>();
            }
            return data;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String fallbackMessage(int statusCode) {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "Unable to process your request. Something went wrong. (%d)", statusCode);
    }

    @Override
    public String getMessage() {
        return message != null ? message : details;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getDetails() {
        return details != null ? details : message;
    }
}
