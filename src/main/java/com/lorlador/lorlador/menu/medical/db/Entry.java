/*
 * Read contract for a named entry with its criteria list, an integer value and a criteria string.
 */
package com.lorlador.lorlador.menu.medical.db;

import java.util.List;

public interface Entry {

    String getName();
    List<Criteria> getCriteriaList();
    int getValue();
    String getCriteria();
}
