/*
 * Parses a raw status by exact constant name, so matching is case-sensitive: "PENDING" matches but
 * "pending" does not.
 */
package com.lorlador.lorlador.screening.api.data;

/**
 * Enumeration for the available values that screening status responses contain.
 */
public enum ScreeningStatus {

    PENDING, REJECTED, DONE;

    public static ScreeningStatus fromRaw(String raw) {
        return fromRaw(raw, DONE);
    }

    public static ScreeningStatus fromRaw(String raw, ScreeningStatus defValue) {
        ScreeningStatus screeningStatus;

        try {
            screeningStatus = ScreeningStatus.valueOf(raw);
        } catch (Exception e) {
            screeningStatus = defValue;
        }

        return screeningStatus;
    }
}
