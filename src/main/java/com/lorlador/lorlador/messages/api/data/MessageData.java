package com.lorlador.lorlador.messages.api.data;

/**
 * Field names follow server keys. Each sender role has its own field.
 */
public class MessageData {
    public long id;
    public String timestamp;
    public String local_timestamp;
    public String content;
    public UserData client;
    public UserData admin;
    public UserData driver;
    public UserData provider;
}
