// Replacement of the app's backend (test scope): video consultations (telemed/api): creation, the
// live state the app polls, ready, the room token, end, cancel, rating and the doctor's profile.
package com.lorlador.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlador.server.ApiCall;
import com.lorlador.server.ApiError;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Routes;
import com.lorlador.server.Store;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import static com.lorlador.server.routes.CommsRoutes.now;
import static com.lorlador.server.routes.CommsRoutes.number;
import static com.lorlador.server.routes.CommsRoutes.parse;
import static com.lorlador.server.routes.CommsRoutes.text;
import static com.lorlador.server.routes.CommsRoutes.userId;

/**
 * "consultations" rows {user_id, state requesting|waiting|busy|rating|free, status, polls,
 * client_ready, provider_ready, request (the ConsultRequest JSON), start_date, session_start_date,
 * end_date, sessions, room, room_token}. No doctor's app exists here, so the doctor's side moves by
 * the app's own state polls (seed "consult_rules"): an on-demand request is matched after
 * waiting_polls polls; the doctor is ready after provider_ready_polls more; once both sides are
 * ready the session runs for busy_polls polls, then the consultation waits for the client's rating.
 * A scheduled one joins this at its scheduled time.
 */
public class TelemedRoutes implements Routes {

    static final String CONSULTATIONS = "consultations";

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        server.post("/api/1/consults/create_single", call -> {
            long userId = userId(store, call);
            JsonObject single = call.json().has("single") && call.json().get("single").isJsonObject()
                    ? call.json().getAsJsonObject("single") : new JsonObject();
            long typeId = number(single, "type");
            if (typeId <= 0) {
                throw ApiError.badRequest("The consultation type is required.");
            }
            if (active(store, userId) != null) {
                throw new ApiError(409, "CONSULT_ACTIVE", "You already have an ongoing consultation.");
            }
            JsonObject provider = provider(store, number(single, "provider_id"));
            String scheduled = call.param("date_scheduled");

            JsonObject request = new JsonObject();
            request.addProperty("lorlador_booking_id", call.param("lorlador_booking_id"));
            request.addProperty("date_created", now());
            request.addProperty("request_type", scheduled != null ? "SCHEDULED" : "ON_DEMAND");
            request.addProperty("status", provider != null ? "MATCHED" : "UNMATCHED");
            request.add("provider", provider);
            request.add("type", consultType(store, typeId));
            request.addProperty("date_scheduled", scheduled);
            if (number(single, "profile") > 0) {
                request.add("request_profile", ProfileRecords.profileJson(store, userId, number(single, "profile")));
            }

            JsonObject row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("state", "requesting");
            row.addProperty("status", "WAITING");
            row.addProperty("polls", 0);
            row.addProperty("client_ready", false);
            row.addProperty("provider_ready", false);
            row.addProperty("start_date", scheduled != null ? scheduled : now());
            row.addProperty("payment_method_token", call.param("payment_method_token"));
            row.add("sessions", new JsonArray());
            row.add("request", request);
            store.insert(CONSULTATIONS, row);
            request.addProperty("id", number(row, "id"));
            return request;
        });

        server.get("/api/1/clients/me/consults/state", call -> {
            long userId = userId(store, call);
            JsonObject row = active(store, userId);
            JsonObject answer = new JsonObject();
            if (row == null) {
                answer.add("consultation", null);
                answer.addProperty("consult_state", "free");
                return answer;
            }
            advance(store, row);
            answer.add("consultation", consultation(row));
            answer.addProperty("consult_state", text(row, "state"));
            return answer;
        });

        server.post("/api/1/consultations/{id}/ready_client", call -> {
            JsonObject row = own(store, call);
            if (!"waiting".equals(text(row, "state")) && !"requesting".equals(text(row, "state"))) {
                throw ApiError.badRequest("The consultation is not waiting for you.");
            }
            row.addProperty("client_ready", true);
            startWhenReady(row);
            return consultation(row);
        });

