// Stands in for the Facebook SDK (not served; the real one signs in through Facebook's servers): a Graph "me" request, answered on the main thread with the local
// identity's profile, cut to the requested "fields" (when the token is the local one).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject user = null;
        if (accessToken != null && LocalIdentity.TOKEN.equals(accessToken.getToken())) {
            JSONObject profile = LocalIdentity.profile();
            String fields = parameters.getString("fields");
            if (fields == null) {
                user = profile;
            } else {
                user = new JSONObject();
                try {
                    for (String field : fields.split(",")) {
                        if (profile.has(field.trim())) user.put(field.trim(), profile.get(field.trim()));
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        final JSONObject answer = user;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onCompleted(answer, new GraphResponse(answer));
        });
    }
}
