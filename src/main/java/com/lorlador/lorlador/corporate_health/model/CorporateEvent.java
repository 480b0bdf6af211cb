/*
 * Read-only corporate event. CorporateEventScreen formats its start and end dates, renders
 * getClientMemberQR as a QR image and lists getServices as rows.
 */
package com.lorlador.lorlador.corporate_health.model;

import com.lorlador.lorlador.corporate_health.api.data.CorporateEventPartner;
import com.lorlador.lorlador.corporate_health.api.data.CorporateEventServicesData;

import java.util.Date;
import java.util.List;

public interface CorporateEvent {
    long getId();
    String getEmployeeNumber();
    String getLabel();
    String getLocationLabel();
    String getAddress();
    Date getStartDate();
    Date getEndDate();
    String getClientMemberQR();
    CorporateEventPartner getPartner();

    List<CorporateEventServicesData> getServices();
}
