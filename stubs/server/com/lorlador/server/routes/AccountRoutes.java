// Replacement of the app's backend (test scope): accounts, sessions and the account's settings, for
// the requests of account/api (AccountManager, IdentificationManager).
package com.lorlador.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlador.server.ApiCall;
import com.lorlador.server.ApiError;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Routes;
import com.lorlador.server.Store;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Tables: "users" (one row a client, its "id" the client id, fields as UserData names them plus
 * password_hash, facebook_link_required, referrer_id), "tokens" (session token -> user_id, issued
 * by every sign-in and read from X-Auth-Token), "login_tokens" (magic-login links -> user_id),
 * "forced_login_tokens" (SIGNIN_FACEBOOK_LINK -> user_id), "sso_requests" (identifier, partner,
 * email or mobile_number, web_link, fulfilled_by), "devices", "notification_settings",
 * "number_codes", "password_resets", "screen_logs", "app_notifications". Seed: "promos",
 * "app_settings", "notification_types".
 */
public class AccountRoutes implements Routes {

    static final String USERS = "users";
    static final String TOKENS = "tokens";

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        server.get("/api/1/clients/email_exists", call -> {
            JsonObject user = userByEmail(store, call.require("email"));
            JsonObject answer = new JsonObject();
            answer.addProperty("exists", user != null);
            if (user != null) {
                answer.addProperty("type", user.has("password_hash") ? "email" : "facebook");
            }
            return answer;
        });

        server.post("/api/1/clients/signup", call -> {
            String email = call.require("email").trim();
            String password = call.require("password");
            if (userByEmail(store, email) != null) {
                throw new ApiError(409, "EMAIL_TAKEN", "An account with the email " + email + " already exists.");
            }
            JsonObject user = newUser(store, email, call.require("first_name"), call.require("last_name"), call.param("gender"));
            user.addProperty("password_hash", hash(password));
            return signIn(store, user, call);
        });

        server.post("/api/1/clients/login", call -> {
            JsonObject user = userByEmail(store, call.require("email").trim());
            if (user == null) {
                throw new ApiError(404, "SIGNIN_NO_ACCOUNT", "Non-existing account for this email address.");
            }
            if (user.has("facebook_link_required") && user.get("facebook_link_required").getAsBoolean()) {
                JsonObject forced = new JsonObject();
                forced.addProperty("token", newToken());
                forced.addProperty("user_id", number(user, "id"));
                store.insert("forced_login_tokens", forced);
                throw new ApiError(403, "SIGNIN_FACEBOOK_LINK", "This account must be linked to Facebook. Please log in with Facebook.")
                        .with("token", text(forced, "token"));
            }
            if (!user.has("password_hash") || !hash(call.require("password")).equals(text(user, "password_hash"))) {
                throw new ApiError(401, "SIGNIN_INVALID_PASSWORD", "The email or password you entered is incorrect.");
            }
            return signIn(store, user, call);
        });

        server.post("/api/1/clients/login_by_facebook", call -> {
            String fbId = facebookId(call);
            JsonObject user = first(store.find(USERS, r -> fbId.equals(text(r, "facebook_id"))));
            String forcedToken = call.param("forced_login_token");
            if (user == null && forcedToken != null) {
                JsonObject forced = first(store.find("forced_login_tokens", r -> forcedToken.equals(text(r, "token"))));
                if (forced == null) {
                    throw new ApiError(401, "INVALID_FORCED_LOGIN_TOKEN", "This Facebook login link is no longer valid.");
                }
                store.remove("forced_login_tokens", number(forced, "id"));
                user = store.get(USERS, number(forced, "user_id"));
                user.addProperty("facebook_id", fbId);
                user.remove("facebook_link_required");
            }
            if (user == null) {
                throw new ApiError(404, "SIGNIN_NO_ACCOUNT", "Non-existing account for this Facebook user.");
            }
            copyFacebookFields(user, call);
            return signIn(store, user, call);
        });

        server.post("/api/1/clients/signup_by_facebook", call -> {
            String fbId = facebookId(call);
            String email = call.require("email").trim();
            if (first(store.find(USERS, r -> fbId.equals(text(r, "facebook_id")))) != null) {
                throw new ApiError(409, "FACEBOOK_TAKEN", "This Facebook account already has an account.");
            }
            if (userByEmail(store, email) != null) {
                throw new ApiError(409, "EMAIL_TAKEN", "An account with the email " + email + " already exists.");
            }
            JsonObject user = newUser(store, email, call.param("first_name"), call.param("last_name"), call.param("gender"));
            user.addProperty("facebook_id", fbId);
            copyFacebookFields(user, call);
            return signIn(store, user, call);
        });

