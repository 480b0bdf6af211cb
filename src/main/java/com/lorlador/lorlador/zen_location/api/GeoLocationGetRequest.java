/*
 * Asks the server for the address at a coordinate pair: the constructor stores latitude and
 * longitude, getParams adds them to the base map, and the request goes by GET to a fixed
 * reverse-geocoding path. The Listener parses a GeoLocationData and turns success and failure into
 * one onResponse(data, error) call.
 */
package com.lorlador.lorlador.zen_location.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.zen_location.api.data.GeoLocationData;

import java.util.Map;

public class GeoLocationGetRequest extends BaseRequest {

    private final double latitude;
    private final double longitude;

    public GeoLocationGetRequest(double latitude, double longitude, Listener listener) {
        super(listener);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/geocoding/reverse";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        return params;
    }

    /**
     * In the abstract callback, success gives the data with a null error, and failure gives null
     * data with the error message, so only one argument carries a value.
     */
    public static abstract class Listener extends BaseObjRequestListener<GeoLocationData> {

        public Listener() {
            super(GeoLocationData.class);
        }

        @Override
        public void onResponse(ApiRequest request, GeoLocationData response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((GeoLocationData) null, error);
        }

        public abstract void onResponse(GeoLocationData data, String error);
    }

}
