/*
 * Builds a GET request for featured bookings near a coordinate: the latitude and longitude given
 * to the constructor are added to the base class's parameters, and the nested Listener folds the
 * base listener's success and error callbacks into one onResponse that carries either the parsed
 * list or an error message.
 */
package com.lorlador.lorlador.featured.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.featured.api.data.FeaturedBookingListData;

import java.util.Map;

public class GetFeaturedBookingListRequest extends BaseRequest {

    private double latitude;
    private double longitude;

    public GetFeaturedBookingListRequest(double latitude, double longitude, Listener listener) {
        super(listener);

        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        // Adds to the map the base class returns rather than building a new one, so keys set there
        // are kept alongside the two coordinates.
        Map<String, Object> params = super.getParams();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        return params;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/4/featured_bookings";
    }

    public abstract static class Listener extends BaseObjRequestListener<FeaturedBookingListData> {
        public Listener() {
            super(FeaturedBookingListData.class);
        }

        @Override
        public void onResponse(ApiRequest apiRequest, FeaturedBookingListData obj) {
            // On success the error message is always null.
            onResponse(obj, null);
        }

        @Override
        public void onError(ApiRequest apiRequest, String errorMessage) {
            // On error the data is null, so implementations must check errorMessage before using
            // obj.
            onResponse((FeaturedBookingListData)null, errorMessage);
        }

        public abstract void onResponse(FeaturedBookingListData obj, String errorMessage);
    }
}
