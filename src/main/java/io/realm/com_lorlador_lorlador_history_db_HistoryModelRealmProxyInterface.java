/*
 * Declares a paired realmGet$ and realmSet$ accessor for each field of a history record, so code
 * can read and write the record through one interface. The fields cover money amounts, the
 * appointment, group, provider and user ids, start and end dates, location, labels, status, rating
 * and promo code. The list-valued fields hold linked payment, add-on and additional-data objects.
 * Every pair uses the same type for its getter's return and its setter's argument, so a value read
 * can be written straight back.
 */
package io.realm;

import com.lorlador.lorlador.history.api.data.AdditionalData;
import com.lorlador.lorlador.history.db.HistoryAddOnModel;
import com.lorlador.lorlador.history.db.HistoryPaymentModel;

import java.util.Date;

public interface com_lorlador_lorlador_history_db_HistoryModelRealmProxyInterface {
    /**
     * The amount-style fields here and below are primitive double, so they can never be null; a
     * missing value has to be some number such as 0.0.
     */
    public double realmGet$amount();
    public void realmSet$amount(double value);
    /**
     * The id fields are primitive long, so they can't hold null either.
     */
    public long realmGet$appointmentId();
    public void realmSet$appointmentId(long value);
    public double realmGet$bookingFeeAmount();
    public void realmSet$bookingFeeAmount(double value);
    public double realmGet$duration();
    public void realmSet$duration(double value);
    /**
     * The dates are java.util.Date references, unlike the primitive fields, so these may be null.
     */
    public Date realmGet$endDate();
    public void realmSet$endDate(Date value);
    public long realmGet$groupId();
    public void realmSet$groupId(long value);
    public String realmGet$locationAddress();
    public void realmSet$locationAddress(String value);
    public String realmGet$locationLabel();
    public void realmSet$locationLabel(String value);
    public double realmGet$locationLatitude();
    public void realmSet$locationLatitude(double value);
    public double realmGet$locationLongitude();
    public void realmSet$locationLongitude(double value);
    public String realmGet$massageLabel();
    public void realmSet$massageLabel(String value);
    public String realmGet$massageType();
    public void realmSet$massageType(String value);
    /**
     * packagesRaw and pricingRaw are kept as plain String fields, not as linked objects.
     */
    public String realmGet$packagesRaw();
    public void realmSet$packagesRaw(String value);
    /**
     * The payments getter returns a RealmList of linked HistoryPaymentModel objects rather than a
     * single value; serviceAddOns and additionalData below work the same way.
     */
    public RealmList<HistoryPaymentModel> realmGet$payments();
    public void realmSet$payments(RealmList<HistoryPaymentModel> value);
    public String realmGet$pricingRaw();
    public void realmSet$pricingRaw(String value);
    public String realmGet$profileName();
    public void realmSet$profileName(String value);
    public String realmGet$providerFirstName();
    public void realmSet$providerFirstName(String value);
    public long realmGet$providerId();
    public void realmSet$providerId(long value);
    public String realmGet$providerLastName();
    public void realmSet$providerLastName(String value);
    public double realmGet$serviceAmount();
    public void realmSet$serviceAmount(double value);
    public String realmGet$serviceIconUrl();
    public void realmSet$serviceIconUrl(String value);
    public RealmList<HistoryAddOnModel> realmGet$serviceAddOns();
    public void realmSet$serviceAddOns(RealmList<HistoryAddOnModel> value);
    /**
     * sessionIndex is the only int field in this record; the other whole-number fields are long.
     */
    public int realmGet$sessionIndex();
    public void realmSet$sessionIndex(int value);
    public String realmGet$sessionType();
    public void realmSet$sessionType(String value);
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public double realmGet$tip();
    public void realmSet$tip(double value);
    public double realmGet$totalAmount();
    public void realmSet$totalAmount(double value);
    public double realmGet$totalChargedAmount();
    public void realmSet$totalChargedAmount(double value);
    public long realmGet$userId();
    public void realmSet$userId(long value);
    public RealmList<AdditionalData> realmGet$additionalData();
    public void realmSet$additionalData(RealmList<AdditionalData> value);
    public double realmGet$rating();
    public void realmSet$rating(double value);
    public String realmGet$promoCode();
    public void realmSet$promoCode(String value);
    public double realmGet$extension();
    public void realmSet$extension(double value);
    public double realmGet$extensionAmount();
    public void realmSet$extensionAmount(double value);
}
