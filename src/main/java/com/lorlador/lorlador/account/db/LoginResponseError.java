package com.lorlador.lorlador.account.db;

import com.lorlador.lorlador.app.api.data.ResponseError;

/**
 * Represents an error response from the login api.
 *
 */
public interface LoginResponseError extends ResponseError {
    /**
     * Login-specific value carried alongside the base ResponseError fields.
     */
    String getForceFacebookToken();
}
