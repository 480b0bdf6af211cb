/*
 * Read-only view of one past appointment as the history code consumes it, implemented by
 * HistoryModel. It covers identifiers, provider names, the money amounts, dates and duration,
 * location, status and rating, and the attached lists of payments, add-ons, packages and
 * additional data, together with the pricing rule.
 */
package com.lorlador.lorlador.history.db;

import com.lorlador.lorlador.history.api.data.AdditionalData;
import com.lorlador.lorlador.services.db.SelectedServicePackage;
import com.lorlador.lorlador.services.db.ServiceType;

import java.util.Date;
import java.util.List;

public interface PastAppointment {

    long getAppointmentId();

    long getGroupId();

    /**
     * In HistoryModel this is a fresh copy, empty when no package data can be read.
     */
    List<SelectedServicePackage> getPackages();

    /**
     * In HistoryModel the titles are joined with separator, and the result is an empty string when
     * there are no packages.
     */
    String getPackageTitles(String separator);

    long getProviderId();

    String getProviderFirstName();

    String getProviderLastName();

    double getAmount();

    double getBookingFeeAmount();

    double getTip();

    double getTotalAmount();

    double getTotalChargedAmount();

    Date getStartDate();

    Date getEndDate();

    double getDuration();

    double getExtension();
    
    double getRating();

    String getStatus();

    String getMassageType();

    String getMassageLabel();

    String getLocationAddress();

    String getLocationLabel();

    double getLocationLatitude();

    double getLocationLongitude();

    double getServiceAmount();

    double getExtensionAmount();

    String getServiceIconUrl();

    List<TransactionPayment> getPayments();

    String getPromoCode();

    String getProfileName();

    int getSessionIndex();

    String getSessionType();

    List<AddOnTransaction> getServiceAddOns();

    ServiceType.Pricing getServicePricing();

    List<AdditionalData> getAdditionalData();

}
