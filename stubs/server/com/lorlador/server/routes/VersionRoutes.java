// Replacement of the app's backend (test scope): the app version check (app/api/GetVersionRequest).
package com.lorlador.server.routes;

import com.google.gson.JsonObject;
import com.lorlador.server.ApiError;
import com.lorlador.server.ApiServer;
import com.lorlador.server.Routes;

/**
 * GET /api/1/versions?current_version=&client_type=: the latest version the store holds for the
 * client type (seed "app_versions"), forced when the sent version is below its minimum.
 */
public class VersionRoutes implements Routes {

    @Override
    public void register(ApiServer server) {
        server.get("/api/1/versions", call -> {
            String current = call.require("current_version");
            String client = call.param("client_type") != null ? call.param("client_type") : "android";
            JsonObject versions = server.store().seedObject("app_versions");
            if (!versions.has(client)) {
                throw ApiError.notFound("The client type " + client);
            }
            JsonObject entry = versions.getAsJsonObject(client);
            String latest = entry.get("latest_version").getAsString();
            String minimum = entry.has("min_version") ? entry.get("min_version").getAsString() : "0";
            JsonObject answer = new JsonObject();
            answer.addProperty("latest_version", latest);
            answer.addProperty("is_forced", compare(current, minimum) < 0);
            return answer;
        });
    }

    /** Compares dotted versions part by part as numbers (1.10 > 1.9). */
    static int compare(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static long number(String[] parts, int i) {
        try {
            return i < parts.length ? Long.parseLong(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
