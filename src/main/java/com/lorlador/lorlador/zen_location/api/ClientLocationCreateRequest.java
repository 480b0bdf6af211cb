/*
 * Creates a saved location for a client by POSTing its fields to that client's locations path,
 * then reports the parsed reply through one callback. The constructor keeps the user id and info,
 * getUrl puts the user id in the path, and getParams adds twelve fields from the info to the base
 * parameter map. The nested Listener is built with ClientLocationData.class so the base listener
 * knows what to parse.
 */
package com.lorlador.lorlador.zen_location.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.zen_location.api.data.ClientLocationData;
import com.lorlador.lorlador.zen_location.info.ClientLocationInfo;

import java.util.Map;

public class ClientLocationCreateRequest extends BaseRequest {

    private long userId;
    private ClientLocationInfo info;

    public ClientLocationCreateRequest(long userId, ClientLocationInfo info,
                                       ClientLocationCreateRequest.Listener listener) {
        super(listener);
        this.userId = userId;
        this.info = info;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/" + userId + "/locations";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        // Starts from the base parameters so whatever BaseRequest adds is kept; the info fields go
        // on top, and Map.put would replace a base value with the same key.
        Map<String, Object> params = super.getParams();

        params.put("type_name",    info.getType());
        params.put("latitude",     info.getLatitude());
        params.put("longitude",    info.getLongitude());
        params.put("name",         info.getName());

        params.put("address",         info.getAddress());
        params.put("tower_name",      info.getTowerName());
        params.put("number",          info.getNumber());
        params.put("label",           info.getLabel());
        params.put("street_name",     info.getStreetName());
        params.put("guest_name",      info.getGuestName());
        params.put("notes",           info.getNotes());
        params.put("delivery_notes",  info.getDeliveryNotes());
        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<ClientLocationData> {

        public Listener() {
            super(ClientLocationData.class);
        }

        @Override
        public void onResponse(ApiRequest request, ClientLocationData response) {
            onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((ClientLocationData) null, error);
        }

        /**
         * On success the parsed data arrives with a null error; on failure data is null and error
         * holds the message, so callers can test error first.
         */
        public abstract void onResponse(ClientLocationData info, String error);
    }
}
