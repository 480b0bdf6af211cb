/*
 * Fetches the attachments of one consult request with a GET and parses the reply into
 * ConsultAttachmentList. The Listener turns success and detailed error into a single
 * onResponse(data, reason) call, with reason null on success and data null on error.
 */
package com.lorlador.lorlador.scheduling.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.scheduling.api.data.attachments.ConsultAttachmentList;

public class GetConsultAttachmentListRequest extends BaseRequest {
    /** The consult request id to retrieve attachments for**/
    private final long consultRequestId;

    public GetConsultAttachmentListRequest(long consultRequestId, Listener listener) {
        super(listener);
        this.consultRequestId = consultRequestId;
    }

    @Override
    public String getUrl() {
        return "https://api.app.example/api/1/consult_requests/" + consultRequestId + "/attachments";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    public static abstract class Listener extends BaseObj2RequestListener<ConsultAttachmentList> {
        public Listener() {
            super(ConsultAttachmentList.class);
        }

        /**
         * Single callback for both outcomes, so implementers check reason before they use data.
         */
        public abstract void onResponse(ConsultAttachmentList data, ResponseErrorData reason);

        @Override
        public void onResponse(ApiRequest request, ConsultAttachmentList data) {
            onResponse(data, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData reason) {
            // Detailed errors arrive as ResponseErrorData with data set to null.
            onResponse(null, reason);
        }
    }
}
