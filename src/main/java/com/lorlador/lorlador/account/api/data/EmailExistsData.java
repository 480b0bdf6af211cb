/*
 * Holds a simple reply shape: a type string and a flag saying whether an email exists.
 */
package com.lorlador.lorlador.account.api.data;

public class EmailExistsData {
    public String type;
    public boolean exists;
}
