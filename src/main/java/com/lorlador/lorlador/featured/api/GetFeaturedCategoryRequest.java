/*
 * Builds the GET call for featured categories near a location and turns its result into a single
 * callback. The constructor fixes latitude and longitude. getParams adds them, with the booking
 * query version, on top of the base parameters. The nested Listener routes success and failure
 * alike into onResponse(data, errorMsg).
 */
package com.lorlador.lorlador.featured.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.featured.api.data.FeaturedCategoryListData;
import com.lorlador.lorlador.featured.model.FeaturedBooking;

import java.util.Map;

public class GetFeaturedCategoryRequest extends BaseRequest {

    private final double latitude;
    private final double longitude;

    public GetFeaturedCategoryRequest(double latitude, double longitude, Listener listener) {
        super(listener);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/featured_categories";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // For latitude 1.5 and longitude 2.5, the added entries are booking_version=6,
        // latitude=1.5 and longitude=2.5.
        params.put("booking_version", FeaturedBooking.SERVER_QUERY_VERSION);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<FeaturedCategoryListData> {

        public Listener() {
            super(FeaturedCategoryListData.class);
        }

        @Override
        public void onResponse(ApiRequest request, FeaturedCategoryListData data) {
            onResponse(data, null);
        }

        @Override
        public void onError(ApiRequest request, String errorMsg) {
            // Casting null selects the abstract (data, errorMsg) overload, so an error arrives as
            // null data plus the message.
            onResponse((FeaturedCategoryListData) null, errorMsg);
        }

        public abstract void onResponse(FeaturedCategoryListData dataList, String errorMsg);
    }
}
