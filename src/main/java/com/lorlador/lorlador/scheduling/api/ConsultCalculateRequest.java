/*
 * Asks the server to price a consultation, sending a JSON POST built from a ConsultationInfo and
 * an optional promo. getParams gives the flat fields. getJSONObject wraps them and adds
 * coordinates plus one entry per item, filled by AddConsultRequest.populateItemsData with the same
 * promo. The Listener turns both success and detailed error into a single onResponse(data, reason)
 * call, with reason null on success and data null on error.
 */
package com.lorlador.lorlador.scheduling.api;

import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.info.ConsultationInfo;
import com.lorlador.lorlador.booking.info.ConsultationItemInfo;
import com.lorlador.lorlador.scheduling.db.ConsultTotal;
import com.lorlador.lorlador.telemed.api.AddConsultRequest;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsultCalculateRequest extends BaseRequest {

    private final long userId;
    private final ConsultationInfo info;
    /**
     * Optional and read only when params are built, so setPromo has to be called before the body
     * is made.
     */
    private PromoInfo promo;

    public ConsultCalculateRequest(long userId, ConsultationInfo info, Listener listener) {
        super(listener);
        this.userId = userId;
        this.info = info;
    }

    public void setPromo(PromoInfo promo){
        this.promo = promo;
    }

    @Override
    public String getUrl() {
        return "https://api.app.example/api/1/consults/calculate";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_POST;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> p = super.getParams();
        p.put("client", userId);
        // The booking id is sent only when present, while the enabled flag below is always sent.
        if (info.getLorladorBookingId() != null) {
            p.put("lorlador_booking_id", info.getLorladorBookingId());
        }
        p.put("lorlador_booking_id_enabled", true);
        p.put("payment_method_token", info.getPaymentMethodToken());
        // For consults, populate the promo here
        if(promo != null){
            p.put("code", promo.getCode());
            p.put("code_type", promo.getPromoType().serverStr);
        }
        return p;
    }

    @Override
    public JSONObject getJSONObject() {
        // Starts from getParams, so the promo fields are already in the body when they apply.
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
            // Each item gets its own object, and the promo is passed so that item data can reflect
            // it.
            for (ConsultationItemInfo item : info.getItems()) {
                JSONObject jo2 = new JSONObject();
                AddConsultRequest.populateItemsData(jo2, item, promo);
                items.put(jo2);
            }
            jo.putOpt("items", items);
        }catch(JSONException e){
            e.printStackTrace();
        }

        return jo;
    }


    /** Listener used to process the api response. */
    public static abstract class Listener extends BaseObj2RequestListener<ConsultTotal> {
        public Listener() {
            super(ConsultTotal.class);
        }

        /**
         * Single callback for both outcomes; exactly one of the two overrides below calls it.
         */
        public abstract void onResponse(ConsultTotal data, ResponseErrorData reason);

        @Override
        public void onResponse(ApiRequest request, ConsultTotal data) {
            onResponse(data, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData reason) {
            onResponse(null, reason);
        }
    }
}
