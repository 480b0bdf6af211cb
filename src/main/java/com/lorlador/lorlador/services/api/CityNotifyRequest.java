/*
 * Sends a PUT to a city's notify-me path with the city id only in the URL and no parameters of its
 * own. The empty Listener leaves all result handling to SuccessRequestListener.
 */
package com.lorlador.lorlador.services.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

public class CityNotifyRequest extends BaseRequest {
    private long cityId;

    public CityNotifyRequest(long cityId, Listener listener) {
        super(listener);
        this.cityId = cityId;
    }

    @Override
    public String getUrl() {
        return "https://api.booking.example/api/1/cities/" + cityId + "/notify-me";
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }

    public static abstract class Listener extends SuccessRequestListener {
    }
}
