/*
 * Keeps the app's bookable-service catalog, featured categories, consultation types and city-level
 * service info in memory and in a file cache, and mirrors providers and per-profile favorites into
 * a Realm database. Each reload or fetch method enqueues a request on the shared Networking queue;
 * its listener wraps result handling in runOnMain, updates fields, the file cache or Realm, then
 * reports through a callback. Most methods swap a null callback for a no-op default, but
 * fetchShareInfo and getExtPackageItemDetails do not. The getCached methods answer from memory or
 * Realm without network access. initialize must run first, because it creates the Realm and the
 * file cache that the load, save and lookup paths use.
 */
package com.lorlador.lorlador.services.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.featured.api.GetFeaturedCategoryRequest;
import com.lorlador.lorlador.featured.api.data.FeaturedCategoryData;
import com.lorlador.lorlador.featured.api.data.FeaturedCategoryListData;
import com.lorlador.lorlador.featured.model.FeaturedBooking;
import com.lorlador.lorlador.main.screen.model.GenderType;
import com.lorlador.lorlador.medical.api.data.ExtPackageData;
import com.lorlador.lorlador.medical.api.data.ExtPackageItemDetailResponse;
import com.lorlador.lorlador.medical.api.data.ExtPackageItemsData;
import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.medical.db.ExtPackageItemDetail;
import com.lorlador.lorlador.services.api.AddFavoriteRequest;
import com.lorlador.lorlador.services.api.CityNotifyRequest;
import com.lorlador.lorlador.services.api.FavoriteNotifyRequest;
import com.lorlador.lorlador.services.api.GetConsultationsRequest;
import com.lorlador.lorlador.services.api.GetExtendedPackageItemDetailsRequest;
import com.lorlador.lorlador.services.api.GetFavoriteListRequest;
import com.lorlador.lorlador.services.api.GetNearbyProvidersRequest;
import com.lorlador.lorlador.services.api.GetProviderPhotoRequest;
import com.lorlador.lorlador.services.api.GetServiceAreaRequest;
import com.lorlador.lorlador.services.api.GetServicesRequest;
import com.lorlador.lorlador.services.api.GetShareInfoRequest;
import com.lorlador.lorlador.services.api.GetStoreStatusRequest;
import com.lorlador.lorlador.services.api.GetTopRatedProvidersRequest;
import com.lorlador.lorlador.services.api.RemoveFavoriteRequest;
import com.lorlador.lorlador.services.api.UpdateFavoriteRankRequest;
import com.lorlador.lorlador.services.api.data.AddOnData;
import com.lorlador.lorlador.services.api.data.ConsultTypeListData;
import com.lorlador.lorlador.services.api.data.DurationPriceData;
import com.lorlador.lorlador.services.api.data.GetTopRatedProvidersResponse;
import com.lorlador.lorlador.services.api.data.NearbyProvidersResponse;
import com.lorlador.lorlador.services.api.data.PackagePriceData;
import com.lorlador.lorlador.services.api.data.ProviderData;
import com.lorlador.lorlador.services.api.data.ProviderFavoriteData;
import com.lorlador.lorlador.services.api.data.ServiceAreaResponse;
import com.lorlador.lorlador.services.api.data.ServiceData;
import com.lorlador.lorlador.services.api.data.ServicesResponse;
import com.lorlador.lorlador.services.api.data.ShareInfoData;
import com.lorlador.lorlador.services.api.data.StoreStatusData;
import com.lorlador.lorlador.services.db.BookingAddOn;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.db.PackagePrice;
import com.lorlador.lorlador.services.db.Price;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.db.ProviderFavorite;
import com.lorlador.lorlador.services.db.ProviderFavoriteModel;
import com.lorlador.lorlador.services.db.ProviderModel;
import com.lorlador.lorlador.services.db.ServiceCategory;
import com.lorlador.lorlador.services.db.ServiceCategoryData;
import com.lorlador.lorlador.services.db.ServiceHours;
import com.lorlador.lorlador.services.db.ServiceInfoModel;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.db.ShareInfo;
import com.lorlador.lorlador.telemed.model.ConsultType;
import com.lorlador.lorlador.util.FileCacheUtil;
import com.lorlador.lorlador.util.ListUtil;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ServicesManager extends BaseManager {
    /**
     * Created eagerly when the class loads, and the private constructor keeps it the only
     * instance, but its Realm, file cache and maps stay null until initialize runs.
     */
    private static final ServicesManager smSharedInstance = new ServicesManager();
    /**
     * Within this class only canAddMoreFavoritesOnType reads this limit, and it checks it against
     * the locally cached favorites.
     */
    public static final int MAX_FAVORITES = 10;

    public static ServicesManager getSharedInstance() {
        return smSharedInstance;
    }

    private ServicesManager() {
        // no-op
    }

    @Override
    public void initialize(final Context context) {
        // Order matters: fileCacheUtil must exist before the three InitializeFromCache calls read
        // from it, and clearCache runs before the services response is loaded, so the response
        // always comes from disk even if initialize is called again.
        super.initialize(context);

        // Create realm instance
        mProviderRealm = new ServicesManagerProviderRealmInitializer().createInstance(context);

        // Setup file cache
        fileCacheUtil = new FileCacheUtil(context);

        // Clear caches
        clearCache();

        // Load existing data
        featuredCategoriesInitializeFromCache();
        consultationBookingInitializeFromCache();
        // Loading the services response also rebuilds serviceResponseMap, keyed by the city id
        // stored in that response.
        serviceResponseInitializeFromCache();
    }

    /**
     * Returns this manager's own EventBus rather than a shared bus, so subscribers must register
     * on this instance to receive ServicesUpdated.
     */
    public EventBus getEventBus() {
        return mEventBus;
    }

    private final EventBus mEventBus = new EventBus();

    /**
     * Holds ProviderModel and ProviderFavoriteModel objects; every write in this class wraps its
     * changes in beginTransaction and commitTransaction.
     */
    private Realm mProviderRealm;
    /**
     * Set in initialize; every load and save helper below reads or writes through it.
     */
    private FileCacheUtil fileCacheUtil;

    /**
     * Last successful services response, or the copy loaded from disk; all the catalog lookups
     * below scan this object.
     */
    private ServicesResponse cachedServiceResponse;
    /**
     * Builds a new list on each call, empty when there is no response or no services, so callers
     * can change it without touching the cached response.
     */
    private List<ServiceData> cachedServiceTypes() {
        List<ServiceData> services = new ArrayList<>();
        if ((cachedServiceResponse != null) &&
                (cachedServiceResponse.services != null) &&
                !cachedServiceResponse.services.isEmpty()) {
            services.addAll(cachedServiceResponse.services);
        }
        return services;
    }
    /**
     * Holds at most one entry, the current response keyed by its city_id, because
     * serviceResponseToMap replaces the whole map each time.
     */
    private LongSparseArray<ServicesResponse> serviceResponseMap;

    private FeaturedCategoryListData featuredCategoryListData;
    /**
     * Indexes by booking id and by category id, both rebuilt from featuredCategoryListData by
     * featuredCategoryToMap.
     */
    private LongSparseArray<FeaturedBooking> featuredBookingMap;
    private LongSparseArray<FeaturedCategoryData> featuredCategoryMap;
    /**
     * Kept in memory only: it is never written to the file cache and no reload resets it, so mute
     * flags last until the process ends.
     */
    private final LongSparseArray<Boolean> featuredBookingHeaderMutedMap = new LongSparseArray<>();

    private ConsultTypeListData consultationList;
    /**
     * Maps each consultation type's id to the type, rebuilt whenever consultationList is replaced.
     */
    private LongSparseArray<ConsultType> consultationBookingMap;

    /**
     * The latest ServiceInfoModel to be written to disk; reads go through cachedServiceInfo, which
     * loads the file, not this field.
     */
    private ServiceInfoModel serviceInfo;

    /**
     * Drops only the services response and its map; featured categories, consultations and service
     * info are left as they are.
     */
    private void clearCache() {
        cachedServiceResponse = null;

        if (serviceResponseMap != null) {
            serviceResponseMap.clear();
        }
    }

    // BEGIN: servicesCache

    public void reloadServiceData(double latitude, double longitude, FinishCallback callback) {
        // Substitutes the shared default when callback is null, so the listener can call fCallback
        // without checking.
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;

        GetServicesRequest.Listener listener = new GetServicesRequest.Listener() {
            @Override
            public void onResponse(ServicesResponse response, String errorMessage) {
                runOnMain(() -> {
                    // Check data
                    if (response == null) {
                        // A null response is reported as a failure with the request's own message,
                        // and the previous cache is kept.
                        fCallback.onFinish(false, errorMessage);
                    } else if ((response.services == null) || (response.services.size() == 0)) {
                        // A response whose services list is missing or empty also counts as a
                        // failure and leaves the earlier cache in place.
                        fCallback.onFinish(false, "No services available");
                    } else {

                        // Update service info
                        ServiceInfoModel info = cachedServiceInfo();
                        // Read-modify-write on the file-cached info: serviceable areas stored by
                        // reloadServiceableAreas survive, while city id, group session limit and
                        // add-on limit are replaced.
                        info.setCityId(response.city_id);
                        info.setGroupMaxSessions(response.group_max_sessions);
                        info.setMaxAddons(response.max_addons);
                        serviceInfo = info;
                        serviceInfoSaveToCache();

                        // Update cache
                        clearCache();
                        cachedServiceResponse = new ServicesResponse();
                        cachedServiceResponse = response;
                        // Writes the new response to disk and rebuilds serviceResponseMap under
                        // the new city id.
                        serviceResponseSaveToCache();

                        // Call callback
                        fCallback.onFinish(true, null);
                        // Posted only on success and only after the callback has run.
                        getEventBus().post(new ServicesUpdated());
                    }
                });
            }
        };

        // The consultation reload that follows is sent without waiting for this request, so the
        // two responses can arrive in either order, and the consultation result goes to the
        // default callback.
        Networking.getInstance().enqueueRequest(new GetServicesRequest(latitude, longitude, listener));

        // Load consultations
        consultationBookingReload(null);
    }

    /**
     * Reinterprets the fresh List<ServiceData> as List<BookingService> through List<?>; each
     * element is a ServiceData, which is itself a BookingService.
     */
    public List<BookingService> getCachedServiceTypesList() {
        return (List<BookingService>)(List<?>)(cachedServiceTypes());
    }

    /**
     * A null category returns every service; otherwise a service is kept only when its category
     * visibility set contains the category. Example: service A visible in {X} and B in {X, Y} with
     * category Y yields only B.
     */
    public List<BookingService> getCachedServiceTypes(final ServiceType.Category category) {
        List<ServiceData> servicesDataList = cachedServiceTypes();
        List<BookingService> subList = new ArrayList<>(servicesDataList.size());
        for ( int i = 0; i < servicesDataList.size(); i++ ) {
            if(category == null || servicesDataList.get(i).getCategoryVisibility().contains(category)){
                subList.add(servicesDataList.get(i));
            }
        }

        return subList;
    }

    /**
     * Linear scan of the cached services returning the first whose id matches, or null when the
     * cache is empty or nothing matches.
     */
    public BookingService getCachedServiceType(final long id) {
        List<BookingService> bookingServiceList = getCachedServiceTypesList();
        if (bookingServiceList.size()>0){
            for (BookingService bookingService: bookingServiceList) {
                if (bookingService.getId() == id){
                    return bookingService;
                }
            }
        }
        return null;
    }

    public BookingService getCachedServiceTypeByName(String name) {
        // In the pattern, " -." is a range from space through period, so underscore and every
        // character from space to period, including plus, hyphen, comma and parentheses, becomes a
        // period. Both sides are normalized the same way and compared ignoring case, so "Deep
        // Tissue", "deep_tissue" and "DEEP-TISSUE" all match. name must not be null.
        final String adjustedName = name.replaceAll("[_+ -.]", ".");
        List<BookingService> bookingServiceList = getCachedServiceTypesList();
        if (bookingServiceList.size()>0){
            for (BookingService bookingService: bookingServiceList) {
                // Services with a null or empty name are skipped before normalizing.
                if ((!TextUtils.isEmpty(bookingService.getName())) && (bookingService.getName()
                        .replaceAll("[_+ -.]", ".")
                        .equalsIgnoreCase(adjustedName))){
                    return bookingService;
                }
            }
        }
        return null;
    }

    /**
     * Uses only the first service whose type id matches, and returns null rather than an empty
     * list when none does.
     */
    private List<DurationPriceData> cachedServiceDurationPrices(ServiceType serviceType) {
        List<DurationPriceData> durationPriceList = null;
        if ((cachedServiceResponse != null) &&
                (cachedServiceResponse.services != null) &&
                (cachedServiceResponse.services.size() > 0)) {
            for (ServiceData item : cachedServiceResponse.services) {
                if (item.type.getId() == serviceType.getId()){
                    durationPriceList = item.durations;
                    break;
                }
            }
        }
        return durationPriceList;
    }

    /**
     * Returns the duration entry whose duration equals the argument exactly, or null when the type
     * or the duration is absent. Example: cached durations 60 and 90 with duration 75 give null.
     */
    public Price getCachedServiceDurationPrice(final ServiceType serviceType,
                                               final long duration) {
        List<DurationPriceData> durationPriceListData = cachedServiceDurationPrices(serviceType);
        Price price = null;
        if (durationPriceListData != null) {
            price =  ListUtil.find(durationPriceListData,
                    (item) -> (item.duration == duration));
        }

        return price;
    }

    /**
     * Unlike the duration lookup, this collects packages from every service with a matching type
     * id, not just the first.
     */
    private List<PackagePriceData> cachedServicePackagePrices(ServiceType serviceType) {
        List<PackagePriceData> packagePriceList = new ArrayList<>();
        if ((cachedServiceResponse != null) &&
                (cachedServiceResponse.services != null) &&
                (cachedServiceResponse.services.size() > 0)) {
            for (ServiceData item : cachedServiceResponse.services) {
                if (item.type.getId() == serviceType.getId()) {
                    packagePriceList.addAll(item.packages);
                }
            }
        }
        return packagePriceList;
    }

    private List<PackagePriceData> cachedServicePackagePrices(ServiceType serviceType,
                                                             String category) {
        // Keeps packages with no category, which pass for every category, plus those whose
        // category equals the argument ignoring case. A null argument keeps only the uncategorized
        // ones, since equalsIgnoreCase(null) is false.
        List<PackagePriceData>  packLst = cachedServicePackagePrices(serviceType);
        return ListUtil.findAll(packLst, (item) -> (item.getCategory() == null || item.getCategory().equalsIgnoreCase(category)));
    }

    public List<PackagePrice> getCachedServicePackagePrices(ServiceType serviceType,
                                                            String category) {
        List<PackagePriceData>  packLst = cachedServicePackagePrices(serviceType, category);
        // Copying into a new ArrayList widens the element type from PackagePriceData to
        // PackagePrice without an unchecked cast.
        return new ArrayList<>(packLst);
    }

    public PackagePrice getCachedServicePackagePrice(ServiceType serviceType,
                                                     String category, long packageId) {
        List<PackagePriceData> packagesList = cachedServicePackagePrices(serviceType, category);

        // Searches only the category-filtered packages, so a package id tagged with a different
        // category yields null.
        return ListUtil.find(packagesList, (item) -> (item.package_id == packageId));
    }

    /**
     * Searches the extended_packages of each cached service in order and returns the first with
     * the given id, or null; services without extended packages are skipped.
     */
    public ExtPackage getCachedExtPackage(long extendPackageId) {
        if ((cachedServiceResponse != null) &&
                (cachedServiceResponse.services != null) &&
                (cachedServiceResponse.services.size() > 0)) {
            for (ServiceData item : cachedServiceResponse.services) {
                if(item.extended_packages!= null && item.extended_packages.size() >0) {
                    for (ExtPackageData data : item.extended_packages) {
                        if (data.getId() == extendPackageId)
                            return data;
                    }
                }

            }
        }

        return null;
    }

    /**
     * Returns the first extended package item with this id across all cached services, or null.
     */
    public ExtPackageItem getCachedExtPackageItem(long extendPackageItemId) {
        if ((cachedServiceResponse != null) &&
                (cachedServiceResponse.services != null) &&
                (cachedServiceResponse.services.size() > 0)) {
            for (ServiceData item : cachedServiceResponse.services) {
                for(ExtPackageItemsData data : item.extended_package_items) {
                    if (data.id == extendPackageItemId)
                        return data;
                }
            }
        }

        return null;
    }


    /**
     * Reads the user id once, at call time, from AccountManager. callback must be non-null, since
     * no default is substituted, and it receives a null detail when the response is null.
     */
    public void getExtPackageItemDetails(long extPackageItemId, long profileId, ExtPackageItemDetailsCallback callback) {
        final long userId = AccountManager.getSharedInstance().getCurrentUserId();
        GetExtendedPackageItemDetailsRequest.Listener listener = new GetExtendedPackageItemDetailsRequest.Listener() {
            @Override
            public void onResponse(ExtPackageItemDetailResponse response, String errorMessage) {
                runOnMain(() -> {
                    callback.onFinish(response != null ? response.getExtPackageItemDetail() : null, errorMessage);
                });
            }
        };
        Networking.getInstance().enqueueRequest(new GetExtendedPackageItemDetailsRequest(extPackageItemId, userId, profileId, listener));
    }

    public interface ExtPackageItemDetailsCallback {
        void onFinish(ExtPackageItemDetail extPackageItemDetail, String errorMessage);
    }

    /**
     * Matches on the id of the nested addon object but returns the enclosing AddOnData, searching
     * each service's extras in order.
     */
    public BookingAddOn getCachedAddOnType(long addOnId) {
        if ((cachedServiceResponse != null) &&
                (cachedServiceResponse.services != null) &&
                (cachedServiceResponse.services.size() > 0)) {
            for (ServiceData item : cachedServiceResponse.services) {
                if(item.extras!=null && item.extras.size() >0) {
                    for (AddOnData addon: item.extras) {
                        if (addon.addon.id==addOnId)
                            return addon;
                    }
                }

            }
        }

        return null;
    }

    /**
     * Returns a copy, empty when no response or no hours are cached.
     */
    public List<ServiceHours> getCachedServiceHours() {
        List<ServiceHours> hours = new ArrayList<>();
        if ((cachedServiceResponse != null) &&
                (cachedServiceResponse.service_hours != null)) {
            hours.addAll(cachedServiceResponse.service_hours);
        }
        return hours;
    }

    /**
     * Reads the file cache on every call, so it reflects the last saved info and not the
     * serviceInfo field.
     */
    public ServiceInfoModel getCachedServiceInfo() {
        return cachedServiceInfo();
    }

    /**
     * A null category gives null; otherwise the category record is looked up by its raw string.
     */
    public ServiceCategory getCachedCategory(final ServiceType.Category category) {
        ServiceCategory result = null;
        if (category != null) {
            result = cachedServiceCategoryModel(category.raw);
        }
        return result;
    }

    /**
     * Prefers the category's own limit and falls back to the city-wide value in service info.
     * Example: a category record holding 3 returns 3; with no record it returns the
     * group_max_sessions saved by the last services response.
     */
    public int getGroupMaxSessions(final ServiceType.Category category) {
        int groupMaxSessions = 0;
        ServiceCategory serviceCategory = getCachedCategory(category);
        if (serviceCategory != null) {
            groupMaxSessions = serviceCategory.getGroupMaxSessions();
        } else {
            groupMaxSessions = getCachedServiceInfo().getGroupMaxSessions();
        }
        return groupMaxSessions;
    }

    /**
     * Exact, case-sensitive match on the category string; returns null when nothing matches or no
     * categories are cached.
     */
    private ServiceCategoryData cachedServiceCategoryModel(String category) {
        if ((cachedServiceResponse != null) &&
                (cachedServiceResponse.categories != null) &&
                (cachedServiceResponse.categories.size() > 0)) {
            for (ServiceCategoryData item : cachedServiceResponse.categories) {
                if (item.category.equals(category)) {
                    return item;
                }
            }
        }
        return null;
    }

    // END: servicesCache

    // BEGIN: serviceInfo

    private static final String FILE_CACHE_SERVICE_INFO = "ServiceManagerServiceInfo";

    /**
     * Loads the stored model, passing a new ServiceInfoModel as the default argument.
     */
    private ServiceInfoModel cachedServiceInfo() {
        return fileCacheUtil.readObject(FILE_CACHE_SERVICE_INFO,
                ServiceInfoModel.class, new ServiceInfoModel());
    }

    /**
     * Writes only when serviceInfo has been set, which happens after a services or
     * serviceable-areas response.
     */
    private void serviceInfoSaveToCache() {
        if (serviceInfo != null) {
            fileCacheUtil.writeObject(FILE_CACHE_SERVICE_INFO, serviceInfo);
        }
    }

    // END: serviceInfo

    // BEGIN: serviceResponse

    private static final String FILE_CACHE_SERVICE_RESPONSE = "ServiceManagerServiceResponse";
    /**
     * Loads the response saved by serviceResponseSaveToCache, with an empty ServicesResponse as
     * the default argument, and then indexes it.
     */
    private void serviceResponseInitializeFromCache() {
        cachedServiceResponse = fileCacheUtil.readObject(FILE_CACHE_SERVICE_RESPONSE,
                ServicesResponse.class, new ServicesResponse());
        serviceResponseToMap();
    }

    /**
     * The map is rebuilt after the write even when nothing was written.
     */
    private void serviceResponseSaveToCache() {
        if (cachedServiceResponse != null) {
            fileCacheUtil.writeObject(FILE_CACHE_SERVICE_RESPONSE, cachedServiceResponse);
        }
        serviceResponseToMap();
    }

    /**
     * Replaces the map instead of adding to it, so only the current city's response is held.
     */
    private void serviceResponseToMap() {
        serviceResponseMap = new LongSparseArray<>();
        serviceResponseMap.put(cachedServiceResponse.city_id, cachedServiceResponse);
    }

    // END: serviceResponse

    // BEGIN: featuredCategory

    private static final String FILE_CACHE_FEATURED_CATEGORIES = "ServicesManagerFeaturedCategories";

    /**
     * Restores the featured list from disk and builds both lookup maps from it.
     */
    private void featuredCategoriesInitializeFromCache() {
        featuredCategoryListData = fileCacheUtil.readObject(FILE_CACHE_FEATURED_CATEGORIES,
                FeaturedCategoryListData.class, new FeaturedCategoryListData());
        featuredCategoryToMap();
    }

    /**
     * Writes the current list, then rebuilds the booking and category indexes so lookups match the
     * new data.
     */
    private void featuredCategoriesSaveToCache() {
        if (featuredCategoryListData != null) {
            fileCacheUtil.writeObject(FILE_CACHE_FEATURED_CATEGORIES, featuredCategoryListData);
        }
        featuredCategoryToMap();
    }

    /**
     * Builds fresh maps on each call. A booking id that appears in several categories keeps the
     * entry from the last category iterated, because put replaces.
     */
    private void featuredCategoryToMap() {
        featuredBookingMap = new LongSparseArray<>();
        featuredCategoryMap = new LongSparseArray<>();
        for (FeaturedCategoryData categoryData : getFeaturedCategories()) {
            featuredCategoryMap.put(categoryData.getId(), categoryData);

            for (FeaturedBooking booking : categoryData.getBookings()) {
                featuredBookingMap.put(booking.getId(), booking);
            }
        }
    }

    /**
     * Returns the live list held by the data object, not a copy, or an empty list when nothing is
     * loaded.
     */
    public List<FeaturedCategoryData> getFeaturedCategories() {
        return (featuredCategoryListData != null) ? featuredCategoryListData.list : new ArrayList<>(0);
    }

    /**
     * Null when the booking id is not in the current featured data.
     */
    public FeaturedBooking getFeaturedBooking(long bookingId) {
        return featuredBookingMap.get(bookingId);
    }

    public FeaturedCategoryData getFeaturedCategory(long categoryId) {
        return featuredCategoryMap.get(categoryId);
    }


    /**
     * Unset ids count as not muted, since Boolean.TRUE.equals(null) is false.
     */
    public boolean getFeaturedBookingHeaderMuted(long bookingId) {
        final Boolean isMuted = featuredBookingHeaderMutedMap.get(bookingId);
        return Boolean.TRUE.equals(isMuted);
    }

    public void setFeaturedBookingHeaderMuted(long bookingId, boolean isMuted) {
        featuredBookingHeaderMutedMap.put(bookingId, isMuted);
    }

    /**
     * On success stores the categories, then starts reloadServiceData with the same coordinates.
     * It reports success at once without waiting for that second request, passing along any
     * errorMessage that came with the response.
     */
    public void featuredCategoryReload(double latitude, double longitude, FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;

        GetFeaturedCategoryRequest.Listener listener = new GetFeaturedCategoryRequest.Listener() {
            @Override
            public void onResponse(FeaturedCategoryListData response, String errorMessage) {
                runOnMain(() -> {
                    // Check data
                    if (response == null) {
                        fCallback.onFinish(false, errorMessage);
                    } else {

                        // Set data and save changes to file cache
                        featuredCategoryListData = response;
                        // Saving also rebuilds the booking and category maps, so
                        // getFeaturedBooking sees the new data before the callback runs.
                        featuredCategoriesSaveToCache();

                        // Load featured services
                        reloadServiceData(latitude, longitude, null);

                        // Call callback
                        fCallback.onFinish(true, errorMessage);
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetFeaturedCategoryRequest(latitude, longitude, listener));
    }

    // END: featuredCategory

    // BEGIN: consultationBookings

    private static final String FILE_CACHE_CONSULTATIONS = "ServicesManagerConsultations";

    /**
     * The id map is built only when the stored list is non-null.
     */
    private void consultationBookingInitializeFromCache() {
        consultationList = fileCacheUtil.readObject(FILE_CACHE_CONSULTATIONS,
                ConsultTypeListData.class, new ConsultTypeListData());
        if (consultationList.list != null) {
            consultationBookingToMap();
        }
    }

    /**
     * Rewrites the file, then rebuilds the id map from consultationList.
     */
    private void consultationBookingSaveToCache() {
        if (consultationList != null) {
            fileCacheUtil.writeObject(FILE_CACHE_CONSULTATIONS, consultationList);
        }
        consultationBookingToMap();
    }

    /**
     * Replaces the map with a fresh one keyed by each consultation type's id; a later duplicate id
     * replaces an earlier one.
     */
    private void consultationBookingToMap() {
        consultationBookingMap = new LongSparseArray<>();
        for (ConsultType consultType : consultationList.list) {
            consultationBookingMap.put(consultType.getId(), consultType);
        }
    }

    /**
     * Returns the live list from the data object, not a copy.
     */
    public List<ConsultType> getConsultations() {
        return (consultationList != null) ? consultationList.list : new ArrayList<>(0);
    }

    /**
     * Null when the id is unknown.
     */
    public ConsultType getConsultation(long id) {
        return consultationBookingMap.get(id);
    }

    /**
     * reloadServiceData calls this with a null callback, and it can also be called on its own.
     */
    public void consultationBookingReload(FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;

        GetConsultationsRequest.Listener listener = new GetConsultationsRequest.Listener() {
            @Override
            public void onResponse(ConsultTypeListData response, String errorMessage) {
                // Like the other listeners, this one hops to the main thread, so
                // consultationList and its map are assigned there.
                runOnMain(() -> {
                    // On failure the previous list and map are kept; success is reported as
                    // response != null.
                    if (response != null) {
                        consultationList = response;
                        consultationBookingSaveToCache();
                    }
                    fCallback.onFinish(response != null, errorMessage);
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetConsultationsRequest(listener));
    }


    // END: consultationBookings

    // BEGIN: StoreStatus

    public interface StoreStatusCallback extends ErrorCallback {
        /**
         * Receives the store's open flag plus the title and message from the response.
         */
        void onSuccess(boolean isOpen, String title, String message);
    }

    /**
     * A null callback is replaced by one that ignores both outcomes; a null response goes to
     * onError with the request's message.
     */
    public void fetchStoreStatus(long locationId, StoreStatusCallback callback) {
        final StoreStatusCallback fCallback = callback != null ? callback : new StoreStatusCallback() {
            @Override
            public void onError(String message) {
                // no-op
            }

            @Override
            public void onSuccess(boolean isOpen, String title, String message) {
                // no-op
            }
        };
        GetStoreStatusRequest.Listener listener = new GetStoreStatusRequest.Listener() {
            @Override
            public void onResponse(StoreStatusData response, String errorMessage) {
                runOnMain(() -> {
                    if (response != null) {
                        fCallback.onSuccess(response.isOpen(), response.title, response.message);
                    } else {
                        fCallback.onError(errorMessage);
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetStoreStatusRequest(locationId, listener));
    }

    public void notifyMeWhenShopIsOpening(FinishCallback callback) {
        final FinishCallback fCallback = (callback != null) ? callback : DefaultFinishCallback;
        CityNotifyRequest.Listener listener = new CityNotifyRequest.Listener() {
            @Override
            public void onResponse(boolean success, String errorMessage) {
                runOnMain(() -> fCallback.onFinish(success, errorMessage));
            }
        };

        // Sends the city id from the file-cached service info, which reloadServiceData writes;
        // before any successful services response it holds whatever a new ServiceInfoModel
        // carries.
        Networking.getInstance().enqueueRequest(new CityNotifyRequest(getCachedServiceInfo().getCityId(), listener));
    }

    // END: StoreStatus

    // BEGIN: ServiceableAreas

    public void reloadServiceableAreas(FinishCallback callback) {
        // Stores the serviceable cities in the file-cached service info and keeps fields such as
        // city id that reloadServiceData wrote; a null response leaves the file unchanged.
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;

        GetServiceAreaRequest.Listener listener = new GetServiceAreaRequest.Listener() {
            @Override
            public void onResponse(ServiceAreaResponse response, String errorMessage) {
                runOnMain(() -> {
                    if (response != null) {
                        // Store cities
                        ServiceInfoModel info = cachedServiceInfo();
                        info.setServiceableAreas(response.cities);
                        // The map image URL is overwritten only when the response has one, so an
                        // earlier URL survives a response without it.
                        if (response.map != null) {
                            info.setServiceableImageUrl(response.map);
                        }
                        serviceInfo = info;
                        serviceInfoSaveToCache();
                    }

                    // Call callback
                    fCallback.onFinish(response != null, errorMessage);
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetServiceAreaRequest(listener));
    }

    // END: ServiceableAreas

    // BEGIN:  ProviderPhoto

    public interface FetchPhotoCallback {
        /**
         * photoUrl is the fresh URL when the request returned one, otherwise the URL cached at
         * call time, which may be null.
         */
        void onFinish(String photoUrl, String errorMessage);
    }

    /**
     * Null when the provider is not in Realm or has no photo stored.
     */
    public String getCachedProviderPhotoUrl(long providerId) {
        String url = null;
        Provider provider = cachedProvider(providerId);
        if (provider != null) {
            url = provider.getPhotoUrl();
        }
        return url;
    }

    /**
     * Returns the cached URL at once, then refreshes it from the network and reports through the
     * callback. Example: cached "a" and server "b" give a return value of "a" and a callback with
     * "b"; if the server returns null, the callback gets "a" again.
     */
    public String fetchProviderPhotoUrl(final long providerId, FetchPhotoCallback callback) {
        final FetchPhotoCallback fCallback = callback != null ? callback : (photoUrl, errorMessage) -> {
            // no-op
        };
        final String cachedUrl = getCachedProviderPhotoUrl(providerId);
        GetProviderPhotoRequest.Listener listener = new GetProviderPhotoRequest.Listener() {
            @Override
            public void onResponse(String photoUrl, String errorMessage) {
                runOnMain(() -> {
                    if (photoUrl != null) {
                        // Realm writes must happen inside a transaction; a provider not yet stored
                        // is created with providerId as its primary key so the photo can be kept.
                        mProviderRealm.beginTransaction();
                        ProviderModel provider = cachedProvider(providerId);
                        if (provider == null) {
                            provider = mProviderRealm.createObject(ProviderModel.class, providerId);
                        }
                        provider.setPhotoUrl(photoUrl);
                        mProviderRealm.commitTransaction();
                    }
                    fCallback.onFinish(photoUrl != null ? photoUrl : cachedUrl, errorMessage);
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetProviderPhotoRequest(providerId, listener));
        return cachedUrl;
    }

    // END: ProviderPhoto

    // BEGIN: TopRatedProviders

    public interface ProvidersCallback {
        void onFinish(List<Provider> providers, String errorMessage);
    }
    
    /**
     * Saves or updates every returned provider in one transaction, then passes the response's own
     * ProviderData list to the callback, not the Realm models. A null response or list yields null
     * providers.
     */
    public void fetchTopRatedProviders(long serviceTypeId, ProvidersCallback callback) {
        final ProvidersCallback fCallback = callback != null ? callback : (providers, errorMessage) -> {
            // no-op
        };
        GetTopRatedProvidersRequest.Listener listener = new GetTopRatedProvidersRequest.Listener() {
            @Override
            public void onResponse(GetTopRatedProvidersResponse response, String errorMessage) {
                runOnMain(() -> {
                    if ((response != null) && (response.list != null)) {
                        mProviderRealm.beginTransaction();
                        for (final ProviderData item : response.list) {
                            final long id = item.id;
                            ProviderModel provider = cachedProvider(id);
                            if (provider == null) {
                                provider = mProviderRealm.createObject(ProviderModel.class, id);
                            }
                            // Copies the response item's fields onto the managed model while the
                            // transaction is open.
                            ServicesUtil.providerModelFromData(item, provider);
                        }
                        mProviderRealm.commitTransaction();

                        fCallback.onFinish((List) response.list, errorMessage);
                    } else {
                        fCallback.onFinish(null, errorMessage);
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetTopRatedProvidersRequest(serviceTypeId, listener));
    }

    // END: TopRatedProviders

    // BEGIN: NearbyProviders

    public interface NearbyProvidersCallback extends ErrorCallback {
        /**
         * etaNearest, etaPadding and fallbackUrl come straight from the response.
         */
        void onSuccess(List<Provider> providers, double etaNearest, double etaPadding, String fallbackUrl);
    }

    /**
     * Nothing here is cached; the filter sets and gender are attached to the request before it is
     * enqueued.
     */
    public void fetchNearbyProviders(double latitude, double longitude,
                                     final Set<Long> bookingProfileIds,
                                     final Set<Long> serviceTypeIds,
                                     final GenderType gender,
                                     final NearbyProvidersCallback callback) {
        final NearbyProvidersCallback fCallback = callback != null ? callback : new NearbyProvidersCallback() {
            @Override
            public void onError(String message) {
                // no-op
            }

            @Override
            public void onSuccess(List<Provider> providers, double etaNearest, double etaPadding, String fallbackUrl) {
                // no-op
            }
        };

        GetNearbyProvidersRequest.Listener listener = new GetNearbyProvidersRequest.Listener() {
            @Override
            public void onResponse(NearbyProvidersResponse response, String errorMessage) {
                runOnMain(() -> {
                    // A response without a providers list is treated as an error, the same as a
                    // null response.
                    if ((response == null) || (response.providers == null)) {
                        fCallback.onError(errorMessage);
                    } else {
                        fCallback.onSuccess((List) response.providers,
                                response.eta_nearest, response.eta_padding, response.fallback_url);
                    }
                });
            }
        };

        GetNearbyProvidersRequest request = new GetNearbyProvidersRequest(latitude, longitude, listener);
        request.setServiceIds(serviceTypeIds);
        request.setBookingProfileIds(bookingProfileIds);
        request.setGender(gender);

        Networking.getInstance().enqueueRequest(request);
    }

    // END: NearbyProviders

    // BEGIN: Provider

    public Provider getCachedProvider(long providerId) {
        // Reads Realm directly and returns null when the provider is absent.
        return cachedProvider(providerId);
    }

    /**
     * Queries the "id" field; findFirst returns null when no provider matches.
     */
    private ProviderModel cachedProvider(long providerId) {
        return mProviderRealm.where(ProviderModel.class)
                .equalTo("id", providerId)
                .findFirst();
    }

    // END: Provider

    // BEGIN: Favorites

    private RealmQuery<ProviderFavoriteModel> cachedFavorites(long profileId, long serviceTypeId) {
        // Returns the query without running it, so callers can add conditions such as providerId,
        // or run count or findAll.
        RealmQuery<ProviderFavoriteModel> query = mProviderRealm.where(ProviderFavoriteModel.class)
                .equalTo("profileId", profileId)
                .equalTo("serviceTypeId", serviceTypeId);
        return query;
    }

    public List<ProviderFavorite> getCachedFavorites(long profileId, long serviceTypeId) {
        // Copies the query results into a plain list.
        return new ArrayList<>(cachedFavorites(profileId, serviceTypeId).findAll());
    }

    public boolean canAddMoreFavoritesOnType(long profileId, long serviceTypeId) {
        // Counts only cached favorites, so it reflects the last reload or local change. Example: 9
        // cached favorites give true, 10 give false.
        return cachedFavorites(profileId, serviceTypeId).count() < MAX_FAVORITES;
    }

    /**
     * Returns 0 when the provider is not a cached favorite for that profile and service type.
     */
    public long getFavoriteId(long profileId, long providerId, long serviceTypeId) {
        long favoriteId = 0;
        ProviderFavorite favorite = getCachedFavorite(profileId, providerId, serviceTypeId);
        if (favorite != null) {
            favoriteId = favorite.getId();
        }
        return favoriteId;
    }

    /**
     * Narrows the profile and type query to one provider; null if absent.
     */
    public ProviderFavorite getCachedFavorite(long profileId, long providerId, long serviceTypeId) {
        return cachedFavorites(profileId, serviceTypeId)
                .equalTo("providerId", providerId)
                .findFirst();
    }

    // Callbacks

    public void reloadFavorites(final long profileId, final long serviceTypeId,
                                FinishCallback callback) {
        // Replaces the cached favorites for this profile and service type with the server list in
        // one transaction; a null response leaves the cache untouched.
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        GetFavoriteListRequest.Listener listener = new GetFavoriteListRequest.Listener() {
            @Override
            public void onResponse(List<ProviderFavoriteData> response, String errorMessage) {
                runOnMain(() -> {
                    if (response == null) {
                        fCallback.onFinish(false, errorMessage);
                    } else {

                        mProviderRealm.beginTransaction();

                        // Clear current favorites
                        final RealmResults<ProviderFavoriteModel> results = cachedFavorites(profileId, serviceTypeId).findAll();
                        // Deletes from the last index down, so the indices still to visit stay
                        // valid even if the live results shrink as each object is removed.
                        for (int i = results.size() - 1; i >= 0; i--) {
                            results.get(i).deleteFromRealm();
                        }

                        // Add new favorites
                        for (final ProviderFavoriteData item : response) {
                            // Each favorite is converted and upserted with copyToRealmOrUpdate,
                            // and any embedded provider is created if missing, then updated.
                            final ProviderFavoriteModel favorite = ServicesUtil.favoriteModelFromData(item);
                            mProviderRealm.copyToRealmOrUpdate(favorite);

                            if (item.provider != null) {
                                final long id = item.provider.id;
                                ProviderModel provider = cachedProvider(id);
                                if (provider == null) {
                                    provider = mProviderRealm.createObject(ProviderModel.class, id);
                                }
                                ServicesUtil.providerModelFromData(item.provider, provider);
                            }
                        }

                        mProviderRealm.commitTransaction();

                        fCallback.onFinish(true, null);
                    }
                });
            }
        };

        User currentUser = AccountManager.getSharedInstance().getCurrentUser();
        // With no signed-in user the request is sent with user id 0.
        long userId = (currentUser != null) ? currentUser.getUserId() : 0;
        Networking.getInstance().enqueueRequest(new GetFavoriteListRequest(userId, profileId,
                serviceTypeId, listener));
    }

    public void addFavorite(long profileId, long providerId, long serviceTypeId, String appointmentId,
                            FinishCallback callback) {
        // No sharer: sharedById 0 is left out of the request.
        addFavorite(profileId, providerId, serviceTypeId, appointmentId, 0, callback);
    }

    /**
     * On success upserts the favorite and its provider, then logs an analytics event with the
     * provider's full name and the cached service type's display name, each empty when
     * unavailable.
     */
    public void addFavorite(final long profileId, final long providerId, final long serviceTypeId,
                            final String appointmentId, final long sharedById, FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        AddFavoriteRequest.Listener listener = new AddFavoriteRequest.Listener() {
            @Override
            public void onResponse(ProviderFavoriteData response, String errorMessage) {
                runOnMain(() -> {
                    if (response != null) {
                        mProviderRealm.beginTransaction();

                        // Add favorite data
                        final ProviderFavoriteModel favorite = ServicesUtil.favoriteModelFromData(response);
                        // copyToRealmOrUpdate replaces an existing favorite with the same primary
                        // key instead of adding a second one.
                        mProviderRealm.copyToRealmOrUpdate(favorite);

                        // Add provider data if exists
                        String providerName = "";
                        if (response.provider != null) {
                            final long id = response.provider.id;
                            ProviderModel provider = cachedProvider(id);
                            if (provider == null) {
                                provider = mProviderRealm.createObject(ProviderModel.class, id);
                            }
                            ServicesUtil.providerModelFromData(response.provider, provider);
                            providerName = provider.getFullName();
                        }

                        mProviderRealm.commitTransaction();

                        //get service type
                        BookingService service = ServicesManager.getSharedInstance()
                                .getCachedServiceType(response.type_id);
                        // The service name comes from the in-memory services cache, not from
                        // Realm, so a type missing there gives an empty name.
                        String serviceName = (service != null) ? service.getDisplayName() : "";

                        LorladorAnalytics.getSharedInstance().trackFavoriteAProvider(providerName, serviceName);
                    }
                    fCallback.onFinish(response != null, errorMessage);
                });
            }
        };

        User currentUser = AccountManager.getSharedInstance().getCurrentUser();
        long userId = (currentUser != null) ? currentUser.getUserId() : 0;
        Networking.getInstance().enqueueRequest(new AddFavoriteRequest(userId, profileId, providerId,
                serviceTypeId, appointmentId, sharedById, listener));
    }

    /**
     * The local record is removed only after the server confirms; the server's answer goes to the
     * callback even when no local record was found.
     */
    public void removeFavorite(final long profileId, final long favoriteId,
                               FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        RemoveFavoriteRequest.Listener listener = new RemoveFavoriteRequest.Listener() {
            @Override
            public void onResponse(boolean response, String errorMessage) {
                runOnMain(() -> {
                    if (response) {
                        // Remove favorite model
                        final ProviderFavoriteModel favorite = mProviderRealm
                                .where(ProviderFavoriteModel.class)
                                .equalTo("id", favoriteId)
                                .findFirst();
                        if (favorite != null) {
                            // The provider and service type ids are read before deleteFromRealm,
                            // because a deleted Realm object can no longer be accessed.
                            long serviceTypeId = favorite.getServiceTypeId();
                            long providerId = favorite.getProviderId();
                            mProviderRealm.beginTransaction();
                            favorite.deleteFromRealm();
                            mProviderRealm.commitTransaction();

                            //get provider
                            ProviderModel provider = cachedProvider(providerId);
                            // The provider record itself is kept, so its name is still available
                            // after the favorite is gone.
                            String providerName = (provider != null) ? provider.getFullName() : "";

                            //get service type
                            BookingService service = ServicesManager.getSharedInstance()
                                    .getCachedServiceType(serviceTypeId);
                            String serviceName = (service != null) ? service.getDisplayName() : "";

                            LorladorAnalytics.getSharedInstance().trackUnFavoriteAProvider(providerName, serviceName);
                        }
                    }

                    // Call callback
                    fCallback.onFinish(response, errorMessage);
                });
            }
        };

        Networking.getInstance().enqueueRequest(new RemoveFavoriteRequest(profileId, favoriteId, listener));
    }

    /**
     * The rank argument goes to the server; the local update uses the rank the server returns.
     */
    public void reorderFavorite(long profileId, final long favoriteId, final long rank,
                                FinishCallback callback) {
        final FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        UpdateFavoriteRankRequest.Listener listener = new UpdateFavoriteRankRequest.Listener() {
            @Override
            public void onResponse(ProviderFavoriteData response, String errorMessage) {
                runOnMain(() -> {
                    if (response == null) {
                        fCallback.onFinish(false, errorMessage);
                    } else {

                        mProviderRealm.beginTransaction();

                        final ProviderFavoriteModel favoriteUpdate = ServicesUtil.favoriteModelFromData(response);

                        // The query uses the service type from the response, so the shift below
                        // affects that type's favorites for this profile.
                        final RealmResults<ProviderFavoriteModel> results =
                                cachedFavorites(profileId,
                                        favoriteUpdate.getServiceTypeId()).findAll();

                        // Makes room at the new rank: every cached favorite at or above fromRank
                        // moves up by one, then the updated favorite is written with its new rank.
                        // Example: A1, B2, C3 with C moved to 1 gives A2, B3, C4, then C is
                        // overwritten to 1, so the order becomes C, A, B. Ranks keep their order
                        // but are not renumbered, so gaps can appear.
                        final long fromRank = favoriteUpdate.getRank();
                        final int count = results.size();
                        for (int i = 0; i < count; i++) {
                            ProviderFavoriteModel favorite = results.get(i);
                            if (favorite.getRank() >= fromRank) {
                                favorite.setRank(favorite.getRank() + 1);
                            }
                        }

                        mProviderRealm.copyToRealmOrUpdate(favoriteUpdate);

                        mProviderRealm.commitTransaction();

                        fCallback.onFinish(true, null);
                    }
                });
            }
        };

        Networking.getInstance().enqueueRequest(new UpdateFavoriteRankRequest(profileId, favoriteId,
                rank, listener));
    }

    public void notifyWhenFavoriteIsAvailable(long serviceTypeId, FinishCallback callback) {
        // A server-only request; nothing is cached.
        final FinishCallback fCallback = (callback != null) ? callback : DefaultFinishCallback;
        FavoriteNotifyRequest.Listener listener = new FavoriteNotifyRequest.Listener() {
            @Override
            public void onResponse(boolean success, String errorMessage) {
                runOnMain(() -> fCallback.onFinish(success, errorMessage));
            }
        };

        Networking.getInstance().enqueueRequest(new FavoriteNotifyRequest(serviceTypeId, listener));
    }

    public interface ShareInfoCallback {
        /**
         * shareInfo is null when the request fails.
         */
        void onFinish(ShareInfo shareInfo, String errorMessage);
    }

    /**
     * callback must be non-null; the response's ShareInfoData is passed through as the ShareInfo.
     */
    public void fetchShareInfo(String referralCode, long providerId, long serviceTypeId, ShareInfoCallback callback) {
        GetShareInfoRequest.Listener listener = new GetShareInfoRequest.Listener() {
            @Override
            public void onResponse(ShareInfoData response, String errorMessage) {
                runOnMain(() -> {
                    callback.onFinish(response, errorMessage);
                });
            }
        };

        Networking.getInstance().enqueueRequest(new GetShareInfoRequest(referralCode, providerId, serviceTypeId, listener));
    }

    // END: Favorites

    // BEGIN: EventBus

    public static final class ServicesUpdated {
        // no-op
    }

    // END: EventBus
}
