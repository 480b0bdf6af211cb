/*
 * Fetches the store status for one user location by GET, sending the location id both in the path
 * and as user_location_id. Its Listener treats a null parsed body as an error instead of passing
 * it on.
 */
package com.lorlador.lorlador.services.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.services.api.data.StoreStatusData;

import java.util.Map;

public class GetStoreStatusRequest extends BaseRequest {
    private long locationId;

    public GetStoreStatusRequest(long locationId, Listener listener) {
        super(listener);
        this.locationId = locationId;
    }

    @Override
    public String getUrl() {
        return "https://api.booking.example/api/1/clients/locations/" + locationId + "/storeStatus";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();
        params.put("user_location_id", locationId);
        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<StoreStatusData> {
        public Listener() {
            super(StoreStatusData.class);
        }

        @Override
        public void onResponse(ApiRequest request, StoreStatusData data) {
            // A null StoreStatusData becomes "Server data error", so on this path data is non-null
            // whenever error is null.
            final String error = data == null ? "Server data error" : null;
            onResponse(data, error);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            // Base errors pass through with null data; the cast picks the abstract overload.
            onResponse((StoreStatusData) null, error);
        }

        public abstract void onResponse(StoreStatusData data, String error);
    }
}
