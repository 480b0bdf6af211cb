/*
 * Holds a single int count, which stays 0 if never set.
 */
package com.lorlador.lorlador.account.api.data;

public class UserReferralsResponse {

    public int count;

    public UserReferralsResponse() {}
}
