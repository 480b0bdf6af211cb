/*
 * One selected package item with its id and a Pending or Done status, parsed from raw strings.
 */
package com.lorlador.lorlador.services.db;

import java.util.HashMap;
import java.util.Map;

public interface SelectedServicePackageItem {

    public enum Status {

        Pending("PENDING"),
        Done("DONE");

        private static final Map<String, Status> map = new HashMap<>();

        static {
            for (Status status : values()) {
                map.put(status.raw, status);
            }
        }

        public final String raw;

        Status(final String raw) {
            this.raw = raw;
        }

        public static Status fromRaw(String raw) {
            Status result = map.get(raw);
            // Unknown or null raw values fall back to the first constant, Pending, so reordering
            // the constants would change this default.
            return (result != null) ? result : values()[0];
        }

    }

    long getId();

    ServicePackageItem getItem();

    Status getStatus();

}
