/*
 * Fetches one page of a patient's lab results. The page is set with setPage after construction and
 * is sent as page_size and page_offset on every call to getParams. The listener reports (list,
 * null) on success and (null, detailed error) on failure.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.menu.medical.db.LabResultList;

import java.util.Map;

public class LabResultListGetRequest extends BaseRequest {
    public static abstract class Listener extends BaseObj2RequestListener<LabResultList> {
        public Listener() {
            super(LabResultList.class);
        }

        @Override
        public void onResponse(ApiRequest request, LabResultList response) {
            onResponse(response, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData error) {
            onResponse((LabResultList) null, error);
        }

        public abstract void onResponse(LabResultList list, ResponseErrorData error);
    }

    private final long medicalId;
    /**
     * Both page fields start at 0 and stay there unless setPage is called before the request is
     * built. A request without setPage therefore sends page_size 0.
     */
    private long pageOffset;
    private long pageSize;

    public LabResultListGetRequest(long medicalId, Listener listener) {
        super(listener);

        this.medicalId = medicalId;
    }

    /**
     * Arguments come offset first, then size: setPage(20, 10) yields page_offset=20 and
     * page_size=10.
     */
    public void setPage(long pageOffset, long pageSize) {
        this.pageOffset = pageOffset;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return "https://api.health-app.example/api/1/medical/patients/" + medicalId + "/lab_results";
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> data = super.getParams();
        data.put("page_size", pageSize);
        data.put("page_offset", pageOffset);

        return data;
    }
}
