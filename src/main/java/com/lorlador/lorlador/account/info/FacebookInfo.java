/*
 * Builds a flat record of a Facebook profile from an access token and the profile JSON fetched for
 * the fields named in defaultFacebookFields, with defaultFacebookPermissions giving the
 * permissions to request. Every field starts as an empty string or zero, so any key missing from
 * the JSON leaves a usable value rather than null.
 */
package com.lorlador.lorlador.account.info;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;

import java.util.Arrays;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookInfo {
    public String token = "";

    public String fbId = "";

    public String email = "";

    public String firstName = "";
    public String lastName = "";

    public String birthday = "";
    public int ageMin = 0;
    public int ageMax = 0;
    public String gender = "";

    public String link = "";

    public FacebookInfo(@NonNull AccessToken accessToken, @NonNull JSONObject json) throws
            JSONException {
        token = accessToken.getToken();
        // Only "id" is required: getString throws JSONException when it is absent, which aborts
        // construction, while every other key falls back to "".
        fbId = json.getString("id");

        email = json.optString("email", "");

        firstName = json.optString("first_name", "");
        lastName = json.optString("last_name", "");

        gender = json.optString("gender", "");
        birthday = json.optString("birthday", "");

        link = json.optString("link", "");

        // age_range is read only when it is a nested object, and optInt gives 0 for a missing
        // bound, so {"min":21} yields ageMin 21 and ageMax 0.
        if (json.opt("age_range") instanceof JSONObject) {
            JSONObject object = json.optJSONObject("age_range");
            if (object != null) {
                ageMin = object.optInt("min");
                ageMax = object.optInt("max");
            }
        }
    }

    // Default Facebook permissions
    public static Collection<String> defaultFacebookPermissions() {
        return Arrays.asList(
            "email",
            "public_profile"
        );
    }

    // Default Facebook profile fetch fields
    public static String defaultFacebookFields() {
        // birthday is not among these fields, so a profile fetched with exactly this list leaves
        // birthday as "".
        return "id,email,name,first_name,last_name,gender,age_range,link";
    }
}