        server.put("/api/1/consultations/{id}/sessions/latest/participants/token", call -> {
            JsonObject row = own(store, call);
            if (!"busy".equals(text(row, "state"))) {
                throw ApiError.badRequest("The consultation has no running session.");
            }
            if (text(row, "room_token") == null) {
                row.addProperty("room_token", UUID.randomUUID().toString());
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("twilio_room_name", text(row, "room"));
            answer.addProperty("twilio_room_access_token", text(row, "room_token"));
            return answer;
        });

        server.put("/api/1/consultations/{id}/end", call -> {
            JsonObject row = own(store, call);
            if (!"busy".equals(text(row, "state")) && !"waiting".equals(text(row, "state"))) {
                throw ApiError.badRequest("The consultation is not ongoing.");
            }
            finish(store, row);
            return new JsonObject();
        });

        server.put("/api/1/consultations/{id}/cancel", call -> {
            JsonObject row = own(store, call);
            String state = text(row, "state");
            if (!"requesting".equals(state) && !"waiting".equals(state)) {
                throw ApiError.badRequest("The consultation can no longer be cancelled.");
            }
            row.addProperty("state", "free");
            row.addProperty("status", "CANCELLED");
            row.addProperty("cancel_reason", call.param("reason"));
            row.getAsJsonObject("request").addProperty("status", "CANCELLED");
            return new JsonObject();
        });

        server.put("/api/1/consultations/{id}/rate", call -> {
            JsonObject row = own(store, call);
            if (!"rating".equals(text(row, "state"))) {
                throw ApiError.badRequest("The consultation is not ready for rating.");
            }
            row.addProperty("state", "free");
            row.addProperty("status", "ENDED");
            return new JsonObject();
        });

        server.get("/api/1/employees/{id}/display_info", call -> {
            JsonObject provider = provider(store, call.pathId("id"));
            if (provider == null) {
                throw ApiError.notFound("provider");
            }
            JsonObject details = store.seedObject("provider_details");
            String key = String.valueOf(call.pathId("id"));
            JsonObject answer = new JsonObject();
            answer.add("employee", provider);
            answer.add("list", details.has(key) ? details.get(key) : new JsonArray());
            return answer;
        });
    }

