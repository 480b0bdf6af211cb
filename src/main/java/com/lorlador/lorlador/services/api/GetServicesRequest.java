/*
 * Requests the services for a coordinate with a GET to the version 4 services path, sending the
 * coordinates as latitude and longitude. Listener passes ServicesResponse.class to its base and
 * merges both callbacks into onResponse(response, error).
 */
package com.lorlador.lorlador.services.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.services.api.data.ServicesResponse;

import java.util.Map;

public class GetServicesRequest extends BaseRequest {
    private double latitude;
    private double longitude;

    public GetServicesRequest(double latitude, double longitude, Listener listener) {
        super(listener);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String getUrl() {
        return "https://api.booking.example/api/4/services";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();
        // Both doubles are put as given, so 0.0 is sent like any other coordinate; nothing here
        // checks for a missing location.
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<ServicesResponse> {
        public Listener() {
            super(ServicesResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, ServicesResponse response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            // On error the response is null; the cast selects the two-argument abstract overload.
            onResponse((ServicesResponse) null, error);
        }

        public abstract void onResponse(ServicesResponse response, String error);
    }
}
