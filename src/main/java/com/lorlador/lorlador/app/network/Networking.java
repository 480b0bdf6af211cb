/*
 * Turns ApiRequest objects into OkHttp requests, runs them asynchronously on one shared client and
 * posts each outcome to the main thread. enqueueRequest builds the request: the URL goes through
 * resolveUrl, the headers are copied, and the body or query is chosen by Method. send then
 * enqueues it and re-sends on a transport failure until the request's retry count is spent. A
 * delivered outcome is onRawResponse, onServerError or onError, always followed by
 * onProcessingEnd. A call found canceled in the callbacks, or a request without a listener,
 * delivers nothing.
 */
package com.lorlador.lorlador.app.network;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Sends every ApiRequest with OkHttp and calls its listener back on the main thread.
 */
public class Networking {

    /**
     * The setting: a base such as http://127.0.0.1:8080. When set, requests to the placeholder
     * API hosts (any host under .example) go to it, path and query kept.
     */
    public static final String API_BASE_PROPERTY = "lorlador.api.base";

    /**
     * Content type of the JSON_POST and JSON_PUT bodies.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static Networking smInstance;

    /**
     * Created lazily on first use; synchronized so two threads can't each build a client.
     */
    public static synchronized Networking getInstance() {
        if (smInstance == null) {
            smInstance = new Networking();
        }
        return smInstance;
    }

    private final OkHttpClient client;
    private final Handler mainHandler;

    private Networking() {
        client = new OkHttpClient();
        // Timeouts apply to every request: 30 s to connect and 60 s for each read or write.
        client.setConnectTimeout(30, TimeUnit.SECONDS);
        client.setReadTimeout(60, TimeUnit.SECONDS);
        client.setWriteTimeout(60, TimeUnit.SECONDS);
        // Bound to the main looper, so listener callbacks run on the UI thread whichever OkHttp
        // thread produced the result.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void enqueueRequest(ApiRequest request) {
        Request httpRequest;
        // A bad URL, or a RuntimeException from a subclass's getParams, getJSONObject or
        // buildMultipartRequest, reaches onError instead of being thrown at the caller.
        try {
            httpRequest = buildRequest(request);
        } catch (RuntimeException e) {
            deliverError(request, "Unable to send the request: " + e.getMessage());
            return;
        }
        // The retry count counts re-sends: a count of 2 allows up to three attempts.
        send(request, httpRequest, request.getRetryCount());
    }

    public void cancel(Object tag) {
        if (tag != null) {
            // OkHttp cancels the queued or running calls whose tag matches; a null tag is ignored.
            client.cancel(tag);
        }
    }

    /**
     * The URL a request goes to, after the setting.
     */
    public static String resolveUrl(String url) {
        String base = System.getProperty(API_BASE_PROPERTY);
        HttpUrl parsed = HttpUrl.parse(url);
        if (base == null || base.isEmpty() || parsed == null || !parsed.host().endsWith(".example")) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(base);
        if (target == null) {
            return url;
        }
        // Only scheme, host and port are replaced, so any path in the base is ignored.
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    private void send(ApiRequest request, Request httpRequest, int retriesLeft) {
        // Each attempt gets a new Call for the same built Request, so a retry resends identical
        // headers and body.
        final Call call = client.newCall(httpRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                // A cancellation arrives as a failure; it is dropped, neither retried nor
                // reported.
                if (call.isCanceled()) {
                    return;
                }
                // The retry is enqueued from OkHttp's callback thread, and each level passes down
                // one fewer retry until none are left.
                if (retriesLeft > 0) {
                    send(request, httpRequest, retriesLeft - 1);
                    return;
                }
                deliverError(request, e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Any HTTP status counts as an answer and is never retried; only 200–299 goes to
                // onRawResponse, everything else to onServerError with its body.
                int code = response.code();
                String body;
                try {
                    // The body is read here, off the main thread, so the posted callback only
                    // handles a String.
                    body = response.body().string();
                } catch (IOException e) {
                    if (!call.isCanceled()) {
                        deliverError(request, e.getMessage() != null ? e.getMessage() : e.toString());
                    }
                    return;
                }
                if (call.isCanceled()) {
                    return;
                }
                // onProcessingEnd follows either outcome, inside the same main-thread task.
                mainHandler.post(() -> {
                    ApiRequestListener listener = request.getListener();
                    // The listener is read when the task runs; a request without one finishes
                    // silently.
                    if (listener == null) {
                        return;
                    }
                    if (code >= 200 && code < 300) {
                        listener.onRawResponse(request, body);
                    } else {
                        listener.onServerError(request, code, body);
                    }
                    listener.onProcessingEnd(request);
                });
            }
        });
    }