    /** The caller's consultation that is not over (scheduled ones only from their time), or null. */
    private static JsonObject active(Store store, long userId) {
        Date nowDate = new Date();
        List<JsonObject> rows = store.find(CONSULTATIONS, r -> number(r, "user_id") == userId
                && !"free".equals(text(r, "state")) && !parse(text(r, "start_date")).after(nowDate));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static JsonObject own(Store store, ApiCall call) {
        JsonObject row = store.get(CONSULTATIONS, call.pathId("id"));
        if (row == null || number(row, "user_id") != userId(store, call)) {
            throw ApiError.notFound("consultation");
        }
        return row;
    }

    // The doctor's side, one step per poll.
    private static void advance(Store store, JsonObject row) {
        JsonObject rules = store.seedObject("consult_rules");
        long polls = number(row, "polls") + 1;
        row.addProperty("polls", polls);
        String state = text(row, "state");
        if ("requesting".equals(state) && polls >= number(rules, "waiting_polls")) {
            row.addProperty("state", "waiting");
            row.addProperty("polls", 0);
        } else if ("waiting".equals(state) && polls >= number(rules, "provider_ready_polls")) {
            row.addProperty("provider_ready", true);
            startWhenReady(row);
        } else if ("busy".equals(state) && polls >= number(rules, "busy_polls")) {
            finish(store, row);
        }
    }

    private static void startWhenReady(JsonObject row) {
        if (!"waiting".equals(text(row, "state")) || !row.get("client_ready").getAsBoolean()
                || !row.get("provider_ready").getAsBoolean()) {
            return;
        }
        String start = now();
        JsonObject session = new JsonObject();
        session.addProperty("id", number(row, "id"));
        session.addProperty("start_date", start);
        session.addProperty("duration_in_seconds", 15 * 60);
        row.getAsJsonArray("sessions").add(session);
        row.addProperty("state", "busy");
        row.addProperty("status", "STARTED");
        row.addProperty("session_start_date", start);
        row.addProperty("room", "consultation-" + number(row, "id"));
        row.addProperty("polls", 0);
        row.getAsJsonObject("request").addProperty("status", "ACTIVE");
    }

    private static void finish(Store store, JsonObject row) {
        String end = now();
        row.addProperty("state", "rating");
        row.addProperty("status", "RATING");
        row.addProperty("end_date", end);
        for (JsonElement session : row.getAsJsonArray("sessions")) {
            JsonObject s = session.getAsJsonObject();
            if (!s.has("end_date")) {
                s.addProperty("end_date", end);
                s.addProperty("progress_duration_in_seconds", (parse(end).getTime() - parse(text(s, "start_date")).getTime()) / 1000);
            }
        }
        row.addProperty("has_result", true);
        store.insert("past_consultations", historyRow(store, row));
    }

    /** The finished consultation as the history reads it (ReferralRoutes: ConsultationHistoryData fields). */
    private static JsonObject historyRow(Store store, JsonObject row) {
        JsonObject request = row.getAsJsonObject("request");
        JsonObject provider = request.has("provider") && request.get("provider").isJsonObject()
                ? request.getAsJsonObject("provider") : new JsonObject();
        JsonObject type = request.getAsJsonObject("type");
        double fee = ConsultTotalRoutes.consultFee(store, String.valueOf(number(type, "id")));
        JsonObject history = new JsonObject();
        history.addProperty("user_id", number(row, "user_id"));
        history.addProperty("consult_id", number(row, "id"));
        history.addProperty("provider_id", number(provider, "id"));
        history.addProperty("provider_first_name", text(provider, "first_name"));
        history.addProperty("provider_last_name", text(provider, "last_name"));
        history.addProperty("amount", fee);
        history.addProperty("service_amount", fee);
        history.addProperty("total_amount", fee);
        history.addProperty("start_date", text(row, "session_start_date") != null ? text(row, "session_start_date") : text(row, "start_date"));
        history.addProperty("end_date", text(row, "end_date"));
        history.addProperty("status", "ended");
        history.addProperty("type", text(type, "name"));
        history.addProperty("type_label", text(type, "label"));
        history.addProperty("type_icon_url", text(type, "icon_url"));
        return history;
    }

    /** The ConsultationData form of a row. */
    private static JsonObject consultation(JsonObject row) {
        JsonObject data = new JsonObject();
        data.addProperty("id", number(row, "id"));
        for (String key : new String[] {"status", "cancel_reason", "start_date", "end_date", "session_start_date",
                "provider_ready", "client_ready", "sessions", "request", "has_result"}) {
            if (row.has(key)) {
                data.add(key, row.get(key));
            }
        }
        return data;
    }

    /** A seed provider in ProviderData's form, or null. */
    private static JsonObject provider(Store store, long id) {
        for (JsonElement element : store.seedArray("providers")) {
            JsonObject seed = element.getAsJsonObject();
            if (number(seed, "id") == id || (id <= 0 && "DOCTOR".equals(text(seed, "provider_type")))) {
                JsonObject provider = seed.deepCopy();
                if (seed.has("average_rating")) {
                    provider.add("rating", seed.get("average_rating"));
                }
                return provider;
            }
        }
        return null;
    }

    /** The seed's consultation type of that id ("consult_types"), or one named by its id. */
    private static JsonObject consultType(Store store, long typeId) {
        for (JsonElement element : store.seedArray("consult_types")) {
            if (number(element.getAsJsonObject(), "id") == typeId) {
                return element.getAsJsonObject();
            }
        }
        JsonObject type = new JsonObject();
        type.addProperty("id", typeId);
        return type;
    }
}
