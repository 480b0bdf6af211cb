package com.lorlador.lorlador.messages.db;

import java.util.HashMap;
import java.util.Map;

public interface Conversation {

    long getId();
    String getAppointmentId();
    Type getType();
    long getUnreadCount();

    enum Type {
        Operations("operations"),
        Client("client");

        private static final Map<String, Type> map = new HashMap<>();
        static {
            // Builds the raw-string lookup once, when the enum class loads.
            Type[] types = Type.values();
            for (Type type : types) {
                map.put(type.raw, type);
            }
        }

        public final String raw;

        Type(String raw) {
            this.raw = raw;
        }

        public static Type fromRaw(String str) {
            Type type = map.get(str);
            // Unknown or null raw values fall back to the first constant, Operations. Reordering
            // the constants changes this fallback.
            return type != null ? type : values()[0];
        }
    }
}
