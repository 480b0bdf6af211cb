/*
 * Paired accessors for a promo's stored fields: code, name, type and raw usage type as strings, a
 * discount amount and a discount percent as doubles, and start and end as Dates.
 */
package io.realm;

import java.util.Date;

/**
 * The realmGet$/realmSet$ pairs of PromoModel, one per stored field.
 */
public interface com_lorlador_lorlador_account_db_PromoModelRealmProxyInterface {
    public String realmGet$code();

    public void realmSet$code(String value);

    public double realmGet$discountAmount();

    public void realmSet$discountAmount(double value);

    public double realmGet$discountPercent();

    public void realmSet$discountPercent(double value);

    /**
     * A java.util.Date is an instant to the millisecond, so start and end carry a time of day as
     * well as a day.
     */
    public Date realmGet$start();

    public void realmSet$start(Date value);

    public Date realmGet$end();

    public void realmSet$end(Date value);

    public String realmGet$name();

    public void realmSet$name(String value);

    public String realmGet$type();

    public void realmSet$type(String value);

    public String realmGet$usageTypeRaw();

    public void realmSet$usageTypeRaw(String value);
}
