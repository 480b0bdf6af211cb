/*
 * Read-only view of an identified measurement set with its signature and entries.
 */
package com.lorlador.lorlador.menu.medical.db.ape;

import java.util.List;

public interface CorporateEventMeasurement {

    long getId();

    String getRawSignature();

    List<RecordEntry> getEntries();

}
