/*
 * Asks the server by POST to extend an appointment by a duration, and hands back the updated
 * AppointmentData. The constructor fixes the duration and the additional-extensions flag, while
 * the payment token is optional and set afterwards. getParams reads all of them when the
 * parameters are built, so the setter must run before that. The Listener funnels success and
 * detailed errors into one callback, with the unused side null.
 */
package com.lorlador.lorlador.booking.api;

import com.lorlador.lorlador.app.api.BaseObj2RequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.booking.api.data.AppointmentData;

import java.util.Map;

public class ExtendAppointmentRequest extends BaseRequest {

    private String appointmentId;
    private long duration;
    private boolean withAdditionalExtension;
    private String paymentMethodToken;

    public ExtendAppointmentRequest(String appointmentId, long duration, boolean withAdditionalExtension, Listener listener) {
        super(listener);
        this.appointmentId = appointmentId;
        this.duration = duration;
        this.withAdditionalExtension = withAdditionalExtension;
    }

    /**
     * Optional. If it is left null, the token is omitted from the parameters entirely rather than
     * sent empty.
     */
    public void setPaymentMethodToken(String paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    @Override
    public String getUrl() {
        return "https://api.booking-service.example/api/2/appointments/" + this.appointmentId + "/extend";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("duration", this.duration);
        // Always sent, whether true or false, unlike the token below.
        params.put("with_additional_extensions", this.withAdditionalExtension);
        if (this.paymentMethodToken != null) {
            params.put("payment_method_token", this.paymentMethodToken);
        }
        return params;
    }

    public static abstract class Listener extends BaseObj2RequestListener<AppointmentData> {

        public Listener() {
            super(AppointmentData.class);
        }

        @Override
        public void onResponse(ApiRequest request, AppointmentData response) {
            this.onResponse(response, null);
        }

        @Override
        protected void onDetailedError(ApiRequest request, ResponseErrorData error) {
            this.onResponse((AppointmentData) null, error);
        }

        /**
         * Receives either the extended appointment with a null error, or a null appointment with
         * the error details.
         */
        public abstract void onResponse(AppointmentData response, ResponseErrorData error);
    }
}
