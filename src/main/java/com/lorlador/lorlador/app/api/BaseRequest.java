/*
 * Base for API requests: it wraps the caller's listener to normalize error messages, sends the
 * current auth token as a header when there is one, and tags the parameters with the android
 * client type. Subclasses supply the method and URL and extend getParams through super.
 */
package com.lorlador.lorlador.app.api;

import android.text.TextUtils;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.ApiRequestListener;
import com.lorlador.lorlador.util.DataUtil;
import com.lorlador.lorlador.util.MapBuilder;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest extends ApiRequest {

    public BaseRequest(ApiRequestListener listener) {
        // A null listener is passed on as null rather than wrapped; otherwise every callback is
        // forwarded unchanged except the two error paths, which may rewrite the message first.
        super(listener != null ? new ApiRequestListener() {
            @Override
            public void onProcessingEnd(ApiRequest request) {
                listener.onProcessingEnd(request);
            }

            @Override
            public void onError(ApiRequest request, String message) {
                String errorMessage = message;
                // A failed host lookup is replaced with a connection hint; a null message or any
                // other message passes through unchanged.
                if (message != null && message.contains("Unable to resolve host")) {
                    errorMessage = "Unable to process your request. Please check your internet connection and try again.";
                }
                listener.onError(request, errorMessage);
            }

            @Override
            public void onServerError(ApiRequest request, int statusCode, String message) {
                String errorMessage = message;
                // Only non-2xx statuses are checked. For example, status 502 with an HTML body
                // fails JSON object parsing and becomes JSON for an UNKNOWN_ERROR whose message
                // ends in "(502)" and which keeps the raw body; a JSON object body, or any 2xx
                // body, is forwarded as is, while a JSON array body also fails this check.
                if (statusCode < 200 || statusCode >= 300) {
                    // check if its a valid json message
                    try {
                        new JSONObject(message);
                    } catch (JSONException e) {
                        // Locale.US keeps the status digits in ASCII whatever the device locale.
                        ResponseErrorData error = ResponseErrorData.create("UNKNOWN_ERROR", String.format(Locale.US,
                                "Unable to process your request. Something went wrong. (%d)", statusCode), message);
                        errorMessage = DataUtil.objectToJson(error);
                    }
                }
                listener.onServerError(request, statusCode, errorMessage);
            }

            @Override
            public void onRawResponse(ApiRequest request, String response) {
                listener.onRawResponse(request, response);
            }
        } : null);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String token = AccountManager.getSharedInstance().getCurrentToken();
        // With no token, or an empty one, the request is sent without the auth header.
        if (!TextUtils.isEmpty(token)) {
            headers.put("X-Auth-Token", token);
        }
        return headers;
    }

    @Override
    public Map<String, Object> getParams() {
        // Subclasses add their own entries to the map this returns, as GetVersionRequest does.
        MapBuilder<String, Object> builder = new MapBuilder<>();
        builder.put("client_type", "android");
        return builder.build();
    }
}
