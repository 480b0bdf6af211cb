package com.lorlador.lorlador.menu.medical.db.medical_order;

/**
 * A single rating within a criteria range, given as raw text, as a parsed enum, and as a value
 * with its display text.
 */
public interface MedicalCriteriaInfo {
    String getRating();

    double getValue();

    String getValueDisplay();

    MedicalCriteriaInfoEnum getRatingEnum();
}
