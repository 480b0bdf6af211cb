/*
 * Describes a priced package: identity, title, two descriptions, icon, category and duration from
 * package_-prefixed fields, plus a fee and a cancellation fee. Every PackagePrice getter returns
 * its field unchanged, so the prefixed names only matter to code that sets the fields directly.
 */
package com.lorlador.lorlador.services.api.data;

import com.lorlador.lorlador.services.db.PackagePrice;

public class PackagePriceData implements PackagePrice {
    public long package_id = 0;
    public String package_title = "";
    public String package_description = "";
    public String package_short_description = "";
    public String package_icon = "";
    public String package_category = "";
    public long package_duration = 0;

    public double fee = 0.0d;
    public double cancellation_fee = 0.0d;

    @Override
    public long getId () { return package_id; }

    @Override
    public String getTitle () {
        return package_title;
    }

    @Override
    public String getDescription () {
        return package_description;
    }

    @Override
    public String getDescriptionShort () { return package_short_description; }

    @Override
    public long getDuration () { return package_duration; }

    /**
     * The getter name differs from its field: the icon URL is stored in package_icon.
     */
    @Override
    public String getIconUrl () { return package_icon; }

    @Override
    public String getCategory () { return package_category; }

    @Override
    public double getFee () {
        return fee;
    }

    @Override
    public double getCancellationFee () {
        return cancellation_fee;
    }
}
