// Replacement of the app's backend (test scope): medical IDs, their cards and link requests
// (personal_info/api requests that the profiles screens call).
package com.lorlador.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlador.server.ApiCall;
import com.lorlador.server.ApiError;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Routes;
import com.lorlador.server.Store;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A medical ID belongs to one profile of a user (profile 0: the user's own). Another user's
 * profile asks to link to it by its number; the owner accepts or rejects; the asker cancels.
 * Cards: a new Maxicare or corporate card waits for approval; the read after the one that first
 * shows it decides it from the seed's "card_registry" (listed and current: VALID, listed and past
 * its expiry: EXPIRED, not listed: INVALID).
 */
public class MedicalIdRoutes implements Routes {

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        server.get("/api/2/personal_infos/{user}", call -> {
            long userId = call.pathId("user");
            long profileId = ProfileRecords.profileParam(call);
            ProfileRecords.profileRow(store, userId, profileId);
            // A profile without a medical ID answers with no info, which the app reports itself.
            return owner(store, userId, profileId, ProfileRecords.infoFor(store, userId, profileId));
        });

        server.get("/api/1/users/{user}/personal_infos", call -> {
            long userId = call.pathId("user");
            JsonArray list = new JsonArray();
            List<Long> profiles = new java.util.ArrayList<>();
            profiles.add(0L);
            for (JsonObject row : store.find(ProfileRecords.PROFILES, r -> ProfileRecords.number(r, "user_id") == userId)) {
                profiles.add(row.get("id").getAsLong());
            }
            for (long profileId : profiles) {
                JsonObject info = ProfileRecords.infoFor(store, userId, profileId);
                if (info != null) {
                    list.add(owner(store, userId, profileId, info));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });

        server.post("/api/1/personal_infos/{user}/update", call -> {
            long userId = call.pathId("user");
            long profileId = ProfileRecords.profileParam(call);
            ProfileRecords.profileRow(store, userId, profileId);
            String status = ProfileRecords.linkStatus(store, userId, profileId);
            if (!"NONE".equals(status) && !"OWNED".equals(status)) {
                throw ApiError.badRequest("This profile is linked to another medical ID; its owner keeps it.");
            }
            JsonObject info = ProfileRecords.ownedInfo(store, userId, profileId);
            boolean create = info == null;
            if (create) {
                info = new JsonObject();
                info.addProperty("user_id", userId);
                info.addProperty("profile_id", profileId);
            }
            for (String key : new String[] {"first_name", "middle_name", "last_name", "gender", "birthday"}) {
                String value = call.param(key);
                if (value != null && (!value.isEmpty() || "middle_name".equals(key))) {
                    info.addProperty(key, value);
                } else if (create && !"middle_name".equals(key)) {
                    throw ApiError.badRequest("The field " + key + " is required.");
                }
            }
            if (ProfileRecords.parse(ProfileRecords.text(info, "birthday")) == null) {
                throw ApiError.badRequest("The birthday is not a date.");
            }
            if (create) {
                store.insert(ProfileRecords.INFOS, info);
                info.addProperty("obfuscated_id", ProfileRecords.obfuscatedId(info.get("id").getAsLong()));
            }
            return owner(store, userId, profileId, info);
        });

        server.post("/api/1/personal_infos/{user}/update_photo", call -> {
            long userId = call.pathId("user");
            long profileId = ProfileRecords.profileParam(call);
            JsonObject info = owned(store, userId, profileId);
            byte[] photo = call.file("media");
            if (photo == null || photo.length == 0) {
                throw ApiError.badRequest("The field media is required.");
            }
            info.addProperty("photo_url", ProfileRecords.media(store, call, photo));
            return owner(store, userId, profileId, info);
        });

        server.post("/api/1/personal_infos/{user}/remove", call -> {
            long userId = call.pathId("user");
            removeInfo(store, owned(store, userId, ProfileRecords.profileParam(call)));
            return new JsonObject();
        });

        // Cards.
        server.post("/api/1/personal_infos/{user}/cards/add_maxicare", call -> {
            JsonObject info = owned(store, call.pathId("user"), ProfileRecords.profileParam(call));
            if (info.has("maxicare") && !info.get("maxicare").isJsonNull()) {
                throw ApiError.badRequest("This medical ID already has a Maxicare card.");
            }
            JsonObject card = card(store, call, "MAXICARE");
            card.addProperty("card_owner_name", call.require("card_owner_name"));
            info.add("maxicare", card);
            return new JsonObject();
        });

        server.post("/api/1/personal_infos/{user}/cards/add_corporate", call -> {
            JsonObject info = owned(store, call.pathId("user"), ProfileRecords.profileParam(call));
            if (info.has("corporate") && !info.get("corporate").isJsonNull()) {
                throw ApiError.badRequest("This medical ID already has a corporate card.");
            }
            JsonObject affiliation = affiliation(store, call.require("affiliation"));
            if (call.file("card_photo_file") == null) {
                throw ApiError.badRequest("The card's photo is required.");
            }
            JsonObject card = card(store, call, "CORPORATE");
            card.add("affiliation", affiliation);
            info.add("corporate", card);
            return new JsonObject();
        });

        server.post("/api/1/personal_infos/{user}/cards/remove_card", call -> {
            JsonObject info = owned(store, call.pathId("user"), ProfileRecords.profileParam(call));
            long cardId = Long.parseLong(call.require("card"));
            for (String key : new String[] {"maxicare", "corporate"}) {
                JsonElement card = info.get(key);
                if (card != null && card.isJsonObject() && card.getAsJsonObject().get("id").getAsLong() == cardId) {
                    info.remove(key);
                    return new JsonObject();
                }
            }
            throw ApiError.notFound("The card " + cardId);
        });

        server.get("/api/1/personal_infos/{user}/cards/corporate/affiliations", call -> {
            String search = call.param("search") == null ? "" : call.param("search").toLowerCase(Locale.US);
            JsonArray list = new JsonArray();
            for (JsonElement element : store.seedArray("corporate_affiliations")) {
                JsonObject affiliation = element.getAsJsonObject();
                if (ProfileRecords.text(affiliation, "name").toLowerCase(Locale.US).contains(search)
                        || ProfileRecords.text(affiliation, "label").toLowerCase(Locale.US).contains(search)) {
                    JsonObject entry = new JsonObject();
                    entry.add("affiliation", affiliation.deepCopy());
                    list.add(entry);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", list.size());
            answer.add("list", list);
            return answer;
        });

        // Link requests.
        server.post("/api/1/personal_infos/{user}/request_links/request", call -> {
            long userId = call.pathId("user");
            long profileId = ProfileRecords.profileParam(call);
            ProfileRecords.profileRow(store, userId, profileId);
            if (profileId <= 0) {
                throw ApiError.badRequest("Your own profile can't be linked to another medical ID.");
            }
            if (!"NONE".equals(ProfileRecords.linkStatus(store, userId, profileId))) {
                throw ApiError.badRequest("This profile already has a medical ID or a link request.");
            }
            String number = call.require("obfuscated_id").trim();
            List<JsonObject> infos = store.find(ProfileRecords.INFOS, r -> number.equalsIgnoreCase(ProfileRecords.text(r, "obfuscated_id")));
            if (infos.isEmpty()) {
                throw ApiError.notFound("The medical ID " + number);
            }
            JsonObject info = infos.get(0);
            if (ProfileRecords.number(info, "user_id") == userId) {
                throw ApiError.badRequest("This medical ID is already yours.");
            }
            JsonObject link = new JsonObject();
            link.addProperty("requester_user_id", userId);
            link.addProperty("requester_profile_id", profileId);
            link.addProperty("personal_info_id", info.get("id").getAsLong());
            link.addProperty("status", "PENDING");
            link.addProperty("date_created", ProfileRecords.now());
            store.insert(ProfileRecords.LINKS, link);
            return ProfileRecords.profileJson(store, userId, profileId);
        });

        server.post("/api/1/personal_infos/{user}/request_links/cancel", call -> {
            long userId = call.pathId("user");
            JsonObject link = ProfileRecords.linkOf(store, userId, ProfileRecords.profileParam(call));
            if (link == null) {
                throw ApiError.notFound("The link request of this profile");
            }
            store.remove(ProfileRecords.LINKS, link.get("id").getAsLong());
            return new JsonObject();
        });

        server.get("/api/1/personal_infos/{user}/request_links", call -> links(store, call, false));
        server.get("/api/1/personal_infos/{user}/pending_request_links", call -> links(store, call, true));

        server.post("/api/1/personal_infos/{user}/request_links/{request}/accept", call -> {
            JsonObject link = ownersLink(store, call);
            link.addProperty("status", "LINKED");
            return new JsonObject();
        });

        server.post("/api/1/personal_infos/{user}/request_links/{request}/reject", call -> {
            // Rejecting a pending request or removing a link both drop it.
            store.remove(ProfileRecords.LINKS, ownersLink(store, call).get("id").getAsLong());
            return new JsonObject();
        });
    }

    /** Drops a medical ID and every link to it. */
    static void removeInfo(Store store, JsonObject info) {
        long infoId = info.get("id").getAsLong();
        for (JsonObject link : store.find(ProfileRecords.LINKS, r -> ProfileRecords.number(r, "personal_info_id") == infoId)) {
            store.remove(ProfileRecords.LINKS, link.get("id").getAsLong());
        }
        store.remove(ProfileRecords.INFOS, infoId);
    }

    private static JsonObject owned(Store store, long userId, long profileId) {
        ProfileRecords.profileRow(store, userId, profileId);
        JsonObject info = ProfileRecords.ownedInfo(store, userId, profileId);
        if (info == null) {
            throw ApiError.notFound("The medical ID of this profile");
        }
        return info;
    }

    /** PersonalInfoOwnerData: {owner_profile, info}. */
    private static JsonObject owner(Store store, long userId, long profileId, JsonObject info) {
        JsonObject profile = ProfileRecords.profileJson(store, userId, profileId);
        profile.addProperty("id", profileId);
        JsonObject answer = new JsonObject();
        answer.add("owner_profile", profile);
        answer.add("info", info == null ? null : infoJson(store, info));
        return answer;
    }

    /** PersonalInfoData, deciding pending cards on the read after the first that shows them. */
    private static JsonObject infoJson(Store store, JsonObject info) {
        JsonObject json = new JsonObject();
        json.addProperty("id", info.get("id").getAsLong());
        for (String key : new String[] {"first_name", "middle_name", "last_name", "gender", "birthday", "photo_url"}) {
            json.addProperty(key, ProfileRecords.text(info, key));
        }
        json.addProperty("age", age(ProfileRecords.parse(ProfileRecords.text(info, "birthday"))));
        for (String key : new String[] {"maxicare", "corporate"}) {
            JsonElement card = info.get(key);
            if (card != null && card.isJsonObject()) {
                decide(store, card.getAsJsonObject());
                JsonObject copy = card.getAsJsonObject().deepCopy();
                copy.remove("reads");
                json.add(key, copy);
            }
        }
        return json;
    }

    private static void decide(Store store, JsonObject card) {
        if (!"PENDING_APPROVAL".equals(ProfileRecords.text(card, "status"))) {
            return;
        }
        long reads = ProfileRecords.number(card, "reads");
        card.addProperty("reads", reads + 1);
        if (reads == 0) {
            return;
        }
        String status = "INVALID";
        for (JsonElement element : store.seedArray("card_registry")) {
            JsonObject entry = element.getAsJsonObject();
            if (ProfileRecords.text(card, "type").equals(ProfileRecords.text(entry, "type"))
                    && ProfileRecords.text(card, "card_number").equalsIgnoreCase(ProfileRecords.text(entry, "card_number"))) {
                Date expiry = ProfileRecords.parse(ProfileRecords.text(entry, "expiry_date"));
                card.addProperty("expiry_date", ProfileRecords.text(entry, "expiry_date"));
                status = expiry != null && expiry.before(new Date()) ? "EXPIRED" : "VALID";
            }
        }
        card.addProperty("status", status);
        card.addProperty("status_last_updated", ProfileRecords.now());
    }

    private static JsonObject card(Store store, ApiCall call, String type) {
        JsonObject card = new JsonObject();
        card.addProperty("type", type);
        card.addProperty("card_number", call.require("card_number").trim());
        card.addProperty("status", "PENDING_APPROVAL");
        card.addProperty("status_last_updated", ProfileRecords.now());
        byte[] photo = call.file("card_photo_file");
        card.addProperty("card_photo_url", photo == null ? null : ProfileRecords.media(store, call, photo));
        // The id comes from the store's sequence, so a card's id is unique.
        JsonObject row = store.insert("cards", new JsonObject());
        card.addProperty("id", row.get("id").getAsLong());
        return card;
    }

    private static JsonObject affiliation(Store store, String raw) {
        for (JsonElement element : store.seedArray("corporate_affiliations")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(raw)) {
                return element.getAsJsonObject().deepCopy();
            }
        }
        throw ApiError.notFound("The company " + raw);
    }

    private static int age(Date birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar born = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        born.setTime(birthday);
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (today.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return Math.max(0, age);
    }

    /** The requests to the user's medical IDs (one profile's, or all), pending only or all. */
    private static JsonObject links(Store store, ApiCall call, boolean pendingOnly) {
        long userId = call.pathId("user");
        String profileParam = call.param("profile");
        long profileId = ProfileRecords.profileParam(call);
        JsonArray list = new JsonArray();
        for (JsonObject link : store.find(ProfileRecords.LINKS, r -> !pendingOnly || "PENDING".equals(ProfileRecords.text(r, "status")))) {
            JsonObject info = store.get(ProfileRecords.INFOS, ProfileRecords.number(link, "personal_info_id"));
            if (info == null || ProfileRecords.number(info, "user_id") != userId
                    || (profileParam != null && ProfileRecords.number(info, "profile_id") != profileId)) {
                continue;
            }
            JsonObject json = new JsonObject();
            json.addProperty("id", link.get("id").getAsLong());
            json.addProperty("date_created", ProfileRecords.text(link, "date_created"));
            json.add("actual_owner", side(store, userId, ProfileRecords.number(info, "profile_id")));
            json.add("request_owner", side(store, ProfileRecords.number(link, "requester_user_id"),
                    ProfileRecords.number(link, "requester_profile_id")));
            list.add(json);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    private static JsonObject side(Store store, long userId, long profileId) {
        JsonObject side = new JsonObject();
        side.add("user", ProfileRecords.userJson(store, userId));
        side.add("profile", ProfileRecords.profileJson(store, userId, profileId));
        return side;
    }

    /** A link request to one of the calling user's medical IDs. */
    private static JsonObject ownersLink(Store store, ApiCall call) {
        long userId = call.pathId("user");
        JsonObject link = store.get(ProfileRecords.LINKS, call.pathId("request"));
        JsonObject info = link == null ? null : store.get(ProfileRecords.INFOS, ProfileRecords.number(link, "personal_info_id"));
        if (info == null || ProfileRecords.number(info, "user_id") != userId) {
            throw ApiError.notFound("The link request " + call.pathVar("request"));
        }
        return link;
    }
}
