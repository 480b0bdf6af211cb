// Replacement of the app's backend (test scope): waitlists of services not yet open
// (waitlist/api requests): a type with its options and the client's latest record.
package com.lorlador.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlador.server.ApiError;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Routes;
import com.lorlador.server.Store;

import java.util.List;

/**
 * Seed (waitlist.json) "waitlist_types": id, title, description, options (id, label). Table
 * "waitlist_records": client, type_id, option, as_myself, request_profiles, lat, lng, date_created.
 */
public class WaitlistRoutes implements Routes {

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        server.get("/api/1/clients/{id}/waitlists/{type}/latest", call -> {
            long clientId = CorporateRoutes.owner(store, call).get("id").getAsLong();
            JsonObject type = null;
            for (JsonElement element : store.seedArray("waitlist_types")) {
                if (element.getAsJsonObject().get("id").getAsLong() == call.pathId("type")) {
                    type = element.getAsJsonObject();
                }
            }
            if (type == null) {
                throw ApiError.notFound("The waitlist " + call.pathVar("type"));
            }
            long typeId = type.get("id").getAsLong();
            List<JsonObject> records = store.find("waitlist_records", r -> r.get("client").getAsLong() == clientId
                    && r.get("type_id").getAsLong() == typeId);
            JsonObject answer = new JsonObject();
            answer.add("type", type);
            if (!records.isEmpty()) {
                answer.add("record", recordJson(records.get(records.size() - 1)));
            }
            return answer;
        });

        server.post("/api/1/clients/{id}/waitlists", call -> {
            long clientId = CorporateRoutes.owner(store, call).get("id").getAsLong();
            JsonObject body = call.json();
            if (!body.has("option")) {
                throw ApiError.badRequest("The field option is required.");
            }
            long optionId = body.get("option").getAsLong();
            JsonObject type = null;
            for (JsonElement element : store.seedArray("waitlist_types")) {
                for (JsonElement option : element.getAsJsonObject().getAsJsonArray("options")) {
                    if (option.getAsJsonObject().get("id").getAsLong() == optionId) {
                        type = element.getAsJsonObject();
                    }
                }
            }
            if (type == null) {
                throw ApiError.badRequest("The option " + optionId + " is not on a waitlist.");
            }
            boolean asMyself = body.has("as_myself") && body.get("as_myself").getAsBoolean();
            JsonArray profiles = body.has("request_profiles") ? body.getAsJsonArray("request_profiles") : new JsonArray();
            if (!asMyself && profiles.size() == 0) {
                throw ApiError.badRequest("Choose who the waitlist is for.");
            }
            JsonObject record = new JsonObject();
            record.addProperty("client", clientId);
            record.add("type_id", type.get("id"));
            record.addProperty("option", optionId);
            record.addProperty("as_myself", asMyself);
            record.add("request_profiles", profiles);
            if (body.has("lat")) {
                record.add("lat", body.get("lat"));
                record.add("lng", body.get("lng"));
            }
            record.addProperty("date_created", CorporateRoutes.now(0));
            store.insert("waitlist_records", record);
            return recordJson(record);
        });
    }

    private static JsonObject recordJson(JsonObject row) {
        JsonObject json = new JsonObject();
        for (String key : new String[]{"id", "option", "date_created", "as_myself", "request_profiles"}) {
            json.add(key, row.get(key));
        }
        return json;
    }
}
