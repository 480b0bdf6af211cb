/*
 * A measured range with numeric left and right bounds, display text for each bound, and a list of
 * rating entries.
 */
package com.lorlador.lorlador.menu.medical.db.medical_order;

import java.util.List;

public interface MedicalCriteria {
    String getLeftDisplay();

    String getRightDisplay();

    double getLeft();

    double getRight();

    List<MedicalCriteriaInfo> getCriteriaInfo();
}
