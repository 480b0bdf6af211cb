/*
 * POSTs the device's current latitude and longitude to the employee position tracking endpoint.
 * The coordinates are set at construction and added to the base parameter map. The Listener only
 * extends SuccessRequestListener and adds nothing to it.
 */
package com.lorlador.lorlador.corporate_health.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

public class SendTrackedLocationRequest extends BaseRequest {

    /**
     * Doubles are stored as given, with no range check on latitude or longitude.
     */
    private double lat;
    private double lng;

    public SendTrackedLocationRequest(final double lat,
                                      final double lng,
                                      final Listener responseListener) {
        super(responseListener);

        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "https://api.corphealth.example/api/1/corporate/employee/trackPosition";
    }

    @Override
    public final Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();

        // Both keys are always present, because primitive doubles cannot be null.
        params.put("longitude", lng);
        params.put("latitude", lat);

        return params;
    }

    /**
     * Adds nothing to SuccessRequestListener. Callers subclass it to handle the result.
     */
    public static abstract class Listener extends SuccessRequestListener {
    }
}
