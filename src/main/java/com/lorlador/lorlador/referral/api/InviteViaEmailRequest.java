/*
 * Posts a JSON body of email addresses to the clients/me/invites endpoint. Callers fill the list
 * with setEmails before the request is sent, and getJSONObject serializes it as an "emails" array.
 */
package com.lorlador.lorlador.referral.api;

import com.lorlador.lorlador.app.api.BaseRequest;
import com.lorlador.lorlador.app.api.SuccessRequestListener;
import com.lorlador.lorlador.app.network.Method;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteViaEmailRequest extends BaseRequest {
    List<String> emails = new ArrayList<>();

    public InviteViaEmailRequest(Listener listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return "https://api.wellness-app.example/api/1/clients/me/invites";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_POST;
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate addresses; a null list is
     * ignored.
     */
    public void setEmails(List<String> emails) {
        if (emails != null) {
            this.emails.addAll(emails);
        }
    }

    @Override
    public JSONObject getJSONObject() {
        JSONObject json = new JSONObject();

        try {
            if (emails != null) {
                // An empty list still sends "emails": [] rather than omitting the key.
                json.put("emails", new JSONArray(emails));
            }
        }
        catch (JSONException e) {
            // this shouldn't occur
        }

        return json;
    }

    public static abstract class Listener extends SuccessRequestListener {

    }
}
