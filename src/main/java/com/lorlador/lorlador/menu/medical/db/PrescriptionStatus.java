package com.lorlador.lorlador.menu.medical.db;

public enum PrescriptionStatus {

    DONE,
    PARTIAL,
    REJECTED,
    PENDING,
    NONE;

    /**
     * valueOf throws on null or on unmatched names; the catch turns every such case into NONE.
     */
    public static PrescriptionStatus fromRaw(String raw) {
        try {
            return PrescriptionStatus.valueOf(raw);
        } catch (Exception e) {
            return PrescriptionStatus.NONE;
        }
    }

}
