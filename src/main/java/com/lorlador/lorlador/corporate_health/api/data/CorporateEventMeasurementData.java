/*
 * Measurement record holding a raw signature and a list of entries, exposed as the
 * CorporateEventMeasurement model.
 */
package com.lorlador.lorlador.corporate_health.api.data;

import com.lorlador.lorlador.menu.medical.api.data.RecordEntryData;
import com.lorlador.lorlador.menu.medical.db.ape.CorporateEventMeasurement;
import com.lorlador.lorlador.menu.medical.db.ape.RecordEntry;

import java.util.ArrayList;
import java.util.List;

public class CorporateEventMeasurementData implements CorporateEventMeasurement {

    public long id;


    public String raw_signature;

    public List<RecordEntryData> entries;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getRawSignature() {
        return raw_signature;
    }

    /**
     * Builds a fresh list on every call, and an empty one when entries is null. Callers can change
     * the result without touching the stored entries, and the copy widens the element type to
     * RecordEntry.
     */
    @Override
    public List<RecordEntry> getEntries() {
        return entries != null ? new ArrayList<RecordEntry>(entries) : new ArrayList<RecordEntry>();
    }
}
