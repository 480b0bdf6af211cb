/*
 * Two conversation kinds, each with a lowercase raw key; fromRaw looks keys up in a map filled
 * once at class load, and a null or unknown key yields the first constant, Operations.
 */
package com.lorlador.lorlador.chat.model;

import java.util.HashMap;
import java.util.Map;

public enum JobConversationType {
    Operations("operations"),
    Client("client");

    private static final Map<String, JobConversationType> map = new HashMap<>();
    static {
        for (JobConversationType type : JobConversationType.values()) {
            map.put(type.raw, type);
        }
    }

    public final String raw;

    private JobConversationType(String raw) {
        this.raw = raw;
    }

    public static JobConversationType fromRaw(String raw) {
        JobConversationType type = map.get(raw);
        return type == null ? JobConversationType.values()[0] : type;
    }
}
