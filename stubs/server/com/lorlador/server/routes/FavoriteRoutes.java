// Replacement of the app's backend (test scope): favourite providers and their ranks, top-rated
// providers, shared favourites and provider photos (services/api favourite requests).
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
import java.util.Comparator;
import java.util.List;

/**
 * "favorites" rows {user_id, profile_id, type_id, provider_id, rank, shared_by_id}: up to ten
 * ranked providers (rank 1 first) per profile and service type. A profile's favourites live under
 * /clients/{user}/profiles/{profile}/favorites; the user's own (profile 0) under
 * /providers/favorites, whose caller is the X-Auth-Token's user.
 */
public class FavoriteRoutes implements Routes {

    static final String FAVORITES = "favorites";
    private static final int MAX_FAVORITES = 10;

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        server.get("/api/1/clients/{user}/profiles/{profile}/favorites", call ->
                list(store, call.pathId("user"), call.pathId("profile"), typeId(call)));
        server.get("/api/1/providers/favorites", call ->
                list(store, caller(store, call), 0, typeId(call)));

        server.post("/api/1/clients/{user}/profiles/{profile}/favorites", call -> {
            long userId = call.pathId("user");
            long profileId = call.pathId("profile");
            ProfileRecords.profileRow(store, userId, profileId);
            return add(store, call, userId, profileId);
        });
        server.post("/api/1/providers/favorites", call -> add(store, call, caller(store, call), 0));

        server.put("/api/1/clients/profiles/favorites/{favorite}", call -> rank(store, call));
        server.put("/api/1/providers/favorites/{favorite}", call -> rank(store, call));
        server.delete("/api/1/clients/profiles/favorites/{favorite}", call -> remove(store, call));
        server.delete("/api/1/providers/favorites/{favorite}", call -> remove(store, call));

