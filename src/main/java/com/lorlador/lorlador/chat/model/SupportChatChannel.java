/*
 * Two support chat channels; fromRaw parses an exact constant name and returns the given default,
 * or CUSTOMER without one, for null or unmatched input.
 */
package com.lorlador.lorlador.chat.model;

public enum SupportChatChannel {
    CUSTOMER,
    CUSTOMER_MEDICAL;

    public static SupportChatChannel fromRaw(String raw) {
        return fromRaw(raw, CUSTOMER);
    }

    public static SupportChatChannel fromRaw(String raw, SupportChatChannel defaultValue) {
        try {
            if (raw != null) {
                return SupportChatChannel.valueOf(raw);
            }
        } catch (Exception e) {}

        return defaultValue;
    }
}
