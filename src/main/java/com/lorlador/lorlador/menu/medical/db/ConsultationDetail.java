/*
 * Read-only view of a consultation entry: label, sub-label, date, status and id.
 */
package com.lorlador.lorlador.menu.medical.db;

import java.util.Date;

public interface ConsultationDetail {

    String getLabel();
    String getSubLabel();
    Date getDateAdded();
    String getStatus();
    long getId();
}
