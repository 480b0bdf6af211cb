/*
 * Static helpers that read a push message's Bundle: whether it should be shown, which text to
 * display, and the JSON object stored as a string under "aps". The single-key lookup is built on
 * the same parsing.
 */
package com.lorlador.lorlador.notif.helper;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHelper {

    public static boolean shouldShowNotification(Bundle data) {
        return (data.getString("category") != null);
    }

    public static String messageFromNotification(Bundle data) {
        // The mp_message entry takes precedence. When it is absent, alert is used, and the result
        // falls back to an empty string.
        if (data.containsKey("mp_message")) {
            return data.getString("mp_message");
        } else {
            return data.getString("alert", "");
        }
    }

    public static String extractApsKey(Bundle data, String key) {
        // Returns null when aps is missing, cannot be parsed or lacks the key, because extractAps
        // yields an empty object in each of those cases.
        return extractAps(data).optString(key, null);
    }

    public static JSONObject extractAps(Bundle data) {
        if (data.containsKey("aps")) {
            String apsData = data.getString("aps");
            if (apsData != null) {
                try {
                    return new JSONObject(apsData);
                } catch (JSONException e) {
                    // ignore
                }
            }
        }
        // Missing, null and malformed aps values all end here, so callers get an empty object
        // instead of null.
        return new JSONObject();
    }

}
