// Replacement of the app's backend (test scope): booking profiles (profiles/api requests).
package com.lorlador.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorlador.server.ApiCall;
import com.lorlador.server.ApiError;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Routes;
import com.lorlador.server.Store;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * A user's family, friend and worker profiles under /api/{1,3}/clients/{user}/profiles. The list
 * starts with Myself (profile_id 0); every profile carries its medical-ID link state.
 */
public class ProfileRoutes implements Routes {

    private static final List<String> TYPES = Arrays.asList("FRIEND", "FAMILY", "WORKER");
    private static final List<String> SUB_TYPES = Arrays.asList("CHILD", "PARENT", "PARTNER", "RELATIVE", "SPOUSE");

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        server.get("/api/3/clients/{user}/profiles", call -> {
            long userId = call.pathId("user");
            JsonArray list = new JsonArray();
            list.add(ProfileRecords.profileJson(store, userId, 0));
            for (JsonObject row : store.find(ProfileRecords.PROFILES, r -> ProfileRecords.number(r, "user_id") == userId)) {
                list.add(ProfileRecords.profileJson(store, userId, row.get("id").getAsLong()));
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });

        server.post("/api/1/clients/{user}/profiles", call -> {
            long userId = call.pathId("user");
            JsonObject row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("name", call.require("name"));
            row.addProperty("gender", gender(call.require("gender")));
            String type = type(call.require("type"));
            row.addProperty("type", type);
            row.addProperty("sub_type", subType(type, call.param("sub_type")));
            row.addProperty("booking_option", option(call.param("booking_option")));
            store.insert(ProfileRecords.PROFILES, row);
            return ProfileRecords.profileJson(store, userId, row.get("id").getAsLong());
        });

        server.put("/api/1/clients/{user}/profiles/{profile}", call -> {
            long userId = call.pathId("user");
            JsonObject row = ProfileRecords.profileRow(store, userId, profileIdNotMyself(call));
            if (call.param("name") != null) {
                row.addProperty("name", call.require("name"));
            }
            if (call.param("gender") != null) {
                row.addProperty("gender", gender(call.param("gender")));
            }
            if (call.param("sub_type") != null) {
                row.addProperty("sub_type", subType(ProfileRecords.text(row, "type"), call.param("sub_type")));
            }
            if (call.param("booking_option") != null) {
                row.addProperty("booking_option", option(call.param("booking_option")));
            }
            return ProfileRecords.profileJson(store, userId, row.get("id").getAsLong());
        });

        server.put("/api/1/clients/{user}/profiles/{profile}/updateType", call -> {
            long userId = call.pathId("user");
            JsonObject row = ProfileRecords.profileRow(store, userId, profileIdNotMyself(call));
            String type = type(call.require("type"));
            row.addProperty("sub_type", subType(type, call.param("sub_type")));
            row.addProperty("type", type);
            return ProfileRecords.profileJson(store, userId, row.get("id").getAsLong());
        });

        server.post("/api/1/clients/{user}/profiles/{profile}/updatePhoto", call -> {
            long userId = call.pathId("user");
            long profileId = call.pathId("profile");
            byte[] photo = call.file("media");
            if (photo == null || photo.length == 0) {
                throw ApiError.badRequest("The field media is required.");
            }
            String url = ProfileRecords.media(store, call, photo);
            if (profileId > 0) {
                ProfileRecords.profileRow(store, userId, profileId).addProperty("photo_url", url);
            } else if (ProfileRecords.user(store, userId) != null) {
                ProfileRecords.user(store, userId).addProperty("profile_pic_url", url);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("photo_url", url);
            return answer;
        });

        // The bytes of an uploaded profile, medical-ID or card photo.
        server.get("/api/1/media/{name}", call -> {
            String name = call.pathVar("name");
            JsonObject media = null;
            try {
                media = store.get("media", Long.parseLong(name.replaceAll("\\.jpg$", "")));
            } catch (NumberFormatException e) {
                // not one of ours
            }
            if (media == null) {
                throw ApiError.notFound("The file " + name);
            }
            return new ApiServer.Raw("image/jpeg", Base64.getDecoder().decode(ProfileRecords.text(media, "bytes")));
        });

        server.delete("/api/1/clients/{user}/profiles/{profile}", call -> {
            long userId = call.pathId("user");
            JsonObject row = ProfileRecords.profileRow(store, userId, profileIdNotMyself(call));
            long profileId = row.get("id").getAsLong();
            // Its medical ID goes with it, and so do the links to that ID and its own link.
            JsonObject info = ProfileRecords.ownedInfo(store, userId, profileId);
            if (info != null) {
                MedicalIdRoutes.removeInfo(store, info);
            }
            JsonObject link = ProfileRecords.linkOf(store, userId, profileId);
            if (link != null) {
                store.remove(ProfileRecords.LINKS, link.get("id").getAsLong());
            }
            for (JsonObject favorite : store.find(FavoriteRoutes.FAVORITES, r -> ProfileRecords.number(r, "user_id") == userId
                    && ProfileRecords.number(r, "profile_id") == profileId)) {
                store.remove(FavoriteRoutes.FAVORITES, favorite.get("id").getAsLong());
            }
            store.remove(ProfileRecords.PROFILES, profileId);
            return new JsonObject();
        });
    }

    private static long profileIdNotMyself(ApiCall call) {
        long profileId = call.pathId("profile");
        if (profileId <= 0) {
            throw ApiError.badRequest("You can't change this booking profile here.");
        }
        return profileId;
    }

    private static String gender(String raw) {
        if (!"female".equals(raw) && !"male".equals(raw)) {
            throw ApiError.badRequest("The gender " + raw + " is not known.");
        }
        return raw;
    }

    private static String type(String raw) {
        String type = raw.toUpperCase();
        if (!TYPES.contains(type)) {
            throw ApiError.badRequest("The profile type " + raw + " is not known.");
        }
        return type;
    }

    /** Family needs a subtype; friends and workers have none. */
    private static String subType(String type, String raw) {
        if (!"FAMILY".equals(type)) {
            return null;
        }
        String subType = raw == null ? "" : raw.toUpperCase();
        if (!SUB_TYPES.contains(subType)) {
            throw ApiError.badRequest("Choose how this family member is related to you.");
        }
        return subType;
    }

    private static int option(String raw) {
        try {
            int code = raw == null ? 0 : Integer.parseInt(raw);
            if (code < 0 || code > 2) {
                throw ApiError.badRequest("The booking option " + raw + " is not known.");
            }
            return code;
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("The booking option " + raw + " is not a number.");
        }
    }
}
