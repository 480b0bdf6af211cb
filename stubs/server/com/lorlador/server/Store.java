// Replacement of the app's backend (test scope): the one in-memory store the routes share.
package com.lorlador.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The seed (the catalogue: every JSON file under server-seed/ on the class path, their top-level
 * keys merged) and tables of rows that calls store, each row a JSON object with a numeric "id".
 */
public class Store {

    private final JsonObject seed = new JsonObject();
    private final Map<String, Map<Long, JsonObject>> tables = new LinkedHashMap<>();
    private long nextId = 1;

    public Store() {
        for (URL url : ClassPathScan.resources("server-seed", ".json")) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    seed.add(entry.getKey(), entry.getValue());
                }
            } catch (Exception e) {
                throw new IllegalStateException("bad seed file " + url, e);
            }
        }
    }

    /** The catalogue: routes read it, tests may change it. */
    public JsonObject seed() {
        return seed;
    }

    public synchronized JsonObject seedObject(String key) {
        return seed.has(key) ? seed.getAsJsonObject(key) : new JsonObject();
    }

    public synchronized JsonArray seedArray(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    /** Replaces a seed key with the given JSON text (for tests). */
    public synchronized void putSeed(String key, String json) {
        seed.add(key, JsonParser.parseString(json));
    }

    /** Stores a row given as JSON text and returns its new id (for tests). */
    public synchronized long insert(String table, String json) {
        return insert(table, JsonParser.parseString(json).getAsJsonObject()).get("id").getAsLong();
    }

    /** Stores a row under a new id, which it also sets as the row's "id". */
    public synchronized JsonObject insert(String table, JsonObject row) {
        long id = nextId++;
        row.addProperty("id", id);
        rows(table).put(id, row);
        return row;
    }

    public synchronized JsonObject get(String table, long id) {
        return rows(table).get(id);
    }

    public synchronized List<JsonObject> find(String table, Predicate<JsonObject> filter) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : rows(table).values()) {
            if (filter.test(row)) {
                result.add(row);
            }
        }
        return result;
    }

    public synchronized JsonObject remove(String table, long id) {
        return rows(table).remove(id);
    }

    private Map<Long, JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, name -> new LinkedHashMap<>());
    }
}
