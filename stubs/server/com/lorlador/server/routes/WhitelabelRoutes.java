// Replacement of the app's backend (test scope): white-label partners' PIN requests
// (whitelabel/api requests): the client's pending PIN and marking it handled.
package com.lorlador.server.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlador.server.ApiError;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Routes;
import com.lorlador.server.Store;

import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Seed (whitelabel.json): "whitelabel_partners" (id, title, description, logo_url) and
 * "whitelabel_pin_requests" (a partner asking for a PIN of the client with that email). The
 * partner's side has no app here: a seeded request becomes a row of table
 * "whitelabel_pin_requests" (client, partner_id, code, status PENDING or DONE) when the client
 * first asks; tests may insert rows too.
 */
public class WhitelabelRoutes implements Routes {

    private final Random random = new Random();

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        server.get("/api/1/whitelabel/clients/{id}/pin_request", call -> {
            JsonObject user = CorporateRoutes.owner(store, call);
            long clientId = user.get("id").getAsLong();
            String email = CorporateRoutes.text(user, "email");
            for (JsonElement element : store.seedArray("whitelabel_pin_requests")) {
                JsonObject seed = element.getAsJsonObject();
                long partnerId = seed.get("partner_id").getAsLong();
                if (email != null && email.equalsIgnoreCase(CorporateRoutes.text(seed, "email"))
                        && store.find("whitelabel_pin_requests", r -> r.get("client").getAsLong() == clientId
                        && r.get("partner_id").getAsLong() == partnerId).isEmpty()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("client", clientId);
                    row.addProperty("partner_id", partnerId);
                    row.addProperty("code", String.format(Locale.US, "%06d", random.nextInt(1000000)));
                    row.addProperty("status", "PENDING");
                    store.insert("whitelabel_pin_requests", row);
                }
            }
            List<JsonObject> pending = store.find("whitelabel_pin_requests", r -> r.get("client").getAsLong() == clientId
                    && "PENDING".equals(CorporateRoutes.text(r, "status")));
            JsonObject answer = new JsonObject();
            if (!pending.isEmpty()) {
                JsonObject row = pending.get(0);
                JsonObject partner = partner(store, row.get("partner_id").getAsLong());
                JsonObject request = new JsonObject();
                request.add("id", row.get("id"));
                request.add("logo_url", partner.get("logo_url"));
                request.add("title", partner.get("title"));
                request.add("description", partner.get("description"));
                request.add("code", row.get("code"));
                answer.add("request", request);
            }
            return answer;
        });

        server.put("/api/1/whitelabel/pin_request/{id}/done", call -> {
            JsonObject user = CorporateRoutes.caller(store, call);
            JsonObject row = store.get("whitelabel_pin_requests", call.pathId("id"));
            if (row == null || row.get("client").getAsLong() != user.get("id").getAsLong()) {
                throw ApiError.notFound("The PIN request " + call.pathVar("id"));
            }
            row.addProperty("status", "DONE");
            return new JsonObject();
        });
    }

    private static JsonObject partner(Store store, long partnerId) {
        for (JsonElement element : store.seedArray("whitelabel_partners")) {
            if (element.getAsJsonObject().get("id").getAsLong() == partnerId) {
                return element.getAsJsonObject();
            }
        }
        throw ApiError.notFound("The partner " + partnerId);
    }
}
