// Replacement of the app's backend (test scope): referral and favourite-share links, invites and
// shares by email, and past appointments, for the requests of referral/api and history/api
// (ReferralManager, HistoryManager).
package com.lorlador.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlador.server.ApiCall;
import com.lorlador.server.ApiError;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Routes;
import com.lorlador.server.Store;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Tables: "invites" (user_id, email), "favorite_shares" (user_id, provider_id, service_id, email),
 * "past_appointments" (user_id plus TransactionData's fields) and "past_consultations" (user_id plus
 * ConsultationHistoryData's fields): the routes that finish a booking or consult store its row
 * there, newest last. Links point at LINK_BASE with the code as invite_id and a favourite as
 * fav=provider+type, as SplashActivity reads them.
 */
public class ReferralRoutes implements Routes {

    static final String LINK_BASE = "https://link.lorlador.example/";

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        server.get("/api/1/appLinks/generateReferralLink", call -> {
            AccountRoutes.caller(store, call);
            String code = knownCode(store, call);
            JsonObject answer = new JsonObject();
            answer.addProperty("referral_link", LINK_BASE + "invite?invite_id=" + encode(code)
                    + "&channel=" + encode(call.param("channel_type")));
            return answer;
        });

        server.get("/api/1/appLinks/generateFavoriteShareLink", call -> {
            AccountRoutes.caller(store, call);
            String code = knownCode(store, call);
            long providerId = Long.parseLong(call.require("provider_id"));
            if (!hasProvider(store, providerId)) {
                throw ApiError.notFound("provider " + providerId);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("favorite_share_link", LINK_BASE + "favorite?invite_id=" + encode(code)
                    + "&fav=" + providerId + "+" + Long.parseLong(call.require("service_type_id"))
                    + "&channel=" + encode(call.param("channel_type")));
            return answer;
        });

        server.post("/api/1/clients/me/invites", call -> {
            long userId = AccountRoutes.callerId(store, call);
            AccountRoutes.caller(store, call);
            for (String email : emails(call)) {
                JsonObject row = new JsonObject();
                row.addProperty("user_id", userId);
                row.addProperty("email", email);
                store.insert("invites", row);
            }
            return new JsonObject();
        });

        server.post("/api/1/clients/me/share/favorite", call -> {
            long userId = AccountRoutes.callerId(store, call);
            AccountRoutes.caller(store, call);
            for (String email : emails(call)) {
                JsonObject row = new JsonObject();
                row.addProperty("user_id", userId);
                row.addProperty("provider_id", call.param("provider_id"));
                row.addProperty("service_id", call.param("service_id"));
                row.addProperty("email", email);
                store.insert("favorite_shares", row);
            }
            return new JsonObject();
        });

        server.get("/api/2/clients/me/history", call -> {
            long userId = AccountRoutes.callerId(store, call);
            AccountRoutes.caller(store, call);
            return page(store.find("past_appointments", r -> AccountRoutes.number(r, "user_id") == userId), call);
        });

        server.get("/api/1/clients/{id}/consultations/transactions", call -> {
            long userId = AccountRoutes.callerId(store, call);
            AccountRoutes.caller(store, call);
            if (call.pathId("id") != userId) {
                throw new ApiError(403, "FORBIDDEN", "This account is not yours.");
            }
            return page(store.find("past_consultations", r -> AccountRoutes.number(r, "user_id") == userId), call);
        });
    }

    /** The invite_id param, which must be some user's referral code. */
    private static String knownCode(Store store, ApiCall call) {
        String code = call.require("invite_id");
        if (store.find(AccountRoutes.USERS, r -> code.equalsIgnoreCase(AccountRoutes.text(r, "referral_code"))).isEmpty()) {
            throw new ApiError(404, "INVALID_REFERRAL_CODE", "The referral code " + code + " is not valid.");
        }
        return code;
    }

    private static boolean hasProvider(Store store, long providerId) {
        for (JsonElement item : store.seedArray("providers")) {
            if (AccountRoutes.number(item.getAsJsonObject(), "id") == providerId) {
                return true;
            }
        }
        return false;
    }

    private static List<String> emails(ApiCall call) {
        List<String> list = new java.util.ArrayList<>();
        JsonElement emails = call.json().get("emails");
        if (emails != null && emails.isJsonArray()) {
            emails.getAsJsonArray().forEach(e -> list.add(e.getAsString()));
        }
        if (list.isEmpty()) {
            throw ApiError.badRequest("At least one email is required.");
        }
        return list;
    }

    /** Newest first, page_offset and page_size applied; count is the total. */
    private static JsonObject page(List<JsonObject> rows, ApiCall call) {
        int offset = call.param("page_offset") == null ? 0 : Integer.parseInt(call.param("page_offset"));
        int size = call.param("page_size") == null ? rows.size() : Integer.parseInt(call.param("page_size"));
        JsonArray list = new JsonArray();
        for (int i = rows.size() - 1 - offset, n = 0; i >= 0 && n < size; i--, n++) {
            JsonObject row = rows.get(i).deepCopy();
            row.remove("user_id");
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", rows.size());
        answer.add("list", list);
        return answer;
    }

    private static String encode(String text) {
        return text == null ? "" : URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
