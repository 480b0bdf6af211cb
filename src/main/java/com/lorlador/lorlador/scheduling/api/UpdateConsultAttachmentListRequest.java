/*
 * Sets which medical documents are attached to a consult request, with a POST whose params hold a
 * documents list of ids. getJSONObject wraps the same params in a JSONObject. The Listener parses
 * the returned ConsultAttachmentList and merges success and detailed error into one
 * onResponse(data, reason) call.
 */
package com.lorlador.lorlador.scheduling.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.scheduling.api.data.MedicalDocument;
import com.lorlador.lorlador.scheduling.api.data.attachments.ConsultAttachmentList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UpdateConsultAttachmentListRequest extends BaseRequest {
    /** The consult request id to update**/
    private final long consultRequestId;

    /** The medical document list to update*/
    private final List<MedicalDocument> medicalDocumentList;

    public UpdateConsultAttachmentListRequest(long consultRequestId, List<MedicalDocument> documents, Listener listener ) {
        super(listener);
        this.consultRequestId = consultRequestId;
        this.medicalDocumentList = documents;
    }

    @Override
    public String getUrl() {
        // The same path the attachment list GET uses, here with POST.
        return "https://api.app.example/api/1/consult_requests/" + consultRequestId + "/attachments";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();

        // Always created, so the documents key is present even when no documents are given.
        List<Object> documentList = new ArrayList<>();

        // Only ids are sent: documents with ids 4 and 9 give documents [4, 9], while null or an
        // empty list gives [].
        if(medicalDocumentList != null && medicalDocumentList.size() > 0) {
            for (MedicalDocument document : medicalDocumentList) {
                documentList.add(document.id);
            }
        }

        params.put("documents", documentList);

        return params;
    }

    @Override
    public JSONObject getJSONObject() {
        // Uses getParams, so the JSON body and the plain params carry the same documents list.
        return new JSONObject(getParams());
    }

    public static abstract class Listener extends BaseObj2RequestListener<ConsultAttachmentList> {
        public Listener() {
            super(ConsultAttachmentList.class);
        }

        /**
         * Single callback: reason is null on success and data is null on error.
         */
        public abstract void onResponse(ConsultAttachmentList data, ResponseErrorData reason);

        @Override
        public void onResponse(ApiRequest request, ConsultAttachmentList data) {
            onResponse(data, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData reason) {
            onResponse(null, reason);
        }
    }
}