    /**
     * Same main-thread delivery as a response: onError first, then onProcessingEnd.
     */
    private void deliverError(ApiRequest request, String message) {
        mainHandler.post(() -> {
            ApiRequestListener listener = request.getListener();
            if (listener != null) {
                listener.onError(request, message);
                listener.onProcessingEnd(request);
            }
        });
    }

    private Request buildRequest(ApiRequest request) {
        // A null method falls back to GET.
        Method method = request.getMethod() != null ? request.getMethod() : Method.GET;
        HttpUrl url = HttpUrl.parse(resolveUrl(request.getUrl()));
        if (url == null) {
            throw new IllegalArgumentException("bad URL " + request.getUrl());
        }
        // cancel(tag) matches this tag; by default it is the ApiRequest itself.
        Request.Builder builder = new Request.Builder().tag(request.getTag());
        Map<String, String> headers = request.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces any earlier value under the same name, so each map entry ends
                // up as one header.
                builder.header(header.getKey(), header.getValue());
            }
        }
        switch (method) {
            case GET:
            case DELETE: {
                HttpUrl.Builder query = url.newBuilder();
                // Params are appended after any query the URL already has.
                forEachParam(request.getParams(), query::addQueryParameter);
                builder.url(query.build());
                return method == Method.GET ? builder.get().build() : builder.delete().build();
            }
            case POST:
            case PUT: {
                FormEncodingBuilder form = new FormEncodingBuilder();
                // Form fields follow the same forEachParam rules as the query, so a collection
                // gives repeated fields.
                forEachParam(request.getParams(), form::add);
                RequestBody body = form.build();
                builder.url(url);
                return method == Method.POST ? builder.post(body).build() : builder.put(body).build();
            }
            case JSON_POST:
            case JSON_PUT: {
                // The JSON body comes from getJSONObject, not from forEachParam, so collections
                // and nulls are left to JSONObject.
                RequestBody body = RequestBody.create(JSON, request.getJSONObject().toString());
                builder.url(url);
                return method == Method.JSON_POST ? builder.post(body).build() : builder.put(body).build();
            }
            case MULTIPART_POST:
            // MULTIPART_POST, and any other value, posts a form-type multipart body made of the
            // parts the request adds.
            default: {
                MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM);
                request.buildMultipartRequest(multipart);
                return builder.url(url).post(multipart.build()).build();
            }
        }
    }

    /**
     * Lets query parameters and form fields share forEachParam.
     */
    private interface ParamSink {
        void add(String name, String value);
    }

    /**
     * Each param as text; a collection gives one entry per item under its name; nulls are left out.
     */
    private static void forEachParam(Map<String, Object> params, ParamSink sink) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            // Example: {"ids": [1, null, 3]} gives ids=1 and ids=3. A plain null value becomes a
            // one-item collection holding null and is skipped.
            Collection<?> values = value instanceof Collection ? (Collection<?>) value : Collections.singleton(value);
            for (Object item : values) {
                if (item != null) {
                    sink.add(entry.getKey(), String.valueOf(item));
                }
            }
        }
    }
}
