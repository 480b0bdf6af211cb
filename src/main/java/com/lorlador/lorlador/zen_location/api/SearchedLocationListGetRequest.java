/*
 * Finds places matching a free-text query with GET on the forward-geocoding path; setCenter may be
 * called before sending to add a latitude and longitude to the parameters. The reply is parsed
 * into a private wrapper holding a list, and the Listener passes that list, or an error, to one
 * callback.
 */
package com.lorlador.lorlador.zen_location.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.zen_location.api.data.SearchedLocationData;

import java.util.List;
import java.util.Map;

public class SearchedLocationListGetRequest extends BaseRequest {

    /**
     * Zero means no center was set; getParams leaves out any coordinate still at zero.
     */
    private double latitude = 0;
    private double longitude = 0;

    private final String query;

    public SearchedLocationListGetRequest(String query, Listener listener) {
        super(listener);
        this.query = query;
    }

    public void setCenter(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/geocoding/forward";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("query", query);

        // Each coordinate is checked on its own, so a center at latitude 0 and longitude 30 sends
        // only longitude 30.
        if (latitude != 0) {
            params.put("latitude", latitude);
        }

        if (longitude != 0) {
            params.put("longitude", longitude);
        }
        return params;
    }

    private static class SearchedLocationListData {
        public List<SearchedLocationData> list;
    }

    public static abstract class Listener
            extends BaseObjRequestListener<SearchedLocationListData> {

        public Listener() {
            super(SearchedLocationListData.class);
        }

        @Override
        public void onResponse(ApiRequest request, SearchedLocationListData response) {
            // A parsed reply with no list becomes null data with the error Server data error.
            final String error = response.list == null ? "Server data error" : null;
            onResponse(response.list, error);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((List<SearchedLocationData>) null, error);
        }

        public abstract void onResponse(List<SearchedLocationData> data, String error);
    }
}
