/*
 * Builds a GET request that searches the corporate affiliations available to one user's cards and
 * returns the matches as a list. The user id goes into the path and the search text goes in as a
 * parameter. The nested Listener unwraps the parsed response, so callers implement one
 * two-argument callback that gets either a list or an error message.
 */
package com.lorlador.lorlador.personal_info.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.personal_info.api.data.CorporateAffiliationResponse;
import com.lorlador.lorlador.personal_info.api.data.CorporateAffiliationsListData;

import java.util.List;
import java.util.Map;

public class CorporateAffiliationsGetRequest extends BaseRequest {

    private long userId;
    private String query;

    public CorporateAffiliationsGetRequest(long userId, String query, Listener listener) {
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
        // The query is stored as given, with no check for null or empty text.
        params.put("search", query);
        return params;
    }


    public static abstract class Listener extends BaseObjRequestListener<CorporateAffiliationsListData> {

        public Listener() {
            super(CorporateAffiliationsListData.class);
        }

        @Override
        public void onResponse(ApiRequest request, CorporateAffiliationsListData data) {
            // A parsed payload whose list is missing becomes an error, so callers get a null list
            // together with a message instead of a silent null.
            String error = data.list == null ? "Server data error" : null;
            onResponse(data.list, error);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((List<CorporateAffiliationResponse>) null, error);
        }

        public abstract void onResponse(List<CorporateAffiliationResponse> data, String error);
    }
}
