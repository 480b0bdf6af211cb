package com.lorlador.lorlador.messages.api.data;

/**
 * Unread-count reply. Field names follow the server's JSON keys.
 */
public class CountData {
    public long count;
    public String timestamp;
    public String latest_message;
}
