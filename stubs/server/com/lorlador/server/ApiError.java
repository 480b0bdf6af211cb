// Replacement of the app's backend (test scope): an error answer.
package com.lorlador.server;

/**
 * Thrown by a route to answer with an error status and the JSON body the app's
 * ResponseErrorData reads: {"code", "message", "details"}.
 */
public class ApiError extends RuntimeException {

    public final int status;
    public final String code;

    public ApiError(int status, String code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    public static ApiError notFound(String what) {
        return new ApiError(404, "NOT_FOUND", what + " was not found.");
    }

    public static ApiError badRequest(String message) {
        return new ApiError(400, "INVALID_REQUEST", message);
    }
}
