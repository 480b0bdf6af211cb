/*
 * Builds a JSON POST that asks the server to verify a scheduled consultation, and returns a
 * ScheduleDetail. getParams collects the flat fields: client id, an optional booking id, the
 * payment token, the high-availability flag and an optional promo code. getJSONObject wraps those
 * fields and adds coordinates plus an items array, and each item is filled by
 * AddConsultRequest.populateItemsData using the same promo. setPromo and
 * setShouldCheckHighAvailability must be called before the body is built, because both fields are
 * read at that point. The Listener merges success and error into one callback.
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
import com.lorlador.lorlador.scheduling.db.ScheduleDetail;
import com.lorlador.lorlador.telemed.api.AddConsultRequest;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerifyScheduledConsultRequest extends BaseRequest {

    private final long userId;
    private final ConsultationInfo info;
    /**
     * Defaults to false.
     */
    private boolean shouldCheckHighAvailability;
    /**
     * Null means no promo. When set, it feeds both the top-level code fields and every item's
     * data.
     */
    private PromoInfo promo;

    public VerifyScheduledConsultRequest(final long userId, final ConsultationInfo consultationInfo, Listener listener) {
        super(listener);
        this.userId = userId;
        this.info = consultationInfo;
    }

    public void setPromo(final PromoInfo promo) {
        this.promo = promo;
    }

    public void setShouldCheckHighAvailability(final boolean shouldCheckHighAvailability) {
        this.shouldCheckHighAvailability = shouldCheckHighAvailability;
    }

    @Override
    public String getUrl() {
        return "https://api.wellness-booking.example/api/1/consults/scheduled/verify";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_POST;
    }


    @Override
    public Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();

        params.put("client", userId);

        // The booking id is sent only when present, yet lorlador_booking_id_enabled is sent as
        // true in every case.
        if (info.getLorladorBookingId() != null) {
            params.put("lorlador_booking_id", info.getLorladorBookingId());
        }
        params.put("lorlador_booking_id_enabled", true);
        params.put("payment_method_token", info.getPaymentMethodToken());
        params.put("should_check_high_availability", shouldCheckHighAvailability);

        if (promo != null) {
            params.put("code", promo.getCode());
            // Assumes a promo always carries a type, whose serverStr is the string sent to the
            // server.
            params.put("code_type", promo.getPromoType().serverStr);
        }

        return params;
    }

    @Override
    public JSONObject getJSONObject() {
        // getParams is called here, so the body reflects the setter values at the moment of
        // building.
        final JSONObject paramsObj = new JSONObject(getParams());

        try {
            // A zero in either coordinate is treated as no location, so lat 0 with lng 120.5 sends
            // no coordinates key.
            if (info.getLatitude() != 0 && info.getLongitude() != 0) {
                JSONObject location = new JSONObject();
                location.put("lat", info.getLatitude());
                location.put("lng", info.getLongitude());

                paramsObj.put("coordinates", location);
            }

            final JSONArray array = new JSONArray();

            // getItems must not be null. An empty list produces an empty array.
            for (ConsultationItemInfo itemInfo : info.getItems()) {
                final JSONObject itemObj = new JSONObject();
                AddConsultRequest.populateItemsData(itemObj, itemInfo, promo);

                array.put(itemObj);
            }

            // The array is never null here, so putOpt always adds the key, and an empty item list
            // is sent as "items": [].
            paramsObj.putOpt("items", array);

        } catch (JSONException e) {
            // On a JSONException the trace is printed and the partly built object is still
            // returned, so the request goes out with whatever was added before the failure.
            e.printStackTrace();
        }

        return paramsObj;
    }

    public static abstract class Listener extends BaseObj2RequestListener<ScheduleDetail> {
        public Listener() {
            super(ScheduleDetail.class);
        }

        @Override
        protected void onDetailedError(final ApiRequest request, final ResponseErrorData data) {
            onResponse((ScheduleDetail) null, data);
        }

        @Override
        public void onResponse(final ApiRequest request, final ScheduleDetail response) {
            onResponse(response, null);
        }

        public abstract void onResponse(ScheduleDetail data, ResponseErrorData errorData);
    }
}
