/*
 * Read-only affiliation details nested in CorporateEventCorpData. No field has @SerializedName, so
 * with Gson's default naming each JSON key equals the field name exactly, whether snake_case or
 * camelCase.
 */
package com.lorlador.lorlador.corporate_health.api.data;

public class CorporateEventAffiliationData {

    private long id;

    private String name;

    private String label;

    private String brandName;

    private String phoneNumer;

    private String logoUrl;

    private String id_card_orientation;

    private String card_number_label;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getPhoneNumer() {
        return phoneNumer;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getId_card_orientation() {
        return id_card_orientation;
    }

    public String getCard_number_label() {
        return card_number_label;
    }
}
