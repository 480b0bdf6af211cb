/*
 * Uploads a prescription file for one patient as a multipart POST to a fixed request endpoint.
 * getParams supplies owner_info with the patient id. buildMultipartRequest adds a file part named
 * file after the base class builds its own parts. The listener passes the created record as
 * (result, null) or reports (null, message).
 */
package com.lorlador.lorlador.menu.medical.api;

import com.squareup.okhttp.MultipartBuilder;
import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.menu.medical.db.PrescriptionResultDetail;

import java.util.Map;

public class PrescriptionUploadRequest extends BaseRequest {
    public static abstract class Listener extends BaseObjRequestListener<PrescriptionResultDetail> {
        protected Listener() {
            super(PrescriptionResultDetail.class);
        }

        @Override
        public void onResponse(ApiRequest request, PrescriptionResultDetail result) {
            onResponse(result, null);
        }

        @Override
        public void onError(ApiRequest request, String errorMessage) {
            onResponse((PrescriptionResultDetail) null, errorMessage);
        }

        public abstract void onResponse(PrescriptionResultDetail result, String errorMessage);
    }

    /**
     * Describes the file to send; it is read only in buildMultipartRequest.
     */
    private final UploadFileInfo fileInfo;
    private final long medicalId;

    public PrescriptionUploadRequest(long medicalId, UploadFileInfo fileInfo, Listener listener) {
        super(listener);

        this.fileInfo = fileInfo;
        this.medicalId = medicalId;
    }

    @Override
    public Method getMethod() {
        return Method.MULTIPART_POST;
    }

    @Override
    public String getUrl() {
        return "https://api.health-app.example/api/1/medical/prescriptions/request";
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> data = super.getParams();
        // The patient id is sent under owner_info because the URL carries no id.
        data.put("owner_info", medicalId);

        return data;
    }

    @Override
    public void buildMultipartRequest(MultipartBuilder builder) {
        // The base builder runs first, so its parts come before the file part.
        super.buildMultipartRequest(builder);

        addMultipartRequestData(builder, "file", fileInfo);
    }
}
