// Replacement of the app's backend (test scope): support chat (chat/api), therapist conversations
// (messages/api) and call access (call/api).
package com.lorlador.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlador.server.ApiCall;
import com.lorlador.server.ApiError;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Routes;
import com.lorlador.server.Store;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Tables: "support_devices" {user_id, device_id, notification_id}, "support_messages" {user_id,
 * channel, date_created, text, sender_id, sender_name, is_me, attachments}, "support_reads"
 * {user_id, channel, last_message_id}, "support_attachments" {mime, size, bytes},
 * "conversations" {user_id, appointment_id, type}, "conversation_messages" {conversation_id,
 * timestamp, local_timestamp, content, client}, "call_accesses" {user_id, device_id, identifier,
 * token}, "call_connects" {access_id, recipient, appointment, driver_appointment}. Seed:
 * "support_channels" (each channel's agent, first greeting and attachment types), "providers".
 * Every row belongs to the X-Auth-Token's user.
 */
public class CommsRoutes implements Routes {

    static final String DEVICES = "support_devices";
    static final String SUPPORT = "support_messages";
    static final String READS = "support_reads";
    static final String ATTACHMENTS = "support_attachments";
    static final String CONVERSATIONS = "conversations";
    static final String MESSAGES = "conversation_messages";
    static final String ACCESSES = "call_accesses";
    static final String CONNECTS = "call_connects";

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        // Support chat
        server.post("/api/1/support/devices", call -> {
            long userId = userId(store, call);
            String deviceId = call.require("device_id");
            JsonObject device = first(store.find(DEVICES, r -> number(r, "user_id") == userId && deviceId.equals(text(r, "device_id"))));
            if (device == null) {
                device = new JsonObject();
                device.addProperty("user_id", userId);
                device.addProperty("device_id", deviceId);
                store.insert(DEVICES, device);
            }
            device.addProperty("notification_id", call.param("notification_id"));
            JsonArray channels = new JsonArray();
            for (JsonElement element : store.seedArray("support_channels")) {
                JsonObject seed = element.getAsJsonObject();
                String channel = text(seed, "channel");
                greet(store, userId, seed);
                JsonObject data = new JsonObject();
                data.addProperty("channel", channel);
                data.addProperty("unread_count", unread(store, userId, channel));
                data.add("attachment_mime_types", seed.get("attachment_mime_types"));
                channels.add(data);
            }
            JsonObject answer = new JsonObject();
            answer.add("channels", channels);
            return answer;
        });

        server.get("/api/1/support/channels/{channel}/messages", call -> {
            long userId = userId(store, call);
            String channel = channel(store, call);
            long afterId = longParam(call, "after_id");
            long beforeId = longParam(call, "before_id");
            int limit = (int) Math.max(1, longParam(call, "limit") > 0 ? longParam(call, "limit") : 30);
            List<JsonObject> rows = store.find(SUPPORT, r -> number(r, "user_id") == userId && channel.equals(text(r, "channel"))
                    && (afterId <= 0 || number(r, "id") > afterId) && (beforeId <= 0 || number(r, "id") < beforeId));
            rows.sort(Comparator.comparingLong(r -> number(r, "id")));
            // Newer pages run forward from after_id; the latest and older pages end at the newest.
            boolean hasMore = rows.size() > limit;
            List<JsonObject> page = afterId > 0 ? rows.subList(0, Math.min(limit, rows.size()))
                    : rows.subList(Math.max(0, rows.size() - limit), rows.size());
            JsonArray list = new JsonArray();
            for (JsonObject row : page) {
                list.add(supportMessage(row));
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            answer.addProperty("has_more", afterId > 0 ? false : hasMore);
            return answer;
        });

        server.post("/api/1/support/channels/{channel}/messages", call -> {
            long userId = userId(store, call);
            String channel = channel(store, call);
            JsonObject user = store.get("users", userId);
            JsonObject row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("channel", channel);
            row.addProperty("date_created", now());
            row.addProperty("text", call.param("text") != null ? call.param("text") : "");
            row.addProperty("context", call.param("context"));
            row.addProperty("sender_id", userId);
            row.addProperty("sender_name", (text(user, "first_name") + " " + text(user, "last_name")).replace("null", "").trim());
            row.addProperty("sender_avatar_url", text(user, "photo_url"));
            row.addProperty("is_me", true);
            JsonArray attachments = new JsonArray();
            byte[] bytes = call.file("attachment");
            if (bytes != null) {
                JsonObject file = new JsonObject();
                file.addProperty("size", bytes.length);
                file.addProperty("mime", call.fileType("attachment"));
                file.addProperty("bytes", Base64.getEncoder().encodeToString(bytes));
                store.insert(ATTACHMENTS, file);
                String url = call.base() + "/api/1/support/attachments/" + number(file, "id");
                JsonObject attachment = new JsonObject();
                String name = call.fileName("attachment");
                attachment.addProperty("name", name != null ? name : "attachment-" + number(file, "id"));
                attachment.addProperty("url", url);
                if (String.valueOf(call.fileType("attachment")).startsWith("image/")) {
                    attachment.addProperty("preview_url", url);
                }
                attachments.add(attachment);
            }
            if (row.get("text").getAsString().isEmpty() && attachments.size() == 0) {
                throw ApiError.badRequest("A message needs text or an attachment.");
            }
            row.add("attachments", attachments);
            store.insert(SUPPORT, row);
            // Sending reads everything before it.
            markRead(store, userId, channel, number(row, "id"));
            return supportMessage(row);
        });

        // The bytes of a message's attachment, as they were sent.
        server.get("/api/1/support/attachments/{id}", call -> {
            JsonObject file = store.get(ATTACHMENTS, call.pathId("id"));
            if (file == null) {
                throw ApiError.notFound("The attachment " + call.pathVar("id"));
            }
            return new ApiServer.Raw(String.valueOf(text(file, "mime")), Base64.getDecoder().decode(text(file, "bytes")));
        });

        server.post("/api/1/support/channels/{channel}/read", call -> {
            long userId = userId(store, call);
            markRead(store, userId, channel(store, call), longParam(call, "last_message_id"));
            return new JsonObject();
        });

        // Therapist conversations: one per appointment and type
        server.get("/api/1/conversation", call -> {
            long userId = userId(store, call);
            String appointmentId = call.require("appointment_id");
            String type = call.param("type");
            JsonObject row = first(store.find(CONVERSATIONS, r -> number(r, "user_id") == userId
                    && appointmentId.equals(text(r, "appointment_id")) && String.valueOf(type).equals(String.valueOf(text(r, "type")))));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("user_id", userId);
                row.addProperty("appointment_id", appointmentId);
                row.addProperty("type", type);
                store.insert(CONVERSATIONS, row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("id", number(row, "id"));
            answer.addProperty("type", text(row, "type"));
            answer.addProperty("appointment_id", appointmentId);
            return answer;
        });

        server.get("/api/1/conversation/{id}/messages", call -> {
            JsonObject conversation = conversation(store, call);
            JsonArray list = new JsonArray();
            for (JsonObject row : after(store, conversation, call.param("latest_date"))) {
                list.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });

        server.get("/api/1/conversation/{id}/messages/unread", call -> {
            JsonObject conversation = conversation(store, call);
            List<JsonObject> rows = after(store, conversation, call.param("latest_date"));
            // The app's own messages are read by definition.
            rows.removeIf(r -> r.has("client"));
            JsonObject answer = new JsonObject();
            answer.addProperty("count", rows.size());
            JsonObject latest = rows.isEmpty() ? null : rows.get(rows.size() - 1);
            answer.addProperty("timestamp", text(latest, "timestamp"));
            answer.addProperty("latest_message", text(latest, "content"));
            return answer;
        });

        server.put("/api/1/conversation/{id}", call -> {
            JsonObject conversation = conversation(store, call);
            JsonObject user = store.get("users", number(conversation, "user_id"));
            String content = call.require("content");
            JsonObject client = new JsonObject();
            client.addProperty("id", number(conversation, "user_id"));
            client.addProperty("first_name", text(user, "first_name"));
            client.addProperty("last_name", text(user, "last_name"));
            client.addProperty("avatar_url", text(user, "photo_url"));
            JsonObject row = new JsonObject();
            row.addProperty("conversation_id", number(conversation, "id"));
            row.addProperty("timestamp", now());
            row.addProperty("local_timestamp", call.param("local_timestamp"));
            row.addProperty("content", content);
            row.add("client", client);
            return store.insert(MESSAGES, row);
        });

        // Calls: an access (the Twilio token) per device, then a connect to a provider
        server.post("/api/1/calls/request_access", call -> {
            long userId = userId(store, call);
            JsonObject user = store.get("users", userId);
            JsonObject row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("device_id", call.param("device_id"));
            row.addProperty("identifier", "client_" + userId);
            // The token is a random UUID, not a signed Twilio access token (a JWT), so Twilio
            // would not accept it; nothing here checks it again after it is issued.
            row.addProperty("token", UUID.randomUUID().toString());
            store.insert(ACCESSES, row);
            JsonObject access = new JsonObject();
            // The expiry is always 30 minutes (1800 seconds), and no code here makes the token
            // expire when that time passes.
            access.addProperty("expiry_in_seconds", 30 * 60);
            access.addProperty("twilio_access_token", text(row, "token"));
            JsonObject answer = new JsonObject();
            answer.addProperty("id", number(row, "id"));
            answer.add("user", callUser("client_" + userId, text(user, "first_name") + " " + text(user, "last_name"), "Client", text(user, "photo_url")));
            answer.addProperty("identifier", text(row, "identifier"));
            answer.add("access", access);
            return answer;
        });

        server.post("/api/1/calls/{access}/connect", call -> {
            long userId = userId(store, call);
            JsonObject access = store.get(ACCESSES, call.pathId("access"));
            if (access == null || number(access, "user_id") != userId) {
                throw ApiError.notFound("call access");
            }
            String recipient = call.require("recipient");
            JsonObject provider = provider(store, recipient);
            if (provider == null) {
                throw ApiError.notFound("recipient");
            }
            JsonObject row = new JsonObject();
            row.addProperty("access_id", number(access, "id"));
            row.addProperty("recipient", recipient);
            row.addProperty("appointment", call.param("appointment"));
            row.addProperty("driver_appointment", call.param("driver_appointment"));
            store.insert(CONNECTS, row);
            String identifier = "provider_" + number(provider, "id");
            JsonObject payload = new JsonObject();
            payload.addProperty("to", identifier);
            payload.addProperty("from", text(access, "identifier"));
            payload.addProperty("connect_id", String.valueOf(number(row, "id")));
            JsonObject answer = new JsonObject();
            answer.addProperty("id", number(row, "id"));
            answer.add("recipient", callUser(identifier, text(provider, "first_name") + " " + text(provider, "last_name"),
                    text(provider, "provider_type"), text(provider, "photo_url")));
            answer.add("payload", payload);
            return answer;
        });

        server.get("/api/1/voip/token", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("token", UUID.randomUUID().toString());
            answer.addProperty("identity", "client_" + userId(store, call));
            return answer;
        });
    }

    //region Support
    private static String channel(Store store, ApiCall call) {
        String name = call.pathVar("channel").toUpperCase(Locale.US);
        if (channelSeed(store, name) == null) {
            throw ApiError.notFound("support channel " + name);
        }
        return name;
    }

    private static JsonObject channelSeed(Store store, String channel) {
        for (JsonElement element : store.seedArray("support_channels")) {
            if (channel.equals(text(element.getAsJsonObject(), "channel"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // A channel starts with its agent's greeting, stored once per user.
    private static void greet(Store store, long userId, JsonObject seed) {
        String channel = text(seed, "channel");
        if (!store.find(SUPPORT, r -> number(r, "user_id") == userId && channel.equals(text(r, "channel"))).isEmpty()) {
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("channel", channel);
        row.addProperty("date_created", now());
        row.addProperty("text", text(seed, "welcome"));
        row.addProperty("sender_id", number(seed, "agent_id"));
        row.addProperty("sender_name", text(seed, "agent_name"));
        row.addProperty("is_me", false);
        row.add("attachments", new JsonArray());
        store.insert(SUPPORT, row);
    }

    private static int unread(Store store, long userId, String channel) {
        JsonObject read = first(store.find(READS, r -> number(r, "user_id") == userId && channel.equals(text(r, "channel"))));
        long last = number(read, "last_message_id");
        return store.find(SUPPORT, r -> number(r, "user_id") == userId && channel.equals(text(r, "channel"))
                && !r.get("is_me").getAsBoolean() && number(r, "id") > last).size();
    }

    private static void markRead(Store store, long userId, String channel, long lastMessageId) {
        JsonObject read = first(store.find(READS, r -> number(r, "user_id") == userId && channel.equals(text(r, "channel"))));
        if (read == null) {
            read = new JsonObject();
            read.addProperty("user_id", userId);
            read.addProperty("channel", channel);
            store.insert(READS, read);
        }
        read.addProperty("last_message_id", Math.max(number(read, "last_message_id"), lastMessageId));
    }

    private static JsonObject supportMessage(JsonObject row) {
        JsonObject message = new JsonObject();
        for (String key : new String[] {"id", "date_created", "text", "sender_id", "sender_name", "sender_avatar_url", "is_me", "attachments"}) {
            if (row.has(key)) {
                message.add(key, row.get(key));
            }
        }
        return message;
    }
    //endregion

    //region Conversations
    private static JsonObject conversation(Store store, ApiCall call) {
        long userId = userId(store, call);
        JsonObject row = store.get(CONVERSATIONS, call.pathId("id"));
        if (row == null || number(row, "user_id") != userId) {
            throw ApiError.notFound("conversation");
        }
        return row;
    }

    // Messages newer than latest_date (all when it is absent), oldest first.
    private static List<JsonObject> after(Store store, JsonObject conversation, String latestDate) {
        Date since = latestDate == null || latestDate.isEmpty() ? null : parse(latestDate);
        long id = number(conversation, "id");
        List<JsonObject> rows = store.find(MESSAGES, r -> number(r, "conversation_id") == id
                && (since == null || parse(text(r, "timestamp")).after(since)));
        rows.sort(Comparator.comparingLong(r -> number(r, "id")));
        return rows;
    }
    //endregion

    //region Calls
    private static JsonObject provider(Store store, String recipient) {
        String id = recipient.startsWith("provider_") ? recipient.substring("provider_".length()) : recipient;
        for (JsonElement element : store.seedArray("providers")) {
            if (id.equals(String.valueOf(number(element.getAsJsonObject(), "id")))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject callUser(String id, String name, String designation, String photoUrl) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", id);
        user.addProperty("user_display_name", name.replace("null", "").trim());
        user.addProperty("user_designation", designation);
        user.addProperty("user_photo_url", photoUrl);
        return user;
    }
    //endregion

    //region Helpers
    static long userId(Store store, ApiCall call) {
        return number(AccountRoutes.caller(store, call), "id");
    }

    static long longParam(ApiCall call, String name) {
        try {
            return call.param(name) == null ? 0 : Long.parseLong(call.param(name));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("The field " + name + " is not a number.");
        }
    }

    /** Now in the app's millisecond date form (UTC). */
    static String now() {
        return format(new Date());
    }

    static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    static Date parse(String text) {
        for (String pattern : new String[] {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(text);
            } catch (Exception ignored) {
            }
        }
        throw ApiError.badRequest("The date " + text + " is not readable.");
    }

    static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    static String text(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static long number(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }
    //endregion
}
