// Replacement of the app's backend (test scope): the HTTP server on the JDK's com.sun.net.httpserver.
package com.lorlador.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Serves the app's API paths (the placeholder hosts are all one API) from one Store, on a free
 * loopback port. Routes come from the *Routes classes of com.lorlador.server.routes.
 */
public class ApiServer {

    /** A file answer (a PDF, an image): its bytes sent as they are, with their content type. */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A route's answer: any object Gson writes (a JsonElement, a map, a data object), or a Raw. */
    public interface Handler {
        Object handle(ApiCall call);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        int variables() {
            int count = 0;
            for (String segment : segments) {
                if (segment.startsWith("{")) {
                    count++;
                }
            }
            return count;
        }

        boolean matches(ApiCall call) {
            String[] parts = call.path.split("/");
            if (!method.equals(call.method) || parts.length != segments.length) {
                return false;
            }
            call.pathVars.clear();
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{") && segments[i].endsWith("}") && !parts[i].isEmpty()) {
                    call.pathVars.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                } else if (!segments[i].equals(parts[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    /** The system property the app's Networking reads (Networking.API_BASE_PROPERTY). */
    public static final String API_BASE_PROPERTY = "lorlador.api.base";

    private static ApiServer smShared;

    /**
     * The one server of this JVM, started on first use, with the app's setting pointed at it.
     * Robolectric leaves this package to the JVM's class loader (SharedServerConfigurer), so every
     * sandbox shares it; tests hand it JSON text rather than Gson objects for the same reason.
     */
    public static synchronized ApiServer shared() {
        if (smShared == null) {
            try {
                smShared = new ApiServer().start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(API_BASE_PROPERTY, smShared.baseUrl());
        return smShared;
    }

    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;

    public Store store() {
        return store;
    }

    /**
     * Adds a route. The pattern is a path with {name} segments, e.g. "/api/1/users/{id}"; a
     * trailing slash is part of the path.
     */
    public synchronized void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    public void get(String pattern, Handler handler) {
        route("GET", pattern, handler);
    }

    public void post(String pattern, Handler handler) {
        route("POST", pattern, handler);
    }

    public void put(String pattern, Handler handler) {
        route("PUT", pattern, handler);
    }

    public void delete(String pattern, Handler handler) {
        route("DELETE", pattern, handler);
    }

    /** Registers every route file and starts serving on a free loopback port. */
    public synchronized ApiServer start() throws IOException {
        for (String name : ClassPathScan.routeClasses("com.lorlador.server.routes")) {
            try {
                ((Routes) Class.forName(name).getDeclaredConstructor().newInstance()).register(this);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("cannot register " + name, e);
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "api-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base the app's setting takes, e.g. http://127.0.0.1:40123. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            ApiCall call = new ApiCall(exchange);
            Route route = find(call);
            if (route == null) {
                throw new ApiError(404, "NOT_FOUND", "The address " + call.method + " " + call.path + " is not served.");
            }
            Object answer;
            synchronized (store) { // answers may hold live rows: written out before another call changes them
                answer = route.handler.handle(call);
                body = answer == null ? "{}" : answer instanceof Raw ? "" : gson.toJson(answer);
            }
            if (answer instanceof Raw) {
                send(exchange, 200, ((Raw) answer).contentType, ((Raw) answer).bytes);
                return;
            }
        } catch (ApiError e) {
            status = e.status;
            body = error(e.code, e.getMessage(), e.payload);
        } catch (RuntimeException e) {
            status = 500;
            body = error("SERVER_ERROR", "The server failed: " + e, null);
        }
        send(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The matching route with the fewest {name} segments (so /clients/toprated beats /clients/{id}). */
    private synchronized Route find(ApiCall call) {
        Route best = null;
        for (Route route : routes) {
            if (route.variables() < (best == null ? Integer.MAX_VALUE : best.variables()) && route.matches(call)) {
                best = route;
            }
        }
        if (best != null) {
            best.matches(call);
        }
        return best;
    }

    private String error(String code, String message, JsonObject payload) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.addProperty("details", message);
        if (payload != null && payload.size() > 0) {
            error.add("payload", payload);
        }
        return gson.toJson(error);
    }
}
