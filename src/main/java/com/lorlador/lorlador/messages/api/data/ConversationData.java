package com.lorlador.lorlador.messages.api.data;

/**
 * Field names follow the server's snake_case JSON keys.
 */
public class ConversationData {
    public long id;
    public String type;
    public String appointment_id;
}
