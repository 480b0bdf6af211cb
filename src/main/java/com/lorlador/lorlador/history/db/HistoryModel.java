/*
 * Realm-persisted record of one past appointment, keyed by appointmentId and exposed read-only
 * through PastAppointment. Scalar fields are stored as they are, while the payment, add-on and
 * additional-data lists are RealmLists whose getters return an empty ArrayList when the field is
 * null. Selected packages are persisted only as the JSON string packagesRaw; packagesData is an
 * unpersisted cache that getPackagesData fills lazily with Gson, and setPackagesData writes both
 * together. Pricing is not stored as an object but rebuilt from pricingRaw on every
 * getServicePricing call.
 */
package com.lorlador.lorlador.history.db;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorlador.lorlador.history.api.data.AdditionalData;
import com.lorlador.lorlador.services.api.data.SelectedServicePackageData;
import com.lorlador.lorlador.services.db.SelectedServicePackage;
import com.lorlador.lorlador.services.db.ServiceType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryModel extends RealmObject implements PastAppointment {

    /**
     * Realm primary key, so a Realm holds at most one record per appointmentId.
     */
    @PrimaryKey private long appointmentId;
    private long userId;
    private long providerId;
    private String providerFirstName;
    private String providerLastName;
    private double amount;
    private double bookingFeeAmount;
    private double tip;
    private double totalAmount;
    private double totalChargedAmount;
    private Date startDate;
    private Date endDate;
    private double duration;
    private double extension;
    private double rating;
    private String status;
    private String massageType;
    private String massageLabel;
    private String locationLabel;
    private String locationAddress;
    private double locationLatitude;
    private double locationLongitude;
    /**
     * Element type is the Realm model, while getPayments exposes it as the TransactionPayment
     * interface.
     */
    private RealmList<HistoryPaymentModel> payments;
    private double serviceAmount;
    private double extensionAmount;
    private String serviceIconUrl;
    private long groupId;
    private int sessionIndex;
    private String sessionType;
    private String profileName;
    private String promoCode;
    private RealmList<HistoryAddOnModel> serviceAddOns;
    /**
     * Raw form handed to ServiceType.Pricing.fromRaw; it has no default, so it stays null until
     * set.
     */
    private String pricingRaw;
    /**
     * JSON array of SelectedServicePackageData written by setPackagesData and parsed by
     * getPackagesData.
     */
    private String packagesRaw;
    /**
     * Ignored by Realm, so this is an in-memory cache only: an instance read back from the
     * database starts with it null and refills it from packagesRaw.
     */
    @Ignore private List<SelectedServicePackageData> packagesData;
    private RealmList<AdditionalData> additionalData;

    /**
     * Realm needs a public no-argument constructor. Strings default to empty and both dates to the
     * moment of creation, but groupId, sessionIndex, sessionType, profileName, promoCode,
     * pricingRaw, packagesRaw and the three lists keep Java defaults (zero or null), so their
     * getters can return null.
     */
    public HistoryModel() {
        this.userId = 0;
        this.appointmentId = 0;
        this.providerId = 0;
        this.providerFirstName = "";
        this.providerLastName = "";
        this.amount = 0;
        this.bookingFeeAmount = 0;
        this.tip = 0;
        this.totalAmount = 0;
        this.totalChargedAmount = 0;
        this.startDate = new Date();
        this.endDate = new Date();
        this.duration = 0;
        this.extension = 0;
        this.rating = 0;
        this.status = "";
        this.massageType = "";
        this.massageLabel = "";
        this.locationAddress = "";
        this.locationLabel = "";
        this.locationLatitude = 0;
        this.locationLongitude = 0;
        this.serviceAmount = 0;
        this.extensionAmount = 0;
        this.serviceIconUrl = "";
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(long appointmentId) {
        this.appointmentId = appointmentId;
    }

    public long getProviderId() {
        return providerId;
    }

    public void setProviderId(long providerId) {
        this.providerId = providerId;
    }

    public String getProviderFirstName() {
        return providerFirstName;
    }

    public void setProviderFirstName(String providerFirstName) {
        this.providerFirstName = providerFirstName;
    }

    public String getProviderLastName() {
        return providerLastName;
    }

    public void setProviderLastName(String providerLastName) {
        this.providerLastName = providerLastName;
    }

    public double getAmount() {
        return amount;
    }

    public void setBookingFeeAmount(double bookingFeeAmount) {
        this.bookingFeeAmount = bookingFeeAmount;
    }

    public double getBookingFeeAmount() {
        return bookingFeeAmount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalChargedAmount() {
        return totalChargedAmount;
    }

    public void setTotalChargedAmount(double totalChargedAmount) {
        this.totalChargedAmount = totalChargedAmount;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getExtension() {
        return extension;
    }

    public void setExtension(double extension) {
        this.extension = extension;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMassageType() {
        return massageType;
    }

    public void setMassageType(String massageType) {
        this.massageType = massageType;
    }

    public String getMassageLabel() {
        return massageLabel;
    }

    public void setMassageLabel(String massageLabel) {
        this.massageLabel = massageLabel;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getLocationLabel() {
        return locationLabel;
    }

    public void setLocationLabel(String locationLabel) {
        this.locationLabel = locationLabel;
    }

    public double getLocationLatitude() {
        return locationLatitude;
    }

    public void setLocationLatitude(double locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public double getLocationLongitude() {
        return locationLongitude;
    }

    public void setLocationLongitude(double locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<TransactionPayment> getPayments() {
        // The double cast through a wildcard list returns the stored RealmList itself under the
        // interface element type, without copying, which is valid for reading because every
        // element is a HistoryPaymentModel and so a TransactionPayment; a null field yields a
        // fresh empty list instead.
        return (payments == null ? new ArrayList<TransactionPayment>(0) : (List<TransactionPayment>) (List<? extends TransactionPayment>) payments);
    }

    public void setPayments(RealmList<HistoryPaymentModel> payments) {
        this.payments = payments;
    }

    @Override
    public double getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(double serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    @Override
    public double getExtensionAmount() {
        return extensionAmount;
    }

    public void setExtensionAmount(double extensionAmount) {
        this.extensionAmount = extensionAmount;
    }

    @Override
    public String getServiceIconUrl() {
        return serviceIconUrl;
    }

    public void setServiceIconUrl(String serviceIconUrl) {
        this.serviceIconUrl = serviceIconUrl;
    }

    @Override
    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public int getSessionIndex() {
        return this.sessionIndex;
    }

    public void setSessionIndex(int sessionIndex) {
        this.sessionIndex = sessionIndex;
    }

    @Override
    public String getSessionType() {
        return this.sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    @Override
    public String getProfileName() {
        return this.profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    @Override
    public String getPromoCode() {
        return this.promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<AddOnTransaction> getServiceAddOns() {
        // Same pattern as getPayments: the stored add-on list is returned as is under the
        // AddOnTransaction interface, or a new empty list when the field is null.
        return (this.serviceAddOns == null ? new ArrayList<AddOnTransaction>(0) : (List<AddOnTransaction>) (List<? extends AddOnTransaction>) this.serviceAddOns);
    }

    public void setServiceAddOns(RealmList<HistoryAddOnModel> serviceAddOns) {
        this.serviceAddOns = serviceAddOns;
    }

    public String getPricingRaw() {
        return pricingRaw;
    }

    public void setPricingRaw(String pricingRaw) {
        this.pricingRaw = pricingRaw;
    }

    @Override
    public ServiceType.Pricing getServicePricing() {
        // Parsed anew on each call from whatever pricingRaw holds at that moment, so a later
        // setPricingRaw is reflected immediately.
        return ServiceType.Pricing.fromRaw(this.getPricingRaw());
    }

    public String getPackagesRaw() {
        return packagesRaw;
    }

    public void setPackagesRaw(String packagesRaw) {
        this.packagesRaw = packagesRaw;
    }

    /**
     * A concrete, non-generic subclass gives Gson a plain class token from which it can read the
     * element type SelectedServicePackageData, so no type token object is needed for parsing.
     */
    static class SelectedServicePackageDataList extends ArrayList<SelectedServicePackageData> {

    }

    public List<SelectedServicePackageData> getPackagesData() {
        // Parses only while the cache is empty; once a list has been produced it is reused and
        // later changes to packagesRaw made through setPackagesRaw are not picked up.
        if (this.packagesData == null) {
            try {
                // Gson returns null for a null packagesRaw, so the cache stays null and the method
                // returns null in that case.
                this.packagesData = new Gson().fromJson(this.getPackagesRaw(), SelectedServicePackageDataList.class);
            } catch (Exception e) {
                /* do nothing */
            }
        }
        return this.packagesData;
    }

    public void setPackagesData(List<SelectedServicePackageData> packagesData) {
        this.packagesData = packagesData;
        // The cache and the raw JSON are written together here. A null argument is stored as the
        // JSON of an empty list, "[]", while the cache becomes null, so the next getPackagesData
        // parses "[]" and returns an empty list rather than null.
        this.setPackagesRaw(new Gson().toJson(packagesData == null ? new SelectedServicePackageDataList() : packagesData));
    }

    @Override
    public List<SelectedServicePackage> getPackages() {
        final List<SelectedServicePackageData> data = this.getPackagesData();
        // The copy widens the element type to SelectedServicePackage and keeps the cached list
        // from being changed by callers; missing or unparsable package data gives an empty list.
        return data == null ? new ArrayList<SelectedServicePackage>(0) : new ArrayList<SelectedServicePackage>(data);
    }

    @Override
    public String getPackageTitles(String separator) {
        // Uses the same lazily parsed cache as getPackages, so unparsable or absent data gives an
        // empty string here.
        final List<SelectedServicePackageData> packages = this.getPackagesData();
        if (packages == null) {
            return "";
        }
        final List<String> titles = new ArrayList<>(packages.size());
        for (final SelectedServicePackage p : packages) {
            // Each title is read through the package's getPackage(); for packages titled A and B
            // with separator ", " the result is "A, B", and an empty list gives "".
            titles.add(p.getPackage().getTitle());
        }
        return TextUtils.join(separator, titles);
    }

    public void setAdditionalData(RealmList<AdditionalData> additionalData) {
        this.additionalData = additionalData;
    }

    @Override
    public List<AdditionalData> getAdditionalData() {
        // Element types already match, so the stored list is returned directly; a null field
        // yields a new empty list.
        return (additionalData == null ? new ArrayList<AdditionalData>(0) : additionalData);
    }

}
