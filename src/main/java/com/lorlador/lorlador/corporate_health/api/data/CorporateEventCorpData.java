/*
 * Corporate record attached to a person's event info. Its dates are kept as raw strings and its
 * affiliation is a nested object. With Gson's default naming, the snake_case field names are the
 * JSON keys.
 */
package com.lorlador.lorlador.corporate_health.api.data;

public class CorporateEventCorpData {

    private long id;

    private String type;

    private String status;

    private String status_last_update;

    /**
     * Unlike the Date fields elsewhere, status_last_update and expiry_date are kept as unparsed
     * strings.
     */
    private String expiry_date;

    private String card_number;

    private String card_photo_url;

    private String car_owner_name;

    private String rejection_reason;

    private CorporateEventAffiliationData affiliation;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_last_update() {
        return status_last_update;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCard_photo_url() {
        return card_photo_url;
    }

    public String getCar_owner_name() {
        return car_owner_name;
    }

    public String getRejection_reason() {
        return rejection_reason;
    }

    public CorporateEventAffiliationData getAffiliation() {
        return affiliation;
    }
}
