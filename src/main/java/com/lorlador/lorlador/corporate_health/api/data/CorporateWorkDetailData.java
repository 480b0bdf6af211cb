/*
 * Holds a corporate work detail: the partner, bookings, settings and checker settings, exposed as
 * the CorporateWorkDetail model. Only checkerSettings carries @Expose, so a Gson instance that
 * drops unexposed fields would leave the other three null.
 */
package com.lorlador.lorlador.corporate_health.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.corporate_health.model.CorporatePartner;
import com.lorlador.lorlador.corporate_health.model.CorporateSetting;
import com.lorlador.lorlador.corporate_health.model.CorporateWorkDetail;
import com.lorlador.lorlador.featured.model.FeaturedBooking;

import java.util.ArrayList;
import java.util.List;

public class CorporateWorkDetailData implements CorporateWorkDetail {

    public CorporatePartnerData corporate;

    public List<FeaturedBooking> bookings;

    public CorporateSetting settings;

    @Expose
    @SerializedName("checker_settings")
    protected CorporateCheckerSetting checkerSettings;

    @Override
    public CorporatePartner getCorporatePartner() {
        return corporate;
    }

    /**
     * Returns the same object as getCorporatePartner, typed as CorporatePartnerData for callers
     * that need the data class.
     */
    @Override
    public CorporatePartnerData getCorpPartnerData() {
        return corporate;
    }

    @Override
    public CorporateSetting getCorporateSetting() {
        return settings;
    }

    /**
     * A missing list gives a new empty list on every call. Otherwise the stored list itself is
     * returned, so changes to it write through.
     */
    @Override
    public List<FeaturedBooking> getBookings() {
        return bookings == null ? new ArrayList<FeaturedBooking>() : bookings;
    }

    @Override
    public CorporateCheckerSetting getCheckerSetting() {
        return checkerSettings;
    }
}
