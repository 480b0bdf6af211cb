/*
 * Pairs a service type with its detail in an event's services list.
 */
package com.lorlador.lorlador.corporate_health.api.data;

import com.google.gson.annotations.Expose;

public class CorporateEventServicesData {

    @Expose
    protected CorporateEventTypeData type;

    @Expose
    protected CorporateEventDetailData detail;

    public CorporateEventTypeData getType() {
        return type;
    }

    public CorporateEventDetailData getDetail() {
        return detail;
    }

}
