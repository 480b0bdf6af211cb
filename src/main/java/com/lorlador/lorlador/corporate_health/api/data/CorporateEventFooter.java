/*
 * A footer title and icon URL for a service detail.
 */
package com.lorlador.lorlador.corporate_health.api.data;

public class CorporateEventFooter {

    private String title;

    private String icon_url;

    public String getIcon_url() {
        return icon_url;
    }

    public String getTitle() {
        return title;
    }
}
