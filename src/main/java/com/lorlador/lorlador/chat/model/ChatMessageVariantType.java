/*
 * Parses a raw string by exact constant name; null, unmatched or otherwise failing input falls
 * back to UNKNOWN_OUTGOING.
 */
package com.lorlador.lorlador.chat.model;

public enum ChatMessageVariantType {
    INCOMING,
    STAFF_OUTGOING,
    SYSTEM_OUTGOING,
    BOT_OUTGOING,
    UNKNOWN_OUTGOING;

    public static ChatMessageVariantType fromRaw(String raw) {
        try {
            if (raw != null) {
                return ChatMessageVariantType.valueOf(raw);
            }
        } catch (Exception e) {}

        return UNKNOWN_OUTGOING;
    }
}
