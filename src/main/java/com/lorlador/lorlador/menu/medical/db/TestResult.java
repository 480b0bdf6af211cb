/*
 * Read-only view of a named, dated test result and its entries.
 */
package com.lorlador.lorlador.menu.medical.db;

import java.util.Date;
import java.util.List;

public interface TestResult {

    String getTest();

    String getName();

    Date getTestDate();

    List<Entry> getEntries();
}
