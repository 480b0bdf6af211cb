/*
 * Holds a promotion's fields for Gson, with defaults so that a new object has empty strings, zero
 * discounts, current-time dates and usage "single". The type strings are kept raw and mapped to
 * enums on each call. Unknown values fall back to the first constant. dataFromModel copies a
 * stored PromoModel back into this form, and toInfo hands the object to PromoInfo.
 */
package com.lorlador.lorlador.account.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.account.db.PromoModel;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Promo
{
    /**
     * The static block fills the lookup map once, keyed by each constant's serverStr.
     */
    public static enum UsageType
    {
        Single("single"),
        Group("group"),
        ;

        private static final Map<String, UsageType> map = new HashMap<>();
        static
        {
            for (UsageType type : UsageType.values())
            {
                map.put(type.serverStr, type);
            }
        }
        public final String serverStr;

        UsageType(String serverStr)
        {
            this.serverStr = serverStr;
        }

        public static UsageType fromString(String str)
        {
            UsageType type = map.get(str);
            // An unknown or null string gives the first constant. For example, "family" finds no
            // entry, so Single is returned.
            return type != null ? type : UsageType.values()[0];
        }
    }

    public static enum Type
    {
        Promo("promo"),
        Referral("referral"),
        ;

        private static final Map<String, Type> map = new HashMap<>();
        static
        {
            for (Type type : Type.values())
            {
                map.put(type.serverStr, type);
            }
        }
        public final String serverStr;

        Type(String serverStr)
        {
            this.serverStr = serverStr;
        }

        public static Type fromString(String str)
        {
            Type type = map.get(str);
            // Uses the same fallback: any string other than "promo" or "referral", including null,
            // gives Promo.
            return type != null ? type : Type.values()[0];
        }
    }

    @Expose
    protected String code = "";

    @Expose
    @SerializedName("discount_amount")
    protected double discountAmount = 0.0;

    @Expose
    @SerializedName("discount_percent")
    protected double discountPercent = 0.0;

    @Expose
    protected Date start = new Date();

    @Expose
    protected Date end = new Date();

    @Expose
    protected String name = "";

    @Expose
    protected String type = "";

    /**
     * This default equals UsageType.Single's serverStr, so getUsageType gives Single when the
     * field is never set.
     */
    @Expose
    @SerializedName("user_type")
    protected String usageTypeRaw = "single";

    public Promo() {}

    public String getCode()
    {
        return code;
    }

    public double getDiscountAmount()
    {
        return discountAmount;
    }

    public double getDiscountPercent()
    {
        return discountPercent;
    }

    public Date getStart()
    {
        return start;
    }

    public Date getEnd()
    {
        return end;
    }

    public String getName()
    {
        return name;
    }

    public String getType()
    {
        return type;
    }

    public Type getPromoType()
    {
        return Type.fromString(getType());
    }

    public String getUsageTypeRaw()
    {
        return usageTypeRaw;
    }

    public UsageType getUsageType()
    {
        return UsageType.fromString(getUsageTypeRaw());
    }

    public PromoInfo toInfo()
    {
        return new PromoInfo(this);
    }

    /**
     * Each field is overwritten with the model's value, so the field defaults above do not apply
     * to objects built here.
     */
    public static Promo dataFromModel(PromoModel model)
    {
        Promo data = new Promo();
        data.code = model.getCode();
        data.discountAmount = model.getDiscountAmount();
        data.discountPercent = model.getDiscountPercent();
        data.start = model.getStart();
        data.end = model.getEnd();
        data.name = model.getName();
        data.type = model.getType();
        data.usageTypeRaw = model.getUsageTypeRaw();
        return data;
    }
}
