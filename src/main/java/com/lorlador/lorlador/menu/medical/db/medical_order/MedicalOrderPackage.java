/*
 * An orderable package, described by a numeric id, a name and a display label.
 */
package com.lorlador.lorlador.menu.medical.db.medical_order;

public interface MedicalOrderPackage {
    long getId();

    String getName();

    String getLabel();
}
