/*
 * Presents one bookable service as a BookingService by combining its ServiceTypeData with its
 * pricing, add-ons, extended packages, description slides and availability. Identity, names,
 * icons, descriptions, tags, colours, ordering, flags and categories are forwarded to type, so
 * type must be set before any of those getters run; the gender-aware getters pass their string
 * through unchanged. Base fee, extras, the extended package lists and availability come from this
 * object's own fields.
 */
package com.lorlador.lorlador.services.api.data;

import com.lorlador.lorlador.medical.api.data.DescriptionSlideData;
import com.lorlador.lorlador.medical.api.data.ExtPackageCategoriesData;
import com.lorlador.lorlador.medical.api.data.ExtPackageData;
import com.lorlador.lorlador.medical.api.data.ExtPackageItemsData;
import com.lorlador.lorlador.medical.db.DescriptionSlide;
import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageCategory;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.services.db.AvailabilityType;
import com.lorlador.lorlador.services.db.BookingAddOn;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.db.TagIcon;

import java.util.List;
import java.util.Set;

public class ServiceData implements BookingService {
    /**
     * Source for every forwarded getter; its own extras list is not used here, since getExtras
     * returns this object's extras field instead.
     */
    public ServiceTypeData type;
    public double base_fee;
    /**
     * durations and packages have no getter in this class and are read directly from the fields.
     */
    public List<DurationPriceData> durations;
    public List<PackagePriceData> packages;
    public List<AddOnData> extras;

    public List<ExtPackageData> extended_packages;
    public List<ExtPackageCategoriesData> extended_package_categories;
    public List<ExtPackageItemsData> extended_package_items;
    public List<DescriptionSlideData> description_slides;

    /**
     * Parsed by AvailabilityType.fromRaw on each call, and isAvailable builds on that result.
     */
    public String availability_type;
    public String availability_notes;

    @Override
    public AvailabilityType getAvailabilityType () {
        return AvailabilityType.fromRaw(availability_type);
    }

    @Override
    public boolean isAvailable () {
        return getAvailabilityType ().isAvailable();
    }

    @Override
    public String getAvailabilityNotes () {
        return availability_notes;
    }

    @Override
    public long getId () {
        return type.getId();
    }

    @Override
    public ServiceType.Pricing getPricing () {
        return type.getPricing();
    }

    @Override
    public ServiceType.PricingSub getPricingSub () {
        return type.getPricingSub();
    }

    @Override
    public String getLabel () {
        return type.getLabel();
    }

    @Override
    public String getSubLabel () {
        return type.getSubLabel();
    }

    @Override
    public String getName () {
        return type.getName();
    }

    @Override
    public String getIconUrlGender (String s) {
        return type.getIconUrlGender(s);
    }

    @Override
    public String getDescriptionGender (String s) {
        return type.getDescriptionGender(s);
    }

    @Override
    public String getPreparation () {
        return type.getPreparation();
    }

    @Override
    public List<? extends BookingAddOn> getExtras () {
        return extras;
    }

    @Override
    public String getDisplayName () {
        return type.getDisplayName();
    }

    @Override
    public String getOverlayHtmlUrlGender (String s) {
        return type.getOverlayHtmlUrlGender(s);
    }

    @Override
    public List<String> getTags () {
        return type.getTags();
    }

    @Override
    public List<TagIcon> getTagIconsGender (String s) {
        return type.getTagIconsGender(s);
    }

    @Override
    public int getColorGender(String s) {
        return type.getColorGender(s);
    }

    @Override
    public String getColor () {
        return type.getColor();
    }

    @Override
    public int getOrdering () {
        return type.getOrdering();
    }

    @Override
    public boolean isNewService () {
        return type.isNewService();
    }

    @Override
    public boolean isIntroPrice () {
        return type.isIntroPrice();
    }

    @Override
    public ServiceType.Category getCategory () {
        return type.getCategory();
    }

    @Override
    public Set<ServiceType.Category> getCategoryVisibility () {
        return type.getCategoryVisibility();
    }

    @Override
    public double getBaseFee() {
        return base_fee;
    }

    /**
     * These four getters use raw casts to present the data-class lists as lists of the interface
     * types; each returns the same list object, or null when it is absent.
     */
    @Override
    public List<ExtPackage> getExtPackages() { return (List)extended_packages; }

    @Override
    public List<ExtPackageCategory> getExtPackageCategories() { return (List)extended_package_categories; }

    @Override
    public List<ExtPackageItem> getExtPackageItems() { return (List)extended_package_items; }

    @Override
    public List<DescriptionSlide> getDescriptionSlides() { return (List)description_slides; }
}
