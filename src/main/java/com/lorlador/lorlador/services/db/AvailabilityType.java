/*
 * Availability states, each mapped to a display text, an icon asset path and a yes/no availability
 * flag.
 */
package com.lorlador.lorlador.services.db;

public enum AvailabilityType {

    AVAILABLE,
    NOT_AVAILABLE,
    TIME_NOT_AVAILABLE;

    public String getAvailability() {
        switch(this) {
            case TIME_NOT_AVAILABLE:
                return "AVAILABLE\nFROM";
            case NOT_AVAILABLE:
                return "Sorry, but this service is not available in your location";
            // Reached only by AVAILABLE.
            default:
                return "OUT OF SUPPLY";
        }
    }

    public String getAsset() {
        switch(this) {
            case TIME_NOT_AVAILABLE:
                return "LorladorStyleKit/icon_service_time_not_available.svg";
            case NOT_AVAILABLE:
                return "LorladorStyleKit/icon_unavailable.svg";
            default:
                return "LorladorStyleKit/icon_service_not_available.svg";
        }
    }

    public boolean isAvailable() {
        switch (this) {
            // TIME_NOT_AVAILABLE still counts as available, so NOT_AVAILABLE is the only state
            // that returns false.
            case AVAILABLE:
            case TIME_NOT_AVAILABLE:
                return true;
            default:
                return false;
        }
    }

    public static AvailabilityType fromRaw(String s) {
        // valueOf matches exact, case-sensitive names and throws on null or unknown input. Any
        // such input, for example "available", falls back to AVAILABLE.
        try {
            return AvailabilityType.valueOf(s);
        } catch (Exception e) {
            return AvailabilityType.AVAILABLE;
        }
    }

}
