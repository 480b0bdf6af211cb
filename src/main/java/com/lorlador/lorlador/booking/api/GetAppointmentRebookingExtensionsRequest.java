/*
 * Builds a request for one appointment's extension request, whose address is made from the
 * appointment id. Its listener adapts the decoded ExtensionResponse into one callback that gets
 * either the extension request or error details.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.booking.api.data.ExtensionResponse;
import com.lorlador.lorlador.booking.db.ExtensionRequest;

public class GetAppointmentRebookingExtensionsRequest extends BaseRequest {
    private String appointmentId;

    public GetAppointmentRebookingExtensionsRequest(String appointmentId, Listener listener) {
        super(listener);
        this.appointmentId = appointmentId;
    }

    @Override
    public String getUrl() {
        // The id is concatenated as-is, so a null id becomes the text null in the path.
        return "https://api.service.example/api/1/appointments/" + this.appointmentId + "/extensions/request";
    }

    public static abstract class Listener extends BaseObj2RequestListener<ExtensionResponse> {
        public abstract void onResponse(ExtensionRequest request, ResponseErrorData errorData);

        public Listener() {
            super(ExtensionResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, ExtensionResponse data) {
            // On success the listener unwraps the extension_request field and passes a null error.
            onResponse(data.extension_request, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData error) {
            // The cast makes the call go to the abstract two-argument overload, delivering a null
            // request with the error data.
            onResponse((ExtensionRequest)null, error);
        }
    }
}