        server.put("/api/1/clients/{id}/facebook", call -> {
            JsonObject user = owner(store, call);
            String fbId = facebookId(call);
            JsonObject other = first(store.find(USERS, r -> fbId.equals(text(r, "facebook_id"))));
            if (other != null && number(other, "id") != number(user, "id")) {
                throw new ApiError(409, "FACEBOOK_TAKEN", "This Facebook account is linked to another account.");
            }
            user.addProperty("facebook_id", fbId);
            copyFacebookFields(user, call);
            return userJson(user);
        });

        server.get("/api/1/clients/details_by_token", call -> userJson(userByLoginToken(store, call)));

        server.post("/api/1/clients/login_by_token", call -> {
            JsonObject user = userByLoginToken(store, call);
            return signIn(store, user, call);
        });

        server.post("/api/1/passwords/forgot", call -> {
            JsonObject user = userByEmail(store, call.require("email").trim());
            if (user == null || !user.has("password_hash")) {
                throw new ApiError(404, "EMAIL_NOT_FOUND", "There is no account with this email address.");
            }
            JsonObject reset = new JsonObject();
            reset.addProperty("user_id", number(user, "id"));
            reset.addProperty("email", text(user, "email"));
            reset.addProperty("token", newToken());
            store.insert("password_resets", reset);
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "A password reset email was sent to " + text(user, "email") + ".");
            return answer;
        });

        server.get("/api/1/clients/{id}", call -> userJson(owner(store, call)));

        server.put("/api/1/clients/{id}", call -> {
            JsonObject user = owner(store, call);
            JsonObject body = call.json();
            String email = text(body, "email");
            if (email != null) {
                JsonObject other = userByEmail(store, email);
                if (other != null && number(other, "id") != number(user, "id")) {
                    throw new ApiError(409, "EMAIL_TAKEN", "An account with the email " + email + " already exists.");
                }
            }
            for (String key : new String[] {"email", "first_name", "last_name", "gender", "build_number"}) {
                if (text(body, key) != null) {
                    user.addProperty(key, text(body, key));
                }
            }
            if (text(body, "booking_option") != null) {
                user.addProperty("booking_option", body.get("booking_option").getAsInt());
            }
            return userJson(user);
        });

        server.get("/api/1/clients/{id}/images", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("photo_url", text(owner(store, call), "profile_pic_url"));
            return answer;
        });

        server.post("/api/1/clients/{id}/images", call -> {
            JsonObject user = owner(store, call);
            byte[] media = call.file("media");
            if (media == null || media.length == 0) {
                throw ApiError.badRequest("The field media is required.");
            }
            JsonObject photo = new JsonObject();
            photo.addProperty("user_id", number(user, "id"));
            photo.addProperty("size", media.length);
            store.insert("user_photos", photo);
            String url = ProfileRecords.media(store, call, media);
            user.addProperty("profile_pic_url", url);
            JsonObject answer = new JsonObject();
            answer.addProperty("photo_url", url);
            return answer;
        });

        server.get("/api/1/clients/{id}/referrals/successful", call -> {
            long userId = number(owner(store, call), "id");
            JsonObject answer = new JsonObject();
            answer.addProperty("count", store.find(USERS, r -> number(r, "referrer_id") == userId).size());
            return answer;
        });

        server.post("/api/1/clients/numbers/validate", call -> {
            JsonObject user = caller(store, call);
            String number = call.require("number");
            JsonObject code = new JsonObject();
            code.addProperty("user_id", number(user, "id"));
            code.addProperty("number", number);
            code.addProperty("code", String.format(Locale.US, "%04d", Math.abs(UUID.randomUUID().hashCode()) % 10000));
            code.addProperty("type", call.param("type") != null ? call.param("type") : "sms");
            store.insert("number_codes", code);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", "CODE_SENT");
            return answer;
        });

        server.post("/api/1/clients/numbers/verify", call -> {
            JsonObject user = caller(store, call);
            String number = call.require("number");
            String code = call.require("code");
            List<JsonObject> codes = store.find("number_codes", r -> number(r, "user_id") == number(user, "id")
                    && number.equals(text(r, "number")) && code.equals(text(r, "code")));
            if (codes.isEmpty()) {
                throw new ApiError(400, "INVALID_CODE", "Code provided is incorrect.");
            }
            for (JsonObject row : store.find("number_codes", r -> number(r, "user_id") == number(user, "id"))) {
                store.remove("number_codes", number(row, "id"));
            }
            user.addProperty("mobile_number", number);
            JsonObject answer = new JsonObject();
            answer.addProperty("auth_code", newToken());
            return answer;
        });

        server.post("/api/1/clients/me/promos/activate", call -> {
            JsonObject user = caller(store, call);
            String code = call.require("code").trim();
            JsonObject promo = null;
            for (JsonElement item : store.seedArray("promos")) {
                if (code.equalsIgnoreCase(text(item.getAsJsonObject(), "code"))) {
                    promo = item.getAsJsonObject().deepCopy();
                }
            }
            // Another user's referral code (an invite link's invite_id) applies as a referral promo.
            for (JsonObject other : store.find(USERS, r -> code.equalsIgnoreCase(text(r, "referral_code")))) {
                if (promo == null && number(other, "id") != number(user, "id")) {
                    promo = new JsonObject();
                    promo.addProperty("code", text(other, "referral_code"));
                    promo.addProperty("type", "referral");
                    promo.addProperty("discount_amount", 200);
                }
            }
            if (promo == null) {
                throw new ApiError(404, "INVALID_PROMO", "The promo code " + code + " is not valid.");
            }
            user.add("active_promo", promo);
            return promo;
        });

        server.post("/api/1/clients/me/promos/deactivate", call -> {
            JsonObject user = caller(store, call);
            if (!user.has("active_promo")) {
                throw new ApiError(404, "NO_ACTIVE_PROMO", "There is no active promo.");
            }
            user.remove("active_promo");
            return new JsonObject();
        });

        server.post("/api/1/clients/me/notifications/endpoint", call -> {
            JsonObject user = caller(store, call);
            JsonObject device = device(store, deviceId(call));
            device.addProperty("user_id", number(user, "id"));
            for (String key : new String[] {"notification_id", "push_version", "device_type"}) {
                if (call.param(key) != null) {
                    device.addProperty(key, call.param(key));
                }
            }
            return new JsonObject();
        });

        server.get("/api/1/notifications/settings", call -> {
            String deviceId = deviceId(call);
            JsonArray list = new JsonArray();
            for (JsonElement item : store.seedArray("notification_types")) {
                list.add(setting(store, deviceId, item.getAsJsonObject()));
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });

        server.put("/api/1/notifications/settings", call -> {
            String deviceId = deviceId(call);
            String type = call.require("type");
            JsonObject kind = null;
            for (JsonElement item : store.seedArray("notification_types")) {
                if (type.equals(text(item.getAsJsonObject(), "notification_type"))) {
                    kind = item.getAsJsonObject();
                }
            }
            if (kind == null) {
                throw ApiError.notFound("The notification type " + type);
            }
            boolean enabled = Boolean.parseBoolean(call.require("push_enabled"));
            for (JsonObject row : store.find("notification_settings", r -> deviceId.equals(text(r, "device_id")) && type.equals(text(r, "notification_type")))) {
                store.remove("notification_settings", number(row, "id"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("device_id", deviceId);
            row.addProperty("notification_type", type);
            row.addProperty("push_enabled", enabled);
            store.insert("notification_settings", row);
            return setting(store, deviceId, kind);
        });

        server.get("/api/1/users/{id}/app_notifications", call -> {
            long userId = number(owner(store, call), "id");
            int offset = call.param("page_offset") != null ? Integer.parseInt(call.param("page_offset")) : 0;
            int size = call.param("page_size") != null ? Integer.parseInt(call.param("page_size")) : 20;
            List<JsonObject> rows = store.find("app_notifications", r -> number(r, "user_id") == userId);
            JsonArray list = new JsonArray();
            for (int i = offset; i < rows.size() && (size <= 0 || i < offset + size); i++) {
                list.add(rows.get(rows.size() - 1 - i));
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });

        server.post("/api/1/audit/logScreen", call -> {
            JsonObject row = new JsonObject();
            row.addProperty("screen_name", call.require("screen_name"));
            row.addProperty("user_id", callerId(store, call));
            row.addProperty("date", ProfileRecords.now());
            store.insert("screen_logs", row);
            return new JsonObject();
        });

        server.get("/api/1/settings", call -> store.seedObject("app_settings"));

        server.post("/api/1/analytics/first_time", call -> {
            String deviceId = deviceId(call);
            boolean firstTime = store.find("devices", r -> deviceId.equals(text(r, "device_id"))).isEmpty();
            device(store, deviceId);
            JsonObject answer = new JsonObject();
            answer.addProperty("first_time", firstTime);
            return answer;
        });

        server.get("/api/1/sso/requests/by_identifier/{identifier}", call -> {
            JsonObject request = ssoRequest(store, call.pathVar("identifier"));
            JsonArray clients = new JsonArray();
            for (JsonObject user : ssoMatches(store, request)) {
                clients.add(ssoClient(request, user));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("id", number(request, "id"));
            answer.add("possible_clients", clients);
            return answer;
        });

        server.post("/api/1/sso/requests/{id}/fulfill", call -> {
            JsonObject request = store.get("sso_requests", call.pathId("id"));
            if (request == null || request.has("fulfilled_by")) {
                throw new ApiError(404, "SSO_REQUEST_INVALID", "This link is no longer available.");
            }
            JsonObject user = caller(store, call);
            long clientId = Long.parseLong(call.require("client"));
            if (clientId != number(user, "id") || ssoMatches(store, request).stream().noneMatch(u -> number(u, "id") == clientId)) {
                throw new ApiError(403, "SSO_CLIENT_MISMATCH", "This account is not the one linked to " + text(request, "partner") + ".");
            }
            request.addProperty("fulfilled_by", clientId);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", number(request, "id"));
            answer.addProperty("message", "Your lorlador account is now linked to " + text(request, "partner") + ".");
            answer.addProperty("web_link", text(request, "web_link"));
            return answer;
        });
    }

    // Sessions

    /** The caller's user id from X-Auth-Token (a "tokens" row), or -1. */
    public static long callerId(Store store, ApiCall call) {
        String token = call.header("X-Auth-Token");
        if (token == null || token.isEmpty()) {
            return -1;
        }
        JsonObject row = first(store.find(TOKENS, r -> token.equals(text(r, "token"))));
        return row == null ? -1 : number(row, "user_id");
    }

    /** The caller's "users" row, or a 401 answer. */
    public static JsonObject caller(Store store, ApiCall call) {
        long userId = callerId(store, call);
        JsonObject user = userId < 0 ? null : store.get(USERS, userId);
        if (user == null) {
            throw new ApiError(401, "INVALID_TOKEN", "Your session has expired. Please log in again.");
        }
        return user;
    }

    /** The caller, who must be the client the path's {id} names. */
    private static JsonObject owner(Store store, ApiCall call) {
        JsonObject user = caller(store, call);
        if (call.pathId("id") != number(user, "id")) {
            throw new ApiError(403, "FORBIDDEN", "This account is not yours.");
        }
        return user;
    }

    /** Issues a session token for the user and answers UserLoginData; records the device. */
    private static JsonObject signIn(Store store, JsonObject user, ApiCall call) {
        JsonObject token = new JsonObject();
        token.addProperty("token", newToken());
        token.addProperty("user_id", number(user, "id"));
        store.insert(TOKENS, token);
        if (call.param("device_id") != null) {
            JsonObject device = device(store, call.param("device_id"));
            device.addProperty("user_id", number(user, "id"));
            if (call.param("notification_id") != null) {
                device.addProperty("notification_id", call.param("notification_id"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("token", text(token, "token"));
        answer.add("client", userJson(user));
        return answer;
    }

    private static JsonObject newUser(Store store, String email, String firstName, String lastName, String gender) {
        JsonObject user = new JsonObject();
        user.addProperty("type", "client");
        user.addProperty("email", email);
        user.addProperty("first_name", firstName);
        user.addProperty("last_name", lastName);
        user.addProperty("gender", gender != null ? gender : "unknown");
        user.addProperty("date_created", ProfileRecords.now());
        user.addProperty("credits", 0.0);
        user.addProperty("booking_option", 0);
        store.insert(USERS, user);
        user.addProperty("referral_code", (firstName != null ? firstName.replaceAll("\\W", "") : "").toUpperCase(Locale.US) + number(user, "id"));
        return user;
    }

    /** The UserData form of a "users" row. */
    static JsonObject userJson(JsonObject user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", number(user, "id"));
        for (String key : new String[] {"type", "first_name", "last_name", "gender", "profile_pic_url", "date_created",
                "mobile_number", "email", "facebook_id", "referral_code"}) {
            if (text(user, key) != null) {
                json.addProperty(key, text(user, key));
            }
        }
        if (user.has("active_promo")) {
            json.add("active_promo", user.get("active_promo"));
        }
        json.addProperty("credits", user.has("credits") ? user.get("credits").getAsDouble() : 0.0);
        json.addProperty("booking_option", (int) number(user, "booking_option"));
        return json;
    }

    private static JsonObject userByEmail(Store store, String email) {
        return first(store.find(USERS, r -> email.equalsIgnoreCase(text(r, "email"))));
    }

    private static JsonObject userByLoginToken(Store store, ApiCall call) {
        String loginToken = call.require("login_token");
        JsonObject row = first(store.find("login_tokens", r -> loginToken.equals(text(r, "token"))));
        JsonObject user = row == null ? null : store.get(USERS, number(row, "user_id"));
        if (user == null) {
            throw new ApiError(404, "INVALID_USER_TOKEN", "This onboarding link is no longer available.");
        }
        return user;
    }

    /** The Facebook id of a call, whose token must be one issued for that id. */
    private static String facebookId(ApiCall call) {
        String fbId = call.require("facebook_id");
        if (!call.require("facebook_token").endsWith(fbId)) {
            throw new ApiError(401, "INVALID_FACEBOOK_TOKEN", "Unable to verify your Facebook account. Please try again.");
        }
        return fbId;
    }

    private static void copyFacebookFields(JsonObject user, ApiCall call) {
        if (call.param("facebook_link") != null) {
            user.addProperty("facebook_link", call.param("facebook_link"));
        }
        if (call.param("photo_url") != null && !user.has("profile_pic_url")) {
            user.addProperty("profile_pic_url", call.param("photo_url"));
        }
    }

    // Devices and notification settings

    /** The call's device_id; a device without one (ANDROID_ID unset) counts as one unnamed device. */
    private static String deviceId(ApiCall call) {
        String deviceId = call.param("device_id");
        return deviceId == null || deviceId.isEmpty() ? "unnamed-device" : deviceId;
    }

    private static JsonObject device(Store store, String deviceId) {
        JsonObject device = first(store.find("devices", r -> deviceId.equals(text(r, "device_id"))));
        if (device == null) {
            device = new JsonObject();
            device.addProperty("device_id", deviceId);
            store.insert("devices", device);
        }
        return device;
    }

    /** A notification type with the device's choice (push on unless turned off). */
    private static JsonObject setting(Store store, String deviceId, JsonObject kind) {
        String type = text(kind, "notification_type");
        JsonObject row = first(store.find("notification_settings", r -> deviceId.equals(text(r, "device_id")) && type.equals(text(r, "notification_type"))));
        JsonObject json = kind.deepCopy();
        json.addProperty("push_enabled", row == null || row.get("push_enabled").getAsBoolean());
        return json;
    }

    // SSO

    private static JsonObject ssoRequest(Store store, String identifier) {
        JsonObject request = first(store.find("sso_requests", r -> identifier.equals(text(r, "identifier"))));
        if (request == null || request.has("fulfilled_by")) {
            throw new ApiError(404, "SSO_REQUEST_INVALID", "This link is no longer available.");
        }
        return request;
    }

    /** The accounts a partner's request may belong to: same email or same mobile number. */
    private static List<JsonObject> ssoMatches(Store store, JsonObject request) {
        String email = text(request, "email");
        String mobile = text(request, "mobile_number");
        return store.find(USERS, r -> (email != null && email.equalsIgnoreCase(text(r, "email")))
                || (mobile != null && mobile.equals(text(r, "mobile_number"))));
    }

    private static JsonObject ssoClient(JsonObject request, JsonObject user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", number(user, "id"));
        json.addProperty("display_name", text(user, "first_name") + " " + text(user, "last_name"));
        json.addProperty("display_email", maskEmail(text(user, "email")));
        json.addProperty("email", text(user, "email"));
        json.addProperty("mobile_number", text(user, "mobile_number"));
        json.addProperty("facebook_id", text(user, "facebook_id"));
        boolean byEmail = text(request, "email") != null && text(request, "email").equalsIgnoreCase(text(user, "email"));
        json.addProperty("match_type_label", text(request, "partner") + (byEmail ? " email" : " mobile number"));
        JsonArray types = new JsonArray();
        if (user.has("password_hash")) {
            types.add("EMAIL");
        }
        if (text(user, "facebook_id") != null) {
            types.add("FACEBOOK");
        }
        json.add("login_types", types);
        return json;
    }

    private static String maskEmail(String email) {
        int at = email == null ? -1 : email.indexOf('@');
        return at <= 1 ? email : email.charAt(0) + "***" + email.substring(at);
    }

    // Helpers

    static String text(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static long number(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    private static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
