package com.lorlador.lorlador.app.api.data;

/**
 * An error as the server reports it: a code, a readable message and optional details.
 */
public interface ResponseError {

    String getMessage();

    String getCode();

    String getDetails();
}
