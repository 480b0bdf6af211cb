// Replacement of the app's backend (test scope): scheduled bookings and consults, their slots and
// eligible providers, cancelling a scheduled consult, and consult attachments with the patient's
// medical documents, for the requests of scheduling/api (ScheduleManager).
package com.lorlador.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lorlador.server.ApiCall;
import com.lorlador.server.ApiError;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Routes;
import com.lorlador.server.Store;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * Reads "bookings" rows (BookingRoutes; those holding a date_scheduled are scheduled) and
 * "consultations" rows (TelemedRoutes; request.date_scheduled set) of the caller. Days are those of the
 * settings' scheduled_booking_time_zone_code. Slots: every 30
 * minutes of the next DAYS days inside the seed's service_hours, at least an hour ahead; a slot is
 * NOT_AVAILABLE when every provider of the service has a scheduled item overlapping it, AVAILABLE when
 * some have, HIGHLY_AVAILABLE when none has. Tables of its own: "medical_documents" (user_id,
 * owner_info, file_name, content_type, date_created, size), "consult_attachments" (consult_id,
 * document_id, date_added).
 */
public class ScheduleRoutes implements Routes {

    static final int DAYS = 5;
    static final long MINUTE = 60_000L;

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        server.get("/api/2/clients/{id}/bookings/scheduled/daily", call -> {
            long userId = owner(store, call);
            Map<String, JsonArray> days = new TreeMap<>();
            for (JsonObject row : scheduledBookings(store, userId)) {
                days.computeIfAbsent(day(store, row.get("date_scheduled").getAsString()), k -> new JsonArray()).add(bookingJson(store, row));
            }
            return daily(store, days);
        });

        server.get("/api/1/clients/{id}/consults/scheduled/daily", call -> {
            long userId = owner(store, call);
            JsonObject user = store.get(AccountRoutes.USERS, userId);
            Map<String, JsonArray> days = new TreeMap<>();
            for (JsonObject row : scheduledConsults(store, userId)) {
                JsonObject request = row.getAsJsonObject("request");
                days.computeIfAbsent(day(store, request.get("date_scheduled").getAsString()), k -> new JsonArray())
                        .add(consultJson(store, row, user));
            }
            return daily(store, days);
        });

        server.post("/api/1/clients/{id}/bookings/scheduled/verify", call -> {
            owner(store, call);
            return verify(store, sessions(call.json()));
        });

        server.post("/api/1/consults/scheduled/verify", call -> {
            AccountRoutes.caller(store, call);
            return verify(store, sessions(call.json()));
        });

        server.post("/api/1/clients/{id}/bookings/scheduled/providers", call -> {
            owner(store, call);
            return providers(store, sessions(call.json()), call);
        });

        server.post("/api/1/consults/scheduled/providers", call -> {
            AccountRoutes.caller(store, call);
            return providers(store, sessions(call.json()), call);
        });

        server.put("/api/1/consult_requests/{id}/cancel", call -> {
            JsonObject row = ownConsult(store, call);
            row.addProperty("state", "free");
            row.addProperty("status", "CANCELLED");
            row.getAsJsonObject("request").addProperty("status", "CANCELLED");
            return new JsonObject();
        });

        server.get("/api/1/consult_requests/{id}/attachments", call -> attachments(store, ownConsult(store, call)));

        server.post("/api/1/consult_requests/{id}/attachments", call -> {
            JsonObject consult = ownConsult(store, call);
            long consultId = AccountRoutes.number(consult, "id");
            long userId = AccountRoutes.number(consult, "user_id");
            List<String> ids = new ArrayList<>(call.params("documents"));
            if (ids.isEmpty() && call.param("documents") != null) {
                for (String id : call.param("documents").replaceAll("[\\[\\]\" ]", "").split(",")) {
                    if (!id.isEmpty()) ids.add(id);
                }
            }
            for (JsonObject old : store.find("consult_attachments", r -> AccountRoutes.number(r, "consult_id") == consultId)) {
                store.remove("consult_attachments", AccountRoutes.number(old, "id"));
            }
            for (String id : ids) {
                JsonObject document = store.get("medical_documents", Long.parseLong(id.replaceAll("\\D", "")));
                if (document == null || AccountRoutes.number(document, "user_id") != userId) {
                    throw ApiError.notFound("The document " + id);
                }
                JsonObject row = new JsonObject();
                row.addProperty("consult_id", consultId);
                row.addProperty("document_id", AccountRoutes.number(document, "id"));
                row.addProperty("date_added", format(new Date()));
                store.insert("consult_attachments", row);
            }
            return attachments(store, consult);
        });

