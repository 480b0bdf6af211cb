/*
 * A service type as offered for booking: its availability, base fee, and the extended packages,
 * categories, items and description slides attached to it.
 */
package com.lorlador.lorlador.services.db;

import com.lorlador.lorlador.medical.db.DescriptionSlide;
import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageCategory;
import com.lorlador.lorlador.medical.db.ExtPackageItem;

import java.util.List;

public interface BookingService extends ServiceType {

    AvailabilityType getAvailabilityType();

    String getAvailabilityNotes();

    boolean isAvailable();

    double getBaseFee();

    /**
     * Narrows the inherited extras to BookingAddOn, so each extra also carries its availability.
     */
    @Override
    List<? extends BookingAddOn> getExtras();

    List<ExtPackage> getExtPackages();

    List<ExtPackageCategory> getExtPackageCategories();

    List<ExtPackageItem> getExtPackageItems();

    List<DescriptionSlide> getDescriptionSlides();

}
