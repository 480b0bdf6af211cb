/*
 * POSTs a temperature reading for the pass identified by hash_id. Both values are kept as strings
 * and added to the base parameters only when they are non-null. The nested Listener parses the
 * reply as a CorporateEmployeeResponse. It calls one abstract method with either that response or
 * an error message.
 */
package com.lorlador.lorlador.corporate_health.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.corporate_health.api.data.CorporateEmployeeResponse;
import com.lorlador.lorlador.util.MapBuilder;

import java.util.Map;

public class RecordTemperatureRequest extends BaseRequest {

    /**
     * Field names follow the parameter keys. Both fields are final and set once in the
     * constructor.
     */
    private final String hash_id;
    /**
     * Kept as a String, so the caller controls the exact text sent, for example "36.8".
     */
    private final String temperature;

    public RecordTemperatureRequest(final String hash_id,
                                    final String temperature,
                                    final Listener responseListener) {
        super(responseListener);
        this.hash_id = hash_id;
        this.temperature = temperature;
    }

    @Override
    public String getUrl() {
        return "https://api.corphealth.example/api/1/corporate/passes/temperature";
    }

    @Override
    public Method getMethod() {
        // POST, unlike the lookup requests in this package.
        return Method.POST;
    }

    @Override
    public Map<String, Object> getParams() {
        // Starts from the base parameters so the entries added by the base are kept.
        MapBuilder mapBuilder = MapBuilder.from(super.getParams());

        // A null hash_id is left out of the request entirely rather than sent as null.
        if (hash_id != null) {
            mapBuilder.putOpt("hash_id", hash_id);
        }
        // The same rule applies to temperature: a null value leaves the key out of the parameters.
        if (temperature != null) {
            mapBuilder.putOpt("temperature", temperature);
        }

        return mapBuilder.build();
    }

    /**
     * Takes the same response type as the employee details lookup.
     */
    public static abstract class Listener extends BaseObjRequestListener<CorporateEmployeeResponse> {

        public Listener() {
            super(CorporateEmployeeResponse.class);
        }

        @Override
        public void onResponse(final ApiRequest request,
                               final CorporateEmployeeResponse parsedResponse) {
            // On success the error message is null.
            onResponse(parsedResponse, null);
        }

        @Override
        public void onError(final ApiRequest request, final String errorMessage) {
            // On error the parsed response is null.
            onResponse((CorporateEmployeeResponse) null, errorMessage);
        }

        public abstract void onResponse(final CorporateEmployeeResponse parsedResponse,
                                        final String errorMessage);
    }
}
