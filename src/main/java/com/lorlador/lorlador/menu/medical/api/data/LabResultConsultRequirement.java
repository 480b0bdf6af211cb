/*
 * Extends ConsultRequirement with a profile id, a FeaturedConsult, a consult fee and a booked flag
 * for a lab result. Each added field carries @Expose, so a Gson instance that only reads exposed
 * fields still fills them.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.featured.model.FeaturedConsult;
import com.lorlador.lorlador.scheduling.db.ConsultRequirement;

public class LabResultConsultRequirement extends ConsultRequirement {
    @Expose
    @SerializedName(value = "profile_id")
    protected long profileId;
    @Expose
    protected FeaturedConsult consult;
    @Expose
    @SerializedName(value = "fee_consult")
    protected double consultFee;
    @Expose
    @SerializedName(value = "is_booked")
    protected boolean isBooked;

    /**
     * Returns id, which is not declared here and so comes from the superclass.
     */
    @Override
    public long getId() {
        return id;
    }

    public long getProfileId() {
        return profileId;
    }

    public FeaturedConsult getConsult() {
        return consult;
    }

    public double getConsultFee() {
        return consultFee;
    }

    public boolean isBooked() {
        return isBooked;
    }
}
