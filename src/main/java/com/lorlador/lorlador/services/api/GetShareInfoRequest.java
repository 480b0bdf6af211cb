/*
 * Requests share information for a referral code, provider and service type, and returns it as
 * ShareInfoData or an error through Listener's single callback. getMethod is not overridden, so
 * the HTTP method comes from BaseRequest.
 */
package com.lorlador.lorlador.services.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.services.api.data.ShareInfoData;

import java.util.Map;

public class GetShareInfoRequest extends BaseRequest {
    private final String referralCode;
    private final long providerId;
    private final long serviceTypeId;

    public GetShareInfoRequest(String referralCode, long providerId, long serviceTypeId, Listener listener) {
        super(listener);
        this.referralCode = referralCode;
        this.providerId = providerId;
        this.serviceTypeId = serviceTypeId;
    }

    @Override
    public String getUrl() {
        return "https://api.booking.example/api/1/clients/share/info";
    }

    @Override
    public Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();
        // The referral code is put even when null. serviceTypeId travels under the key service_id,
        // not type_id as in the favorites requests.
        params.put("referral_code", referralCode);
        params.put("provider_id", providerId);
        params.put("service_id", serviceTypeId);
        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<ShareInfoData> {
        public Listener() {
            super(ShareInfoData.class);
        }

        @Override
        public void onResponse(ApiRequest request, ShareInfoData response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            // Failure gives a null ShareInfoData with the error string; success passes the data
            // unchecked with a null error.
            onResponse((ShareInfoData) null, error);
        }

        public abstract void onResponse(ShareInfoData bookingData, String error);
    }
}
