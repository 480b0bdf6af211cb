package com.lorlador.lorlador.app.network;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * A file the API serves for download (a medical PDF or image): its URL, params and the name to
 * save it under.
 */
public abstract class AppApiLink {

    private String filename;

    public abstract String getUrl();

    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("client_type", "android");
        return params;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * The full address, after the setting, with the params as query.
     */
    public Uri toUri() {
        Uri.Builder builder = Uri.parse(Networking.resolveUrl(getUrl())).buildUpon();
        for (Map.Entry<String, Object> entry : getParams().entrySet()) {
            if (entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }
}
