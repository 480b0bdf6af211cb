package com.lorlador.lorlador.personal_info.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.personal_info.model.CorporateAffiliation;
import com.lorlador.lorlador.profiles.screen.medical_profile.medical_card.MedicalCardOrientation;

/**
 * A company whose cards a medical profile can link, with how its card is laid out.
 */
public class CorporateAffiliationData implements CorporateAffiliation {
    private long id;
    private String name;
    private String label;
    private String orientation;
    @SerializedName("card_number_label")
    private String cardNumberLabel;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLabel() {
        return label;
    }

    /**
     * A missing orientation reads as Portrait.
     */
    @Override
    public MedicalCardOrientation getOrientation() {
        return MedicalCardOrientation.fromRaw(orientation != null ? orientation : "");
    }

    @Override
    public String getCardNumberLabel() {
        return cardNumberLabel;
    }
}
