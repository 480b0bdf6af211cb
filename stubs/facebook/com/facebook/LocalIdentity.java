// Stands in for the Facebook SDK (not served; the real one signs in through Facebook's servers): the one Facebook user of this machine, whose token a login gives
// and whose profile a Graph "me" request answers.
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalIdentity {
    public static final String USER_ID = "100000000000001";
    public static final String TOKEN = "local-facebook-token-" + USER_ID;

    private LocalIdentity() {
    }

    static JSONObject profile() {
        try {
            return new JSONObject()
                    .put("id", USER_ID)
                    .put("name", "Local User")
                    .put("first_name", "Local")
                    .put("last_name", "User")
                    .put("email", "local.user@facebook.example")
                    .put("gender", "female")
                    .put("age_range", new JSONObject().put("min", 21))
                    .put("link", "https://facebook.example/" + USER_ID);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
