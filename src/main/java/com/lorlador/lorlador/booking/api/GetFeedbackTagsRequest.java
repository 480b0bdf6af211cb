/*
 * Fetches the feedback tags of one type with a GET and returns them as a FeedbackTagResponse. The
 * type given to the constructor is sent as the type parameter, using its raw value. The Listener
 * merges success and an error message into one callback.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.data.FeedbackTagResponse;
import com.lorlador.lorlador.booking.api.data.FeedbackTagTypeEnum;

import java.util.Map;

public class GetFeedbackTagsRequest extends BaseRequest {

    /**
     * Must be non-null: getParams reads its raw field directly, so a null type throws
     * NullPointerException when the parameters are built.
     */
    private FeedbackTagTypeEnum type;

    public GetFeedbackTagsRequest(FeedbackTagTypeEnum type, Listener listener) {
        super(listener);
        this.type = type;
    }

    @Override
    public String getUrl() {
        return "https://api.booking-service.example/api/1/feedback/tags";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        // The server receives the enum's raw value, not its name.
        params.put("type", this.type.raw);
        return params;
    }

    public static abstract class Listener extends BaseObjRequestListener<FeedbackTagResponse> {

        public Listener() {
            super(FeedbackTagResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, FeedbackTagResponse response) {
            this.onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String message) {
            this.onResponse((FeedbackTagResponse) null, message);
        }

        public abstract void onResponse(FeedbackTagResponse response, String errorMessage);
    }
}
