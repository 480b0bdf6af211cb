/*
 * Adapts one consultation record to the PastAppointment contract. Values the record carries are
 * returned from private fields, and the rest answer with fixed defaults: 0 for numbers, null for
 * strings and lists, and Single for the session type. Callers must therefore handle null add-ons,
 * packages, location and pricing rather than expect empty values.
 */
package com.lorlador.lorlador.history.api.data;

import com.lorlador.lorlador.history.db.AddOnTransaction;
import com.lorlador.lorlador.history.db.PastAppointment;
import com.lorlador.lorlador.history.db.TransactionPayment;
import com.lorlador.lorlador.main.screen.model.SessionType;
import com.lorlador.lorlador.services.db.SelectedServicePackage;
import com.lorlador.lorlador.services.db.ServiceType;

import java.util.Date;
import java.util.List;

public class ConsultationHistoryData implements PastAppointment {

    /**
     * These fields have no setters and are only read by the getters below.
     */
    private long consult_id;
    private long provider_id;
    private String provider_first_name;
    private String provider_last_name;
    private String profile_name;

    private double amount;
    private double booking_fee_amount;
    private double total_amount;
    private double total_charged_amount;
    private Date start_date;
    private Date end_date;
    private String status;
    private String type;
    private String type_label;
    private List<TransactionPaymentData> payments;
    private double service_amount;
    private String type_icon_url;

    @Override public long getAppointmentId() {
        // consult_id serves as the appointment id.
        return consult_id;
    }

    @Override public String getSessionType() {
        // Always the name of SessionType.Single, since the record has no session type field.
        return SessionType.Single.name();
    }

    @Override public long getProviderId() {
        return provider_id;
    }

    @Override public String getProviderFirstName() {
        return provider_first_name;
    }

    @Override public String getProviderLastName() {
        return provider_last_name;
    }

    @Override public double getAmount() {
        return amount;
    }

    @Override public double getBookingFeeAmount() {
        return booking_fee_amount;
    }

    /**
     * Tip, duration, extension, extension amount and rating have no source here and always read 0.
     */
    @Override public double getTip() {
        return 0;
    }

    @Override public double getTotalAmount() {
        return total_amount;
    }

    @Override public double getTotalChargedAmount() {
        return total_charged_amount;
    }

    @Override public Date getStartDate() {
        return start_date;
    }

    @Override public Date getEndDate() {
        return end_date;
    }

    @Override public double getDuration() {
        return 0;
    }

    @Override public double getExtension() {
        return 0;
    }

    @Override public double getExtensionAmount() {
        return 0;
    }

    @Override public double getRating() {
        return 0;
    }

    @Override public String getStatus() {
        return status;
    }

    /**
     * The record's type and type_label fill the massage type and label slots.
     */
    @Override public String getMassageType() {
        return type;
    }

    @Override public String getMassageLabel() {
        return type_label;
    }

    /**
     * No location is carried: address and label are null and both coordinates are 0.
     */
    @Override public String getLocationAddress() {
        return null;
    }

    @Override public String getLocationLabel() {
        return null;
    }

    @Override public double getLocationLatitude() {
        return 0;
    }

    @Override public double getLocationLongitude() {
        return 0;
    }

    @Override public List<TransactionPayment> getPayments() {
        // Unchecked cast that presents the same payments list as TransactionPayment items. It
        // holds because TransactionPaymentData implements that interface, and it is null when
        // payments is null.
        return (List<TransactionPayment>) (List) payments;
    }

    @Override public double getServiceAmount() {
        return service_amount;
    }

    @Override public String getServiceIconUrl() {
        return type_icon_url;
    }

    /**
     * Null rather than an empty list, so code that iterates add-ons must check for null first.
     */
    @Override public List<AddOnTransaction> getServiceAddOns() {
        return null;
    }

    /**
     * Group id and session index are both fixed at 0.
     */
    @Override public long getGroupId() {
        return 0;
    }

    @Override
    public int getSessionIndex() {
        return 0;
    }

    @Override public String getProfileName() {
        return profile_name;
    }

    /**
     * Promo code, pricing, packages, package titles and additional data all return null, whatever
     * separator getPackageTitles is given.
     */
    @Override public String getPromoCode() {
        return null;
    }

    @Override public ServiceType.Pricing getServicePricing() {
        return null;
    }

    @Override public List<SelectedServicePackage> getPackages() {
        return null;
    }

    @Override public String getPackageTitles(String separator) {
        return null;
    }

    @Override public List<AdditionalData> getAdditionalData() {
        return null;
    }

}
