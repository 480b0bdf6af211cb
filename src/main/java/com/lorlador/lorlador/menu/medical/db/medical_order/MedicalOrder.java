/*
 * Describes a medical order by label, type, date, status and id, and turns stored raw strings back
 * into the order type.
 */
package com.lorlador.lorlador.menu.medical.db.medical_order;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public interface MedicalOrder {

    enum MedicalOrderType {

        COVID_TEST("COVID_TEST"),
        LAB_TEST("LAB_TEST");

        private static final Map<String, MedicalOrderType> map = new HashMap<>();

        static {
            for (MedicalOrderType v : values()) {
                map.put(v.raw, v);
            }
        }

        public final String raw;
        MedicalOrderType(String raw) { this.raw = raw; }

        /**
         * An unknown or null raw string falls back to the first constant, COVID_TEST, so this
         * never returns null; for example, "XRAY" yields COVID_TEST.
         */
        public static MedicalOrderType fromRaw(String raw) {
            MedicalOrderType result = map.get(raw);
            return result == null ? values()[0] : result;
        }


    }

    String getLabel();
    MedicalOrderType getMedicalOrderType();
    Date getDateAdded();
    String getStatus();
    long getId();
}
