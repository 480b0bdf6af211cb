/*
 * Looks up cities matching a search string with GET on a fixed path, sending the text as the
 * search parameter. The reply is parsed into the private SearchedCityList wrapper, and the
 * Listener hands only its list to callers, so the count field is read from the reply but never
 * passed on.
 */
package com.lorlador.lorlador.zen_location.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.zen_location.api.data.SearchedCity;

import java.util.List;
import java.util.Map;

public class SearchedCityListGetRequest extends BaseRequest {

    private final String search;

    public SearchedCityListGetRequest(String search, Listener listener) {
        super(listener);
        this.search = search;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/geo_locations/cities";
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("search", search);
        return params;
    }

    private static class SearchedCityList {
        public int count;
        public List<SearchedCity> list;
    }

    public static abstract class Listener extends BaseObjRequestListener<SearchedCityList> {

        public Listener() {
            super(SearchedCityList.class);
        }

        @Override
        public void onResponse(ApiRequest request, SearchedCityList response) {
            // A reply whose list is missing still counts as a failure: the callback gets null data
            // with the error Server data error, otherwise the list with a null error.
            onResponse(response.list, response.list == null ? "Server data error" : null);
        }

        @Override
        public void onError(ApiRequest request, String error) {
            onResponse((List<SearchedCity>) null, error);
        }

        public abstract void onResponse(List<SearchedCity> data, String error);
    }
}
