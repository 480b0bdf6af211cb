package com.lorlador.lorlador.scheduling.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.info.ConsultationInfo;
import com.lorlador.lorlador.booking.info.ConsultationItemInfo;
import com.lorlador.lorlador.services.api.data.EligibleProviderList;
import com.lorlador.lorlador.telemed.api.AddConsultRequest;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server which providers can take a scheduled consult, sending a JSON POST built from a
 * ConsultationInfo. getParams gives the client id, booking id fields and payment token.
 * getJSONObject wraps these and adds coordinates and one entry per item through
 * AddConsultRequest.populateItemsData, with no promo. The Listener parses EligibleProviderList and
 * merges success and detailed error into one onResponse(data, reason) call.
 */
public class ScheduledConsultEligibleProviderListRequest extends BaseRequest {

    private final long userId;
    private final ConsultationInfo info;

    public ScheduledConsultEligibleProviderListRequest(long userId, ConsultationInfo info, Listener listener) {
        super(listener);
        this.userId = userId;
        this.info = info;
    }

    @Override
    public String getUrl() {
        return "https://api.app.example/api/1/consults/scheduled/providers";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_POST;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> p = super.getParams();
        p.put("client", userId);
        // The booking id is sent only when present, but the enabled flag below is always sent.
        if (info.getLorladorBookingId() != null) {
            p.put("lorlador_booking_id", info.getLorladorBookingId());
        }
        p.put("lorlador_booking_id_enabled", true);
        // No promo fields are added here, unlike the consult price request.
        p.put("payment_method_token", info.getPaymentMethodToken());

        return p;
    }

    @Override
    public JSONObject getJSONObject() {
        // Starts from getParams so that the flat fields appear at the top level of the body.
        JSONObject jo = new JSONObject(getParams());

        try{

            // Populate coordinates
            if (info.getLatitude() != 0 && info.getLongitude() != 0) {
                JSONObject coordinates = new JSONObject();
                coordinates.put("lat", info.getLatitude());
                coordinates.put("lng", info.getLongitude());
                jo.put("coordinates", coordinates);
            }

            // Populate items
            JSONArray items = new JSONArray();
            for (ConsultationItemInfo item : info.getItems()) {
                JSONObject jo2 = new JSONObject();
                // A null promo is passed, so item entries carry no promo data.
                AddConsultRequest.populateItemsData(jo2, item, null);
                items.put(jo2);
            }
            jo.putOpt("items", items);
        }catch(JSONException e){
            e.printStackTrace();
        }

        return jo;
    }

    public static abstract class Listener extends BaseObj2RequestListener<EligibleProviderList> {
        public Listener() {
            super(EligibleProviderList.class);
        }

        /**
         * Single callback: reason is null on success and data is null on error.
         */
        public abstract void onResponse(EligibleProviderList data, ResponseErrorData reason);

        @Override
        public void onResponse(ApiRequest request, EligibleProviderList data) {
            onResponse(data, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData reason) {
            onResponse(null, reason);
        }
    }
}
