/*
 * Builds a JSON POST that asks the server to calculate a consultation with an optional promo code,
 * and adapts the reply to a single callback. getParams supplies the flat fields. getJSONObject
 * wraps them and adds coordinates and one object per consultation item, passing item fields to
 * AddConsultRequest.populateItemsData. setPromo must be called before the body is built for the
 * code to be included.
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
import com.lorlador.lorlador.scheduling.db.CalculatedPromo;
import com.lorlador.lorlador.telemed.api.AddConsultRequest;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalculateScheduledPromoRequest  extends BaseRequest {
    private final ConsultationInfo cInfo;
    private final long userId;
    /**
     * Stays null unless setPromo is called, and while null no code fields are sent.
     */
    private PromoInfo promo;

    public CalculateScheduledPromoRequest(long userId, ConsultationInfo cInfo, Listener listener) {
        super(listener);
        this.userId = userId;
        this.cInfo = cInfo;
    }


    public void setPromo(PromoInfo promo) {
        this.promo = promo;
    }

    @Override
    public Method getMethod() {
        return Method.JSON_POST;
    }


    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("client", userId);
        params.put("payment_method_token", cInfo.getPaymentMethodToken());
        // code and code_type are sent together or not at all.
        if (promo != null) {
            params.put("code", promo.getCode());
            params.put("code_type", promo.getPromoType().serverStr);
        }
        return params;
    }

    @Override
    public JSONObject getJSONObject() {
        JSONObject data = new JSONObject(getParams());
        try {
            // Coordinates are left out when either value is exactly 0. For example, lat 0 with lng
            // 12.5 sends no coordinates object.
            if (cInfo.getLatitude() != 0 && cInfo.getLongitude() != 0) {
                JSONObject coordinatesObj = new JSONObject();
                coordinatesObj.put("lat", cInfo.getLatitude());
                coordinatesObj.put("lng", cInfo.getLongitude());
                data.put("coordinates", coordinatesObj);
            }
            JSONArray itemsArr = new JSONArray();
            for (ConsultationItemInfo item : cInfo.getItems()) {
                JSONObject itemObj = new JSONObject();
                // The promo is passed to each item as well, so per-item data can reflect the code.
                AddConsultRequest.populateItemsData(itemObj,item, promo);
                itemsArr.put(itemObj);
            }
            // If a JSONException occurs, it is printed and the object built so far is returned, so
            // coordinates or items may be absent.
            data.putOpt("items", itemsArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/consults/calculate";
    }

    /**
     * Merges the two base callbacks into one. Success passes the parsed CalculatedPromo with null
     * error data, and a detailed error passes a null promo with the error data.
     */
    public static abstract class Listener extends BaseObj2RequestListener<CalculatedPromo> {

        public Listener() {
            super(CalculatedPromo.class);
        }

        @Override
        public void onResponse(ApiRequest request, CalculatedPromo obj) {
            onResponse(obj, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData data) {
            // The cast makes this call plainly target the two-argument callback declared below.
            onResponse((CalculatedPromo)null, data);
        }

        public abstract void onResponse(CalculatedPromo promo, ResponseErrorData data);
    }
}
