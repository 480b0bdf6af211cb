/*
 * Requests one page of a patient's lab results, with the patient id in the path and paging sent as
 * page_size and page_offset parameters. setPage has to be called before getParams is read, because
 * getParams takes whatever the fields hold at that moment. Errors reach the single callback as
 * structured ResponseErrorData rather than as a string.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.menu.medical.api.data.MedicalOrderResponse;

import java.util.Map;

public class GetMedicalOrderListRequest extends BaseRequest {
    private long medicalId = 0;
    private long pageOffset = 0;
    /**
     * Has no initializer, so it stays 0 until setPage sets it.
     */
    private long pageSize;

    public GetMedicalOrderListRequest(long medicalId, Listener listener) {
        super(listener);
        this.medicalId = medicalId;
    }

    /**
     * Stores both values as given, with no range check; for example, setPage(20, 10) makes
     * getParams send page_offset 20 and page_size 10.
     */
    public void setPage(long pageOffset, long pageSize) {
        this.pageOffset = pageOffset;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return "https://api.medapp.example/api/1/medical/patients/" + this.medicalId + "/lab_results";
    }

    @Override
    public Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();

        params.put("page_size", this.pageSize);
        params.put("page_offset", this.pageOffset);

        return params;
    }

    public static abstract class Listener extends BaseObj2RequestListener<MedicalOrderResponse> {

        public Listener() {
            super(MedicalOrderResponse.class);
        }

        @Override
        public void onResponse(final ApiRequest request, final MedicalOrderResponse response) {
            this.onResponse(response, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData error) {
            this.onResponse(null, error);
        }

        /**
         * On success the error is null; on failure the response is null and the error carries the
         * structured detail.
         */
        public abstract void onResponse(MedicalOrderResponse response, ResponseErrorData error);

    }
}
