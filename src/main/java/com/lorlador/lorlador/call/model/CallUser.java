/*
 * Contract for objects that supply a string identifier and a phone number.
 */
package com.lorlador.lorlador.call.model;

public interface CallUser {
    String getIdentifier();
    String getPhoneNumber();
}
