/*
 * Searches for providers near a coordinate with a GET to the version 2 nearby path. The
 * constructor fixes latitude and longitude. The setters for gender, service ids and
 * booking-profile ids only take effect if called before getParams reads the fields. getParams
 * turns each id set into a bracketed comma list, and the Listener returns the
 * NearbyProvidersResponse or an error through one callback.
 */
package com.lorlador.lorlador.services.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.main.screen.model.GenderType;
import com.lorlador.lorlador.services.api.data.NearbyProvidersResponse;

import java.util.Map;
import java.util.Set;

public class GetNearbyProvidersRequest extends BaseRequest {
    private double latitude;
    private double longitude;
    private GenderType gender;
    private Set<Long> serviceIds;
    private Set<Long> bookingProfileIds;

    public GetNearbyProvidersRequest(double latitude, double longitude, Listener listener) {
        super(listener);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setGender(GenderType gender) {
        this.gender = gender;
    }

    public void setServiceIds(Set<Long> serviceIds) {
        this.serviceIds = serviceIds;
    }

    public void setBookingProfileIds(Set<Long> bookingProfileIds) {
        this.bookingProfileIds = bookingProfileIds;
    }

    @Override
    public String getUrl() {
        return "https://api.booking.example/api/2/providers/nearby";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();
        params.put("lat", latitude);
        params.put("lng", longitude);
        // gender is left out when unset and otherwise sent as its serverStr.
        if (gender != null)
            params.put("gender", gender.serverStr);

        String serviceIds = null;
        // Builds "[a,b]" from the set. Ids 4 and 9 give "4,9,", substring cuts the trailing comma,
        // and format wraps the result as "[4,9]"; the order follows the set's iteration order. The
        // size check matters because an empty builder would make substring's end index -1.
        if (this.serviceIds != null && this.serviceIds.size() > 0) {
            StringBuilder bld = new StringBuilder();
            for (Long id : this.serviceIds) {
                bld.append(id).append(",");
            }
            final String str = bld.toString();
            serviceIds = String.format("[%s]", str.substring(0, str.length() - 1));
        }
        // The same string, or null when the set is null or empty, goes under both service_ids and
        // service_types. Both keys are put even when the value is null.
        params.put("service_ids", serviceIds);
        params.put("service_types", serviceIds);

        String bookingProfiles = null;
        // Joined the same way as the service ids, so {12} becomes "[12]", and the key is put even
        // when null.
        if (this.bookingProfileIds != null && this.bookingProfileIds.size() > 0) {
            StringBuilder bld = new StringBuilder();
            for (Long id : this.bookingProfileIds) {
                bld.append(id).append(",");
            }
            final String str = bld.toString();
            bookingProfiles = String.format("[%s]", str.substring(0, str.length() - 1));
        }
        params.put("booking_profiles", bookingProfiles);
        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<NearbyProvidersResponse> {
        public Listener() {
            super(NearbyProvidersResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, NearbyProvidersResponse response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((NearbyProvidersResponse) null, error);
        }

        public abstract void onResponse(NearbyProvidersResponse providersResponse, String error);
    }
}
