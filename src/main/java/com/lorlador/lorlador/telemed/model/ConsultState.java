/*
 * Maps the lower-case state strings sent by the server to live consult states, each with a label
 * for display. fromString returns STATE_FREE, the first constant, for any string it does not find,
 * including null.
 */
package com.lorlador.lorlador.telemed.model;

import java.util.HashMap;
import java.util.Map;

public enum ConsultState {
    STATE_FREE("free", "Active"),
    STATE_REQUESTING("requesting", "Waiting for consultation to start"),
    STATE_WAITING("waiting", "Consultation has started"),
    STATE_BUSY("busy", "Consultation is on-going"),
    STATE_RATING("rating", "Finalize consultation findings");

    public final String serverStr;

    public final String label;

    private ConsultState(String serverStr, String label) {
        this.serverStr = serverStr;
        this.label = label;
    }

    /**
     * Filled once at class load from every constant's serverStr, so "busy" maps to STATE_BUSY.
     */
    private static final Map<String, ConsultState> map = new HashMap<>();
    static {
        for (ConsultState state : ConsultState.values()) {
            map.put(state.serverStr, state);
        }
    }

    public static ConsultState fromString(String str) {
        ConsultState state = map.get(str);
        return state != null ? state : ConsultState.values()[0];
    }
}
