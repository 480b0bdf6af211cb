/*
 * Declares the accessor contract Realm uses for a service-type record, pairing each realmGet$
 * method with a realmSet$ of the same type. Scalar fields are strings, numbers and flags. The
 * eight RealmList properties link this record to lists of other Realm model objects from the
 * medical and services packages, so reading one reaches those related records. Callers work only
 * through these accessors, and the implementing proxy decides whether a value lives in memory or
 * in the database.
 */
package io.realm;

import com.lorlador.lorlador.medical.db.DescriptionSlideModel;
import com.lorlador.lorlador.medical.db.ExtPackageCategoriesModel;
import com.lorlador.lorlador.medical.db.ExtPackageItemsModel;
import com.lorlador.lorlador.medical.db.ExtPackageModel;
import com.lorlador.lorlador.services.db.AddOnTypeModel;
import com.lorlador.lorlador.services.db.CategoryVisibilityModel;
import com.lorlador.lorlador.services.db.PackagePriceModel;
import com.lorlador.lorlador.services.db.PriceModel;

public interface ServiceTypeModelRealmProxyInterface {
    /**
     * id is a primitive long, so it can never be null, and a record that never set it reads as
     * zero.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$subLabel();
    public void realmSet$subLabel(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public String realmGet$colorMale();
    public void realmSet$colorMale(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$descriptionMale();
    public void realmSet$descriptionMale(String value);
    public String realmGet$availabilityNotes();
    public void realmSet$availabilityNotes(String value);
    /**
     * baseFee is a double, so amounts are binary floating point and decimal fractions such as 0.1
     * are held only approximately.
     */
    public double realmGet$baseFee();
    public void realmSet$baseFee(double value);
    public String realmGet$iconUrl();
    public void realmSet$iconUrl(String value);
    public String realmGet$iconUrlMale();
    public void realmSet$iconUrlMale(String value);
    public String realmGet$categoryRaw();
    public void realmSet$categoryRaw(String value);
    public String realmGet$availabilityTypeRaw();
    public void realmSet$availabilityTypeRaw(String value);
    public String realmGet$rawTags();
    public void realmSet$rawTags(String value);
    public String realmGet$rawTagIcons();
    public void realmSet$rawTagIcons(String value);
    public String realmGet$rawTagIconsMale();
    public void realmSet$rawTagIconsMale(String value);
    /**
     * Each RealmList getter returns the linked objects as a list, and the matching setter replaces
     * the whole list rather than appending to it.
     */
    public RealmList<CategoryVisibilityModel> realmGet$categoryVisibilityModels();
    public void realmSet$categoryVisibilityModels(RealmList<CategoryVisibilityModel> value);
    public RealmList<PriceModel> realmGet$priceModels();
    public void realmSet$priceModels(RealmList<PriceModel> value);
    public RealmList<PackagePriceModel> realmGet$packagePriceModels();
    public void realmSet$packagePriceModels(RealmList<PackagePriceModel> value);
    public RealmList<ExtPackageModel> realmGet$extPackageModels();
    public void realmSet$extPackageModels(RealmList<ExtPackageModel> value);
    public RealmList<ExtPackageItemsModel> realmGet$extPackageItemsModels();
    public void realmSet$extPackageItemsModels(RealmList<ExtPackageItemsModel> value);
    public RealmList<ExtPackageCategoriesModel> realmGet$extPackageCategoriesModels();
    public void realmSet$extPackageCategoriesModels(RealmList<ExtPackageCategoriesModel> value);
    public RealmList<DescriptionSlideModel> realmGet$descriptionSlideModels();
    public void realmSet$descriptionSlideModels(RealmList<DescriptionSlideModel> value);
    /**
     * introPrice and newService are primitive booleans, so there is no unknown state and an unset
     * flag reads as false.
     */
    public boolean realmGet$introPrice();
    public void realmSet$introPrice(boolean value);
    public boolean realmGet$newService();
    public void realmSet$newService(boolean value);
    public String realmGet$pricingRaw();
    public void realmSet$pricingRaw(String value);
    public String realmGet$pricingSub();
    public void realmSet$pricingSub(String value);
    public String realmGet$prepping_instructions_url();
    public void realmSet$prepping_instructions_url(String value);
    public String realmGet$overlayHtmlUrl();
    public void realmSet$overlayHtmlUrl(String value);
    public String realmGet$overlayHtmlUrlMale();
    public void realmSet$overlayHtmlUrlMale(String value);
    /**
     * Unlike the other lists, extraModels does not hold elements named after itself: its elements
     * are AddOnTypeModel objects.
     */
    public RealmList<AddOnTypeModel> realmGet$extraModels();
    public void realmSet$extraModels(RealmList<AddOnTypeModel> value);
    /**
     * ordering is a primitive int, so records that never set it all share the value zero.
     */
    public int realmGet$ordering();
    public void realmSet$ordering(int value);
}
