// Replacement of the app's backend (test scope): the pre-assessment questionnaire
// (assessment/api requests): start, evaluation of the answers so far, and the list of results.
package com.lorlador.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlador.server.ApiError;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Routes;
import com.lorlador.server.Store;

import java.util.Collections;
import java.util.List;

/**
 * Seed (assessment.json) "pre_assessments": one entry a type, with its intro, terms, location
 * intro, languages, questions (answers carry a "score"; "show_if" {question, answer} asks a
 * question only after that answer) and results (the first whose "min_score" the summed score
 * reaches; a content without an image_url shows the result's picture, a plain PNG in its "color"
 * served at /api/1/pre_assessments/results/{label}.png). Table "pre_assessments": one row a
 * started assessment (user_id, type_id, profile, answers by question key, score, status PENDING
 * or DONE, result, latitude, longitude).
 */
public class AssessmentRoutes implements Routes {

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        server.post("/api/1/pre_assessments/start", call -> {
            JsonObject user = CorporateRoutes.caller(store, call);
            if (call.param("user") != null && Long.parseLong(call.param("user")) != user.get("id").getAsLong()) {
                throw new ApiError(403, "FORBIDDEN", "This account is not yours.");
            }
            JsonObject type = type(store, call.param("type") != null ? Long.parseLong(call.param("type")) : 0L);
            JsonObject row = new JsonObject();
            row.add("user_id", user.get("id"));
            row.add("type_id", type.getAsJsonObject("type").get("id"));
            row.addProperty("profile", call.param("profile") != null ? Long.parseLong(call.param("profile")) : 0L);
            if (call.param("corporate_affiliation") != null) {
                row.addProperty("corporate_affiliation", Long.parseLong(call.param("corporate_affiliation")));
            }
            row.addProperty("status", "PENDING");
            row.add("answers", new JsonObject());
            store.insert("pre_assessments", row);

            JsonObject assessment = new JsonObject();
            assessment.add("id", row.get("id"));
            assessment.add("type", type.get("type"));
            assessment.add("intro", type.get("intro"));
            assessment.add("location_intro", type.get("location_intro"));
            assessment.add("terms_intro", type.get("terms_intro"));
            assessment.add("supported_languages", type.get("supported_languages"));
            JsonObject personal = new JsonObject();
            personal.add("id", user.get("id"));
            personal.addProperty("first_name", CorporateRoutes.text(user, "first_name"));
            personal.addProperty("last_name", CorporateRoutes.text(user, "last_name"));
            personal.addProperty("gender", CorporateRoutes.text(user, "gender"));
            personal.addProperty("photo_url", CorporateRoutes.text(user, "profile_pic_url"));
            assessment.add("personal_info", personal);
            JsonObject answer = new JsonObject();
            answer.add("assessment", assessment);
            answer.add("evaluation", evaluation(type, row, call.base()));
            return answer;
        });

        server.post("/api/1/pre_assessments/{id}/evaluate", call -> {
            JsonObject user = CorporateRoutes.caller(store, call);
            JsonObject row = store.get("pre_assessments", call.pathId("id"));
            if (row == null || row.get("user_id").getAsLong() != user.get("id").getAsLong()) {
                throw ApiError.notFound("The assessment " + call.pathVar("id"));
            }
            if ("DONE".equals(CorporateRoutes.text(row, "status"))) {
                throw new ApiError(409, "ASSESSMENT_DONE", "This assessment is already done.");
            }
            JsonObject type = type(store, row.get("type_id").getAsLong());
            JsonObject body = call.json();
            JsonObject answers = row.getAsJsonObject("answers");
            JsonArray sent = body.has("questions") ? body.getAsJsonArray("questions") : new JsonArray();
            for (JsonElement element : sent) {
                JsonObject question = question(type, element.getAsJsonObject().get("key").getAsString());
                JsonArray keys = new JsonArray();
                for (JsonElement picked : element.getAsJsonObject().getAsJsonArray("answers")) {
                    String key = picked.getAsJsonObject().get("key").getAsString();
                    if (answer(question, key) == null) {
                        throw ApiError.badRequest("The answer " + key + " does not belong to " + question.get("key").getAsString() + ".");
                    }
                    keys.add(key);
                }
                if (keys.size() == 0 || (keys.size() > 1 && !"MULTI_SELECTION".equals(CorporateRoutes.text(question, "type")))) {
                    throw ApiError.badRequest("Pick one answer to " + question.get("label").getAsString());
                }
                answers.add(question.get("key").getAsString(), keys);
            }
            if (body.has("latitude")) {
                row.add("latitude", body.get("latitude"));
                row.add("longitude", body.get("longitude"));
            }
            return evaluation(type, row, call.base());
        });

