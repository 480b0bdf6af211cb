/*
 * Sends a GET whose own parameter is the email, set once at construction and added to the base
 * params. The listener is given EmailExistsData.class as the reply type. Its success and error
 * paths both lead into one four-argument onResponse, so a caller handles both outcomes in one
 * place and tells them apart by isSuccess.
 */
package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.account.api.data.EmailExistsData;
import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

/**
 * Asks whether an email already has an account, and of which type, before sign-in or sign-up.
 */
public class CheckEmailExistsRequest extends BaseRequest {
    private final String email;

    public CheckEmailExistsRequest(String email, RequestListener listener) {
        super(listener);
        this.email = email;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/clients/email_exists";
    }

    /**
     * The method is final, so a subclass cannot change the query. A null email is put into the map
     * as it is.
     */
    @Override
    public final Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("email", email);
        return params;
    }

    /**
     * Success passes the data with a null error; a failure passes null data with the reason.
     */
    public abstract static class RequestListener extends BaseObjRequestListener<EmailExistsData> {
        public RequestListener() {
            super(EmailExistsData.class);
        }

        @Override
        public void onResponse(ApiRequest request, EmailExistsData data) {
            // A typed reply is reported with isSuccess true and no error message.
            onResponse(request, true, data, null);
        }

        @Override
        public void onError(ApiRequest request, String reason) {
            onResponse(request, false, null, reason);
        }

        public abstract void onResponse(ApiRequest request, boolean isSuccess, EmailExistsData data, String errorMessage);
    }
}
