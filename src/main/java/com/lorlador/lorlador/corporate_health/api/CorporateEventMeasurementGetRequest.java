/*
 * Fetches the measurement recorded for one client at one corporate event with a GET request. The
 * two ids are fixed at construction and placed into the URL path. The nested Listener receives the
 * parsed CorporateEventMeasurementData or an error message. It funnels both outcomes into one
 * abstract callback for subclasses to implement.
 */
package com.lorlador.lorlador.corporate_health.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.corporate_health.api.data.CorporateEventMeasurementData;

public class CorporateEventMeasurementGetRequest extends BaseRequest {

    /**
     * Both ids are final, so a request always targets the same event and client.
     */
    private final long eventId;
    private final long clientId;

    public CorporateEventMeasurementGetRequest(final long eventId, final long clientId,
                                               final Listener responseListener) {
        super(responseListener);

        this.eventId = eventId;
        this.clientId = clientId;
    }

    @Override
    public String getUrl() {
        // For example, eventId 12 and clientId 7 give
        // .../corporate/events/12/clients/7/measurement.
        return "https://api.corphealth.example/api/1/corporate/events/" + eventId + "/clients/" + clientId +
                "/measurement";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    /**
     * Subclasses implement only the two-argument onResponse. The base listener is given the data
     * class to parse the response into.
     */
    public static abstract class Listener
            extends BaseObjRequestListener<CorporateEventMeasurementData> {

        public Listener() {
            super(CorporateEventMeasurementData.class);
        }

        @Override
        public void onResponse(final ApiRequest request,
                               final CorporateEventMeasurementData parsedResponse) {
            // On success the error message is always null.
            onResponse(parsedResponse, null);
        }

        @Override
        public void onError(final ApiRequest request, final String errorMessage) {
            // On error the parsed data is null. The cast makes it plain which overload is called.
            onResponse((CorporateEventMeasurementData) null, errorMessage);
        }

        public abstract void onResponse(final CorporateEventMeasurementData parsedResponse,
                                        final String errorMessage);
    }
}
