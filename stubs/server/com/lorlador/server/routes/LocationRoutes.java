// Replacement of the app's backend (test scope): saved addresses, geocoding and city search
// (zen_location/api requests).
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
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * "client_locations" rows (a user's home, condo, hotel and office addresses; the last one can't
 * be removed). Geocoding reads the seed: "geo" places (name, street, city, coordinates) and the
 * catalogue's "cities" (name, lat, lng) in the "geo" country.
 */
public class LocationRoutes implements Routes {

    private static final String LOCATIONS = "client_locations";
    private static final List<String> TYPES = Arrays.asList("home", "condo", "hotel", "office");
    private static final String[] FIELDS = {"name", "address", "tower_name", "number", "label", "street_name",
            "guest_name", "notes", "delivery_notes"};
    /** A place farther than this (km) from a point doesn't name it; its city does. */
    private static final double PLACE_RADIUS_KM = 1.0;
    /** A point farther than this (km) from every seed city has no known address. */
    private static final double CITY_RADIUS_KM = 50.0;

    @Override
    public void register(ApiServer server) {
        Store store = server.store();

        server.get("/api/1/clients/{user}/locations", call -> {
            long userId = call.pathId("user");
            JsonArray list = new JsonArray();
            for (JsonObject row : store.find(LOCATIONS, r -> ProfileRecords.number(r, "user_id") == userId)) {
                list.add(locationJson(row));
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });

        server.post("/api/1/clients/{user}/locations", call -> {
            String type = call.require("type_name").toLowerCase(Locale.US);
            if (!TYPES.contains(type)) {
                throw ApiError.badRequest("The location type " + type + " is not known.");
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", call.pathId("user"));
            row.addProperty("type", type);
            row.addProperty("latitude", coordinate(call, "latitude"));
            row.addProperty("longitude", coordinate(call, "longitude"));
            if (call.param("address") == null || call.param("address").isEmpty()) {
                throw ApiError.badRequest("The field address is required.");
            }
            copy(call, row);
            store.insert(LOCATIONS, row);
            return locationJson(row);
        });

        server.put("/api/1/locations/{location}/", call -> {
            JsonObject row = location(store, call);
            copy(call, row);
            return locationJson(row);
        });

        server.delete("/api/1/locations/{location}/", call -> {
            JsonObject row = location(store, call);
            long userId = ProfileRecords.number(row, "user_id");
            if (store.find(LOCATIONS, r -> ProfileRecords.number(r, "user_id") == userId).size() <= 1) {
                throw ApiError.badRequest("You need at least one saved location.");
            }
            store.remove(LOCATIONS, row.get("id").getAsLong());
            return new JsonObject();
        });

        server.get("/api/1/geocoding/reverse", call -> {
            double lat = coordinate(call, "latitude");
            double lng = coordinate(call, "longitude");
            JsonObject city = nearest(cities(store), lat, lng);
            JsonObject place = nearest(places(store), lat, lng);
            if (place != null && km(place, lat, lng) > PLACE_RADIUS_KM) {
                place = null;
            }
            if (city == null || km(city, lat, lng) > CITY_RADIUS_KM) {
                throw ApiError.notFound("A place at these coordinates");
            }
            String cityName = ProfileRecords.text(city, "name");
            JsonObject answer = new JsonObject();
            if (place != null) {
                cityName = ProfileRecords.text(place, "city");
                String name = ProfileRecords.text(place, "name");
                String street = ProfileRecords.text(place, "street");
                answer.addProperty("name", name);
                answer.addProperty("street", street);
                answer.addProperty("city", cityName);
                answer.addProperty("display_address_1", name);
                answer.addProperty("display_address_2", street + ", " + cityName);
                answer.addProperty("address", name + ", " + street + ", " + cityName);
            } else {
                answer.addProperty("name", cityName);
                answer.addProperty("city", cityName);
                answer.addProperty("display_address_1", cityName);
                answer.addProperty("display_address_2", country(store));
                answer.addProperty("address", cityName + ", " + country(store));
            }
            return answer;
        });

        server.get("/api/1/geocoding/forward", call -> {
            String query = call.require("query").toLowerCase(Locale.US);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject place : places(store)) {
                String text = (ProfileRecords.text(place, "name") + " " + ProfileRecords.text(place, "street") + " "
                        + ProfileRecords.text(place, "city")).toLowerCase(Locale.US);
                if (text.contains(query)) {
                    found.add(place);
                }
            }
            if (call.param("latitude") != null && call.param("longitude") != null) {
                double lat = coordinate(call, "latitude");
                double lng = coordinate(call, "longitude");
                found.sort(Comparator.comparingDouble(p -> km(p, lat, lng)));
            }
            JsonArray list = new JsonArray();
            for (JsonObject place : found) {
                String street = ProfileRecords.text(place, "street") + ", " + ProfileRecords.text(place, "city");
                JsonObject json = new JsonObject();
                json.addProperty("name", ProfileRecords.text(place, "name"));
                json.addProperty("display_address", street);
                json.addProperty("address", ProfileRecords.text(place, "name") + ", " + street);
                json.addProperty("latitude", place.get("latitude").getAsDouble());
                json.addProperty("longitude", place.get("longitude").getAsDouble());
                list.add(json);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });

        server.get("/api/1/geo_locations/cities", call -> {
            String search = call.param("search") == null ? "" : call.param("search").trim().toLowerCase(Locale.US);
            JsonArray list = new JsonArray();
            for (JsonObject city : cities(store)) {
                if (ProfileRecords.text(city, "name").toLowerCase(Locale.US).contains(search)) {
                    JsonObject json = new JsonObject();
                    json.addProperty("name", ProfileRecords.text(city, "name"));
                    json.addProperty("latitude", city.get("latitude").getAsDouble());
                    json.addProperty("longitude", city.get("longitude").getAsDouble());
                    JsonObject country = new JsonObject();
                    country.addProperty("name", country(store));
                    json.add("country", country);
                    list.add(json);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", list.size());
            answer.add("list", list);
            return answer;
        });
    }

    private static JsonObject location(Store store, ApiCall call) {
        JsonObject row = store.get(LOCATIONS, call.pathId("location"));
        if (row == null) {
            throw ApiError.notFound("The location " + call.pathVar("location"));
        }
        return row;
    }

    private static void copy(ApiCall call, JsonObject row) {
        for (String key : FIELDS) {
            if (call.param(key) != null) {
                row.addProperty(key, call.param(key));
            }
        }
    }

    /** ClientLocationData: the type as {name}. */
    static JsonObject locationJson(JsonObject row) {
        JsonObject json = row.deepCopy();
        json.remove("user_id");
        JsonObject type = new JsonObject();
        type.addProperty("name", ProfileRecords.text(row, "type"));
        json.add("type", type);
        return json;
    }

    private static double coordinate(ApiCall call, String key) {
        try {
            return Double.parseDouble(call.require(key));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("The " + key + " is not a number.");
        }
    }

    private static String country(Store store) {
        String name = ProfileRecords.text(store.seedObject("geo"), "country");
        return name != null ? name : "";
    }

    private static List<JsonObject> places(Store store) {
        List<JsonObject> places = new ArrayList<>();
        JsonObject geo = store.seedObject("geo");
        if (geo.has("places")) {
            for (JsonElement element : geo.getAsJsonArray("places")) {
                places.add(element.getAsJsonObject());
            }
        }
        return places;
    }

    /** The catalogue's cities with latitude/longitude keys. */
    private static List<JsonObject> cities(Store store) {
        List<JsonObject> cities = new ArrayList<>();
        for (JsonElement element : store.seedArray("cities")) {
            JsonObject city = element.getAsJsonObject();
            JsonObject json = new JsonObject();
            json.addProperty("name", ProfileRecords.text(city, "name"));
            json.addProperty("latitude", city.get(city.has("lat") ? "lat" : "latitude").getAsDouble());
            json.addProperty("longitude", city.get(city.has("lng") ? "lng" : "longitude").getAsDouble());
            cities.add(json);
        }
        return cities;
    }

    private static JsonObject nearest(List<JsonObject> points, double lat, double lng) {
        JsonObject best = null;
        for (JsonObject point : points) {
            if (best == null || km(point, lat, lng) < km(best, lat, lng)) {
                best = point;
            }
        }
        return best;
    }

    /** Great-circle distance in km. */
    private static double km(JsonObject point, double lat, double lng) {
        double dLat = Math.toRadians(point.get("latitude").getAsDouble() - lat);
        double dLng = Math.toRadians(point.get("longitude").getAsDouble() - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(point.get("latitude").getAsDouble())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
