/*
 * Static helpers that read push payload bundles, including the JSON text kept under the "aps" key.
 */
package com.lorlador.lorlador.gcm.helper;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helping with notification
 */
public class NotificationHelper {

    public static boolean shouldShowNotification(Bundle data) {
        return data.getString("category") != null;
    }

    /**
     * A present mp_message key wins even if its value is null; otherwise alert is used, or "" when
     * it is absent.
     */
    public static String messageFromNotification(Bundle data) {
        if (data.containsKey("mp_message")) {
            return data.getString("mp_message");
        } else {
            return data.getString("alert", "");
        }
    }

    public static String extractApsKey(Bundle data, String key) {
        JSONObject object = extractAps(data);
        return object.optString(key, null);
    }

    /**
     * Never returns null: a missing key, a null value or invalid JSON all give an empty object, so
     * callers can chain opt lookups.
     */
    public static JSONObject extractAps(Bundle data) {
        if (data.containsKey("aps")) {
            String aps = data.getString("aps");

            if (aps != null) {
                try {
                    return new JSONObject(aps);
                } catch (JSONException ignored) {
                }
            }
        }
        return new JSONObject();
    }
}
