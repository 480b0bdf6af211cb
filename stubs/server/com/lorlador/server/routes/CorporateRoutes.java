// Replacement of the app's backend (test scope): corporate health (corporate_health/api requests):
// the employee's work detail, the corporate events and their measurements, the checker's employee
// look-up and temperature records, and the tracked position.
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
import java.util.Locale;

/**
 * Seed (corporate.json): "corporate_partners" (with their office perimeter), "corporate_employees"
 * (an employee is a signed-up user whose email matches; role EMPLOYEE or CHECKER; card_number and
 * hash_id, the pass's QR text), "corporate_events" (per corporate_id; start_date and end_date as
 * offsets in hours from now), "temperature_levels" (from the highest: min reading, level, message).
 * A partner's "consult" and "fee_consult" are the doctor consult its pre-assessment offers.
 * Tables: "tracked_positions" (user_id, latitude, longitude), "temperature_records" (hash_id,
 * corporate_id, temperature, level, checker_id, date_created).
 * The caller is the account routes' "users" row of the X-Auth-Token session.
 */
public class CorporateRoutes implements Routes {

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        server.get("/api/2/clients/{id}/corporate", call -> {
            JsonObject user = owner(store, call);
            JsonObject employee = employeeOf(store, user);
            JsonObject answer = new JsonObject();
            answer.add("bookings", new JsonArray());
            if (employee == null) {
                return answer;
            }
            JsonObject partner = partner(store, employee.get("corporate_id").getAsLong());
            answer.add("corporate", partnerJson(partner));
            JsonObject settings = new JsonObject();
            settings.addProperty("employee_role", text(employee, "role"));
            settings.addProperty("employee_full_name", fullName(user));
            settings.addProperty("employee_photo_url", text(user, "profile_pic_url"));
            settings.addProperty("employee_card_number", text(employee, "card_number"));
            settings.addProperty("show_health_pass", true);
            settings.addProperty("qr_color", text(partner, "bg_color"));
            settings.addProperty("health_pass_hash", text(employee, "hash_id"));
            settings.addProperty("show_self_assessment", partner.has("pre_assessment_type"));
            if (partner.has("pre_assessment_type")) {
                JsonObject assessment = new JsonObject();
                assessment.add("type_id", partner.get("pre_assessment_type"));
                settings.add("pre_assessment", assessment);
            }
            if (partner.has("consult")) {
                settings.add("consult", partner.get("consult"));
                settings.add("fee_consult", partner.get("fee_consult"));
            }
            answer.add("settings", settings);
            if ("CHECKER".equals(text(employee, "role"))) {
                answer.add("checker_settings", checkerSettings(store, user, employee, partner));
            }
            return answer;
        });

        server.post("/api/1/corporate/employee/trackPosition", call -> {
            JsonObject user = caller(store, call);
            if (employeeOf(store, user) == null) {
                throw new ApiError(403, "NOT_AN_EMPLOYEE", "You are not registered as an employee of a corporate partner.");
            }
            double latitude = number(call.require("latitude"));
            double longitude = number(call.require("longitude"));
            long userId = user.get("id").getAsLong();
            List<JsonObject> rows = store.find("tracked_positions", r -> r.get("user_id").getAsLong() == userId);
            JsonObject row = rows.isEmpty() ? new JsonObject() : rows.get(0);
            row.addProperty("user_id", userId);
            row.addProperty("latitude", latitude);
            row.addProperty("longitude", longitude);
            row.addProperty("date_updated", now(0));
            if (rows.isEmpty()) {
                store.insert("tracked_positions", row);
            }
            return new JsonObject();
        });

        server.get("/api/1/corporate/clients/{id}/state", call -> {
            JsonObject user = owner(store, call);
            JsonObject employee = employeeOf(store, user);
            JsonObject answer = new JsonObject();
            JsonArray events = new JsonArray();
            answer.add("events", events);
            if (employee == null) {
                answer.addProperty("state", "NONE");
                return answer;
            }
            long corporateId = employee.get("corporate_id").getAsLong();
            JsonObject partner = partner(store, corporateId);
            for (JsonElement element : store.seedArray("corporate_events")) {
                JsonObject event = element.getAsJsonObject();
                if (event.get("corporate_id").getAsLong() == corporateId) {
                    events.add(eventJson(store, event, partner, employee));
                }
            }
            answer.addProperty("state", events.size() > 0 ? "ACTIVE" : "NONE");
            answer.add("personal_info", personalInfo(user, employee, partner));
            return answer;
        });

