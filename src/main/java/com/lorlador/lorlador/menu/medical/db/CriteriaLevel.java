/*
 * Read contract for one named level of a criterion with an integer value.
 */
package com.lorlador.lorlador.menu.medical.db;

public interface CriteriaLevel {
    String getCriteriaName();
    int getValue();
}
