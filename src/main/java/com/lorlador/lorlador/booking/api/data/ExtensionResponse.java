/*
 * Top-level wrapper whose extension_request field the extension listeners unwrap.
 */
package com.lorlador.lorlador.booking.api.data;

public class ExtensionResponse {
    public ExtensionRequestData extension_request;
}
