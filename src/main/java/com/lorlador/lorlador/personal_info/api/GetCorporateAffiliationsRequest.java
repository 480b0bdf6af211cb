/*
 * Describes a GET that searches the corporate affiliations open to a user, passing the query text
 * as the search param. The listener takes the list out of GetCorporateAffiliationsResponse and
 * reports it, or an error message, through one onResponse(list, error) callback.
 */
package com.lorlador.lorlador.personal_info.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.personal_info.api.data.CorporateAffiliationResponse;
import com.lorlador.lorlador.personal_info.api.data.GetCorporateAffiliationsResponse;

import java.util.List;
import java.util.Map;

public class GetCorporateAffiliationsRequest extends BaseRequest {

    private long userId;
    private String query;

    public GetCorporateAffiliationsRequest(long userId, String query, Listener listener) {
        super(listener);

        this.userId = userId;
        this.query = query;

    }

    @Override
    public String getUrl() {

        return "https://api.service.example/api/1/personal_infos/" + userId + "/cards/corporate/affiliations";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, Object> getParams() {

        Map<String, Object> params = super.getParams();

        // The query is put even when null or empty, since nothing here checks it.
        params.put("search", query);

        return params;

    }

    public static abstract class Listener extends BaseObjRequestListener<GetCorporateAffiliationsResponse> {


        public Listener() {
            super(GetCorporateAffiliationsResponse.class);
        }

        @Override
        public void onResponse(ApiRequest request, GetCorporateAffiliationsResponse response) {

            String errorMsg = null;

            // A response without a list counts as an error, but the null list is still passed, so
            // callers see (null, "Server data error").
            if (response.list == null) {
                errorMsg = "Server data error";
            }

            onResponse(response.list, errorMsg);

        }

        @Override
        public void onError(ApiRequest request, String error) {
            // Network or server errors reach the same callback with a null list.
            onResponse((List<CorporateAffiliationResponse>) null, error);
        }

        public abstract void onResponse(List<CorporateAffiliationResponse> profileList, String error);

    }
}
