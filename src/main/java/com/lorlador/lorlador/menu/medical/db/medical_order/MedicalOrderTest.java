/*
 * An orderable test, with its id, name, label, ad hoc flag and the id of the package it belongs
 * to.
 */
package com.lorlador.lorlador.menu.medical.db.medical_order;

public interface MedicalOrderTest {
    long getId();

    String getName();

    String getLabel();

    boolean isAdhoc();

    long getPackageId();
}
