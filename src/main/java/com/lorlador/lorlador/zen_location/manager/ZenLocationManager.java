/*
 * Keeps the signed-in user's saved client locations and the chosen city in one process-wide
 * instance, and mirrors both to the file cache so they survive restarts. initialize loads the
 * cached selection and location list and then asks the server for a fresh list. Replies to the
 * list, create, update and delete calls may replace or edit locationList; each such change is
 * written back through locationsSaveToCache, which also rebuilds locationMap, the index behind
 * lookups by id. Every network reply is handled inside runOnMain, and each finished list reload is
 * announced with a LocationListUpdated event on the manager's own EventBus. The geocoding and
 * search calls only pass server results through and touch no cached state.
 */
package com.lorlador.lorlador.zen_location.manager;

import android.content.Context;
import android.location.Location;

import androidx.collection.LongSparseArray;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.util.FileCacheUtil;
import com.lorlador.lorlador.util.ListUtil;
import com.lorlador.lorlador.zen_location.api.ClientLocationCreateRequest;
import com.lorlador.lorlador.zen_location.api.ClientLocationDeleteRequest;
import com.lorlador.lorlador.zen_location.api.ClientLocationListGetRequest;
import com.lorlador.lorlador.zen_location.api.ClientLocationUpdateRequest;
import com.lorlador.lorlador.zen_location.api.GeoLocationGetRequest;
import com.lorlador.lorlador.zen_location.api.SearchedCityListGetRequest;
import com.lorlador.lorlador.zen_location.api.SearchedLocationListGetRequest;
import com.lorlador.lorlador.zen_location.api.data.ClientLocationData;
import com.lorlador.lorlador.zen_location.api.data.ClientLocationListData;
import com.lorlador.lorlador.zen_location.api.data.GeoLocationData;
import com.lorlador.lorlador.zen_location.api.data.SearchedCity;
import com.lorlador.lorlador.zen_location.api.data.SearchedLocationData;
import com.lorlador.lorlador.zen_location.api.data.SelectedCity;
import com.lorlador.lorlador.zen_location.api.data.SelectionDetails;
import com.lorlador.lorlador.zen_location.db.ClientLocation;
import com.lorlador.lorlador.zen_location.db.GeoLocation;
import com.lorlador.lorlador.zen_location.db.SearchedLocation;
import com.lorlador.lorlador.zen_location.info.ClientLocationInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZenLocationManager extends BaseManager {
    /**
     * Created eagerly; the private constructor makes getSharedInstance the only way in, so all
     * callers share the same cache and selection.
     */
    private static final ZenLocationManager smSharedInstance = new ZenLocationManager();

    /**
     * addLocation and updateLocation pass null as the location when the request fails, with the
     * reply message or "Not logged in" as the status.
     */
    public interface UpdateCallback {
        void onFinish(ClientLocation locationData, String status);
    }

    public interface LoadGeoLocationCallback {
        void onFinish(GeoLocation locationData, String status);
    }

    public interface LoadSearchedLocationListCallback {
        void onFinish(List<SearchedLocation> locationDataList, String status);
    }

    public interface LoadSearchedCityListCallback {
        void onFinish(List<SearchedCity> cityList, String status);
    }

    /**
     * Separate cache keys, so the location list, the selected city and the selection details can
     * each be read, written or deleted on their own.
     */
    private static final String FILE_CACHE_CLIENT_LOCATIONS = "LocationCacheManagerClientLocations";

    private static final String FILE_CACHE_SELECTED_CITY   = "LocationCacheManagerSelectedCity";
    private static final String FILE_CACHE_SELECTION       = "LocationCacheManagerSelection";

    /**
     * 720 minutes, i.e. 12 hours; shouldRequestForLocation converts it to milliseconds.
     */
    private static final long REQUIRE_SELECTION_TIME_IN_MINUTES = 12 * 60;

    /**
     * Created in initialize; every cache read or write below depends on initialize having run
     * first.
     */
    private FileCacheUtil fileCacheUtil;

    /**
     * Id of the chosen saved location, -1 meaning none; it is held only in memory, so after
     * initialize it is -1 even when a city was restored from cache.
     */
    private long mSelectedLocationId = -1;

    /**
     * The list holds the data; locationMap is an index by location id that locationsToMap rebuilds
     * from it after each load or save.
     */
    private ClientLocationListData locationList = new ClientLocationListData();
    private LongSparseArray<ClientLocationData> locationMap = new LongSparseArray<>();
    /**
     * True while a list request is in flight, so reloadLocations sends at most one at a time; the
     * reply handler clears it.
     */
    private boolean reloading = false;

    /**
     * A private bus rather than EventBus.getDefault(), so subscribers must register on
     * getEventBus() to receive LocationListUpdated.
     */
    private final EventBus mEventBus = new EventBus();

    /**
     * Restored in initialize; may be null when nothing was cached or after setSelectedCity(null).
     */
    private SelectedCity       selectedCity;
    private SelectionDetails   selectionDetails;

    private ZenLocationManager() {}

    public static ZenLocationManager getSharedInstance() {
        return smSharedInstance;
    }

    @Override
    public void initialize(Context context) {
        super.initialize(context);

        // The cache helper must exist before the reads below. The list is read before
        // reloadLocations, so cached locations are usable while the request runs, and the reload
        // does nothing if no user is signed in.
        fileCacheUtil = new FileCacheUtil(context);
        initializeSelectionFromCache();

        initializeLocationsFromCache();

        reloadLocations();
    }

    @Override
    public void reset() {
        super.reset();

        // Only the selected id is cleared; selectedCity and selectionDetails stay in memory and in
        // cache.
        clearSelectedLocation();

        // Saving the new empty list overwrites the cached list and rebuilds an empty locationMap.
        locationList = new ClientLocationListData();
        locationsSaveToCache();
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    private void initializeSelectionFromCache() {
        // Both may come back null; shouldRequestForLocation treats a missing city or missing
        // details as needing a new selection.
        selectionDetails = fileCacheUtil.readObject(FILE_CACHE_SELECTION, SelectionDetails.class, null);
        selectedCity     = fileCacheUtil.readObject(FILE_CACHE_SELECTED_CITY, SelectedCity.class, null);
    }

    public SelectedCity getSelectedCity() {
        return selectedCity;
    }

    public void setSelectedCity(SelectedCity selectedCity) {
        // Drops any chosen saved location id first; setSelectedLocation sets its id again after
        // this call returns.
        clearSelectedLocation();
        this.selectedCity = selectedCity;

        // A null city deletes the cached entry, so a restart also sees no city; a non-null city is
        // persisted.
        if (selectedCity != null) {
            fileCacheUtil.writeObject(FILE_CACHE_SELECTED_CITY, selectedCity);
        } else {
            fileCacheUtil.deleteFile(FILE_CACHE_SELECTED_CITY);
        }

        // Runs for null as well, so the selection details are renewed even when the city is
        // cleared.
        markLatestCitySelection();
    }

    public void markLatestCitySelection() {
        // The new object replaces the old one in memory and in cache; shouldRequestForLocation
        // reads its lastUpdated to judge its age.
        selectionDetails = new SelectionDetails();
        fileCacheUtil.writeObject(FILE_CACHE_SELECTION, selectionDetails);
    }

    /**
     * Checks whether the city selection is missing or older than 12 hours.
     * @return true if no selection was made or the selection is older than 12 hours.
     */
    public boolean shouldRequestForLocation() {
        // Any missing piece counts as no selection.
        if (selectedCity == null
            || selectionDetails == null
            || selectionDetails.lastUpdated == null) {
            return true;
        }

        final long lastUpdatedInMilli = selectionDetails.lastUpdated.getTime();
        // 720 * 60 * 1000 = 43,200,000 ms. Example: a last update at 08:00 gives true only after
        // 20:00; at exactly 20:00 the strict comparison still returns false.
        final long thresholdInMilli   = REQUIRE_SELECTION_TIME_IN_MINUTES * 60 * 1000;

        return lastUpdatedInMilli + thresholdInMilli < new Date().getTime();
    }

    private void initializeLocationsFromCache() {
        // An empty list is passed as the fallback value for the read; locationsToMap then indexes
        // whatever was loaded.
        locationList = fileCacheUtil.readObject(ZenLocationManager.FILE_CACHE_CLIENT_LOCATIONS, ClientLocationListData.class, new ClientLocationListData());
        locationsToMap();
    }

    private void locationsSaveToCache() {
        // Anything that changes locationList or its list must call this, so the cache and
        // locationMap match the list.
        if (locationList != null) {
            fileCacheUtil.writeObject(ZenLocationManager.FILE_CACHE_CLIENT_LOCATIONS, locationList);
        }
        locationsToMap();
    }

    private void locationsToMap() {
        // A new array every time, so ids removed from the list also leave the index; if an id
        // appears twice, the later entry replaces the earlier one.
        locationMap = new LongSparseArray<>();
        for (ClientLocationData location : locationList.list) {
            locationMap.put(location.getLocationId(), location);
        }
    }

    public boolean isReloading() {
        return reloading;
    }

    public boolean hasClientLocations() {
        return getCachedLocations().size() > 0;
    }

    public List<ClientLocation> getCachedLocations() {
        // Returns a copy, so callers cannot add to or remove from the internal list; the items
        // themselves are shared.
        return new ArrayList<>(locationList.list);
    }

    public ClientLocation getLocation(long locationId) {
        // Returns null for an id that is not in the map.
        return locationMap.get(locationId);
    }

    public long getSelectedLocationId() {
        return mSelectedLocationId;
    }

    public ClientLocation getSelectedLocation() {
        // Null when nothing is selected (-1) or when the selected id is no longer cached.
        return getLocation(mSelectedLocationId);
    }

    public void setSelectedLocation(ClientLocation clientLocation) {
        if (clientLocation == null) {
            clearSelectedLocation();
            return;
        }
        // Setting the city also clears the selected id and renews the selection details, so the id
        // must be assigned afterwards or it would be reset to -1.
        SelectedCity selectedCity = SelectedCity.fromClientLocation(clientLocation);

        setSelectedCity(selectedCity);

        mSelectedLocationId = clientLocation.getLocationId();
    }

    public void clearSelectedLocation() {
        // Only the id is reset; the selected city stays as it is.
        mSelectedLocationId = -1;
    }

    public ClientLocation getFirstNearLocation(double latitude, double longitude) {
        // within 500 meters
        return getNearestLocation(latitude, longitude, 500.0F);
    }

    public ClientLocation getNearestLocation(double latitude, double longitude) {
        // With Float.MAX_VALUE as the limit, any cached location can qualify.
        return getNearestLocation(latitude, longitude, Float.MAX_VALUE);
    }

    public ClientLocation getNearestLocation(double latitude, double longitude, float maxDistance) {
        // distanceBetween writes the distance in metres into results[0]; the same array is reused
        // for every location.
        float[] results = {0};
        ClientLocation nearestLocation = null;
        for (ClientLocation location : getCachedLocations()) {
            Location.distanceBetween(
                    latitude, longitude,
                    location.getLatitude(), location.getLongitude(),
                    results);

            // maxDistance shrinks to the best distance so far, so later locations must be strictly
            // closer. Example with a limit of 500 and distances 800, 300, 300: the first is
            // skipped, the second wins and lowers the limit to 300, and the third only ties, so it
            // is ignored.
            if (results[0] < maxDistance) {
                maxDistance = results[0];
                nearestLocation = location;
            }
        }
        return nearestLocation;
    }

    public void reloadLocations() {
        // With no signed-in user there is no request and no event, and reloading stays unchanged.
        User currentUser = AccountManager.getSharedInstance().getCurrentUser();
        if (currentUser == null) {
            return;
        }

        long userId = currentUser.getUserId();

        // If a reload is already in flight, this call does nothing more; the pending reply still
        // posts LocationListUpdated.
        if (reloading) {
            return;
        }

        reloading = true;

        ClientLocationListGetRequest.Listener listener = new ClientLocationListGetRequest.Listener() {
            @Override
            public void onResponse(ClientLocationListData listData, String message) {
                runOnMain(() -> {
                    // A null reply keeps the cached data, but the flag is still cleared and the
                    // event still posted, so subscribers cannot take the event to mean the list
                    // changed.
                    if (listData != null) {
                        locationList = listData;
                        locationsSaveToCache();
                    }

                    reloading = false;

                    mEventBus.post(new LocationListUpdated());
                });
            }
        };

        Networking.getInstance().enqueueRequest(new ClientLocationListGetRequest(userId, listener));
    }

    public void addLocation(ClientLocationInfo info,
                            UpdateCallback       callback) {
        if (callback == null) {
            // A no-op callback replaces null, so the reply and error paths can call it without
            // checks.
            callback = (locationData, status) -> { /* nothing */ };
        }

        // An effectively final copy, needed for use inside the lambdas.
        UpdateCallback fCallback = callback;

        User currentUser = AccountManager.getSharedInstance().getCurrentUser();
        if (currentUser == null) {
            // The failure goes through runOnMain, the same path a server reply takes.
            runOnMain(() -> fCallback.onFinish(null, "Not logged in"));
            return;
        }

        long userId = currentUser.getUserId();

        ClientLocationCreateRequest.Listener listener = new ClientLocationCreateRequest.Listener() {
            @Override
            public void onResponse(ClientLocationData location, String message) {
                runOnMain(() -> {
                    if (location != null) {
                        // The object from the reply is appended and cached, not info.
                        locationList.list.add(location);
                        locationsSaveToCache();

                        // Tracked only when creation succeeded.
                        LorladorAnalytics.getSharedInstance().trackAddedALocationEvent(info.getType());
                    }

                    fCallback.onFinish(location, message);
                });
            }
        };

        Networking.getInstance().enqueueRequest(new ClientLocationCreateRequest(
                userId,
                info,
                listener));
    }

    public void updateLocation(ClientLocationInfo info,
                               UpdateCallback       callback) {
        if (callback == null) {
            callback = (locationData, status) -> { /* nothing */ };
        }

        UpdateCallback fCallback = callback;

        // Unlike add and remove, no signed-in check is made before sending.
        ClientLocationUpdateRequest.Listener listener = new ClientLocationUpdateRequest.Listener() {
            @Override
            public void onResponse(boolean success, String message) {
                runOnMain(() -> {
                    // What the callback receives: null on failure; on success, the cached entry
                    // after updating it, or info itself when no cached entry has that id.
                    ClientLocation location = info;
                    if (success) {
                        ClientLocationData data = ListUtil.find(
                                locationList.list,
                                item -> item.getLocationId() == info.getLocationId());
                        if (data != null) {
                            // Edits the cached object in place, so a ClientLocation already
                            // returned by getLocation for this id shows the change.
                            data.update(info);
                            locationsSaveToCache();
                            location = data;
                        }
                    } else {
                        location = null;
                    }

                    fCallback.onFinish(location, message);
                });
            }
        };

        Networking.getInstance().enqueueRequest(new ClientLocationUpdateRequest(
                info,
                listener));
    }

    public void removeLocation(long locationId, FinishCallback callback) {
        if (callback == null) {
            // The inherited DefaultFinishCallback is used when none is given.
            callback = DefaultFinishCallback;
        }

        FinishCallback fCallback = callback;

        User currentUser = AccountManager.getSharedInstance().getCurrentUser();
        if (currentUser == null) {
            runOnMain(() -> fCallback.onFinish(false, "Not logged in"));
            return;
        }

        ClientLocationDeleteRequest.Listener listener = new ClientLocationDeleteRequest.Listener() {
            @Override
            public void onResponse(boolean success, String message) {
                runOnMain(() -> {
                    // The index is looked up when the reply arrives, so changes to the list made
                    // while the request ran are taken into account; -1 means the id is not cached.
                    int locationIndex = ListUtil.indexOf(
                            locationList.list,
                            data -> data.getLocationId() == locationId);

                    // A success for an id that is not cached changes nothing locally but still
                    // reports success to the callback.
                    if (success && locationIndex >= 0) {
                        locationList.list.remove(locationIndex);
                        locationsSaveToCache();

                        // so if we're deleting the selected location
                        // we'll clear the selected
                        if (mSelectedLocationId == locationId) {
                            mSelectedLocationId = -1;
                        }

                        LorladorAnalytics.getSharedInstance().trackRemovedALocaton();
                    }

                    fCallback.onFinish(success, message);
                });
            }
        };

        Networking.getInstance().enqueueRequest(new ClientLocationDeleteRequest(
                locationId,
                listener));
    }

    public void loadGeoLocation(double latitude, double longitude, LoadGeoLocationCallback callback) {
        if (callback == null) {
            callback = (locationData, status) -> { /* nothing */ };
        }

        LoadGeoLocationCallback fCallback = callback;

        GeoLocationGetRequest.Listener listener = new GeoLocationGetRequest.Listener() {
            @Override
            public void onResponse(GeoLocationData locationData, String message) {
                runOnMain(() -> fCallback.onFinish(locationData, message));
            }
        };

        GeoLocationGetRequest req = new GeoLocationGetRequest(
                latitude, longitude,
                listener);
        // Three retries here, against two for each of the search requests below.
        req.setRetryCount(3);

        Networking.getInstance().enqueueRequest(req);
    }

    @SuppressWarnings("unchecked")
    public void loadSearchedLocationList(String query, double latitude, double longitude, LoadSearchedLocationListCallback callback) {
        if (callback == null) {
            callback = (locationData, status) -> { /* nothing */ };
        }

        LoadSearchedLocationListCallback fCallback = callback;

        SearchedLocationListGetRequest.Listener listener = new SearchedLocationListGetRequest.Listener() {
            @Override
            public void onResponse(List<SearchedLocationData> locationDataList, String message) {
                runOnMain(() -> {
                    // Casting through List<?> reuses the same list without copying, which the
                    // annotation above allows despite the unchecked warning; a null reply stays
                    // null.
                    List<SearchedLocation> result = locationDataList == null ? null : (List<SearchedLocation>) (List<?>) locationDataList;
                    fCallback.onFinish(result, message);
                });
            }
        };

        SearchedLocationListGetRequest req = new SearchedLocationListGetRequest(
                query,
                listener);
        // The given coordinates are set as the center of the search request.
        req.setCenter(latitude, longitude);
        req.setRetryCount(2);

        Networking.getInstance().enqueueRequest(req);
    }

    public void loadSearchedCityList(String query, LoadSearchedCityListCallback callback) {
        if (callback == null) {
            callback = (cityList, status) -> { /* nothing */ };
        }

        LoadSearchedCityListCallback fCallback = callback;

        SearchedCityListGetRequest.Listener listener = new SearchedCityListGetRequest.Listener() {
            @Override
            public void onResponse(List<SearchedCity> cityList, String message) {
                runOnMain(() -> fCallback.onFinish(cityList, message));
            }
        };

        SearchedCityListGetRequest req = new SearchedCityListGetRequest(
                query,
                listener);
        req.setRetryCount(2);

        Networking.getInstance().enqueueRequest(req);
    }

    /**
     * An empty marker event posted on getEventBus() after every list reload reply; it carries no
     * data, so subscribers read getCachedLocations().
     */
    public static final class LocationListUpdated {}
}
