/*
 * Requests history from the clients/me endpoint one page at a time. The caller creates it with a
 * listener and calls setPage to choose the window. getParams then adds the page size and offset to
 * whatever parameters the base request supplies. Results and errors both reach the single abstract
 * onResponse callback, and on error the response is null.
 */
package com.lorlador.lorlador.history.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.history.api.data.TransactionData;
import com.lorlador.lorlador.history.db.PastAppointment;

import java.util.List;
import java.util.Map;

public class TransactionListRequest extends BaseRequest {

    /**
     * Both stay 0 until setPage is called, and getParams sends whatever they hold at that moment.
     */
    private long pageSize;
    private long pageOffset;

    public TransactionListRequest(Listener listener) {
        super(listener);
    }

    /**
     * Offset comes first, then size; e.g. setPage(20, 10) sends page_offset 20 and page_size 10.
     */
    public void setPage(long offset, long size) {
        pageOffset = offset;
        pageSize = size;
    }

    @Override public String getUrl() {
        return "https://api.wellness-app.example/api/2/clients/me/history";
    }

    @Override public Method getMethod() {
        return Method.GET;
    }

    @Override public Map<String, Object> getParams() {
        // Adds to the map from the base class rather than replacing it, so parameters BaseRequest
        // puts there are kept.
        Map<String, Object> params = super.getParams();

        params.put("page_size", pageSize);
        params.put("page_offset", pageOffset);

        return params;
    }

    public static class Response {
        public long count;
        public List<TransactionData> list;

        public List<PastAppointment> getList() {
            return (List<PastAppointment>) (List) list;
        }
    }

    public abstract static class Listener extends BaseObjRequestListener<Response> {

        public Listener() {
            super(Response.class);
        }

        @Override public void onResponse(ApiRequest request, Response response) {
            onResponse(response, null);
        }

        @Override public void onError(ApiRequest request, String error) {
            // Failure is reported as a null response plus the error text.
            onResponse((Response) null, error);
        }

        public abstract void onResponse(Response response, String error);

    }

}
