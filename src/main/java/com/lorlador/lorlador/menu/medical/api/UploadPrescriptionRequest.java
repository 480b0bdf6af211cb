/*
 * Uploads a prescription file for a patient as a multipart POST, sending the patient id as
 * owner_info and the file as a form part named file. buildMultipartRequest chooses the file body:
 * a file descriptor streamed through FileDescriptorRequestBody with the attachment's own MIME type
 * when present, otherwise raw image bytes sent as JPEG. The server reply is parsed as
 * ConsultationPrescriptionListData, the same type the prescription detail request uses.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;
import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.menu.medical.api.data.ConsultationPrescriptionListData;
import com.lorlador.lorlador.menu.medical.screen.medical.UploadPrescriptionFileInfo;
import com.lorlador.lorlador.util.FileDescriptorRequestBody;

import java.util.Map;

public class UploadPrescriptionRequest extends BaseRequest {
    /**
     * May be null, or may hold neither a descriptor nor bytes; in either case no file part is
     * added to the body.
     */
    private UploadPrescriptionFileInfo attachmentFile = null;
    private final long medicalId;

    public UploadPrescriptionRequest(long medicalId, UploadPrescriptionFileInfo attachmentFile, Listener listener) {
        super(listener);
        this.attachmentFile = attachmentFile;
        this.medicalId = medicalId;
    }

    @Override
    public Method getMethod() {
        return Method.MULTIPART_POST;
    }

    @Override
    public Map<String, Object> getParams() {
        final Map<String, Object> params = super.getParams();
        // The patient id goes out under owner_info, added to the base class's parameter map.
        params.put("owner_info", this.medicalId);

        return params;
    }

    @Override
    public void buildMultipartRequest(MultipartBuilder builder) {
        // Calls the base builder first, so whatever it adds stays in the body ahead of the file
        // part.
        super.buildMultipartRequest(builder);

        // The descriptor wins when both sources are set; for example, an attachment with both a
        // descriptor and imageFileBytes sends the descriptor stream under its mimeType and ignores
        // the bytes.
        if (this.attachmentFile != null && this.attachmentFile.fileDescriptor != null) {
            builder.addFormDataPart("file", this.attachmentFile.getSafeFileName(), new FileDescriptorRequestBody(this.attachmentFile.mimeType, this.attachmentFile.fileDescriptor))
                    .build();
        }
        else if(this.attachmentFile != null && this.attachmentFile.imageFileBytes != null) {
            // The byte fallback is always labelled image/jpeg, whatever the attachment's mimeType
            // says, and it uses the same safe file name as the descriptor branch.
            builder.addFormDataPart("file", this.attachmentFile.getSafeFileName(), RequestBody.create(MediaType.parse("image/jpeg"), this.attachmentFile.imageFileBytes))
                    .build();
        }
    }

    @Override
    public String getUrl() {
        return "https://api.medapp.example/api/1/medical/prescriptions/request";
    }

    public static abstract class Listener extends BaseObjRequestListener<ConsultationPrescriptionListData> {

        /**
         * Protected, so only a subclass supplying the one-callback onResponse can create a
         * listener.
         */
        protected Listener() {
            super(ConsultationPrescriptionListData.class);
        }

        @Override
        public void onResponse(final ApiRequest request, final ConsultationPrescriptionListData response) {
            this.onResponse(response, null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            this.onResponse(null, error);
        }

        /**
         * Called with the response and a null error on success, or with a null response and the
         * error string on failure.
         */
        public abstract void onResponse(ConsultationPrescriptionListData response, String error);
    }
}
