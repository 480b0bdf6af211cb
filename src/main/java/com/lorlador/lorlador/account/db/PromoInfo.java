/*
 * Carries a promo's code, raw type string and display discount text as Gson-exposed fields. An
 * instance is either filled field by field after the empty constructor or copied from a Promo.
 */
package com.lorlador.lorlador.account.db;

import com.google.gson.annotations.Expose;
import com.lorlador.lorlador.account.api.data.Promo;
import com.lorlador.lorlador.util.PromoUtil;

public class PromoInfo {

    @Expose
    protected String code;

    @Expose
    protected String promoTypeRaw;

    @Expose
    protected String discountString;

    public PromoInfo() {
    }

    public PromoInfo(Promo promo) {
        code = promo.getCode();
        promoTypeRaw = promo.getPromoType().serverStr;
        discountString = PromoUtil.discountString(promo);
    }

    public String getCode() {
        return code;
    }

    public Promo.Type getPromoType() {
        // The type is kept as its server string and parsed again on each call.
        return Promo.Type.fromString(promoTypeRaw);
    }

    public String getDiscountString() {
        return discountString;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
