package com.lorlador.lorlador.main.screen.model;

import android.graphics.Color;

import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.db.PackagePrice;
import com.lorlador.lorlador.services.manager.ServicesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The choices for one person's service in a booking draft: the service type, the profile it is
 * for, duration, therapist gender and partner ids. Package, extended packages and add-ons are kept
 * per service type, so switching type and back keeps what was picked for each. Only ids are
 * stored (the draft is cached as JSON); the objects come from the managers' caches.
 */
public class ServiceOptions
{
    long typeId;
    long profileId;
    DurationType durationType = DurationType.DURATION_60;
    GenderType genderType = GenderType.ANY;
    long corporatePartnerId;
    long clinicPartnerId;
    Map<Long, Long> servicePackageIds = new HashMap<>();
    Map<Long, List<Long>> extPackageIds = new HashMap<>();
    Map<Long, List<Long>> extPackageItemIds = new HashMap<>();
    Map<Long, List<AddOnTypeOptions>> addOns = new HashMap<>();

    public ServiceOptions() {
    }

    /* Type */

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    /**
     * The cached service of the type; null when the catalogue does not hold it.
     */
    public BookingService getType() {
        return ServicesManager.getSharedInstance().getCachedServiceType(typeId);
    }

    /**
     * The position of this type in the list; -1 when absent.
     */
    public int getTypeIdx(List<BookingService> services) {
        if (services != null) {
            for (int i = 0; i < services.size(); i++) {
                if (services.get(i).getId() == typeId) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The type's colour for the chosen gender; gray while the type is unknown.
     */
    public int getTypeColor() {
        BookingService type = getType();
        return type != null ? type.getColorGender(getGenderType().serverStr) : Color.GRAY;
    }

    /* Profile */

    public void setProfileId(long profileId) {
        this.profileId = profileId;
    }

    public BookingProfile getBookingProfile() {
        return BookingProfilesManager.getSharedInstance().getCachedProfileSafe(profileId);
    }

    /**
     * How the provider is searched for: the profile's own preference.
     */
    public BookingSearchOption getSearchOption() {
        return getBookingProfile().getBookingSearchOption();
    }

    /* Duration and gender */

    public DurationType getDurationType() {
        return durationType != null ? durationType : DurationType.DURATION_60;
    }

    public void setDurationType(DurationType durationType) {
        this.durationType = durationType;
    }

    public GenderType getGenderType() {
        return genderType != null ? genderType : GenderType.ANY;
    }

    public void setGenderType(GenderType genderType) {
        this.genderType = genderType;
    }

    /* Partners */

    public long getCorporatePartnerId() {
        return corporatePartnerId;
    }

    public void setCorporatePartnerId(long corporatePartnerId) {
        this.corporatePartnerId = corporatePartnerId;
    }

    public long getClinicPartnerId() {
        return clinicPartnerId;
    }

    public void setClinicPartnerId(long clinicPartnerId) {
        this.clinicPartnerId = clinicPartnerId;
    }

    /* Package, per type */

    public PackagePrice getServicePackage() {
        return getServicePackage(typeId);
    }

    /**
     * The package picked for the type, priced for the profile's gender; null when none is picked.
     */
    public PackagePrice getServicePackage(long typeId) {
        Long packageId = servicePackageIds.get(typeId);
        BookingService type = ServicesManager.getSharedInstance().getCachedServiceType(typeId);
        if (packageId == null || type == null) {
            return null;
        }
        return ServicesManager.getSharedInstance().getCachedServicePackagePrice(type,
                getBookingProfile().getGender().raw, packageId);
    }

    /**
     * A null id removes the package.
     */
    public void setServicePackageId(long typeId, Long packageId) {
        if (packageId == null) {
            servicePackageIds.remove(typeId);
        } else {
            servicePackageIds.put(typeId, packageId);
        }
    }

    public void setServicePackage(long typeId, PackagePrice packagePrice) {
        setServicePackageId(typeId, packagePrice != null ? packagePrice.getId() : null);
    }

    /* Extended packages and items, per type */

    public List<Long> getExtPackageIds() {
        return getExtPackageIds(typeId);
    }

    /**
     * Never null; a new list.
     */
    public List<Long> getExtPackageIds(long typeId) {
        List<Long> ids = extPackageIds.get(typeId);
        return ids != null ? new ArrayList<>(ids) : new ArrayList<>();
    }

    public void setExtPackageIds(long typeId, List<Long> ids) {
        if (ids == null) {
            extPackageIds.remove(typeId);
        } else {
            extPackageIds.put(typeId, new ArrayList<>(ids));
        }
    }

    public List<Long> getExtPackageItemIds() {
        return getExtPackageItemIds(typeId);
    }

    public List<Long> getExtPackageItemIds(long typeId) {
        List<Long> ids = extPackageItemIds.get(typeId);
        return ids != null ? new ArrayList<>(ids) : new ArrayList<>();
    }

    public void setExtPackageItemIds(long typeId, List<Long> ids) {
        if (ids == null) {
            extPackageItemIds.remove(typeId);
        } else {
            extPackageItemIds.put(typeId, new ArrayList<>(ids));
        }
    }

    public List<ExtPackage> getExtPackages() {
        return getExtPackages(typeId);
    }

    /**
     * The cached extended packages picked for the type; ids the catalogue lacks are skipped.
     */
    public List<ExtPackage> getExtPackages(long typeId) {
        List<ExtPackage> list = new ArrayList<>();
        for (Long id : getExtPackageIds(typeId)) {
            ExtPackage extPackage = ServicesManager.getSharedInstance().getCachedExtPackage(id);
            if (extPackage != null) {
                list.add(extPackage);
            }
        }
        return list;
    }

    public List<ExtPackageItem> getExtPackageItems() {
        return getExtPackageItems(typeId);
    }

    public List<ExtPackageItem> getExtPackageItems(long typeId) {
        List<ExtPackageItem> list = new ArrayList<>();
        for (Long id : getExtPackageItemIds(typeId)) {
            ExtPackageItem item = ServicesManager.getSharedInstance().getCachedExtPackageItem(id);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /* Add-ons, per type */

    public List<AddOnTypeOptions> getAddOns() {
        return getAddOns(typeId);
    }

    /**
     * The list held for the type, created empty on first use, so callers may add to it.
     */
    public List<AddOnTypeOptions> getAddOns(long typeId) {
        List<AddOnTypeOptions> list = addOns.get(typeId);
        if (list == null) {
            list = new ArrayList<>();
            addOns.put(typeId, list);
        }
        return list;
    }

    public void setAddOns(long typeId, List<AddOnTypeOptions> list) {
        addOns.put(typeId, list != null ? list : new ArrayList<>());
    }
}
