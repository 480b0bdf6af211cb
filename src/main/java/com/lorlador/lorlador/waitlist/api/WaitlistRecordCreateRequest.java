/*
 * Describes a JSON POST that creates a waitlist record for a client from a WaitlistRecordNew,
 * writing its fields into the body built by the base class. Its Listener reduces success and
 * detailed errors to one onResponse(record, error) call, with the other argument null.
 */
package com.lorlador.lorlador.waitlist.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.waitlist.model.WaitlistRecord;
import com.lorlador.lorlador.waitlist.model.WaitlistRecordNew;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitlistRecordCreateRequest extends BaseRequest {
    private final long clientId;
    private final WaitlistRecordNew recordNew;


    public WaitlistRecordCreateRequest(long clientId, WaitlistRecordNew recordNew, final Listener listener) {
        super(listener);
        this.clientId = clientId;
        this.recordNew = recordNew;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/" + clientId + "/waitlists";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_POST;
    }

    @Override
    public JSONObject getJSONObject() {
        // Fields are added on top of whatever body the base class builds, so keys already present
        // there are kept unless they share a name.
        JSONObject obj = super.getJSONObject();

        try {
            obj.put("option", recordNew.getOptionId());
            obj.put("as_myself", recordNew.isAsMyself());
            // The id list becomes a JSON array. With WaitlistRecordNew.create, the user's own
            // profile is not in it and is signalled by as_myself instead.
            obj.put("request_profiles", new JSONArray(recordNew.getRequestProfileIds()));

            // Coordinates are sent only when set through withCoordinates; a null leaves the key
            // out instead of sending a JSON null.
            if (recordNew.getLat() != null) {
                obj.put("lat", recordNew.getLat());
            }
            if (recordNew.getLng() != null) {
                obj.put("lng", recordNew.getLng());
            }
        } catch (JSONException ignore) {}

        return obj;
    }


    public static abstract class Listener extends BaseObj2RequestListener<WaitlistRecord> {
        public Listener() {
            super(WaitlistRecord.class);
        }

        @Override
        public void onResponse(ApiRequest request, WaitlistRecord obj) {
            onResponse(obj, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData res) {
            onResponse((WaitlistRecord) null, res);
        }

        public abstract void onResponse(WaitlistRecord obj, ResponseErrorData res);
    }
}
