/*
 * Holds one Maxicare card as deserialized by Gson, with snake_case JSON keys such as
 * card_owner_name mapped to private fields through SerializedName. Besides the common card fields
 * it carries the card owner's name, and the status stays a raw string that is mapped to
 * PersonalInfoCardLinkStatus only when read.
 */
package com.lorlador.lorlador.personal_info.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.personal_info.model.PersonalInfoCardLinkStatus;

import java.util.Date;

public class MaxicareCardData {

    private long id;
    private String type;
    @SerializedName("card_number")
    private String cardNumber;
    @SerializedName("card_owner_name")
    private String cardOwnerName;
    private String status;

    @SerializedName("expiry_date")
    private Date expiryDate;

    @SerializedName("status_last_updated")
    private Date statusLastUpdated;

    @SerializedName("card_photo_url")
    private String cardPhotoUrl;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getStatusRaw() {
        return status;
    }

    /**
     * Converts the raw status through fromRaw on each call rather than storing the mapped value.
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

    public String getCardOwnerName() {
        return cardOwnerName;
    }

    public String getCardPhotoUrl() {
        return cardPhotoUrl;
    }

    /**
     * Debug string listing the raw and mapped status, the dates and the card fields; the owner
     * name is left out.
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
