/*
 * Posts an audit record of a viewed screen. The record holds the screen name plus any number of
 * extra key/value strings passed as varargs.
 */
package com.lorlador.lorlador.account.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

import java.util.Map;

public class UpdateLogScreenRequest extends BaseRequest {
    private final String screen;
    private final String[] params;

    public UpdateLogScreenRequest(UpdateLogScreenRequest.Listener listener, String screen, String... params) {
        super(listener);
        this.screen = screen;
        // A null varargs array is replaced with an empty one, so getParams can loop without a null
        // check.
        this.params = params == null ? new String[0] : params;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "https://api.service.example/api/1/audit/logScreen";
    }

    @Override
    public final Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        params.put("screen_name", screen);
        // extra params are given as key/value pairs
        for (int i = 0; i < this.params.length; i += 2) {
            params.put(this.params[i], this.params[i + 1]);
        }
        return params;
    }

    public abstract static class Listener extends SuccessRequestListener {
    }
}
