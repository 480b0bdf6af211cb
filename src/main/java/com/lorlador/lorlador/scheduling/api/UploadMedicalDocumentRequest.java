/*
 * Sends one file to the medical-documents endpoint as a multipart POST, tagged with the
 * personal-info id that owns it, and returns the parsed MedicalDocument or an error through one
 * callback. getMethod chooses multipart. buildMultipartRequest adds the file part after the base
 * parts, and getParams adds owner_info to the base parameters. The Listener routes both the
 * success path and the detailed-error path into onResponse(document, errorData), with the unused
 * argument passed as null.
 */
package com.lorlador.lorlador.scheduling.api;

import com.squareup.okhttp.MultipartBuilder;
import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.scheduling.api.data.MedicalDocument;

import java.util.Map;

public class UploadMedicalDocumentRequest extends BaseRequest {

    private final long personalInfoId;
    private final UploadFileInfo fileInfo;

    public UploadMedicalDocumentRequest(long personalInfoId, UploadFileInfo file, Listener listener) {
        super(listener);

        this.personalInfoId = personalInfoId;
        fileInfo = file;
    }

    @Override
    public String getUrl() {
        return "https://api.wellness-booking.example/api/1/medical/documents";
    }

    @Override
    public void buildMultipartRequest(MultipartBuilder builder) {
        // Calling the base first keeps whatever parts it adds, and the file part follows them.
        super.buildMultipartRequest(builder);

        addMultipartRequestData(builder, "file", fileInfo);
    }

    @Override
    public Method getMethod() {
        return Method.MULTIPART_POST;
    }


    @Override
    public Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();

        // The long id is boxed to a Long in the map; the key name owner_info is what the server
        // receives.
        params.put("owner_info", personalInfoId);

        return params;
    }

    /**
     * Callers implement only the two-argument onResponse, so they get success and failure in one
     * place.
     */
    public static abstract class Listener extends BaseObj2RequestListener<MedicalDocument> {
        public Listener() {
            super(MedicalDocument.class);
        }

        @Override
        protected void onDetailedError(final ApiRequest request, final ResponseErrorData data) {
            // The cast to MedicalDocument fixes which onResponse overload receives the null.
            onResponse((MedicalDocument) null, data);
        }

        @Override
        public void onResponse(final ApiRequest request, final MedicalDocument response) {
            onResponse(response, null);
        }

        public abstract void onResponse(MedicalDocument document, ResponseErrorData errorData);
    }
}
