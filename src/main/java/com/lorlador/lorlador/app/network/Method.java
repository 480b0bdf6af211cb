package com.lorlador.lorlador.app.network;

/**
 * How a request goes out: GET and DELETE carry the params as query, POST and PUT as a form,
 * JSON_POST and JSON_PUT send getJSONObject(), MULTIPART_POST sends buildMultipartRequest's parts.
 */
public enum Method {
    GET,
    POST,
    PUT,
    DELETE,
    JSON_POST,
    JSON_PUT,
    MULTIPART_POST
}
