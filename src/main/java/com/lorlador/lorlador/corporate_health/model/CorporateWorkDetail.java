/*
 * Read-only bundle of an employee's work context: partner, settings, checker settings, partner
 * data and bookings, each returned by its own getter.
 */
package com.lorlador.lorlador.corporate_health.model;

import com.lorlador.lorlador.corporate_health.api.data.CorporateCheckerSetting;
import com.lorlador.lorlador.corporate_health.api.data.CorporatePartnerData;
import com.lorlador.lorlador.featured.model.FeaturedBooking;

import java.util.List;

public interface CorporateWorkDetail {

    CorporatePartner getCorporatePartner();
    CorporateSetting getCorporateSetting();
    CorporateCheckerSetting getCheckerSetting();
    CorporatePartnerData getCorpPartnerData();
    List<FeaturedBooking> getBookings();
}