        // A result's picture: a plain image in the result's colour (seed content without its own image_url).
        server.get("/api/1/pre_assessments/results/{name}", call -> {
            String label = call.pathVar("name").replaceAll("\\.png$", "");
            for (JsonElement type : store.seedArray("pre_assessments")) {
                for (JsonElement result : type.getAsJsonObject().getAsJsonArray("results")) {
                    if (label.equals(CorporateRoutes.text(result.getAsJsonObject(), "label"))) {
                        return new ApiServer.Raw("image/png", PaymentRoutes.png(CorporateRoutes.text(result.getAsJsonObject(), "color")));
                    }
                }
            }
            throw ApiError.notFound("The result picture " + label);
        });

        server.get("/api/1/medical/covid/{id}", call -> {
            long userId = CorporateRoutes.owner(store, call).get("id").getAsLong();
            long profile = call.param("profile") != null ? Long.parseLong(call.param("profile")) : 0L;
            List<JsonObject> rows = store.find("pre_assessments", r -> r.get("user_id").getAsLong() == userId
                    && "DONE".equals(CorporateRoutes.text(r, "status"))
                    && (profile <= 0 || r.get("profile").getAsLong() == profile));
            // Newest first.
            Collections.reverse(rows);
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                JsonObject item = new JsonObject();
                item.add("id", row.get("id"));
                item.add("date_created", row.get("date_created"));
                item.addProperty("latitude", row.has("latitude") ? row.get("latitude").getAsDouble() : 0);
                item.addProperty("longitude", row.has("longitude") ? row.get("longitude").getAsDouble() : 0);
                item.add("result", row.get("result"));
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", list.size());
            answer.add("list", list);
            return answer;
        });
    }

    /** The seeded type of the id (0: the first one). */
    private static JsonObject type(Store store, long typeId) {
        JsonArray types = store.seedArray("pre_assessments");
        for (JsonElement element : types) {
            JsonObject type = element.getAsJsonObject();
            if (typeId <= 0 || type.getAsJsonObject("type").get("id").getAsLong() == typeId) {
                return type;
            }
        }
        throw ApiError.notFound("The assessment type " + typeId);
    }

    private static JsonObject question(JsonObject type, String key) {
        for (JsonElement element : type.getAsJsonArray("questions")) {
            if (key.equals(element.getAsJsonObject().get("key").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        throw ApiError.badRequest("The question " + key + " is not part of this assessment.");
    }

    private static JsonObject answer(JsonObject question, String key) {
        JsonArray all = question.getAsJsonArray("answers").deepCopy();
        if (question.has("none_answer")) {
            all.add(question.get("none_answer"));
        }
        for (JsonElement element : all) {
            if (key.equals(element.getAsJsonObject().get("key").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The questions asked so far and the next one (those whose show_if holds); when none is left,
     * the assessment is DONE with the result its score reaches; a content without its own image_url
     * gets the result's picture at this server (base).
     */
    private static JsonObject evaluation(JsonObject type, JsonObject row, String base) {
        JsonObject answers = row.getAsJsonObject("answers");
        JsonArray questions = new JsonArray();
        int score = 0;
        boolean pending = false;
        for (JsonElement element : type.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            if (question.has("show_if")) {
                JsonObject condition = question.getAsJsonObject("show_if");
                JsonArray given = answers.getAsJsonArray(condition.get("question").getAsString());
                if (given == null || !given.contains(condition.get("answer"))) {
                    continue;
                }
            }
            JsonObject shown = question.deepCopy();
            shown.remove("show_if");
            questions.add(shown);
            JsonArray given = answers.getAsJsonArray(question.get("key").getAsString());
            if (given == null) {
                pending = true;
                break;
            }
            for (JsonElement key : given) {
                JsonObject picked = answer(question, key.getAsString());
                score += picked != null && picked.has("score") ? picked.get("score").getAsInt() : 0;
            }
        }
        JsonObject evaluation = new JsonObject();
        evaluation.add("need_terms_of_service", type.get("need_terms_of_service"));
        evaluation.add("need_location", type.get("need_location"));
        evaluation.add("questions", questions);
        if (!pending) {
            JsonObject result = null;
            for (JsonElement element : type.getAsJsonArray("results")) {
                if (score >= element.getAsJsonObject().get("min_score").getAsInt()) {
                    result = element.getAsJsonObject().deepCopy();
                    result.remove("min_score");
                    for (JsonElement content : result.has("content") ? result.getAsJsonArray("content") : new JsonArray()) {
                        String url = CorporateRoutes.text(content.getAsJsonObject(), "image_url");
                        if (url == null || url.isEmpty()) {
                            content.getAsJsonObject().addProperty("image_url", base + "/api/1/pre_assessments/results/"
                                    + CorporateRoutes.text(result, "label") + ".png");
                        }
                    }
                    break;
                }
            }
            row.addProperty("status", "DONE");
            row.addProperty("score", score);
            row.add("result", result);
            row.addProperty("date_created", CorporateRoutes.now(0));
            evaluation.add("result", result);
        }
        evaluation.addProperty("status", CorporateRoutes.text(row, "status"));
        return evaluation;
    }
}
