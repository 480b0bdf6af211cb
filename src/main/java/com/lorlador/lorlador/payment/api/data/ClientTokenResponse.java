/*
 * Carries a single token string, empty rather than null until assigned.
 */
package com.lorlador.lorlador.payment.api.data;

public class ClientTokenResponse extends Object {
    public String token = "";
}
