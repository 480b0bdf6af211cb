/*
 * Looks up an employee's corporate pass details. It sends the corporate id together with a hash
 * id, an employee id, or both. There is no getMethod override, so the HTTP method comes from
 * BaseRequest. The parameters start from the base map and are built through MapBuilder. The nested
 * Listener parses a CorporateEmployeeResponse and reports it, or an error, through one callback.
 */
package com.lorlador.lorlador.corporate_health.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.corporate_health.api.data.CorporateEmployeeResponse;
import com.lorlador.lorlador.util.MapBuilder;

import java.util.Map;

public class GetEmployeeCorporateDetailsRequest extends BaseRequest {

    /**
     * Either identifier may be null. Each null one is left out of the parameters.
     */
    private String hashId;
    private String employeeId;
    private long corpId;

    public GetEmployeeCorporateDetailsRequest(final String hashId, final long corpId, final String employeeId, final Listener responseListener) {
        super(responseListener);

        this.hashId = hashId;
        this.corpId = corpId;
        this.employeeId = employeeId;
    }

    @Override
    public String getUrl() {
        return "https://api.corphealth.example/api/1/corporate/passes/employee";
    }

    @Override
    public Map<String, Object> getParams() {
        MapBuilder mapBuilder = MapBuilder.from(super.getParams());
        // corpId is a primitive long, so it is passed to putOpt on every request, even when it is
        // 0.
        mapBuilder.putOpt("corporate_id", corpId);
        // The hash id is added only when present. A caller that has only an employee id can pass
        // null here.
        if (hashId != null) {
            mapBuilder.putOpt("hash_id", hashId);
        }
        if (employeeId != null) {
            // The employee id is added under the same rule: skipped when null.
            mapBuilder.putOpt("employee_id", employeeId);
        }
        return mapBuilder.build();
    }

    /**
     * Parses into the same CorporateEmployeeResponse type that RecordTemperatureRequest uses.
     */
    public static abstract class Listener extends BaseObjRequestListener<CorporateEmployeeResponse> {

        public Listener() {
            super(CorporateEmployeeResponse.class);
        }

        @Override
        public void onResponse(final ApiRequest request, final CorporateEmployeeResponse parsedResponse) {
            // On success the error message is null.
            onResponse(parsedResponse, null);
        }

        @Override
        public void onError(final ApiRequest request, final String errorMessage) {
            // On failure the data is null.
            onResponse((CorporateEmployeeResponse) null, errorMessage);
        }

        public abstract void onResponse(final CorporateEmployeeResponse parsedResponse, final String errorMessage);
    }
}
