/*
 * Edits an existing location: the URL carries the location id taken from the info, and the body is
 * a JSON object sent with JSON_PUT. getParams adds nine editable text fields to the base map, and
 * getJSONObject wraps that same map, so both views of the request hold the same values.
 */
package com.lorlador.lorlador.zen_location.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.zen_location.info.ClientLocationInfo;

import java.util.Map;

import org.json.JSONObject;

public class ClientLocationUpdateRequest extends BaseRequest {

    private ClientLocationInfo info;

    public ClientLocationUpdateRequest(ClientLocationInfo info,
                                       Listener listener) {
        super(listener);
        this.info = info;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/locations/" + info.getLocationId() + "/";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_PUT;
    }

    /**
     * Type name, latitude and longitude are left out of this map, unlike the create request, so
     * they are not sent on update and the request changes only the listed text fields.
     */
    @Override public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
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

    @Override public JSONObject getJSONObject() {
        return new JSONObject(getParams());
    }

    public static abstract class Listener extends SuccessRequestListener {
    }
}
