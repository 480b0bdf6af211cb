// Replacement of the app's backend (test scope): booking profiles and medical IDs as the profile,
// medical-ID and favourite routes share them.
package com.lorlador.server.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlador.server.ApiCall;
import com.lorlador.server.ApiError;
import com.lorlador.server.Store;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Tables: "booking_profiles" {user_id, name, gender, type, sub_type, booking_option, photo_url},
 * "personal_infos" (a medical ID of one user's profile; profile 0 is the user's own),
 * "link_requests" {requester_user_id, requester_profile_id, personal_info_id, status PENDING|LINKED}.
 * A profile's link status follows from them: OWNED (it has a medical ID), PENDING_LINK or LINKED
 * (its request to another's medical ID), else NONE.
 */
final class ProfileRecords {

    static final String PROFILES = "booking_profiles";
    static final String INFOS = "personal_infos";
    static final String LINKS = "link_requests";

    private ProfileRecords() {
    }

    /** UTC text in the app's standard date form (seconds), as most routes write their dates. */
    static String now() {
        return format(new Date());
    }

    static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    static Date parse(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    static String text(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static long number(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    /** The "users" row of the sign-in routes, or null. */
    static JsonObject user(Store store, long userId) {
        return store.get("users", userId);
    }

    /** The caller's user id from the X-Auth-Token header (AccountRoutes' tokens), or -1. */
    static long callerId(Store store, ApiCall call) {
        return AccountRoutes.callerId(store, call);
    }

    /** Keeps an upload's bytes and answers the address GET /api/1/media/{id}.jpg serves them at. */
    static String media(Store store, ApiCall call, byte[] bytes) {
        JsonObject media = new JsonObject();
        media.addProperty("size", bytes.length);
        media.addProperty("bytes", Base64.getEncoder().encodeToString(bytes));
        long id = store.insert("media", media).get("id").getAsLong();
        return call.base() + "/api/1/media/" + id + ".jpg";
    }

    /** The LorladorUser form of a user: id, first_name, last_name, gender. */
    static JsonObject userJson(Store store, long userId) {
        JsonObject user = user(store, userId);
        JsonObject json = new JsonObject();
        json.addProperty("id", userId);
        json.addProperty("first_name", text(user, "first_name"));
        json.addProperty("last_name", text(user, "last_name"));
        json.addProperty("gender", text(user, "gender"));
        return json;
    }

    /** The user's profile row; profile 0 (Myself) has none. A missing other profile is a 404. */
    static JsonObject profileRow(Store store, long userId, long profileId) {
        if (profileId <= 0) {
            return null;
        }
        JsonObject row = store.get(PROFILES, profileId);
        if (row == null || number(row, "user_id") != userId) {
            throw ApiError.notFound("The booking profile " + profileId);
        }
        return row;
    }

    /** The profile id a call names in its "profile" param; absent or not positive is Myself (0). */
    static long profileParam(ApiCall call) {
        String raw = call.param("profile");
        try {
            return raw == null ? 0 : Math.max(0, Long.parseLong(raw));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("The profile " + raw + " is not a number.");
        }
    }

    static JsonObject ownedInfo(Store store, long userId, long profileId) {
        List<JsonObject> rows = store.find(INFOS, r -> number(r, "user_id") == userId && number(r, "profile_id") == profileId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The profile's own request to link to another's medical ID (pending or linked), or null. */
    static JsonObject linkOf(Store store, long userId, long profileId) {
        List<JsonObject> rows = store.find(LINKS, r -> number(r, "requester_user_id") == userId
                && number(r, "requester_profile_id") == profileId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static String linkStatus(Store store, long userId, long profileId) {
        if (ownedInfo(store, userId, profileId) != null) {
            return "OWNED";
        }
        JsonObject link = linkOf(store, userId, profileId);
        if (link == null) {
            return "NONE";
        }
        return "LINKED".equals(text(link, "status")) ? "LINKED" : "PENDING_LINK";
    }

    /** The ProfileData form of a user's profile (0: Myself, from the user's own row). */
    static JsonObject profileJson(Store store, long userId, long profileId) {
        JsonObject json = new JsonObject();
        json.addProperty("profile_id", profileId);
        if (profileId <= 0) {
            JsonObject user = user(store, userId);
            String name = ((text(user, "first_name") != null ? text(user, "first_name") : "") + " "
                    + (text(user, "last_name") != null ? text(user, "last_name") : "")).trim();
            json.addProperty("name", name);
            json.addProperty("gender", text(user, "gender"));
            json.addProperty("booking_option", number(user, "booking_option"));
            json.addProperty("photo_url", text(user, "profile_pic_url"));
            json.addProperty("type", "MYSELF");
        } else {
            JsonObject row = profileRow(store, userId, profileId);
            for (String key : new String[] {"name", "gender", "photo_url", "type", "sub_type"}) {
                json.addProperty(key, text(row, key));
            }
            json.addProperty("booking_option", number(row, "booking_option"));
        }
        String status = linkStatus(store, userId, profileId);
        json.addProperty("personal_info_link_status", status);
        JsonObject info = infoFor(store, userId, profileId);
        json.addProperty("personal_info_obfuscated_id", text(info, "obfuscated_id"));
        JsonObject owned = ownedInfo(store, userId, profileId);
        long infoId = owned == null ? -1 : number(owned, "id");
        json.addProperty("personal_info_pending_requests_count",
                store.find(LINKS, r -> number(r, "personal_info_id") == infoId && "PENDING".equals(text(r, "status"))).size());
        json.addProperty("personal_info_can_own", "NONE".equals(status));
        json.addProperty("personal_info_can_link", profileId > 0 && "NONE".equals(status));
        return json;
    }

    /** The medical ID a profile sees: its own, or the one it is linked to; null otherwise. */
    static JsonObject infoFor(Store store, long userId, long profileId) {
        JsonObject owned = ownedInfo(store, userId, profileId);
        if (owned != null) {
            return owned;
        }
        JsonObject link = linkOf(store, userId, profileId);
        if (link != null && "LINKED".equals(text(link, "status"))) {
            return store.get(INFOS, number(link, "personal_info_id"));
        }
        return null;
    }

    /** A medical ID's number as the app shows and a linking user types it. */
    static String obfuscatedId(long infoId) {
        return String.format(Locale.US, "LM%06d", (infoId * 7919) % 1000000);
    }
}
