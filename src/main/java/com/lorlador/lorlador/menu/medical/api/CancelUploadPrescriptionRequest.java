/*
 * Cancels one uploaded prescription request by sending a PUT to its cancel endpoint, with the id
 * given at construction. The listener only learns whether the call succeeded or failed, and no
 * response body is mapped.
 */
package com.lorlador.lorlador.menu.medical.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

public class CancelUploadPrescriptionRequest extends BaseRequest {
    public static abstract class Listener extends SuccessRequestListener {
    }

    /**
     * Request id placed in the URL path; it is set only in the constructor.
     */
    private long requestId;

    public CancelUploadPrescriptionRequest(long requestId, Listener listener) {
        super(listener);

        this.requestId = requestId;
    }

    @Override
    public String getUrl() {
        return "https://api.health-app.example/api/1/medical/prescription_requests/" + requestId + "/cancel";
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }
}
