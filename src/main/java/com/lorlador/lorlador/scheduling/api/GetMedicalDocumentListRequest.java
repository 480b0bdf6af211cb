/*
 * Fetches the medical documents of one patient record with a GET and can parse the reply into
 * MedicalDocumentList. The constructor accepts any ApiRequestListener. The nested Listener is the
 * one that does that parsing and merges success and detailed error into one onResponse(data,
 * reason) call.
 */
package com.lorlador.lorlador.scheduling.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.ApiRequestListener;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.scheduling.api.data.MedicalDocumentList;

public class GetMedicalDocumentListRequest extends BaseRequest {
    /**
     * The account personal info id to get documents for
     */
    private final long personalInfoId;

    /**
     * Takes the general listener type, so a caller who wants MedicalDocumentList parsing passes
     * the nested Listener.
     */
    public GetMedicalDocumentListRequest(long personalInfoId, ApiRequestListener listener) {
        super(listener);
        this.personalInfoId = personalInfoId;
    }

    @Override
    public String getUrl() {
        return "https://api.app.example/api/1/medical/patients/" + personalInfoId + "/documents";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    public static abstract class Listener extends BaseObj2RequestListener<MedicalDocumentList> {
        public Listener() {
            super(MedicalDocumentList.class);
        }

        /**
         * Single callback: reason is null on success and data is null on error.
         */
        public abstract void onResponse(MedicalDocumentList data, ResponseErrorData reason);

        @Override
        public void onResponse(ApiRequest request, MedicalDocumentList data) {
            onResponse(data, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData reason) {
            onResponse(null, reason);
        }
    }
}
