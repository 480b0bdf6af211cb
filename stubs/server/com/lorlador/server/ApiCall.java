// Replacement of the app's backend (test scope): one call as a route sees it.
package com.lorlador.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A call's method, path, path variables, headers and params: the query, a form, multipart fields
 * or a JSON body, as the app's Networking sends them.
 */
public class ApiCall {

    public final String method;
    public final String path;
    private final HttpExchange exchange;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String[]> fileHeads = new HashMap<>();
    final Map<String, String> pathVars = new HashMap<>();
    private JsonObject json = new JsonObject();

    ApiCall(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json") && body.length > 0) {
            JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) {
                json = parsed.getAsJsonObject();
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
        }
    }

    /** A param from the query, form, multipart field or JSON body (as text); null if absent. */
    public String param(String name) {
        List<String> values = params.get(name);
        if (values != null && !values.isEmpty()) {
            return values.get(0);
        }
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public List<String> params(String name) {
        return params.getOrDefault(name, new ArrayList<>());
    }

    /** The param, or a 400 answer when it is missing. */
    public String require(String name) {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            throw ApiError.badRequest("The field " + name + " is required.");
        }
        return value;
    }

    public String pathVar(String name) {
        return pathVars.get(name);
    }

    public long pathId(String name) {
        try {
            return Long.parseLong(pathVars.get(name));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("The id " + pathVars.get(name) + " is not a number.");
        }
    }

    /** The server's own address as this call reached it, e.g. http://127.0.0.1:40123, for the URLs it hands out. */
    public String base() {
        return "http://127.0.0.1:" + exchange.getLocalAddress().getPort();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The JSON body of JSON_POST and JSON_PUT calls (empty for other calls). */
    public JsonObject json() {
        return json;
    }

    /** A multipart file part's file name and content type (null when absent). */
    public String fileName(String name) {
        return fileHeads.containsKey(name) ? fileHeads.get(name)[0] : null;
    }

    public String fileType(String name) {
        return fileHeads.containsKey(name) ? fileHeads.get(name)[1] : null;
    }

    /** The bytes of a multipart file part. */
    public byte[] file(String name) {
        return files.get(name);
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(head, "name");
            if (name == null) {
                continue;
            }
            if (attribute(head, "filename") != null) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                int type = head.toLowerCase().indexOf("content-type:");
                fileHeads.put(name, new String[] {attribute(head, "filename"),
                        type < 0 ? null : head.substring(type + 13).split("\r\n")[0].trim()});
            } else {
                String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf(" " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
