/*
 * Fetches one customer's claim notifications with a GET to the notifications endpoint. The only
 * query parameter added to the base ones is the fixed hmo_type value that the claims list request
 * also sends. The listener reports success as (response, null) and failure as (null, message).
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.menu.medical.api.data.MaxicareNotificationResponse;

import java.util.Map;

public class GetMedicalClaimsNotificationsRequest extends BaseRequest {
    public static abstract class Listener extends BaseObjRequestListener<MaxicareNotificationResponse> {
        public Listener() {
            super(MaxicareNotificationResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, MaxicareNotificationResponse response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String errorMessage) {
            // The cast picks the (response, errorMessage) callback, so subclasses handle both
            // outcomes in one method and check which argument is null.
            onResponse((MaxicareNotificationResponse) null, errorMessage);
        }

        public abstract void onResponse(MaxicareNotificationResponse response, String errorMessage);
    }

    private long clientId;

    public GetMedicalClaimsNotificationsRequest(long clientId, Listener listener) {
        super(listener);

        this.clientId = clientId;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> data = super.getParams();
        // The value is added to the map that super.getParams returns, so the base parameters are
        // kept.
        data.put("hmo_type", "MAXICARE");

        return data;
    }

    @Override
    public String getUrl() {
        return "https://api.health-app.example/api/1/hmo/customers/" + clientId + "/notifications";
    }
}
