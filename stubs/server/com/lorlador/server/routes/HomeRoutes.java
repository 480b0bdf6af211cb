// Replacement of the app's backend (test scope): the service catalogue, nearby and top-rated
// providers and favourites (services/api, featured/api requests).
package com.lorlador.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlador.server.ApiCall;
import com.lorlador.server.ApiError;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Routes;
import com.lorlador.server.Store;

import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

/**
 * The catalogue comes from the seed (catalogue.json: cities, service_categories, services,
 * service_hours, providers; home.json: add-ons, packages, consult types, featured categories,
 * coverage). Favourites are rows of the table "favorites" (client token, profile, type, rank).
 */
public class HomeRoutes implements Routes {

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        // GetServicesRequest: the services of the city nearest to the given point.
        server.get("/api/4/services", call -> {
            JsonObject city = nearestCity(store, number(call, "latitude"), number(call, "longitude"));
            long cityId = city.get("id").getAsLong();
            JsonObject extras = store.seedObject("service_extras");
            JsonObject packages = store.seedObject("service_packages");
            JsonArray services = new JsonArray();
            for (JsonElement element : store.seedArray("services")) {
                JsonObject service = element.getAsJsonObject().deepCopy();
                if (service.has("city_ids") && !contains(service.getAsJsonArray("city_ids"), cityId)) {
                    continue;
                }
                service.remove("city_ids");
                String typeId = service.getAsJsonObject("type").get("id").getAsString();
                if (!service.has("extras")) {
                    service.add("extras", extras.has(typeId) ? extras.get(typeId) : new JsonArray());
                }
                JsonObject extItems = store.seedObject("service_ext_package_items");
                if (!service.has("extended_package_items") && extItems.has(typeId)) {
                    service.add("extended_package_items", extItems.get(typeId));
                }
                if (!service.has("packages")) {
                    service.add("packages", packages.has(typeId) ? packages.get(typeId) : new JsonArray());
                }
                services.add(service);
            }
            int groupMax = 1;
            for (JsonElement category : store.seedArray("service_categories")) {
                groupMax = Math.max(groupMax, category.getAsJsonObject().get("group_max_sessions").getAsInt());
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("city_id", cityId);
            answer.add("categories", store.seedArray("service_categories"));
            answer.add("services", services);
            answer.add("service_hours", store.seedArray("service_hours"));
            answer.addProperty("group_max_sessions", groupMax);
            answer.addProperty("max_addons", 3);
            return answer;
        });

        // GetExtendedPackageItemDetailsRequest: the item's details, one per category it is in.
        server.get("/api/1/services/extended_package_items/{id}/details", call -> {
            long itemId = call.pathId("id");
            JsonArray list = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> entry : store.seedObject("service_ext_package_items").entrySet()) {
                JsonObject item = findById(entry.getValue().getAsJsonArray(), itemId);
                if (item == null) {
                    continue;
                }
                JsonArray categories = item.has("category_ids") ? item.getAsJsonArray("category_ids") : new JsonArray();
                for (JsonElement category : categories) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("id", itemId);
                    detail.add("category_id", category);
                    detail.add("desc_photo_url", item.get("icon_url"));
                    list.add(detail);
                }
            }
            if (list.size() == 0) {
                throw ApiError.notFound("The package item " + itemId);
            }
            JsonObject answer = list(list);
            answer.addProperty("count", list.size());
            return answer;
        });

        server.get("/api/1/consult_types", call -> list(store.seedArray("consult_types")));

        server.get("/api/1/featured_categories", call -> list(store.seedArray("featured_categories")));

        // GetServiceAreaRequest: the served cities' names and the coverage picture.
        server.get("/api/1/cities/servicing", call -> {
            JsonArray names = new JsonArray();
            for (JsonElement city : store.seedArray("cities")) {
                names.add(city.getAsJsonObject().get("name").getAsString());
            }
            JsonObject answer = new JsonObject();
            answer.add("cities", names);
            answer.add("map", store.seed().get("service_areas_map"));
            return answer;
        });

        // CityNotifyRequest: remember who wants to hear when the city's store opens.
        server.put("/api/1/cities/{id}/notify-me", call -> {
            long cityId = call.pathId("id");
            if (findById(store.seedArray("cities"), cityId) == null) {
                throw ApiError.notFound("The city " + cityId);
            }
            JsonObject row = new JsonObject();
            row.addProperty("client", client(call));
            row.addProperty("city_id", cityId);
            store.insert("city_notify", row);
            return new JsonObject();
        });

        // GetStoreStatusRequest: open unless today's service hours (seed) exclude this time.
        server.get("/api/1/clients/locations/{id}/storeStatus", call -> {
            OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
            boolean open = true;
            for (JsonElement element : store.seedArray("service_hours")) {
                JsonObject hours = element.getAsJsonObject();
                if (hours.get("day").getAsInt() == now.getDayOfWeek().getValue()) {
                    LocalTime from = OffsetDateTime.parse(hours.get("opening_time").getAsString()).toLocalTime();
                    LocalTime to = OffsetDateTime.parse(hours.get("closing_time").getAsString()).toLocalTime();
                    open = !now.toLocalTime().isBefore(from) && now.toLocalTime().isBefore(to);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", open ? "open" : "closed");
            answer.addProperty("title", open ? "We're open" : "We're closed");
            answer.addProperty("message", open ? "Book now." : "Our therapists are resting. Come back during service hours.");
            return answer;
        });

        // GetNearbyProvidersRequest: ready providers of the asked services, placed around the point.
        server.get("/api/2/providers/nearby", call -> {
            double lat = number(call, "lat");
            double lng = number(call, "lng");
            String gender = call.param("gender");
            JsonArray types = ids(call.param("service_types"));
            JsonArray providers = new JsonArray();
            double nearest = 0;
            for (JsonElement element : store.seedArray("providers")) {
                JsonObject seed = element.getAsJsonObject();
                if (types.size() > 0 && !overlaps(seed.getAsJsonArray("service_type_ids"), types)) {
                    continue;
                }
                if (gender != null && !gender.isEmpty() && !"any".equalsIgnoreCase(gender)
                        && seed.has("gender") && !gender.equalsIgnoreCase(seed.get("gender").getAsString())) {
                    continue;
                }
                JsonObject provider = provider(store, seed, client(call));
                provider.addProperty("latitude", lat + 0.002 * seed.get("id").getAsLong());
                provider.addProperty("longitude", lng + 0.001 * seed.get("id").getAsLong());
                provider.addProperty("ready_to_work", true);
                double minutes = 5 * seed.get("id").getAsLong();
                nearest = nearest == 0 ? minutes : Math.min(nearest, minutes);
                providers.add(provider);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("eta_padding", 5);
            answer.addProperty("eta_nearest", nearest);
            answer.add("providers", providers);
            return answer;
        });

        server.get("/api/1/providers/{id}/images", call -> {
            JsonObject seed = findById(store.seedArray("providers"), call.pathId("id"));
            if (seed == null) {
                throw ApiError.notFound("The provider " + call.pathId("id"));
            }
            JsonObject answer = new JsonObject();
            answer.add("photo_url", seed.get("photo_url"));
            return answer;
        });

        // GetTopRatedProvidersRequest: providers of the type, best rated first.
        server.get("/api/1/clients/toprated", call -> {
            long typeId = (long) number(call, "type_id");
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonElement element : store.seedArray("providers")) {
                JsonObject seed = element.getAsJsonObject();
                if (typeId <= 0 || contains(seed.getAsJsonArray("service_type_ids"), typeId)) {
                    rows.add(provider(store, seed, client(call)));
                }
            }
            rows.sort((a, b) -> Float.compare(b.get("rating").getAsFloat(), a.get("rating").getAsFloat()));
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            return list(list);
        });

        // Favourites: per client, booking profile and service type, ranked from 1.
        server.get("/api/1/clients/{client}/profiles/{profile}/favorites", call ->
                favorites(store, client(call), call.pathId("profile"), (long) number(call, "type_id")));
        server.get("/api/1/providers/favorites", call ->
                favorites(store, client(call), 0, (long) number(call, "type_id")));
        server.post("/api/1/clients/{client}/profiles/{profile}/favorites", call ->
                addFavorite(store, call, call.pathId("profile")));
        server.post("/api/1/providers/favorites", call -> addFavorite(store, call, 0));
        server.delete("/api/1/clients/profiles/favorites/{id}", call -> removeFavorite(store, call));
        server.delete("/api/1/providers/favorites/{id}", call -> removeFavorite(store, call));
        server.put("/api/1/clients/profiles/favorites/{id}", call -> rankFavorite(store, call));
        server.put("/api/1/providers/favorites/{id}", call -> rankFavorite(store, call));

        // FavoriteNotifyRequest: remember who waits for a favourite of this type.
        server.post("/api/1/providers/favorites/notify", call -> {
            JsonObject row = new JsonObject();
            row.addProperty("client", client(call));
            row.addProperty("type_id", (long) number(call, "type_id"));
            store.insert("favorite_notify", row);
            return new JsonObject();
        });

        // GetShareInfoRequest: who shared which provider for which service.
        server.get("/api/1/clients/share/info", call -> {
            JsonObject seed = findById(store.seedArray("providers"), (long) number(call, "provider_id"));
            JsonObject type = serviceType(store, (long) number(call, "service_id"));
            if (seed == null || type == null) {
                throw ApiError.notFound("The shared provider");
            }
            JsonObject provider = new JsonObject();
            provider.add("id", seed.get("id"));
            provider.add("first_name", seed.get("first_name"));
            provider.add("last_name", seed.get("last_name"));
            JsonObject service = new JsonObject();
            service.add("id", type.get("id"));
            service.add("label", type.get("label"));
            JsonObject answer = new JsonObject();
            answer.add("provider", provider);
            answer.add("service", service);
            return answer;
        });
    }

    // Favourites

    private static JsonObject favorites(Store store, String client, long profileId, long typeId) {
        java.util.List<JsonObject> rows = store.find("favorites", row -> client.equals(row.get("client").getAsString())
                && row.get("profile_id").getAsLong() == profileId
                && (typeId <= 0 || row.get("type_id").getAsLong() == typeId));
        rows.sort((a, b) -> Integer.compare(a.get("rank").getAsInt(), b.get("rank").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(favorite(store, row));
        }
        return list(list);
    }

    private static JsonObject addFavorite(Store store, ApiCall call, long profileId) {
        String client = client(call);
        long providerId = Long.parseLong(call.require("provider_id"));
        long typeId = (long) number(call, "type_id");
        if (findById(store.seedArray("providers"), providerId) == null) {
            throw ApiError.notFound("The provider " + providerId);
        }
        java.util.List<JsonObject> same = store.find("favorites", row -> client.equals(row.get("client").getAsString())
                && row.get("profile_id").getAsLong() == profileId && row.get("type_id").getAsLong() == typeId);
        for (JsonObject row : same) {
            if (row.get("provider_id").getAsLong() == providerId) {
                return favorite(store, row);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("client", client);
        row.addProperty("profile_id", profileId);
        row.addProperty("type_id", typeId);
        row.addProperty("provider_id", providerId);
        row.addProperty("rank", same.size() + 1);
        if (call.param("shared_by_id") != null) {
            row.addProperty("shared_by", call.param("shared_by_id"));
        }
        return favorite(store, store.insert("favorites", row));
    }

    private static JsonObject removeFavorite(Store store, ApiCall call) {
        JsonObject row = ownFavorite(store, call);
        store.remove("favorites", row.get("id").getAsLong());
        // The ones after it move up a rank.
        for (JsonObject other : siblings(store, row)) {
            if (other.get("rank").getAsInt() > row.get("rank").getAsInt()) {
                other.addProperty("rank", other.get("rank").getAsInt() - 1);
            }
        }
        return new JsonObject();
    }

    private static JsonObject rankFavorite(Store store, ApiCall call) {
        JsonObject row = ownFavorite(store, call);
        java.util.List<JsonObject> list = siblings(store, row);
        list.sort((a, b) -> Integer.compare(a.get("rank").getAsInt(), b.get("rank").getAsInt()));
        list.remove(row);
        int rank = Math.max(1, Math.min(Integer.parseInt(call.require("rank")), list.size() + 1));
        list.add(rank - 1, row);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).addProperty("rank", i + 1);
        }
        return favorite(store, row);
    }

    private static JsonObject ownFavorite(Store store, ApiCall call) {
        JsonObject row = store.get("favorites", call.pathId("id"));
        if (row == null || !client(call).equals(row.get("client").getAsString())) {
            throw ApiError.notFound("The favorite " + call.pathId("id"));
        }
        return row;
    }

    private static java.util.List<JsonObject> siblings(Store store, JsonObject row) {
        return store.find("favorites", other -> other.get("client").equals(row.get("client"))
                && other.get("profile_id").equals(row.get("profile_id")) && other.get("type_id").equals(row.get("type_id")));
    }

    private static JsonObject favorite(Store store, JsonObject row) {
        JsonObject answer = new JsonObject();
        answer.add("id", row.get("id"));
        answer.add("profile_id", row.get("profile_id"));
        answer.add("type_id", row.get("type_id"));
        answer.add("rank", row.get("rank"));
        if (row.has("shared_by")) {
            answer.add("shared_by", row.get("shared_by"));
        }
        JsonObject seed = findById(store.seedArray("providers"), row.get("provider_id").getAsLong());
        answer.add("provider", provider(store, seed, row.get("client").getAsString()));
        return answer;
    }

    // Shared helpers (also used by BookingRoutes)

    /** The caller: its auth token (X-Auth-Token), or "guest" without one. */
    static String client(ApiCall call) {
        String token = call.header("X-Auth-Token");
        return token == null || token.isEmpty() ? "guest" : token;
    }

    /** A seed provider as the app's ProviderData reads it. */
    static JsonObject provider(Store store, JsonObject seed, String client) {
        JsonObject provider = new JsonObject();
        long id = seed.get("id").getAsLong();
        provider.addProperty("id", id);
        provider.add("first_name", seed.get("first_name"));
        provider.add("last_name", seed.get("last_name"));
        provider.addProperty("gender", seed.has("gender") ? seed.get("gender").getAsString() : "female");
        provider.add("provider_type", seed.get("provider_type"));
        provider.add("rating", seed.get("average_rating"));
        provider.add("photo_url", seed.get("photo_url"));
        provider.addProperty("is_favorite", !store.find("favorites", row -> client.equals(row.get("client").getAsString())
                && row.get("provider_id").getAsLong() == id).isEmpty());
        return provider;
    }

    static JsonObject serviceType(Store store, long typeId) {
        for (JsonElement element : store.seedArray("services")) {
            JsonObject type = element.getAsJsonObject().getAsJsonObject("type");
            if (type.get("id").getAsLong() == typeId) {
                return type;
            }
        }
        return null;
    }

    static JsonObject findById(JsonArray array, long id) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject nearestCity(Store store, double lat, double lng) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement element : store.seedArray("cities")) {
            JsonObject city = element.getAsJsonObject();
            double dLat = city.get("lat").getAsDouble() - lat;
            double dLng = city.get("lng").getAsDouble() - lng;
            double distance = dLat * dLat + dLng * dLng;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = city;
            }
        }
        if (best == null) {
            throw ApiError.notFound("A served city");
        }
        return best;
    }

    static double number(ApiCall call, String name) {
        String value = call.param(name);
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("The field " + name + " is not a number.");
        }
    }

    static JsonObject list(JsonArray array) {
        JsonObject answer = new JsonObject();
        answer.add("list", array);
        return answer;
    }

    /** "[1,2]" (or "1,2") as numbers. */
    private static JsonArray ids(String text) {
        JsonArray ids = new JsonArray();
        if (text != null) {
            for (String part : text.replace("[", "").replace("]", "").split(",")) {
                if (!part.trim().isEmpty()) {
                    ids.add(Long.parseLong(part.trim()));
                }
            }
        }
        return ids;
    }

    private static boolean contains(JsonArray array, long id) {
        for (JsonElement element : array) {
            if (element.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    private static boolean overlaps(JsonArray a, JsonArray b) {
        for (JsonElement element : b) {
            if (contains(a, element.getAsLong())) {
                return true;
            }
        }
        return false;
    }
}
