// Replacement of the app's backend (test scope): an error answer.
package com.lorlador.server;

import com.google.gson.JsonObject;

/**
 * Thrown by a route to answer with an error status and the JSON body the app's
 * ResponseErrorData reads: {"code", "message", "details"}.
 */
public class ApiError extends RuntimeException {

    public final int status;
    public final String code;
    /** The error body's "payload" (ResponseErrorData.payload), when a route gives one. */
    public final JsonObject payload = new JsonObject();

    public ApiError(int status, String code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    /** Adds a payload entry, e.g. the token of SIGNIN_FACEBOOK_LINK. */
    public ApiError with(String key, String value) {
        payload.addProperty(key, value);
        return this;
    }

    public static ApiError notFound(String what) {
        return new ApiError(404, "NOT_FOUND", what + " was not found.");
    }

    public static ApiError badRequest(String message) {
        return new ApiError(400, "INVALID_REQUEST", message);
    }
}
