/*
 * Holds one corporate card as deserialized by Gson, with snake_case JSON keys mapped to private
 * fields through SerializedName and read back only through getters. The status is kept as the raw
 * string and converted to a PersonalInfoCardLinkStatus on each read, so the received value stays
 * available unchanged alongside the mapped one.
 */
package com.lorlador.lorlador.personal_info.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.personal_info.model.PersonalInfoCardLinkStatus;

import java.util.Date;

public class CorporateCardData {

    private long id;
    private String type;
    @SerializedName("card_number")
    private String cardNumber;
    private String status;

    @SerializedName("expiry_date")
    private Date expiryDate;

    @SerializedName("status_last_updated")
    private Date statusLastUpdated;

    @SerializedName("card_photo_url")
    private String cardPhotoUrl;

    @SerializedName("affiliation")
    private CorporateAffiliationData affiliation;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the status string exactly as received, without any mapping.
     */
    public String getStatusRaw() {
        return status;
    }

    /**
     * Maps the raw status through fromRaw on every call; nothing is cached, so the result always
     * follows the current field.
     */
    public PersonalInfoCardLinkStatus getStatus() {
        return PersonalInfoCardLinkStatus.fromRaw(status);
    }

    public Date getStatusLastUpdated() {
        return statusLastUpdated;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardPhotoUrl() {
        return cardPhotoUrl;
    }

    public CorporateAffiliationData getAffiliation() {
        return affiliation;
    }

    /**
     * Builds a debug string with both the raw status and the raw value of the mapped status; the
     * affiliation is not included.
     */
    @Override
    public String toString() {
        return "MaxicareCardData{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", statusEnum='" + getStatus().raw + '\'' +
                ", statusLastUpdate=" + statusLastUpdated +
                ", expiryDate=" + expiryDate +
                ", cardNumber=" + cardNumber +
                ", cardPhotoUrl=" + cardPhotoUrl +
                '}';
    }
}
