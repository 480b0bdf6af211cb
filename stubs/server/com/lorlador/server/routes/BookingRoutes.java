// Replacement of the app's backend (test scope): on-demand bookings and their appointments
// (booking/api requests), with the provider's side advanced by a plain rule.
package com.lorlador.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlador.server.ApiCall;
import com.lorlador.server.ApiError;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Routes;
import com.lorlador.server.Store;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows: "bookings" (one per session asked for; a group has a "group_bookings" row over them) and
 * "appointments" (a booking a provider took). The provider's side has no app here, so every poll of
 * the client state or of a status moves an item one step:
 * booking active -> (2nd poll) accepted, with an appointment: waiting and preparing -> waiting (en
 * route) -> arrived -> started. A started appointment goes to rating when its time is up or the
 * client ends it; rating it finishes it. Cancelled, aborted and timed-out items are reported once
 * more after they end, then drop out of the client state, as finished ones do at once. A booking
 * that asks for the screening check is refused with REQUEST_NEEDS_SCREENING for a service whose
 * questionnaire the client has not done (ScreeningRoutes).
 */
public class BookingRoutes implements Routes {

    private static final String[] APPOINTMENT_STEPS = {"preparing", "en route", "arrived", "started"};

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        server.post("/api/1/clients/{client}/bookings/calculate", call -> total(store, call));
        server.post("/api/1/clients/{client}/bookings/options/verify", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : store.seedArray("booking_option_types")) {
                JsonObject type = element.getAsJsonObject();
                JsonObject detail = new JsonObject();
                detail.add("option_type", type);
                detail.add("fee", type.get("amount"));
                detail.add("default_value", type.get("default_value"));
                detail.addProperty("enabled", true);
                list.add(detail);
            }
            return HomeRoutes.list(list);
        });
        server.post("/api/1/clients/{client}/bookings/createSingle", call -> {
            checkCanBook(store, call);
            JsonObject booking = newBooking(store, call, call.json(), 0);
            return bookingData(store, booking);
        });
        server.post("/api/1/clients/{client}/bookings/createGroup", call -> {
            checkCanBook(store, call);
            JsonObject group = new JsonObject();
            group.addProperty("client", HomeRoutes.client(store, call));
            group.addProperty("status", "active");
            store.insert("group_bookings", group);
            for (JsonElement element : call.json().getAsJsonArray("group")) {
                JsonObject session = element.getAsJsonObject();
                for (String key : new String[]{"lat", "lng", "address", "notes", "payment_method_token", "location_id", "date_scheduled"}) {
                    if (call.json().has(key) && !session.has(key)) {
                        session.add(key, call.json().get(key));
                    }
                }
                newBooking(store, call, session, group.get("id").getAsLong());
            }
            return groupBookingData(store, group);
        });

        server.get("/api/1/clients/me/state", call -> clientState(store, signedIn(store, call)));

        server.get("/api/1/bookings/{id}/status", call -> {
            JsonObject booking = own(store, "bookings", call);
            advanceBooking(store, booking);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", booking.get("id").getAsString());
            answer.add("status", booking.get("status"));
            JsonObject appointment = appointmentOf(store, booking);
            if (appointment != null) {
                answer.add("appointment", appointmentData(store, appointment));
            }
            return answer;
        });
        server.get("/api/1/appointments/{id}/status", call -> {
            JsonObject appointment = own(store, "appointments", call);
            advanceAppointment(store, appointment);
            return appointmentStatus(store, appointment);
        });
        server.get("/api/1/group/bookings/{id}/status", call -> {
            JsonObject group = own(store, "group_bookings", call);
            List<JsonObject> bookings = groupBookings(store, group);
            JsonArray list = new JsonArray();
            for (JsonObject booking : bookings) {
                advanceBooking(store, booking);
                JsonObject status = new JsonObject();
                status.addProperty("id", booking.get("id").getAsString());
                status.add("status", booking.get("status"));
                list.add(status);
            }
            updateGroup(store, group);
            JsonObject answer = new JsonObject();
            answer.add("id", group.get("id"));
            answer.add("status", group.get("status"));
            answer.add("list", list);
            if ("accepted".equals(group.get("status").getAsString())) {
                answer.add("group_appointment", groupAppointmentData(store, group));
            }
            return answer;
        });
        server.get("/api/1/group/appointments/{id}/status", call -> {
            JsonObject group = own(store, "group_bookings", call);
            JsonArray list = new JsonArray();
            JsonArray pending = new JsonArray();
            for (JsonObject booking : groupBookings(store, group)) {
                JsonObject appointment = appointmentOf(store, booking);
                if (appointment != null) {
                    advanceAppointment(store, appointment);
                    list.add(appointmentStatus(store, appointment));
                } else {
                    JsonObject status = new JsonObject();
                    status.addProperty("id", booking.get("id").getAsString());
                    status.add("status", booking.get("status"));
                    pending.add(status);
                }
            }
            updateGroup(store, group);
            JsonObject answer = new JsonObject();
            answer.add("id", group.get("id"));
            answer.addProperty("status", groupAppointmentStatus(store, group));
            answer.add("list", list);
            answer.add("pending_requests", pending);
            answer.addProperty("server_time", ProfileRecords.now());
            return answer;
        });

        // The client's own actions.
        server.put("/api/1/bookings/{id}/cancel", call -> {
            JsonObject booking = own(store, "bookings", call);
            if (!"active".equals(booking.get("status").getAsString())) {
                throw new ApiError(400, "BOOKING_NOT_ACTIVE", "This booking can no longer be cancelled.");
            }
            end(booking, "client cancelled");
            store.insert("past_appointments", historyRow(store, booking, null, "client aborted", 0));
            return new JsonObject();
        });
        server.put("/api/1/group/bookings/{id}/cancel", call -> {
            JsonObject group = own(store, "group_bookings", call);
            for (JsonObject booking : groupBookings(store, group)) {
                if ("active".equals(booking.get("status").getAsString())) {
                    end(booking, "client cancelled");
                    store.insert("past_appointments", historyRow(store, booking, null, "client aborted", 0));
                }
            }
            end(group, "client cancelled");
            return new JsonObject();
        });
        server.put("/api/1/appointments/{id}/cancel", call -> {
            JsonObject appointment = own(store, "appointments", call);
            String status = appointment.get("status").getAsString();
            if (!"waiting".equals(status) && !"arrived".equals(status)) {
                throw new ApiError(400, "APPOINTMENT_STARTED", "This appointment can no longer be cancelled.");
            }
            end(appointment, "client aborted");
            store.insert("past_appointments", historyRow(store, store.get("bookings", appointment.get("booking_id").getAsLong()),
                    appointment, "client aborted", 0));
            return new JsonObject();
        });
        server.put("/api/1/appointments/{id}/end", call -> {
            JsonObject appointment = own(store, "appointments", call);
            requireStatus(appointment, "started");
            appointment.addProperty("status", "rating");
            return new JsonObject();
        });
        server.post("/api/1/appointments/{id}/next", call -> {
            JsonObject appointment = own(store, "appointments", call);
            requireStatus(appointment, "started");
            return appointmentData(store, appointment);
        });
        server.get("/api/1/feedback/tags", call -> HomeRoutes.list(store.seedArray("feedback_tags")));
        server.get("/api/1/appointments/{id}/tip-status", call -> {
            JsonObject appointment = own(store, "appointments", call);
            JsonObject answer = new JsonObject();
            answer.addProperty("tip_disabled", appointment.has("tip"));
            answer.add("tips", store.seedArray("tip_options"));
            return answer;
        });
        server.post("/api/1/appointments/{id}/rate", call -> {
            JsonObject appointment = own(store, "appointments", call);
            requireStatus(appointment, "rating");
            int rating = Integer.parseInt(call.require("rating"));
            if (rating < 1 || rating > 5) {
                throw ApiError.badRequest("The rating must be from 1 to 5.");
            }
            JsonObject row = new JsonObject();
            row.add("appointment_id", appointment.get("id"));
            row.add("provider_id", appointment.get("provider_id"));
            row.addProperty("rating", rating);
            row.addProperty("comment", call.param("comment"));
            row.add("tags", call.json().get("tags"));
            store.insert("ratings", row);
            if (call.param("amount") != null && Double.parseDouble(call.param("amount")) > 0) {
                appointment.addProperty("tip", Double.parseDouble(call.param("amount")));
            }
            end(appointment, "finished");
            store.insert("past_appointments", historyRow(store, store.get("bookings", appointment.get("booking_id").getAsLong()),
                    appointment, "finished", rating));
            return new JsonObject();
        });

        // Extensions: the choices, the client's request (which the provider accepts on its first
        // state poll) and the extension itself, which lengthens the running session.
        server.get("/api/2/appointments/{id}/extensions", call -> {
            own(store, "appointments", call);
            JsonObject answer = HomeRoutes.list(store.seedArray("appointment_extensions"));
            answer.addProperty("needs_confirmation", true);
            return answer;
        });
        server.post("/api/1/appointments/{id}/extensions/request", call -> {
            JsonObject appointment = own(store, "appointments", call);
            requireStatus(appointment, "started");
            JsonObject request = new JsonObject();
            request.addProperty("requested_duration", Integer.parseInt(call.require("duration")));
            request.addProperty("status", "PENDING");
            appointment.add("extension_request", request);
            return extensionInfo(appointment);
        });
        server.get("/api/1/appointments/{id}/extensions/request", call -> {
            JsonObject appointment = own(store, "appointments", call);
            JsonObject request = appointment.has("extension_request") ? appointment.getAsJsonObject("extension_request") : null;
            if (request != null && "PENDING".equals(request.get("status").getAsString())) {
                request.addProperty("status", "ACCEPTED");
                request.add("accepted_max_duration", request.get("requested_duration"));
            }
            return extensionInfo(appointment);
        });
        server.post("/api/2/appointments/{id}/extend", call -> {
            JsonObject appointment = own(store, "appointments", call);
            requireStatus(appointment, "started");
            long minutes = Long.parseLong(call.require("duration"));
            JsonObject extension = null;
            for (JsonElement element : store.seedArray("appointment_extensions")) {
                if (element.getAsJsonObject().get("duration").getAsLong() == minutes) {
                    extension = element.getAsJsonObject();
                }
            }
            if (extension == null) {
                throw ApiError.badRequest("No extension of " + minutes + " minutes.");
            }
            JsonObject booking = store.get("bookings", appointment.get("booking_id").getAsLong());
            booking.addProperty("duration", booking.get("duration").getAsLong() + minutes);
            booking.addProperty("amount", booking.get("amount").getAsDouble() + extension.get("price").getAsDouble());
            return appointmentData(store, appointment);
        });

        // A timed-out or cancelled sub-booking of a group asked for again.
        server.post("/api/1/group_bookings/{group}/rebook/{booking}", call -> {
            JsonObject group = own(store, "group_bookings", call, "group");
            JsonObject booking = store.get("bookings", call.pathId("booking"));
            if (booking == null || booking.get("group_id").getAsLong() != group.get("id").getAsLong()) {
                throw ApiError.notFound("The booking " + call.pathId("booking"));
            }
            booking.addProperty("status", "active");
            booking.addProperty("polls", 0);
            booking.remove("reported");
            group.addProperty("status", "active");
            group.remove("reported");
            return groupBookingData(store, group);
        });
    }

    // Booking

    private static void checkCanBook(Store store, ApiCall call) {
        long client = signedIn(store, call);
        if (!store.find("bookings", row -> row.get("client").getAsLong() == client && isLive(store, row)).isEmpty()) {
            throw new ApiError(400, "BOOKING_IN_PROGRESS", "You already have a booking in progress.");
        }
        double lat = HomeRoutes.number(call, "lat");
        double lng = HomeRoutes.number(call, "lng");
        JsonObject city = HomeRoutes.nearestCity(store, lat, lng);
        if (Math.abs(city.get("lat").getAsDouble() - lat) > 0.5 || Math.abs(city.get("lng").getAsDouble() - lng) > 0.5) {
            throw new ApiError(400, "LOCATION_NOT_SUPPORTED", "Your current location is not supported yet.");
        }
        if (call.param("payment_method_token") == null || call.param("payment_method_token").isEmpty()) {
            throw new ApiError(400, "PAYMENT_REQUIRED", "There was a problem with payment: add a payment method.");
        }
        if ("true".equals(call.param("should_check_for_screening"))) {
            checkScreened(store, call, client);
        }
    }

    /** A service the seed marks "needs_screening" is taken once a screening group of the client's for it is DONE. */
    private static void checkScreened(Store store, ApiCall call, long client) {
        JsonArray sessions = new JsonArray();
        if (call.json().has("group")) {
            sessions.addAll(call.json().getAsJsonArray("group"));
        } else {
            sessions.add(call.json());
        }
        for (JsonElement session : sessions) {
            long typeId = session.getAsJsonObject().has("type") ? session.getAsJsonObject().get("type").getAsLong() : 0;
            JsonObject service = service(store, typeId);
            if (service != null && service.has("needs_screening") && store.find("screenings", row -> row.get("client").getAsLong() == client
                    && row.get("type").getAsLong() == typeId
                    && "DONE".equals(store.get("screening_groups", row.get("group_id").getAsLong()).get("status").getAsString())).isEmpty()) {
                throw new ApiError(400, "REQUEST_NEEDS_SCREENING", "Please answer a few health questions before booking "
                        + service.getAsJsonObject("type").get("label").getAsString() + ".");
            }
        }
    }

    private static JsonObject newBooking(Store store, ApiCall call, JsonObject session, long groupId) {
        long typeId = session.has("type") ? session.get("type").getAsLong() : 0;
        JsonObject service = service(store, typeId);
        if (service == null) {
            throw ApiError.notFound("The service " + typeId);
        }
        long duration = session.has("duration") ? session.get("duration").getAsLong()
                : service.getAsJsonArray("durations").get(0).getAsJsonObject().get("duration").getAsLong();
        JsonObject booking = new JsonObject();
        booking.addProperty("client", HomeRoutes.client(store, call));
        booking.addProperty("group_id", groupId);
        booking.addProperty("type_id", typeId);
        booking.addProperty("duration", duration);
        booking.addProperty("amount", price(store, service, session));
        booking.addProperty("gender", session.has("gender") && !session.get("gender").isJsonNull() ? session.get("gender").getAsString() : "any");
        for (String key : new String[]{"lat", "lng", "address", "notes", "profile_id", "provider_id", "booking_option", "service_addon_order", "location_id", "date_scheduled"}) {
            if (session.has(key)) {
                booking.add(key, session.get(key));
            }
        }
        booking.addProperty("status", "active");
        booking.addProperty("polls", 0);
        store.insert("bookings", booking);
        booking.addProperty("lorlador_booking_id", "LB-" + booking.get("id").getAsLong());
        return booking;
    }

    /** The fee of the chosen duration (or the base fee) plus the chosen add-ons' choices. */
    private static double price(Store store, JsonObject service, JsonObject session) {
        double fee = service.get("base_fee").getAsDouble();
        if (session.has("duration")) {
            for (JsonElement element : service.getAsJsonArray("durations")) {
                if (element.getAsJsonObject().get("duration").getAsLong() == session.get("duration").getAsLong()) {
                    fee = element.getAsJsonObject().get("fee").getAsDouble();
                }
            }
        }
        return fee + extPackageCost(store, service, session) + addOnCost(store, service, session);
    }

    /** The chosen extended packages' and package items' fees (lab tests, vaccines). */
    private static double extPackageCost(Store store, JsonObject service, JsonObject session) {
        double cost = 0;
        String typeId = service.getAsJsonObject("type").get("id").getAsString();
        JsonArray packages = service.has("extended_packages") ? service.getAsJsonArray("extended_packages") : new JsonArray();
        JsonArray items = store.seedObject("service_ext_package_items").has(typeId)
                ? store.seedObject("service_ext_package_items").getAsJsonArray(typeId) : new JsonArray();
        for (String key : new String[] {"extended_packages", "extended_package_items"}) {
            if (session.has(key)) {
                for (JsonElement id : session.getAsJsonArray(key)) {
                    JsonObject chosen = HomeRoutes.findById(key.equals("extended_packages") ? packages : items, id.getAsLong());
                    if (chosen == null) {
                        throw ApiError.notFound("The package " + id);
                    }
                    cost += chosen.get("fee").getAsDouble();
                }
            }
        }
        return cost;
    }

    private static double addOnCost(Store store, JsonObject service, JsonObject session) {
        double cost = 0;
        if (!session.has("service_addon_order")) {
            return 0;
        }
        String typeId = service.getAsJsonObject("type").get("id").getAsString();
        JsonObject extras = store.seedObject("service_extras");
        for (JsonElement element : session.getAsJsonArray("service_addon_order")) {
            JsonObject order = element.getAsJsonObject();
            if (!"addon".equals(order.get("type").getAsString()) || !extras.has(typeId) || !order.has("options")) {
                continue;
            }
            for (JsonElement extra : extras.getAsJsonArray(typeId)) {
                JsonObject addon = extra.getAsJsonObject().getAsJsonObject("addon");
                if (addon.get("id").getAsLong() != order.get("service_addon_id").getAsLong()) {
                    continue;
                }
                for (JsonElement chosen : order.getAsJsonArray("options")) {
                    for (JsonElement option : addon.getAsJsonArray("options")) {
                        for (JsonElement choice : option.getAsJsonObject().getAsJsonArray("choices")) {
                            if (choice.getAsJsonObject().get("id").getAsLong() == chosen.getAsJsonObject().get("choice_id").getAsLong()) {
                                cost += choice.getAsJsonObject().get("cost").getAsDouble();
                            }
                        }
                    }
                }
            }
        }
        return cost;
    }

    /** GetBookingTotalRequest: per session fee and add-ons, the chosen options, the total. */
    private static JsonObject total(Store store, ApiCall call) {
        JsonObject body = call.json();
        List<JsonObject> sessions = new ArrayList<>();
        if (body.has("group")) {
            body.getAsJsonArray("group").forEach(element -> sessions.add(element.getAsJsonObject()));
        } else {
            sessions.add(body);
        }
        JsonArray items = new JsonArray();
        double base = 0, addon = 0, charges = 0;
        for (int i = 0; i < sessions.size(); i++) {
            JsonObject session = sessions.get(i);
            JsonObject service = service(store, session.has("type") ? session.get("type").getAsLong() : 0);
            if (service == null) {
                throw ApiError.notFound("The service of session " + (i + 1));
            }
            double addOns = addOnCost(store, service, session);
            double fee = price(store, service, session) - addOns;
            // base: the service charge a packaged test or vaccine adds on top (its base_fee, as the pickers show it); service: the rest.
            double charge = "extended_package".equals(service.getAsJsonObject("type").get("pricing").getAsString())
                    ? service.get("base_fee").getAsDouble() : 0;
            JsonObject item = new JsonObject();
            item.addProperty("index", i);
            item.addProperty("base", charge);
            item.addProperty("service", fee - charge);
            item.addProperty("service_only", fee - charge);
            item.addProperty("addon", addOns);
            item.addProperty("sub_total", fee + addOns);
            item.addProperty("total", fee + addOns);
            items.add(item);
            base += fee;
            addon += addOns;
            charges += charge;
        }
        JsonArray additionals = new JsonArray();
        double options = 0;
        if (body.has("options") && body.get("options").isJsonArray()) {
            for (JsonElement chosen : body.getAsJsonArray("options")) {
                long id = chosen.isJsonObject() ? chosen.getAsJsonObject().get("id").getAsLong() : chosen.getAsLong();
                JsonObject type = HomeRoutes.findById(store.seedArray("booking_option_types"), id);
                if (type != null) {
                    JsonObject additional = new JsonObject();
                    additional.add("label", type.get("label"));
                    additional.add("amount", type.get("amount"));
                    additionals.add(additional);
                    options += type.get("amount").getAsDouble();
                }
            }
        }
        double transport = store.seed().has("transport_fee") ? store.seed().get("transport_fee").getAsDouble() : 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("base", charges);
        answer.addProperty("service", base - charges);
        answer.addProperty("service_only", base - charges);
        answer.addProperty("addon", addon);
        answer.add("items", items);
        answer.add("additionals", additionals);
        answer.addProperty("sub_total", base + addon + options);
        answer.addProperty("transport_fee", transport);
        answer.addProperty("total", base + addon + options + transport);
        JsonObject onDemand = new JsonObject();
        onDemand.addProperty("disabled", false);
        answer.add("on_demand", onDemand);
        return answer;
    }

    // The plain rule

    private static void advanceBooking(Store store, JsonObject booking) {
        if (!"active".equals(booking.get("status").getAsString())) {
            return;
        }
        int polls = booking.get("polls").getAsInt() + 1;
        booking.addProperty("polls", polls);
        if (polls < 2) {
            return;
        }
        JsonObject provider = pickProvider(store, booking);
        if (provider == null) {
            end(booking, "timed out");
            return;
        }
        booking.addProperty("status", "accepted");
        JsonObject appointment = new JsonObject();
        appointment.add("client", booking.get("client"));
        appointment.add("booking_id", booking.get("id"));
        appointment.add("provider_id", provider.get("id"));
        appointment.addProperty("status", "waiting");
        // The poll that reports it first moves it to its first step (preparing).
        appointment.addProperty("step", -1);
        store.insert("appointments", appointment);
        booking.add("appointment_id", appointment.get("id"));
    }

    private static void advanceAppointment(Store store, JsonObject appointment) {
        String status = appointment.get("status").getAsString();
        if ("waiting".equals(status) || "arrived".equals(status)) {
            int step = Math.min(appointment.get("step").getAsInt() + 1, APPOINTMENT_STEPS.length - 1);
            appointment.addProperty("step", step);
            String next = APPOINTMENT_STEPS[step];
            appointment.addProperty("status", "preparing".equals(next) || "en route".equals(next) ? "waiting" : next);
            if ("started".equals(next)) {
                appointment.addProperty("start_time", System.currentTimeMillis());
            }
        } else if ("started".equals(status)) {
            JsonObject booking = store.get("bookings", appointment.get("booking_id").getAsLong());
            long end = appointment.get("start_time").getAsLong() + booking.get("duration").getAsLong() * 60_000L;
            if (System.currentTimeMillis() >= end) {
                appointment.addProperty("status", "rating");
            }
        }
    }

    /** The expected provider, else a favourite of the profile, else any provider of the type. */
    private static JsonObject pickProvider(Store store, JsonObject booking) {
        JsonArray providers = store.seedArray("providers");
        if (booking.has("provider_id")) {
            return HomeRoutes.findById(providers, booking.get("provider_id").getAsLong());
        }
        long typeId = booking.get("type_id").getAsLong();
        long profileId = booking.has("profile_id") ? booking.get("profile_id").getAsLong() : 0;
        List<JsonObject> favorites = store.find("favorites", row -> row.has("user_id")
                && row.get("user_id").getAsLong() == booking.get("client").getAsLong()
                && row.get("profile_id").getAsLong() == profileId && row.get("type_id").getAsLong() == typeId);
        favorites.sort((a, b) -> Integer.compare(a.get("rank").getAsInt(), b.get("rank").getAsInt()));
        if (!favorites.isEmpty()) {
            return HomeRoutes.findById(providers, favorites.get(0).get("provider_id").getAsLong());
        }
        for (JsonElement element : providers) {
            for (JsonElement type : element.getAsJsonObject().getAsJsonArray("service_type_ids")) {
                if (type.getAsLong() == typeId) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static void end(JsonObject row, String status) {
        row.addProperty("status", status);
        row.addProperty("reported", 0);
    }

    /** Whether a booking still belongs in the client state (one more report after it ended). */
    private static boolean isLive(Store store, JsonObject booking) {
        JsonObject appointment = appointmentOf(store, booking);
        JsonObject item = appointment != null ? appointment : booking;
        String status = item.get("status").getAsString();
        if ("finished".equals(status) || "client cancelled".equals(status)) {
            return false;
        }
        return !item.has("reported") || item.get("reported").getAsInt() < 1;
    }

    private static void markReported(JsonObject row) {
        if (row.has("reported")) {
            row.addProperty("reported", row.get("reported").getAsInt() + 1);
        }
    }

    private static JsonObject clientState(Store store, long client) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", "idle");
        answer.addProperty("server_time", ProfileRecords.now());
        List<JsonObject> bookings = store.find("bookings", row -> row.get("client").getAsLong() == client && isLive(store, row));
        for (JsonObject booking : bookings) {
            long groupId = booking.get("group_id").getAsLong();
            if (groupId > 0) {
                if (answer.has("group_booking") || answer.has("group_appointment")) {
                    continue;
                }
                JsonObject group = store.get("group_bookings", groupId);
                for (JsonObject sub : groupBookings(store, group)) {
                    advanceBooking(store, sub);
                    JsonObject subAppointment = appointmentOf(store, sub);
                    if (subAppointment != null) {
                        advanceAppointment(store, subAppointment);
                    }
                }
                updateGroup(store, group);
                if ("accepted".equals(group.get("status").getAsString())) {
                    answer.add("group_appointment", groupAppointmentData(store, group));
                    answer.addProperty("state", "group_appointment");
                } else {
                    answer.add("group_booking", groupBookingData(store, group));
                    answer.addProperty("state", "group_booking");
                }
                groupBookings(store, group).forEach(BookingRoutes::markReported);
                markReported(group);
                continue;
            }
            advanceBooking(store, booking);
            JsonObject appointment = appointmentOf(store, booking);
            if (appointment != null) {
                advanceAppointment(store, appointment);
                answer.add("appointment", appointmentData(store, appointment));
                answer.addProperty("state", "appointment");
                markReported(appointment);
            } else {
                answer.add("booking", bookingData(store, booking));
                answer.addProperty("state", "booking");
                markReported(booking);
            }
        }
        return answer;
    }

    // Groups

    private static List<JsonObject> groupBookings(Store store, JsonObject group) {
        long id = group.get("id").getAsLong();
        return store.find("bookings", row -> row.get("group_id").getAsLong() == id);
    }

    /** A group is accepted once none of its bookings is still looking for a provider. */
    private static void updateGroup(Store store, JsonObject group) {
        if (!"active".equals(group.get("status").getAsString())) {
            return;
        }
        boolean anyAccepted = false;
        for (JsonObject booking : groupBookings(store, group)) {
            String status = booking.get("status").getAsString();
            if ("active".equals(status)) {
                return;
            }
            anyAccepted |= "accepted".equals(status);
        }
        if (anyAccepted) {
            group.addProperty("status", "accepted");
        } else {
            end(group, "timed out");
        }
    }

    private static String groupAppointmentStatus(Store store, JsonObject group) {
        for (JsonObject booking : groupBookings(store, group)) {
            JsonObject appointment = appointmentOf(store, booking);
            if (appointment != null && !"finished".equals(appointment.get("status").getAsString())
                    && !appointment.get("status").getAsString().contains("aborted")) {
                return "active";
            }
        }
        return "finished";
    }

    private static JsonObject groupBookingData(Store store, JsonObject group) {
        JsonObject answer = new JsonObject();
        answer.add("id", group.get("id"));
        answer.add("status", group.get("status"));
        JsonArray list = new JsonArray();
        for (JsonObject booking : groupBookings(store, group)) {
            list.add(bookingData(store, booking));
        }
        answer.add("list", list);
        return answer;
    }

    private static JsonObject groupAppointmentData(Store store, JsonObject group) {
        JsonObject answer = new JsonObject();
        answer.add("id", group.get("id"));
        answer.addProperty("status", groupAppointmentStatus(store, group));
        answer.add("group_request_id", group.get("id"));
        answer.add("group_request", groupBookingData(store, group));
        JsonArray list = new JsonArray();
        JsonArray pending = new JsonArray();
        for (JsonObject booking : groupBookings(store, group)) {
            JsonObject appointment = appointmentOf(store, booking);
            if (appointment != null) {
                list.add(appointmentData(store, appointment));
            } else {
                pending.add(bookingData(store, booking));
            }
        }
        answer.add("list", list);
        answer.add("pending_requests", pending);
        return answer;
    }

    // Answers in the app's data shapes

    private static JsonObject bookingData(Store store, JsonObject booking) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", booking.get("id").getAsString());
        answer.add("lorlador_booking_id", booking.get("lorlador_booking_id"));
        answer.add("status", booking.get("status"));
        answer.add("type", HomeRoutes.serviceType(store, booking.get("type_id").getAsLong()));
        answer.add("gender", booking.get("gender"));
        answer.add("amount", booking.get("amount"));
        answer.add("duration", booking.get("duration"));
        answer.add("latitude", booking.get("lat"));
        answer.add("longitude", booking.get("lng"));
        answer.add("address", booking.get("address"));
        answer.add("notes", booking.get("notes"));
        JsonObject location = new JsonObject();
        location.add("latitude", booking.get("lat"));
        location.add("longitude", booking.get("lng"));
        location.add("address", booking.get("address"));
        // The saved address booked at (its type names the place on the appointment screens).
        JsonObject saved = booking.has("location_id") ? store.get("client_locations", booking.get("location_id").getAsLong()) : null;
        answer.add("user_location", saved != null ? LocationRoutes.locationJson(saved) : location);
        return answer;
    }

    private static JsonObject appointmentData(Store store, JsonObject appointment) {
        JsonObject booking = store.get("bookings", appointment.get("booking_id").getAsLong());
        JsonObject answer = appointmentStatus(store, appointment);
        answer.add("type", HomeRoutes.serviceType(store, booking.get("type_id").getAsLong()));
        JsonObject seed = HomeRoutes.findById(store.seedArray("providers"), appointment.get("provider_id").getAsLong());
        answer.add("provider", HomeRoutes.provider(store, seed, appointment.get("client").getAsLong()));
        answer.add("request", bookingData(store, booking));
        answer.add("total_amount", booking.get("amount"));
        answer.add("sub_total_amount", booking.get("amount"));
        answer.addProperty("discount_amount", 0);
        answer.addProperty("booking_fee_amount", 0);
        if (appointment.has("start_time")) {
            answer.addProperty("start_date", ProfileRecords.format(new Date(appointment.get("start_time").getAsLong())));
        }
        return answer;
    }

    /** The ended booking as the history reads it (ReferralRoutes: TransactionData fields), with its add-ons. */
    private static JsonObject historyRow(Store store, JsonObject booking, JsonObject appointment, String status, int rating) {
        JsonObject type = HomeRoutes.serviceType(store, booking.get("type_id").getAsLong());
        JsonObject source = appointment != null ? appointment : booking;
        JsonObject provider = source.has("provider_id")
                ? HomeRoutes.findById(store.seedArray("providers"), source.get("provider_id").getAsLong()) : null;
        double tip = appointment != null && appointment.has("tip") ? appointment.get("tip").getAsDouble() : 0;
        JsonObject row = new JsonObject();
        row.add("user_id", booking.get("client"));
        row.addProperty("appointment_id", appointment != null ? appointment.get("id").getAsLong() : 0);
        if (provider != null) {
            row.add("provider_id", provider.get("id"));
            row.add("provider_first_name", provider.get("first_name"));
            row.add("provider_last_name", provider.get("last_name"));
        }
        row.add("amount", booking.get("amount"));
        // The service alone: the add-ons are rows of their own.
        row.addProperty("service_amount", booking.get("amount").getAsDouble()
                - addOnCost(store, service(store, booking.get("type_id").getAsLong()), booking));
        row.addProperty("tip", tip);
        row.addProperty("total_amount", booking.get("amount").getAsDouble() + tip);
        row.addProperty("total_charged_amount", booking.get("amount").getAsDouble() + tip);
        String start = appointment != null && appointment.has("start_time")
                ? ProfileRecords.format(new Date(appointment.get("start_time").getAsLong()))
                : booking.has("date_scheduled") && !booking.get("date_scheduled").isJsonNull()
                ? booking.get("date_scheduled").getAsString() : ProfileRecords.now();
        String end = ProfileRecords.now();
        row.addProperty("start_date", start);
        row.addProperty("end_date", end);
        row.add("duration", booking.get("duration"));
        row.addProperty("rating", rating);
        row.addProperty("status", status);
        row.add("massage_type", type.get("name"));
        row.add("massage_label", type.get("label"));
        row.add("location_address", booking.get("address"));
        row.add("location_latitude", booking.get("lat"));
        row.add("location_longitude", booking.get("lng"));
        row.add("service_addons", historyAddOns(store, booking, status, start, end));
        long groupId = booking.get("group_id").getAsLong();
        row.addProperty("group_appointment_id", groupId);
        row.addProperty("session_type", groupId > 0 ? "group" : "single");
        return row;
    }

    /** The booking's chosen add-ons (TransactionAddOnData): label, chosen options and their cost, over the session's time. */
    private static JsonArray historyAddOns(Store store, JsonObject booking, String status, String start, String end) {
        JsonArray list = new JsonArray();
        JsonObject extras = store.seedObject("service_extras");
        String typeId = booking.get("type_id").getAsString();
        if (!booking.has("service_addon_order") || !extras.has(typeId)) {
            return list;
        }
        for (JsonElement element : booking.getAsJsonArray("service_addon_order")) {
            JsonObject order = element.getAsJsonObject();
            if (!"addon".equals(order.get("type").getAsString()) || !order.has("options")) {
                continue;
            }
            for (JsonElement extra : extras.getAsJsonArray(typeId)) {
                JsonObject addon = extra.getAsJsonObject().getAsJsonObject("addon");
                if (addon.get("id").getAsLong() != order.get("service_addon_id").getAsLong()) {
                    continue;
                }
                JsonArray options = new JsonArray();
                double cost = 0;
                for (JsonElement chosen : order.getAsJsonArray("options")) {
                    for (JsonElement option : addon.getAsJsonArray("options")) {
                        for (JsonElement choice : option.getAsJsonObject().getAsJsonArray("choices")) {
                            if (choice.getAsJsonObject().get("id").getAsLong() == chosen.getAsJsonObject().get("choice_id").getAsLong()) {
                                cost += choice.getAsJsonObject().get("cost").getAsDouble();
                                JsonObject picked = new JsonObject();
                                picked.add("option_label", option.getAsJsonObject().get("label"));
                                picked.add("option_value", choice.getAsJsonObject().get("label"));
                                options.add(picked);
                            }
                        }
                    }
                }
                JsonObject item = new JsonObject();
                item.add("addon_label", addon.get("label"));
                item.add("addon_icon_url", addon.get("icon_url"));
                item.addProperty("status", status);
                item.addProperty("start_date", start);
                item.addProperty("end_date", end);
                item.add("addon_options", options);
                item.addProperty("addon_amount", cost);
                list.add(item);
            }
        }
        return list;
    }

    private static JsonObject appointmentStatus(Store store, JsonObject appointment) {
        JsonObject booking = store.get("bookings", appointment.get("booking_id").getAsLong());
        int step = appointment.get("step").getAsInt();
        JsonObject answer = new JsonObject();
        answer.addProperty("id", appointment.get("id").getAsString());
        answer.add("status", appointment.get("status"));
        answer.add("provider_id", appointment.get("provider_id"));
        answer.addProperty("preparing", step <= 0 && "waiting".equals(appointment.get("status").getAsString()));
        answer.addProperty("standby", false);
        answer.addProperty("provider_eta", step <= 0 ? 20 : step == 1 ? 10 : 0);
        answer.addProperty("provider_lat", booking.has("lat") ? booking.get("lat").getAsDouble() + 0.001 * (2 - Math.max(0, Math.min(step, 2))) : 0);
        answer.addProperty("tip_disabled", appointment.has("tip"));
        answer.addProperty("cancel_charge", step >= 1 ? 200 : 0);
        answer.addProperty("server_time", ProfileRecords.now());
        JsonArray sessions = new JsonArray();
        if (appointment.has("start_time")) {
            long start = appointment.get("start_time").getAsLong();
            JsonObject session = new JsonObject();
            session.add("type_id", booking.get("type_id"));
            session.addProperty("type", "service");
            session.add("amount", booking.get("amount"));
            session.add("duration", booking.get("duration"));
            session.addProperty("start_date", ProfileRecords.format(new Date(start)));
            session.addProperty("end_date", ProfileRecords.format(new Date(start + booking.get("duration").getAsLong() * 60_000L)));
            sessions.add(session);
        }
        answer.add("sessions", sessions);
        return answer;
    }

    private static JsonObject extensionInfo(JsonObject appointment) {
        JsonObject answer = new JsonObject();
        if (appointment.has("extension_request")) {
            answer.add("extension_request", appointment.get("extension_request"));
        }
        return answer;
    }

    private static JsonObject appointmentOf(Store store, JsonObject booking) {
        return booking.has("appointment_id") ? store.get("appointments", booking.get("appointment_id").getAsLong()) : null;
    }

    private static JsonObject service(Store store, long typeId) {
        for (JsonElement element : store.seedArray("services")) {
            if (element.getAsJsonObject().getAsJsonObject("type").get("id").getAsLong() == typeId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject own(Store store, String table, ApiCall call) {
        return own(store, table, call, "id");
    }

    private static JsonObject own(Store store, String table, ApiCall call, String var) {
        JsonObject row = store.get(table, call.pathId(var));
        if (row == null || row.get("client").getAsLong() != HomeRoutes.client(store, call)) {
            throw ApiError.notFound("The " + table.replace('_', ' ').replaceAll("s$", "") + " " + call.pathVar(var));
        }
        return row;
    }

    /** The caller's user id, or a 401 answer (which the app reads as a lost session). */
    private static long signedIn(Store store, ApiCall call) {
        long client = HomeRoutes.client(store, call);
        if (client < 0) {
            throw new ApiError(401, "UNAUTHORIZED", "Please sign in again.");
        }
        return client;
    }

    private static void requireStatus(JsonObject appointment, String status) {
        if (!status.equals(appointment.get("status").getAsString())) {
            throw new ApiError(400, "APPOINTMENT_STATE", "The appointment is " + appointment.get("status").getAsString() + ".");
        }
    }
}
