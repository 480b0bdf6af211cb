package com.lorlador.lorlador.chat.info;

import java.util.HashMap;

/**
 * Represents the data attached to the support chat context.
 */
public final class SupportChatContextData extends HashMap<String, Object> {

    /**
     * Skips the put when the key or value is null, so no entry ever holds null.
     */
    public SupportChatContextData withEntry(String key, Object value) {
        if (key != null && value != null) {
            put(key, value);
        }
        return this;
    }
}
