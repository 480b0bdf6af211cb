/*
 * Read-only view of a package category: its display fields, gradient colours, and a minimum and
 * maximum age criterion.
 */
package com.lorlador.lorlador.medical.db;

public interface ExtPackageCategory {
    int getId();
    String getLabel();
    String getDescription();
    String getIconUrl();
    int getCriteriaAgeMin();
    int getCriteriaAgeMax();  
    String getStartColor();
    String getEndColor();
}
