/*
 * Declares the read-only view of a promo, plus two enums that map server strings to constants.
 * Each enum fills a string-to-constant map once in its static block. fromString falls back to the
 * first declared constant for any string with no match, null included, because HashMap.get then
 * returns null.
 */
package com.lorlador.lorlador.account.db;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public interface Promo {

    enum Type {
        Promo("promo"),
        Referral("referral");

        private static final Map<String, Type> map = new HashMap<>();
        static {
            for (Type t : Type.values()) {
                map.put(t.serverStr, t);
            }
        }

        public final String serverStr;

        Type(String serverStr) {
            this.serverStr = serverStr;
        }

        public static Type fromString(String str) {
            Type t = map.get(str);
            if (t == null) {
                // Lookup is case-sensitive, so "REFERRAL" does not match and yields Promo, just as
                // a missing value does.
                return Type.values()[0];
            }
            return t;
        }
    }

    enum UsageType {
        Single("single"),
        Group("group");

        private static final Map<String, UsageType> map = new HashMap<>();
        static {
            for (UsageType t : UsageType.values()) {
                map.put(t.serverStr, t);
            }
        }

        public final String serverStr;

        UsageType(String serverStr) {
            this.serverStr = serverStr;
        }

        public static UsageType fromString(String str) {
            UsageType u = map.get(str);
            if (u == null) {
                // For example, "GROUP" or "" both yield Single.
                return UsageType.values()[0];
            }
            return u;
        }
    }

    String getCode();
    double getDiscountAmount();
    double getDiscountPercent();
    Date getStart();
    Date getEnd();
    String getName();
    Type getPromoType();
    UsageType getUsageType();

    PromoInfo toInfo();
}
