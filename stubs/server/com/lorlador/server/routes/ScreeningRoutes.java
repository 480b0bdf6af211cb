// Replacement of the app's backend (test scope): the medical screening questionnaire before a
// booking (screening/api requests): start for the booking's sessions, then one answer a question.
package com.lorlador.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlador.server.ApiCall;
import com.lorlador.server.ApiError;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Routes;
import com.lorlador.server.Store;

import java.util.HashSet;
import java.util.Set;

/**
 * Seed (screening.json) "screening_questions": the questions in order (id, title, sub_title, type,
 * the details of its type; an answer key in "reject_keys" rejects the session with
 * "rejection_reason"). Tables: "screening_groups" (client, status, date_created) and "screenings"
 * (group_id, client, type ids of the session, current_question_index, status PENDING, REJECTED or
 * DONE, answers, rejections). A group is DONE when all its screenings are; the booking routes
 * then take a booking of a service that the seed marks "needs_screening".
 */
public class ScreeningRoutes implements Routes {

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        server.post("/api/1/clients/{id}/bookings/screenings/start", call -> {
            JsonObject user = CorporateRoutes.owner(store, call);
            JsonObject body = call.json();
            JsonObject group = new JsonObject();
            group.add("client", user.get("id"));
            group.addProperty("status", "PENDING");
            group.addProperty("date_created", CorporateRoutes.now(0));
            store.insert("screening_groups", group);

            JsonArray sessions = new JsonArray();
            if (body.has("group") && body.getAsJsonArray("group").size() > 0) {
                sessions = body.getAsJsonArray("group");
            } else if (body.has("type")) {
                sessions.add(body);
            } else {
                throw ApiError.badRequest("The booking has no service type.");
            }
            int ordering = 0;
            for (JsonElement element : sessions) {
                JsonObject session = element.getAsJsonObject();
                JsonObject screening = new JsonObject();
                screening.add("group_id", group.get("id"));
                screening.add("client", user.get("id"));
                screening.add("type", session.get("type"));
                screening.addProperty("ordering", ordering++);
                screening.addProperty("current_question_index", 0);
                screening.addProperty("status", "PENDING");
                screening.add("answers", new JsonObject());
                screening.add("rejections", new JsonArray());
                screening.addProperty("date_created", CorporateRoutes.now(0));
                store.insert("screenings", screening);
            }
            return groupJson(store, user, group);
        });

