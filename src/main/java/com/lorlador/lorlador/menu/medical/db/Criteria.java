/*
 * Read contract for a scored criterion: its levels plus a minimum and maximum range.
 */
package com.lorlador.lorlador.menu.medical.db;

import java.util.List;

public interface Criteria {
    List<CriteriaLevel> getCriteriaLevel();
    int getMaxRange();
    int getMinRange();
}