        server.get("/api/1/corporate/events/{event}/clients/{id}/measurement", call -> {
            JsonObject user = owner(store, call);
            JsonObject employee = employeeOf(store, user);
            if (employee == null) {
                throw ApiError.notFound("A measurement");
            }
            JsonObject latest = latestRecord(store, text(employee, "hash_id"));
            if (latest == null) {
                throw ApiError.notFound("A measurement");
            }
            JsonObject answer = new JsonObject();
            answer.add("id", latest.get("id"));
            answer.addProperty("raw_signature", text(employee, "hash_id") + ":" + latest.get("id").getAsLong());
            JsonArray entries = new JsonArray();
            entries.add(entry("BODY_TEMPERATURE", latest.get("temperature").getAsString()));
            entries.add(entry("temperature_level", text(latest, "level")));
            entries.add(entry("date", text(latest, "date_created")));
            answer.add("entries", entries);
            return answer;
        });

        server.get("/api/1/corporate/passes/employee", call -> {
            long corporateId = (long) number(call.require("corporate_id"));
            checker(store, call, corporateId);
            String hashId = call.param("hash_id");
            String employeeId = call.param("employee_id");
            JsonObject employee = null;
            for (JsonElement element : store.seedArray("corporate_employees")) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("corporate_id").getAsLong() == corporateId
                        && ((hashId != null && hashId.equals(text(row, "hash_id")))
                        || (employeeId != null && employeeId.trim().equalsIgnoreCase(text(row, "card_number"))))) {
                    employee = row;
                }
            }
            if (employee == null) {
                throw new ApiError(404, "EMPLOYEE_NOT_FOUND", "No employee matches this ID.");
            }
            JsonObject answer = new JsonObject();
            answer.add("employee", employeeJson(store, employee));
            answer.addProperty("roles", text(employee, "role"));
            return answer;
        });

        server.post("/api/1/corporate/passes/temperature", call -> {
            String hashId = call.require("hash_id");
            double reading;
            try {
                reading = Double.parseDouble(call.require("temperature").trim());
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("The temperature is not a number.");
            }
            JsonObject employee = employeeByHash(store, hashId);
            if (employee == null) {
                throw new ApiError(404, "EMPLOYEE_NOT_FOUND", "No employee matches this pass.");
            }
            JsonObject checker = checker(store, call, employee.get("corporate_id").getAsLong());
            JsonObject level = null;
            for (JsonElement element : store.seedArray("temperature_levels")) {
                if (reading >= element.getAsJsonObject().get("min").getAsDouble()) {
                    level = element.getAsJsonObject();
                    break;
                }
            }
            if (level == null) {
                throw ApiError.badRequest("The temperature " + reading + " is out of range.");
            }
            String temperature = String.format(Locale.US, "%.1f", reading);
            JsonObject record = new JsonObject();
            record.addProperty("hash_id", hashId);
            record.add("corporate_id", employee.get("corporate_id"));
            record.addProperty("temperature", temperature);
            record.addProperty("level", text(level, "level"));
            record.add("checker_id", checker.get("id"));
            record.addProperty("date_created", now(0));
            store.insert("temperature_records", record);

            JsonObject action = new JsonObject();
            action.addProperty("message", text(level, "message"));
            action.addProperty("temperature_level", text(level, "level"));
            action.addProperty("temperature_reading", temperature);
            JsonObject answer = new JsonObject();
            answer.add("employee", employeeJson(store, employee));
            answer.add("action", action);
            answer.addProperty("roles", text(employee, "role"));
            return answer;
        });
    }

    // The caller

    /** The "users" row of the X-Auth-Token's session, or a 401 answer (the account routes' sessions). */
    static JsonObject caller(Store store, ApiCall call) {
        return AccountRoutes.caller(store, call);
    }

    /** The caller, who must be the client the path's {id} names. */
    static JsonObject owner(Store store, ApiCall call) {
        JsonObject user = caller(store, call);
        if (call.pathId("id") != user.get("id").getAsLong()) {
            throw new ApiError(403, "FORBIDDEN", "This account is not yours.");
        }
        return user;
    }

    static String fullName(JsonObject user) {
        String first = text(user, "first_name");
        String last = text(user, "last_name");
        return ((first != null ? first : "") + " " + (last != null ? last : "")).trim();
    }

    static String text(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Now plus the given hours, as the app's dates read (UTC, seconds). */
    static String now(double hours) {
        return ProfileRecords.format(new Date(System.currentTimeMillis() + (long) (hours * 3600 * 1000)));
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("The value " + text + " is not a number.");
        }
    }

    // Employees

    /** The seed employee whose email is the user's, or null. */
    static JsonObject employeeOf(Store store, JsonObject user) {
        String email = text(user, "email");
        for (JsonElement element : store.seedArray("corporate_employees")) {
            JsonObject row = element.getAsJsonObject();
            if (email != null && email.equalsIgnoreCase(text(row, "email"))) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject employeeByHash(Store store, String hashId) {
        for (JsonElement element : store.seedArray("corporate_employees")) {
            if (hashId.equals(text(element.getAsJsonObject(), "hash_id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject userByEmail(Store store, String email) {
        List<JsonObject> users = store.find("users", r -> email != null && email.equalsIgnoreCase(text(r, "email")));
        return users.isEmpty() ? null : users.get(0);
    }

    /** The caller, who must be a checker of the corporate. */
    private static JsonObject checker(Store store, ApiCall call, long corporateId) {
        JsonObject user = caller(store, call);
        JsonObject employee = employeeOf(store, user);
        if (employee == null || !"CHECKER".equals(text(employee, "role"))
                || employee.get("corporate_id").getAsLong() != corporateId) {
            throw new ApiError(403, "NOT_A_CHECKER", "Only the corporate's health checkers can do this.");
        }
        return user;
    }

    /** CorporateEmployeeData: the seed employee, named as its account names it when it has one. */
    private static JsonObject employeeJson(Store store, JsonObject employee) {
        JsonObject user = userByEmail(store, text(employee, "email"));
        JsonObject json = new JsonObject();
        json.addProperty("id", user != null ? user.get("id").getAsLong() : 0);
        json.addProperty("type", text(employee, "role"));
        String first = user != null ? text(user, "first_name") : text(employee, "first_name");
        String last = user != null ? text(user, "last_name") : text(employee, "last_name");
        json.addProperty("first_name", first);
        json.addProperty("last_name", last);
        json.addProperty("display_name", ((first != null ? first : "") + " " + (last != null ? last : "")).trim());
        json.addProperty("card_number", text(employee, "card_number"));
        json.addProperty("hash_id", text(employee, "hash_id"));
        json.addProperty("gender", user != null ? text(user, "gender") : text(employee, "gender"));
        json.addProperty("photo_url", user != null ? text(user, "profile_pic_url") : null);
        return json;
    }

    private static JsonObject latestRecord(Store store, String hashId) {
        List<JsonObject> records = store.find("temperature_records", r -> hashId.equals(text(r, "hash_id")));
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }

    // Partners and events

    private static JsonObject partner(Store store, long corporateId) {
        for (JsonElement element : store.seedArray("corporate_partners")) {
            if (element.getAsJsonObject().get("id").getAsLong() == corporateId) {
                return element.getAsJsonObject();
            }
        }
        throw ApiError.notFound("The corporate partner " + corporateId);
    }

    private static JsonObject partnerJson(JsonObject partner) {
        JsonObject json = new JsonObject();
        for (String key : new String[]{"id", "name", "label", "logo_url", "bg_color", "banner_url"}) {
            json.add(key, partner.get(key));
        }
        return json;
    }

    private static JsonObject checkerSettings(Store store, JsonObject user, JsonObject employee, JsonObject partner) {
        JsonObject office = partner.getAsJsonObject("office");
        JsonObject json = new JsonObject();
        json.add("corporate_id", partner.get("id"));
        json.add("corporate_name", partner.get("name"));
        json.add("corporate_logo_url", partner.get("logo_url"));
        json.addProperty("employee_role", text(employee, "role"));
        json.addProperty("employee_full_name", fullName(user));
        json.addProperty("employee_photo_url", text(user, "profile_pic_url"));
        json.addProperty("employee_card_number", text(employee, "card_number"));
        json.add("location_floor_gate", office.get("floor_gate"));
        json.add("location_label", office.get("label"));
        json.add("location_address", office.get("address"));
        JsonObject perimeter = new JsonObject();
        perimeter.add("latitude", office.get("latitude"));
        perimeter.add("longitude", office.get("longitude"));
        perimeter.add("radius_in_meters", office.get("radius_in_meters"));
        json.add("location_perimeter", perimeter);
        long userId = user.get("id").getAsLong();
        for (JsonObject row : store.find("tracked_positions", r -> r.get("user_id").getAsLong() == userId)) {
            JsonObject position = new JsonObject();
            position.add("latitude", row.get("latitude"));
            position.add("longitude", row.get("longitude"));
            json.add("position", position);
        }
        return json;
    }

    private static JsonObject personalInfo(JsonObject user, JsonObject employee, JsonObject partner) {
        JsonObject json = new JsonObject();
        json.add("id", user.get("id"));
        json.addProperty("obfuscated_id", text(employee, "hash_id"));
        json.addProperty("first_name", text(user, "first_name"));
        json.addProperty("middle_name", text(user, "middle_name") != null ? text(user, "middle_name") : "");
        json.addProperty("last_name", text(user, "last_name"));
        json.addProperty("gender", text(user, "gender"));
        json.addProperty("photo_url", text(user, "profile_pic_url"));
        JsonObject corporate = new JsonObject();
        corporate.add("id", employee.get("corporate_id"));
        corporate.addProperty("type", "corporate");
        corporate.addProperty("status", "verified");
        corporate.addProperty("card_number", text(employee, "card_number"));
        JsonObject affiliation = new JsonObject();
        affiliation.add("id", partner.get("id"));
        affiliation.add("name", partner.get("name"));
        affiliation.add("label", partner.get("label"));
        corporate.add("affiliation", affiliation);
        json.add("corporate", corporate);
        return json;
    }

    /**
     * CorporateEventData. Dates come from the seed's hour offsets; a service's timer counts down to
     * the start; a healthcare step whose "step" is "temperature" is done once the employee has a
     * temperature record.
     */
    private static JsonObject eventJson(Store store, JsonObject event, JsonObject partner, JsonObject employee) {
        double startHours = event.get("start_in_hours").getAsDouble();
        JsonObject json = new JsonObject();
        json.add("id", event.get("id"));
        json.add("label", event.get("label"));
        json.addProperty("start_date", now(startHours));
        json.addProperty("end_date", now(startHours + event.get("duration_in_hours").getAsDouble()));
        json.addProperty("status", startHours > 0 ? "UPCOMING" : "ONGOING");
        json.add("location", event.get("location"));
        JsonObject eventPartner = new JsonObject();
        eventPartner.addProperty("id", String.valueOf(partner.get("id").getAsLong()));
        eventPartner.add("label", partner.get("label"));
        eventPartner.add("logo_url", partner.get("logo_url"));
        eventPartner.add("banner_url", partner.get("banner_url"));
        eventPartner.add("bg_color", partner.get("bg_color"));
        json.add("partner", eventPartner);
        json.addProperty("client_member_qr", text(employee, "hash_id"));
        json.addProperty("employee_number", text(employee, "card_number"));
        boolean measured = latestRecord(store, text(employee, "hash_id")) != null;
        JsonArray services = new JsonArray();
        for (JsonElement element : event.getAsJsonArray("services")) {
            JsonObject service = element.getAsJsonObject().deepCopy();
            JsonObject detail = service.getAsJsonObject("detail");
            if (detail != null) {
                long total = (long) (Math.max(startHours, 0) * 3600);
                JsonObject timer = detail.has("timer") ? detail.getAsJsonObject("timer") : new JsonObject();
                timer.addProperty("remaining_in_seconds", total);
                timer.addProperty("total_in_seconds", Math.max(total, 1));
                detail.add("timer", timer);
                if (detail.has("detail_list")) {
                    for (JsonElement step : detail.getAsJsonArray("detail_list")) {
                        JsonObject item = step.getAsJsonObject();
                        item.addProperty("is_done", "temperature".equals(text(item, "step")) && measured);
                    }
                }
            }
            services.add(service);
        }
        json.add("services", services);
        return json;
    }

    private static JsonObject entry(String key, String value) {
        JsonObject json = new JsonObject();
        json.addProperty("key", key);
        json.addProperty("value", value);
        return json;
    }
}