        server.post("/api/1/bookings/screenings/{id}/update_single", call -> update(store, call, "SINGLE_SELECTION"));
        server.post("/api/1/bookings/screenings/{id}/update_multiple", call -> update(store, call, "MULTI_SELECTION"));
        server.post("/api/1/bookings/screenings/{id}/update_multiple_with_condition",
                call -> update(store, call, "MULTI_SELECTION_WITH_CONDITION"));
    }

    /** Records the answer to the current question, then moves on, rejects or finishes. */
    private static JsonObject update(Store store, ApiCall call, String kind) {
        JsonObject user = CorporateRoutes.caller(store, call);
        JsonObject screening = store.get("screenings", call.pathId("id"));
        if (screening == null || screening.get("client").getAsLong() != user.get("id").getAsLong()) {
            throw ApiError.notFound("The screening " + call.pathVar("id"));
        }
        if (!"PENDING".equals(CorporateRoutes.text(screening, "status"))) {
            throw new ApiError(409, "SCREENING_CLOSED", "This screening is already " + CorporateRoutes.text(screening, "status") + ".");
        }
        JsonArray questions = store.seedArray("screening_questions");
        JsonObject question = questions.get(screening.get("current_question_index").getAsInt()).getAsJsonObject();
        if (!String.valueOf(question.get("id").getAsInt()).equals(call.require("question"))) {
            throw ApiError.badRequest("The question " + call.param("question") + " is not the current one.");
        }
        if (!kind.equals(CorporateRoutes.text(question, "type"))) {
            throw ApiError.badRequest("The question " + question.get("id").getAsInt() + " takes a " + CorporateRoutes.text(question, "type") + " answer.");
        }
        Set<String> allowed = new HashSet<>();
        for (JsonElement entry : entries(question)) {
            allowed.add(entry.getAsJsonObject().get("key").getAsString());
        }
        JsonArray picked = new JsonArray();
        if ("SINGLE_SELECTION".equals(kind)) {
            JsonObject answer = new JsonObject();
            answer.addProperty("key", call.require("answer_key"));
            picked.add(answer);
        } else {
            // An empty list is the screen's None button.
            picked = call.json().has("answers") ? call.json().getAsJsonArray("answers") : new JsonArray();
        }
        boolean rejected = false;
        JsonArray rejectKeys = question.has("reject_keys") ? question.getAsJsonArray("reject_keys") : new JsonArray();
        for (JsonElement element : picked) {
            String key = element.getAsJsonObject().get("key").getAsString();
            if (!allowed.contains(key)) {
                throw ApiError.badRequest("The answer " + key + " does not belong to this question.");
            }
            if ("MULTI_SELECTION_WITH_CONDITION".equals(kind) && !key.equals(CorporateRoutes.text(question, "none_key"))
                    && !element.getAsJsonObject().has("date_diagnosed")) {
                throw ApiError.badRequest("Tell us when " + key + " was diagnosed.");
            }
            rejected |= rejectKeys.contains(element.getAsJsonObject().get("key"));
        }
        screening.getAsJsonObject("answers").add(String.valueOf(question.get("id").getAsInt()), picked);

        if (rejected) {
            screening.addProperty("status", "REJECTED");
            JsonObject rejection = new JsonObject();
            rejection.add("reason", question.get("rejection_reason"));
            screening.getAsJsonArray("rejections").add(rejection);
        } else {
            int next = screening.get("current_question_index").getAsInt() + 1;
            screening.addProperty("current_question_index", Math.min(next, questions.size() - 1));
            if (next >= questions.size()) {
                screening.addProperty("status", "DONE");
            }
        }
        JsonObject group = store.get("screening_groups", screening.get("group_id").getAsLong());
        String status = "DONE";
        for (JsonObject other : store.find("screenings", r -> r.get("group_id").getAsLong() == group.get("id").getAsLong())) {
            String each = CorporateRoutes.text(other, "status");
            if ("REJECTED".equals(each)) {
                status = "REJECTED";
                break;
            }
            if ("PENDING".equals(each)) {
                status = "PENDING";
            }
        }
        group.addProperty("status", status);
        return screeningJson(store, user, screening);
    }

    private static JsonArray entries(JsonObject question) {
        for (String key : new String[]{"details_single_selection", "details_multi_selection", "details_multi_selection_with_condition"}) {
            if (question.has(key)) {
                return question.getAsJsonObject(key).getAsJsonArray("entries");
            }
        }
        return new JsonArray();
    }

    private static JsonObject groupJson(Store store, JsonObject user, JsonObject group) {
        JsonObject json = new JsonObject();
        json.add("id", group.get("id"));
        json.add("date_created", group.get("date_created"));
        json.add("status", group.get("status"));
        JsonArray screenings = new JsonArray();
        for (JsonObject screening : store.find("screenings", r -> r.get("group_id").getAsLong() == group.get("id").getAsLong())) {
            screenings.add(screeningJson(store, user, screening));
        }
        json.add("screenings", screenings);
        return json;
    }

    /** ScreeningData: the current question while PENDING; the rejections and services once REJECTED. */
    private static JsonObject screeningJson(Store store, JsonObject user, JsonObject screening) {
        JsonArray questions = store.seedArray("screening_questions");
        JsonObject json = new JsonObject();
        json.add("id", screening.get("id"));
        json.add("date_created", screening.get("date_created"));
        json.addProperty("questions_count", questions.size());
        json.add("current_question_index", screening.get("current_question_index"));
        json.add("status", screening.get("status"));
        json.add("ordering", screening.get("ordering"));
        if ("PENDING".equals(CorporateRoutes.text(screening, "status"))) {
            JsonObject question = questions.get(screening.get("current_question_index").getAsInt()).getAsJsonObject().deepCopy();
            question.remove("reject_keys");
            question.remove("rejection_reason");
            question.remove("none_key");
            json.add("current_question", question);
        }
        JsonObject personal = new JsonObject();
        personal.add("id", user.get("id"));
        personal.addProperty("first_name", CorporateRoutes.text(user, "first_name"));
        personal.addProperty("last_name", CorporateRoutes.text(user, "last_name"));
        personal.addProperty("gender", CorporateRoutes.text(user, "gender"));
        personal.addProperty("photo_url", CorporateRoutes.text(user, "profile_pic_url"));
        json.add("personal_info", personal);
        json.add("rejections", screening.get("rejections"));
        JsonArray services = new JsonArray();
        if ("REJECTED".equals(CorporateRoutes.text(screening, "status"))) {
            long typeId = screening.has("type") ? screening.get("type").getAsLong() : 0;
            for (JsonElement element : store.seedArray("services")) {
                JsonObject type = element.getAsJsonObject().getAsJsonObject("type");
                if (type.get("id").getAsLong() == typeId) {
                    JsonObject service = new JsonObject();
                    service.add("service_label", type.get("label"));
                    service.add("service_icon", type.has("icon_url") ? type.get("icon_url") : null);
                    services.add(service);
                }
            }
        }
        json.add("services", services);
        return json;
    }
}
