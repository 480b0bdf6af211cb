/*
 * Fetches one client's consultation transactions with a GET request and passes the parsed result
 * to a listener. The client id given to the constructor is placed in the URL path. The listener
 * tells its base class to parse into Response, and both success and failure are routed into one
 * callback that takes a response and an error string.
 */
package com.lorlador.lorlador.history.api;

import com.lorlador.lorlador.app.api.BaseObjRequestListener;
import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.network.ApiRequest;
import com.lorlador.lorlador.app.network.Method;
import com.lorlador.lorlador.history.api.data.ConsultationHistoryData;
import com.lorlador.lorlador.history.db.PastAppointment;

import java.util.List;

public class ConsultationListRequest extends BaseRequest {

    private long clientId;

    public ConsultationListRequest(long clientId, Listener listener) {
        super(listener);

        this.clientId = clientId;
    }

    @Override public String getUrl() {
        // The id goes straight into the path, e.g. client 42 gives
        // .../clients/42/consultations/transactions.
        return "https://api.wellness-app.example/api/1/clients/" + clientId + "/consultations/transactions";
    }

    @Override public Method getMethod() {
        return Method.GET;
    }

    public static class Response {
        public long count;
        public List<ConsultationHistoryData> list;

        public List<PastAppointment> getList() {
            // Unchecked cast that presents the parsed list as PastAppointment items without
            // copying it. It holds because ConsultationHistoryData implements PastAppointment, and
            // it yields null when list is null.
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
            // Errors arrive as a null response plus the message, so callers check error before
            // reading response.
            onResponse((Response) null, error);
        }

        public abstract void onResponse(Response response, String error);

    }


}
