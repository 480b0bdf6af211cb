// Replacement of the app's backend (test scope): account removal from the settings
// (settings/api requests): the removal info, a confirmation code by SMS or call, its check, and
// the scheduled removal.
package com.lorlador.server.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlador.server.ApiError;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Routes;
import com.lorlador.server.Store;

import java.util.Locale;
import java.util.Random;

/**
 * Seed (settings.json) "account_removal": notes, reasons, days until removal, final notes and the
 * seconds before a code may be sent again. Table "removal_confirmations": user_id, type (SMS or
 * CALL), code (what the SMS or call would tell; tests read it here), verified. A removal is
 * scheduled on the "users" row ("removal" with the reason and date) and ends the user's sessions.
 */
public class AccountRemovalRoutes implements Routes {

    private final Random random = new Random();

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        server.get("/api/1/clients/{id}/removalInfo", call -> {
            JsonObject user = CorporateRoutes.owner(store, call);
            JsonObject seed = store.seedObject("account_removal");
            JsonObject client = new JsonObject();
            client.add("id", user.get("id"));
            client.addProperty("full_name", CorporateRoutes.fullName(user));
            client.addProperty("profile_picture_url", CorporateRoutes.text(user, "profile_pic_url"));
            client.addProperty("email", CorporateRoutes.text(user, "email"));
            client.addProperty("mobile_number", CorporateRoutes.text(user, "mobile_number"));
            JsonObject answer = new JsonObject();
            answer.add("client", client);
            answer.add("removal_notes_list", seed.get("notes"));
            answer.add("removal_reasons", seed.get("reasons"));
            answer.add("removal_time_in_days", seed.get("removal_time_in_days"));
            answer.add("final_notes", seed.get("final_notes"));
            return answer;
        });

        server.post("/api/1/clients/{id}/removalConfirmation", call -> {
            JsonObject user = CorporateRoutes.owner(store, call);
            String type = call.require("type").toUpperCase(Locale.US);
            if (!type.equals("SMS") && !type.equals("CALL")) {
                throw ApiError.badRequest("The confirmation type " + type + " is not SMS or CALL.");
            }
            if (CorporateRoutes.text(user, "mobile_number") == null) {
                throw new ApiError(400, "NO_MOBILE_NUMBER", "Add a mobile number to your account first.");
            }
            JsonObject row = new JsonObject();
            row.add("user_id", user.get("id"));
            row.addProperty("type", type);
            row.addProperty("code", String.format(Locale.US, "%04d", random.nextInt(10000)));
            row.addProperty("verified", false);
            store.insert("removal_confirmations", row);
            return confirmationJson(store, row);
        });

        server.post("/api/1/removalConfirmation/{id}/verify", call -> {
            JsonObject user = CorporateRoutes.caller(store, call);
            JsonObject row = store.get("removal_confirmations", call.pathId("id"));
            if (row == null || row.get("user_id").getAsLong() != user.get("id").getAsLong()) {
                throw ApiError.notFound("The confirmation " + call.pathVar("id"));
            }
            if (!call.require("code").trim().equals(CorporateRoutes.text(row, "code"))) {
                throw new ApiError(400, "INVALID_CODE", "The code you entered is incorrect.");
            }
            row.addProperty("verified", true);
            JsonObject seed = store.seedObject("account_removal");
            JsonObject answer = new JsonObject();
            answer.add("confirmation", confirmationJson(store, row));
            answer.add("removal_time_in_days", seed.get("removal_time_in_days"));
            answer.add("final_notes", seed.get("final_notes"));
            return answer;
        });

        server.post("/api/1/clients/{id}/status/scheduleRemove", call -> {
            JsonObject user = CorporateRoutes.owner(store, call);
            long userId = user.get("id").getAsLong();
            long reasonId = Long.parseLong(call.require("type"));
            JsonObject reason = null;
            for (JsonElement element : store.seedObject("account_removal").getAsJsonArray("reasons")) {
                if (element.getAsJsonObject().get("id").getAsLong() == reasonId) {
                    reason = element.getAsJsonObject();
                }
            }
            if (reason == null) {
                throw ApiError.badRequest("The reason " + reasonId + " is not one of the removal reasons.");
            }
            if (store.find("removal_confirmations", r -> r.get("user_id").getAsLong() == userId
                    && r.get("verified").getAsBoolean()).isEmpty()) {
                throw new ApiError(403, "NOT_CONFIRMED", "Confirm the removal with the code we sent first.");
            }
            JsonObject removal = new JsonObject();
            removal.add("reason", reason.get("name"));
            removal.addProperty("date_requested", CorporateRoutes.now(0));
            removal.addProperty("date_removal", CorporateRoutes.now(24 * store.seedObject("account_removal").get("removal_time_in_days").getAsDouble()));
            user.add("removal", removal);
            for (JsonObject token : store.find("tokens", r -> r.get("user_id").getAsLong() == userId)) {
                store.remove("tokens", token.get("id").getAsLong());
            }
            for (JsonObject row : store.find("removal_confirmations", r -> r.get("user_id").getAsLong() == userId)) {
                store.remove("removal_confirmations", row.get("id").getAsLong());
            }
            return new JsonObject();
        });
    }

    private static JsonObject confirmationJson(Store store, JsonObject row) {
        JsonObject json = new JsonObject();
        json.add("id", row.get("id"));
        json.add("next_resend_in_seconds", store.seedObject("account_removal").get("resend_in_seconds"));
        return json;
    }
}
