/*
 * Builds the request for one lab result's COVID details by putting the result id into the URL
 * path, and supplies a listener base that parses the reply as COVIDResultResponse. Both the
 * success and the error overrides feed one two-argument callback, so a subclass implements only
 * that method.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.menu.medical.api.data.COVIDResultResponse;

public class GetCOVIDResultDetailRequest extends BaseRequest {
    /**
     * Read only by getUrl, which concatenates it in decimal, so an id of 42 becomes the path
     * segment 42.
     */
    private long labResultId = 0;

    public GetCOVIDResultDetailRequest(long labResultId, Listener listener) {
        super(listener);
        this.labResultId = labResultId;
    }

    @Override
    public String getUrl() {
        return "https://api.medapp.example/api/1/medical/lab_results/" + this.labResultId + "/covid_details";
    }

    public static abstract class Listener extends BaseObjRequestListener<COVIDResultResponse> {
        public Listener() {
            super(COVIDResultResponse.class);
        }

        @Override
        public void onResponse(final ApiRequest request, final COVIDResultResponse response) {
            this.onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            this.onResponse(null, error);
        }

        /**
         * The overrides above pass either the parsed response with a null error, or a null
         * response with the error text.
         */
        public abstract void onResponse(COVIDResultResponse response, String error);
    }
}
