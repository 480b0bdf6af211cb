/*
 * A mutable promo record whose public fields are set directly and read back through the Promo
 * getters. The type and usage strings stay raw and are turned into enums only when a getter is
 * called, and toInfo hands the whole record to PromoInfo.
 */
package com.lorlador.lorlador.account.api.data;

import com.lorlador.lorlador.account.db.Promo;
import com.lorlador.lorlador.account.db.PromoInfo;

import java.util.Date;

public class PromoData implements Promo {

    public String code = "";
    public double discount_amount = 0.0;
    public double discount_percent = 0.0;
    /**
     * Both dates default to the moment the object is built, so an unfilled record starts and ends
     * at the same instant.
     */
    public Date start = new Date();
    public Date end = new Date();
    public String name = "";
    public String type = "";
    public String usage_type = "single";

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public double getDiscountAmount() {
        return discount_amount;
    }

    @Override
    public double getDiscountPercent() {
        return discount_percent;
    }

    @Override
    public Date getStart() {
        return start;
    }

    @Override
    public Date getEnd() {
        return end;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Type getPromoType() {
        // An empty, null or unknown type string comes back as Promo, the first Type constant.
        return Type.fromString(type);
    }

    @Override
    public UsageType getUsageType() {
        return UsageType.fromString(usage_type);
    }

    @Override
    public PromoInfo toInfo() {
        return new PromoInfo(this);
    }
}
