package com.lorlador.lorlador.messages.api.data;

/**
 * Nested user details. Field names follow the server's JSON keys.
 */
public class UserData {
    public long id;
    public String first_name;
    public String last_name;
    public String avatar_url;
}