        server.get("/api/1/clients/toprated", call -> {
            long typeId = typeId(call);
            List<JsonObject> providers = new ArrayList<>();
            for (JsonElement element : store.seedArray("providers")) {
                JsonObject provider = element.getAsJsonObject();
                if (typeId <= 0 || offers(provider, typeId)) {
                    providers.add(provider);
                }
            }
            providers.sort(Comparator.comparingDouble((JsonObject p) -> p.has("average_rating") ? p.get("average_rating").getAsDouble() : 0).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject provider : providers) {
                list.add(providerJson(provider));
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });

        server.get("/api/1/clients/share/info", call -> {
            String code = call.require("referral_code");
            List<JsonObject> users = store.find("users", r -> code.equalsIgnoreCase(ProfileRecords.text(r, "referral_code")));
            if (users.isEmpty()) {
                throw ApiError.notFound("The invite code " + code);
            }
            JsonObject provider = provider(store, Long.parseLong(call.require("provider_id")));
            JsonObject answer = new JsonObject();
            answer.add("client", person(users.get(0)));
            answer.add("provider", person(provider));
            String serviceId = call.param("service_id");
            for (JsonElement element : store.seedArray("services")) {
                JsonObject type = element.getAsJsonObject().getAsJsonObject("type");
                if (serviceId != null && type != null && type.get("id").getAsString().equals(serviceId)) {
                    JsonObject service = new JsonObject();
                    service.addProperty("label", ProfileRecords.text(type, "label"));
                    answer.add("service", service);
                }
            }
            return answer;
        });

        server.get("/api/1/providers/{provider}/images", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("photo_url", ProfileRecords.text(provider(store, call.pathId("provider")), "photo_url"));
            return answer;
        });
    }

    private static long caller(Store store, ApiCall call) {
        long userId = ProfileRecords.callerId(store, call);
        if (userId < 0) {
            throw new ApiError(401, "UNAUTHORIZED", "Please sign in again.");
        }
        return userId;
    }

    private static long typeId(ApiCall call) {
        String raw = call.param("type_id");
        try {
            return raw == null ? 0 : Long.parseLong(raw);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("The type_id " + raw + " is not a number.");
        }
    }

    private static List<JsonObject> favorites(Store store, long userId, long profileId, long typeId) {
        List<JsonObject> rows = store.find(FAVORITES, r -> ProfileRecords.number(r, "user_id") == userId
                && ProfileRecords.number(r, "profile_id") == profileId
                && (typeId <= 0 || ProfileRecords.number(r, "type_id") == typeId));
        rows.sort(Comparator.comparingLong(r -> ProfileRecords.number(r, "rank")));
        return rows;
    }

    private static JsonObject list(Store store, long userId, long profileId, long typeId) {
        JsonArray list = new JsonArray();
        for (JsonObject row : favorites(store, userId, profileId, typeId)) {
            list.add(favoriteJson(store, row));
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    private static JsonObject add(Store store, ApiCall call, long userId, long profileId) {
        long providerId = Long.parseLong(call.require("provider_id"));
        long typeId = Long.parseLong(call.require("type_id"));
        JsonObject provider = provider(store, providerId);
        if (!offers(provider, typeId)) {
            throw ApiError.badRequest("This provider doesn't offer that service.");
        }
        List<JsonObject> current = favorites(store, userId, profileId, typeId);
        for (JsonObject row : current) {
            if (ProfileRecords.number(row, "provider_id") == providerId) {
                throw ApiError.badRequest("This provider is already a favorite.");
            }
        }
        if (current.size() >= MAX_FAVORITES) {
            throw ApiError.badRequest("You can have up to " + MAX_FAVORITES + " favorites for a service.");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("profile_id", profileId);
        row.addProperty("type_id", typeId);
        row.addProperty("provider_id", providerId);
        row.addProperty("rank", current.size() + 1);
        String sharedBy = call.param("shared_by_id");
        if (sharedBy != null && !sharedBy.isEmpty()) {
            row.addProperty("shared_by_id", Long.parseLong(sharedBy));
        }
        store.insert(FAVORITES, row);
        return favoriteJson(store, row);
    }

    /** Moves a favourite to the given 1-based rank; the others keep their order around it. */
    private static JsonObject rank(Store store, ApiCall call) {
        JsonObject row = favorite(store, call);
        List<JsonObject> others = favorites(store, ProfileRecords.number(row, "user_id"),
                ProfileRecords.number(row, "profile_id"), ProfileRecords.number(row, "type_id"));
        others.remove(row);
        int rank = (int) Math.max(1, Math.min(others.size() + 1, Long.parseLong(call.require("rank"))));
        others.add(rank - 1, row);
        for (int i = 0; i < others.size(); i++) {
            others.get(i).addProperty("rank", i + 1);
        }
        return favoriteJson(store, row);
    }

    private static JsonObject remove(Store store, ApiCall call) {
        JsonObject row = favorite(store, call);
        store.remove(FAVORITES, row.get("id").getAsLong());
        List<JsonObject> rest = favorites(store, ProfileRecords.number(row, "user_id"),
                ProfileRecords.number(row, "profile_id"), ProfileRecords.number(row, "type_id"));
        for (int i = 0; i < rest.size(); i++) {
            rest.get(i).addProperty("rank", i + 1);
        }
        return new JsonObject();
    }

    private static JsonObject favorite(Store store, ApiCall call) {
        JsonObject row = store.get(FAVORITES, call.pathId("favorite"));
        if (row == null) {
            throw ApiError.notFound("The favorite " + call.pathVar("favorite"));
        }
        return row;
    }

    /** ProviderFavoriteData. */
    private static JsonObject favoriteJson(Store store, JsonObject row) {
        JsonObject json = new JsonObject();
        json.addProperty("id", row.get("id").getAsLong());
        json.addProperty("profile_id", ProfileRecords.number(row, "profile_id"));
        json.addProperty("type_id", ProfileRecords.number(row, "type_id"));
        json.addProperty("rank", ProfileRecords.number(row, "rank"));
        JsonObject provider = providerJson(provider(store, ProfileRecords.number(row, "provider_id")));
        provider.addProperty("is_favorite", true);
        json.add("provider", provider);
        if (row.has("shared_by_id")) {
            JsonObject sharer = ProfileRecords.user(store, ProfileRecords.number(row, "shared_by_id"));
            String name = sharer == null ? null : (ProfileRecords.text(sharer, "first_name") + " "
                    + (ProfileRecords.text(sharer, "last_name") != null ? ProfileRecords.text(sharer, "last_name") : "")).trim();
            json.addProperty("shared_by", name);
        }
        return json;
    }

    private static JsonObject provider(Store store, long providerId) {
        for (JsonElement element : store.seedArray("providers")) {
            if (element.getAsJsonObject().get("id").getAsLong() == providerId) {
                return element.getAsJsonObject();
            }
        }
        throw ApiError.notFound("The provider " + providerId);
    }

    private static boolean offers(JsonObject provider, long typeId) {
        if (!provider.has("service_type_ids")) {
            return true;
        }
        for (JsonElement id : provider.getAsJsonArray("service_type_ids")) {
            if (id.getAsLong() == typeId) {
                return true;
            }
        }
        return false;
    }

    /** ProviderData from a seed provider. */
    static JsonObject providerJson(JsonObject provider) {
        JsonObject json = new JsonObject();
        json.addProperty("id", provider.get("id").getAsLong());
        for (String key : new String[] {"email", "first_name", "last_name", "gender", "mobile_number", "photo_url", "provider_type"}) {
            json.addProperty(key, ProfileRecords.text(provider, key));
        }
        json.addProperty("rating", provider.has("average_rating") ? provider.get("average_rating").getAsDouble() : 0);
        json.addProperty("latitude", provider.has("latitude") ? provider.get("latitude").getAsDouble() : 0);
        json.addProperty("longitude", provider.has("longitude") ? provider.get("longitude").getAsDouble() : 0);
        json.addProperty("ready_to_work", !provider.has("ready_to_work") || provider.get("ready_to_work").getAsBoolean());
        json.addProperty("is_favorite", false);
        return json;
    }

    private static JsonObject person(JsonObject row) {
        JsonObject json = new JsonObject();
        json.addProperty("id", row.get("id").getAsLong());
        json.addProperty("first_name", ProfileRecords.text(row, "first_name"));
        json.addProperty("last_name", ProfileRecords.text(row, "last_name"));
        return json;
    }
}