        server.get("/api/1/medical/patients/{id}/documents", call -> {
            long userId = AccountRoutes.callerId(store, call);
            AccountRoutes.caller(store, call);
            String owner = call.pathVar("id");
            JsonArray list = new JsonArray();
            for (JsonObject row : store.find("medical_documents",
                    r -> AccountRoutes.number(r, "user_id") == userId && owner.equals(AccountRoutes.text(r, "owner_info")))) {
                list.add(documentJson(row));
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });

        server.post("/api/1/medical/documents", call -> {
            long userId = AccountRoutes.callerId(store, call);
            AccountRoutes.caller(store, call);
            byte[] bytes = call.file("file");
            if (bytes == null || bytes.length == 0) {
                throw ApiError.badRequest("The field file is required.");
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("owner_info", call.require("owner_info"));
            row.addProperty("file_name", call.fileName("file") != null ? call.fileName("file") : "document");
            row.addProperty("content_type", call.fileType("file") != null ? call.fileType("file") : contentType(call.fileName("file")));
            row.addProperty("size", bytes.length);
            row.addProperty("date_created", format(new Date()));
            store.insert("medical_documents", row);
            return documentJson(row);
        });
    }

    // Schedules

    static List<JsonObject> scheduledBookings(Store store, long userId) {
        return store.find("bookings", r -> AccountRoutes.number(r, "client") == userId && r.has("date_scheduled")
                && !r.get("date_scheduled").isJsonNull() && !"client cancelled".equals(AccountRoutes.text(r, "status")));
    }

    static List<JsonObject> scheduledConsults(Store store, long userId) {
        return store.find("consultations", r -> AccountRoutes.number(r, "user_id") == userId && r.has("request")
                && AccountRoutes.text(r.getAsJsonObject("request"), "date_scheduled") != null
                && "requesting".equals(AccountRoutes.text(r, "state")));
    }

    private static JsonObject daily(Store store, Map<String, JsonArray> days) {
        // the timeline's DAYS days from today in the scheduling zone, each listed even when empty
        Calendar today = Calendar.getInstance(zone(store), Locale.US);
        for (int i = 0; i < DAYS; i++, today.add(Calendar.DATE, 1)) {
            days.putIfAbsent(day(store, today.getTime()), new JsonArray());
        }
        JsonArray list = new JsonArray();
        days.forEach((date, schedules) -> {
            JsonObject day = new JsonObject();
            // the zone's date; read as an instant it falls in that day in the zone (east of UTC) and in UTC alike
            day.addProperty("date", date + "T00:00:00Z");
            day.add("schedules", schedules);
            list.add(day);
        });
        JsonObject answer = new JsonObject();
        answer.addProperty("server_time", format(new Date()));
        answer.addProperty("earliest_available_time", format(firstSlotTime()));
        answer.add("list", list);
        return answer;
    }

    private static JsonObject bookingJson(Store store, JsonObject row) {
        Date start = parse(row.get("date_scheduled").getAsString());
        long duration = AccountRoutes.number(row, "duration");
        long groupId = AccountRoutes.number(row, "group_id");
        JsonObject json = new JsonObject();
        json.addProperty("id", String.valueOf(AccountRoutes.number(row, "id")));
        json.addProperty("lorlador_booking_id", AccountRoutes.text(row, "lorlador_booking_id"));
        json.addProperty("group_request_id", groupId > 0 ? String.valueOf(groupId) : null);
        json.addProperty("session_type", groupId > 0 ? "group" : "single");
        json.addProperty("scheduled_status", row.has("provider_id") ? "MATCHED" : "UNMATCHED");
        json.addProperty("date_scheduled", format(start));
        json.addProperty("date_scheduled_end", format(new Date(start.getTime() + duration * MINUTE)));
        json.addProperty("time_before_start_in_seconds", Math.max(0, (start.getTime() - System.currentTimeMillis()) / 1000));
        json.addProperty("duration", duration);
        json.addProperty("gender", AccountRoutes.text(row, "gender"));
        json.add("booking_option", row.get("booking_option"));
        // The saved location booked at, as the booking routes answer it.
        JsonObject saved = store.get("client_locations", AccountRoutes.number(row, "location_id"));
        json.add("user_location", saved != null ? LocationRoutes.locationJson(saved) : null);
        // The booked service's type as the catalogue gives it (label, icons, extras), as the booking routes answer it.
        json.add("type", HomeRoutes.serviceType(store, AccountRoutes.number(row, "type_id")));
        json.addProperty("base_amount", row.has("amount") ? row.get("amount").getAsDouble() : 0);
        json.addProperty("grand_total_amount", row.has("amount") ? row.get("amount").getAsDouble() : 0);
        return json;
    }

    private static JsonObject consultJson(Store store, JsonObject row, JsonObject user) {
        JsonObject request = row.getAsJsonObject("request");
        Date start = parse(request.get("date_scheduled").getAsString());
        JsonObject json = new JsonObject();
        json.addProperty("id", String.valueOf(AccountRoutes.number(row, "id")));
        json.addProperty("lorlador_booking_id", AccountRoutes.text(request, "lorlador_booking_id"));
        json.addProperty("status", AccountRoutes.text(request, "status"));
        json.addProperty("client_scheduled_status", AccountRoutes.text(request, "status"));
        json.addProperty("date_scheduled", format(start));
        json.addProperty("date_scheduled_end", format(new Date(start.getTime() + minutes(request) * MINUTE)));
        json.addProperty("time_before_start_in_seconds", Math.max(0, (start.getTime() - System.currentTimeMillis()) / 1000));
        json.add("type", request.get("type"));
        json.add("provider", request.get("provider"));
        json.add("request_profile", request.get("request_profile"));
        JsonObject personal = new JsonObject();
        personal.addProperty("id", AccountRoutes.number(user, "id"));
        personal.addProperty("first_name", AccountRoutes.text(user, "first_name"));
        personal.addProperty("last_name", AccountRoutes.text(user, "last_name"));
        json.add("personal_info", personal);
        json.add("consult_attachments", attachments(store, row).get("list"));
        // What the consult is charged: its type's fee, as its history row gives it.
        double fee = ConsultTotalRoutes.consultFee(store, String.valueOf(AccountRoutes.number(request.getAsJsonObject("type"), "id")));
        json.addProperty("base_amount", fee);
        json.addProperty("grand_total_amount", fee);
        String token = AccountRoutes.text(row, "payment_method_token");
        for (JsonObject method : PaymentRoutes.methods(store, AccountRoutes.number(row, "user_id"))) {
            if (method.get("token").getAsString().equals(token)) json.add("payment_method", PaymentRoutes.methodJson(method));
        }
        return json;
    }

    // Slots and providers

    /** The service type ids and durations a verify or providers body asks for. */
    private static List<long[]> sessions(JsonObject body) {
        List<long[]> sessions = new ArrayList<>();
        List<JsonElement> items = new ArrayList<>();
        if (body.has("single")) items.add(body.get("single"));
        for (String key : new String[]{"group", "items"}) {
            if (body.has(key) && body.get(key).isJsonArray()) body.getAsJsonArray(key).forEach(items::add);
        }
        // A single booking sends its service's fields at the body's top level.
        if (items.isEmpty() && body.has("type")) items.add(body);
        for (JsonElement item : items) {
            if (!item.isJsonObject()) continue;
            JsonObject o = item.getAsJsonObject();
            long type = o.has("type") && o.get("type").isJsonPrimitive() ? o.get("type").getAsLong()
                    : o.has("type") && o.get("type").isJsonObject() ? AccountRoutes.number(o.getAsJsonObject("type"), "id") : 0;
            long duration = o.has("duration") ? o.get("duration").getAsLong() : 60;
            sessions.add(new long[]{type, duration});
        }
        if (sessions.isEmpty()) {
            throw ApiError.badRequest("At least one service is required.");
        }
        return sessions;
    }

    /** A consult's length: its type's, as verify gave it for the slot the card was placed on. */
    private static long minutes(JsonObject consultRequest) {
        return sessions(consultRequest).get(0)[1];
    }

    private static JsonObject verify(Store store, List<long[]> sessions) {
        long duration = 0;
        JsonArray items = new JsonArray();
        for (long[] s : sessions) {
            duration = Math.max(duration, s[1]);
            JsonObject item = new JsonObject();
            item.addProperty("duration_in_minutes", s[1]);
            item.addProperty("booking_fee", 0);
            items.add(item);
        }
        JsonArray slots = new JsonArray();
        Date first = firstSlotTime();
        long[] hours = serviceHours(store);
        Calendar day = midnight(store, first.getTime());
        for (int d = 0; d < DAYS; d++, day.add(Calendar.DATE, 1)) {
            long today = day.getTimeInMillis();
            for (long t = today + hours[0]; t + duration * MINUTE <= today + hours[1]; t += 30 * MINUTE) {
                if (t < first.getTime()) continue;
                int free = 0, all = 0;
                for (long[] s : sessions) {
                    for (JsonObject provider : providersOf(store, s[0])) {
                        all++;
                        if (isFree(store, AccountRoutes.number(provider, "id"), t, t + s[1] * MINUTE)) free++;
                    }
                }
                JsonObject slot = new JsonObject();
                slot.addProperty("start_date_time", format(new Date(t)));
                slot.addProperty("end_date_time", format(new Date(t + duration * MINUTE)));
                slot.addProperty("duration_in_minutes", duration);
                slot.addProperty("status", free == 0 ? "NOT_AVAILABLE" : free == all ? "HIGHLY_AVAILABLE" : "AVAILABLE");
                slots.add(slot);
            }
        }
        JsonObject answer = new JsonObject();
        // The booking's own window (the app keeps its length as the card's duration): the first slot's.
        answer.add("start_date_time", slots.size() > 0 ? slots.get(0).getAsJsonObject().get("start_date_time") : new JsonPrimitive(format(first)));
        answer.add("end_date_time", slots.size() > 0 ? slots.get(0).getAsJsonObject().get("end_date_time") : new JsonPrimitive(format(new Date(first.getTime() + duration * MINUTE))));
        answer.add("items", items);
        answer.add("verified_slots", slots);
        answer.addProperty("booking_favorites_only_disabled", false);
        answer.addProperty("booking_fee_threshold_in_minutes", 0);
        answer.addProperty("booking_slot_enable_provider_availables", true);
        return answer;
    }

    /** Providers of the services asked for; with date_scheduled, only those free at that time. */
    private static JsonObject providers(Store store, List<long[]> sessions, ApiCall call) {
        String when = call.param("date_scheduled");
        JsonArray list = new JsonArray();
        for (long[] s : sessions) {
            for (JsonObject provider : providersOf(store, s[0])) {
                long id = AccountRoutes.number(provider, "id");
                boolean eligible = when == null || isFree(store, id, parse(when).getTime(), parse(when).getTime() + s[1] * MINUTE);
                JsonObject min = new JsonObject();
                min.addProperty("id", id);
                min.addProperty("first_name", AccountRoutes.text(provider, "first_name"));
                min.addProperty("last_name", AccountRoutes.text(provider, "last_name"));
                min.addProperty("provider_type", AccountRoutes.text(provider, "provider_type"));
                JsonObject item = new JsonObject();
                item.add("provider", min);
                item.addProperty("is_favorite", false);
                item.addProperty("favorite_rank", 0);
                item.addProperty("is_eligible", eligible);
                list.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    private static List<JsonObject> providersOf(Store store, long typeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : store.seedArray("providers")) {
            JsonObject p = item.getAsJsonObject();
            if (p.has("service_type_ids")) {
                for (JsonElement id : p.getAsJsonArray("service_type_ids")) {
                    if (id.getAsLong() == typeId) list.add(p);
                }
            }
        }
        return list;
    }

    /** True when no scheduled booking or consult of the provider overlaps [from, to). */
    private static boolean isFree(Store store, long providerId, long from, long to) {
        for (JsonObject b : store.find("bookings", r -> AccountRoutes.number(r, "provider_id") == providerId && r.has("date_scheduled")
                && !"client cancelled".equals(AccountRoutes.text(r, "status")))) {
            long start = parse(b.get("date_scheduled").getAsString()).getTime();
            if (start < to && start + AccountRoutes.number(b, "duration") * MINUTE > from) return false;
        }
        for (JsonObject c : store.find("consultations", r -> "requesting".equals(AccountRoutes.text(r, "state")) && r.has("request"))) {
            JsonObject request = c.getAsJsonObject("request");
            JsonElement provider = request.get("provider");
            String when = AccountRoutes.text(request, "date_scheduled");
            if (when == null || provider == null || !provider.isJsonObject() || AccountRoutes.number(provider.getAsJsonObject(), "id") != providerId) continue;
            long start = parse(when).getTime();
            if (start < to && start + minutes(request) * MINUTE > from) return false;
        }
        return true;
    }

    /** Opening and closing as offsets of a day in the scheduling zone, from the seed's first service_hours row. */
    private static long[] serviceHours(Store store) {
        JsonArray hours = store.seedArray("service_hours");
        if (hours.size() == 0) return new long[]{0, 1440 * MINUTE};
        JsonObject row = hours.get(0).getAsJsonObject();
        long day = 1440 * MINUTE;
        long opening = parse(AccountRoutes.text(row, "opening_time")).getTime();
        long closing = parse(AccountRoutes.text(row, "closing_time")).getTime();
        long open = opening - midnight(store, opening).getTimeInMillis();
        long close = closing - midnight(store, closing).getTimeInMillis();
        return new long[]{open, close <= open ? close + day : close};
    }

    /** The zone the app shows its scheduling days in: the settings' scheduled_booking_time_zone_code, or UTC. */
    private static TimeZone zone(Store store) {
        String code = AccountRoutes.text(store.seedObject("app_settings"), "scheduled_booking_time_zone_code");
        return TimeZone.getTimeZone(code != null ? code : "UTC");
    }

    /** The start of the scheduling zone's day that holds the time. */
    private static Calendar midnight(Store store, long time) {
        Calendar day = Calendar.getInstance(zone(store), Locale.US);
        day.setTimeInMillis(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static Date firstSlotTime() {
        long t = System.currentTimeMillis() + 60 * MINUTE;
        return new Date((t + 30 * MINUTE - 1) / (30 * MINUTE) * (30 * MINUTE));
    }

    // Attachments and documents

    private static JsonObject ownConsult(Store store, ApiCall call) {
        long userId = AccountRoutes.callerId(store, call);
        AccountRoutes.caller(store, call);
        JsonObject row = store.get("consultations", call.pathId("id"));
        if (row == null || AccountRoutes.number(row, "user_id") != userId) {
            throw ApiError.notFound("The consult " + call.pathVar("id"));
        }
        return row;
    }

    private static JsonObject attachments(Store store, JsonObject consult) {
        long consultId = AccountRoutes.number(consult, "id");
        JsonArray list = new JsonArray();
        for (JsonObject row : store.find("consult_attachments", r -> AccountRoutes.number(r, "consult_id") == consultId)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", AccountRoutes.number(row, "id"));
            item.add("attachment", documentJson(store.get("medical_documents", AccountRoutes.number(row, "document_id"))));
            item.addProperty("date_added", AccountRoutes.text(row, "date_added"));
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    private static JsonObject documentJson(JsonObject row) {
        JsonObject json = new JsonObject();
        json.addProperty("id", String.valueOf(AccountRoutes.number(row, "id")));
        json.addProperty("file_name", AccountRoutes.text(row, "file_name"));
        json.addProperty("content_type", AccountRoutes.text(row, "content_type"));
        json.addProperty("date_created", AccountRoutes.text(row, "date_created"));
        return json;
    }

    // Helpers

    private static String contentType(String fileName) {
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.US);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
    }

    private static long owner(Store store, ApiCall call) {
        long userId = AccountRoutes.callerId(store, call);
        AccountRoutes.caller(store, call);
        if (call.pathId("id") != userId) {
            throw new ApiError(403, "FORBIDDEN", "This account is not yours.");
        }
        return userId;
    }

    /** The date (yyyy-MM-dd) of the scheduling zone's day that holds the time. */
    private static String day(Store store, String date) {
        return day(store, parse(date));
    }

    private static String day(Store store, Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(zone(store));
        return format.format(date);
    }

    private static SimpleDateFormat formatter() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    static String format(Date date) {
        return formatter().format(date);
    }

    static Date parse(String text) {
        try {
            return formatter().parse(text.replaceAll("\\.\\d+Z$", "Z"));
        } catch (ParseException e) {
            throw ApiError.badRequest("The date " + text + " is not valid.");
        }
    }
}
