/*
 * Sends a JSON PUT request that asks the server to reorder an appointment's service and add-on
 * items, and returns the updated appointment. The request body starts from the base request's
 * params and adds the serialized item list. The nested Listener merges success and failure into
 * one callback.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.data.AppointmentData;
import com.lorlador.lorlador.booking.api.data.ServiceAddOnOrderData;
import com.lorlador.lorlador.util.DataUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReorderSessionsRequest extends BaseRequest {

    /**
     * Inserted into the request path by getUrl, so it must be set before the request is sent.
     */
    private String appointmentId;
    private final List<ServiceAddOnOrderData> items;

    public ReorderSessionsRequest(String appointmentId, List<ServiceAddOnOrderData> items, Listener listener) {
        super(listener);
        this.appointmentId = appointmentId;
        this.items = items;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/appointments/" + appointmentId + "/reorder";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_PUT;
    }

    @Override
    public JSONObject getJSONObject() {
        JSONObject jsonObject = new JSONObject(getParams());
        try {
            // putOpt skips the key when the converted value is null. A JSONException leaves the
            // body without the item list instead of failing the call.
            jsonObject.putOpt("service_addon_order", DataUtil.objectToJson(items));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * On success, onResponse gets the parsed appointment and a null error. On failure, it gets a
     * null appointment and the server message, so a null error marks success.
     */
    public abstract static class Listener extends BaseObjRequestListener<AppointmentData> {

        protected Listener() {
            super(AppointmentData.class);
        }

        @Override
        public void onResponse(ApiRequest apiRequest, AppointmentData response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest apiRequest, String message) {
            onResponse((AppointmentData) null, message);
        }

        public abstract void onResponse(AppointmentData response, String error);

    }
}
