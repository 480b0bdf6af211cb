// Replacement of the app's backend (test scope): the service catalogue, nearby and top-rated
// providers (services/api, featured/api requests).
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
 * coverage). Favourites, top-rated providers, photos and share info are served by
 * FavoriteRoutes ("favorites" rows {user_id, profile_id, type_id, provider_id, rank}).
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
                if (!service.has("extended_package_items")) {
                    service.add("extended_package_items", extItems.has(typeId) ? extItems.get(typeId) : new JsonArray());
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
            row.addProperty("user_id", client(store, call));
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
                JsonObject provider = provider(store, seed, client(store, call));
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

        // FavoriteNotifyRequest: remember who waits for a favourite of this type.
        server.post("/api/1/providers/favorites/notify", call -> {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", client(store, call));
            row.addProperty("type_id", (long) number(call, "type_id"));
            store.insert("favorite_notify", row);
            return new JsonObject();
        });

    }

    // Shared helpers (also used by BookingRoutes)

    /** The caller's user id (the sign-in routes' token of its X-Auth-Token); -1 without one. */
    static long client(Store store, ApiCall call) {
        return AccountRoutes.callerId(store, call);
    }

    /** A seed provider as the app's ProviderData reads it; is_favorite from the "favorites" rows. */
    static JsonObject provider(Store store, JsonObject seed, long userId) {
        JsonObject provider = new JsonObject();
        long id = seed.get("id").getAsLong();
        provider.addProperty("id", id);
        provider.add("first_name", seed.get("first_name"));
        provider.add("last_name", seed.get("last_name"));
        provider.addProperty("gender", seed.has("gender") ? seed.get("gender").getAsString() : "female");
        provider.add("provider_type", seed.get("provider_type"));
        provider.add("rating", seed.get("average_rating"));
        provider.add("photo_url", seed.get("photo_url"));
        provider.addProperty("is_favorite", !store.find("favorites", row -> row.has("user_id")
                && row.get("user_id").getAsLong() == userId && row.get("provider_id").getAsLong() == id).isEmpty());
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
