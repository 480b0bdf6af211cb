/*
 * Holds the identifier and token strings decoded from the token response.
 */
package com.lorlador.lorlador.call.api.data;

public class TokenData {
    public String identifier;
    public String token;
}
