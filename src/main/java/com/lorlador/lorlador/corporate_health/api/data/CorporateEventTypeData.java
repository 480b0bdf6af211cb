package com.lorlador.lorlador.corporate_health.api.data;

import com.google.gson.annotations.Expose;

/**
 * A service type offered at a corporate event. The getter names follow the payload keys.
 */
public class CorporateEventTypeData {

    @Expose
    protected long id;

    @Expose
    protected String label;

    @Expose
    protected String icon_url;

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getIcon_url() {
        return icon_url;
    }
}
