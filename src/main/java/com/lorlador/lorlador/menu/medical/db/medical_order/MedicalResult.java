/*
 * One result line, holding labels, notes, a numeric value with display text, and the criteria
 * range it is rated against.
 */
package com.lorlador.lorlador.menu.medical.db.medical_order;

public interface MedicalResult {
    String getResultLabel();

    String getNotes();

    String getValueLabel();

    String getValueDisplay();

    double getValue();

    MedicalCriteria getMedicalCriteria();
}
