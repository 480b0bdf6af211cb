/*
 * Posts a JSON body that shares a favorite provider and service with a list of email addresses.
 * The ids are fixed at construction, setEmails adds addresses, and getJSONObject writes
 * provider_id, service_id and an emails array.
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

public class ShareFavoriteViaEmailRequest extends BaseRequest {
    private final long        providerId;
    private final long        serviceId;

    /**
     * Package-private and created empty, so the body has a list to serialize even if setEmails is
     * never called.
     */
    List<String> emails = new ArrayList<>();

    public ShareFavoriteViaEmailRequest(long providerId,
                                        long serviceId,
                                        Listener listener)
    {
        super(listener);
        this.providerId = providerId;
        this.serviceId = serviceId;
    }

    @Override
    public String getUrl() {
        return "https://api.wellness-app.example/api/1/clients/me/share/favorite";
    }

    @Override
    public Method getMethod() {
        return Method.JSON_POST;
    }

    /**
     * Adds to any addresses already set; passing null leaves the list as it is.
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
            // The ids are written first, so if a later put threw, the returned body would still
            // carry them but lack the emails.
            json.put("provider_id", providerId);
            json.put("service_id", serviceId);

            if (emails != null) {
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
