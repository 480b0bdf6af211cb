/*
 * Holds the user's corporate work detail, mirrored to a file cache so it survives restarts,
 * together with the employee's last known position, and runs a periodic location poll that reports
 * the device position to the server. initialize loads preferences, restores the cached detail and
 * its position, then starts polling if the user is logged in; reset clears the detail and its
 * cache file and stops polling. A poll tick fetches a location only when a corporate partner is
 * assigned, the context is still alive, permission, location services and the user preference all
 * allow it, and no fetch is already running. A successful send replaces the position and posts
 * EmployeePositionUpdated on the manager's own EventBus.
 */
package com.lorlador.lorlador.corporate_health.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.corporate_health.api.GetCorporateWorkRequest;
import com.lorlador.lorlador.corporate_health.api.GetEmployeeCorporateDetailsRequest;
import com.lorlador.lorlador.corporate_health.api.RecordTemperatureRequest;
import com.lorlador.lorlador.corporate_health.api.SendTrackedLocationRequest;
import com.lorlador.lorlador.corporate_health.api.data.CorporateEmployeePosition;
import com.lorlador.lorlador.corporate_health.api.data.CorporateEmployeeResponse;
import com.lorlador.lorlador.corporate_health.api.data.CorporateWorkDetailData;
import com.lorlador.lorlador.corporate_health.model.CorporateEmployee;
import com.lorlador.lorlador.corporate_health.model.CorporateWorkDetail;
import com.lorlador.lorlador.featured.model.FeaturedBooking;
import com.lorlador.lorlador.location.LocationHelper;
import com.lorlador.lorlador.location.LocationManager;
import com.lorlador.lorlador.util.FileCacheUtil;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * This class handles Corporate Work data from server
 */
public class CorporateManager extends BaseManager {

    /**
     * Created eagerly, but prefs and fileCacheUtil stay null until initialize runs, so methods
     * that read them need initialize to have been called first.
     */
    private static final CorporateManager smSharedInstance = new CorporateManager();
    public static CorporateManager getSharedInstance() {
        return smSharedInstance;
    }

    private static final String FILE_CACHE_WORK_DETAIL = "CorporateManagerWorkDetail";
    private static final String LOCATION_TRACKING_PREFS_KEY = "CORPORATE_LOCATION_TRACKING";
    /**
     * 15 seconds, used both as the default delay before the first poll and as the gap between
     * later polls.
     */
    private static final long LOCATION_TRACKING_TIME_IN_MILLIS = 15 * 1000;
    private final EventBus eventBus = new EventBus();

    private CorporateWorkDetailData workDetail;
    private CorporateEmployeePosition employeePosition;

    /**
     * Held weakly so the poll does not keep a context alive; once it is collected, each tick
     * returns early without fetching.
     */
    private WeakReference<Context> locationPollContextRef;
    /**
     * The identity of this handler marks the current polling session; a running tick compares
     * against it to find out whether it has been superseded.
     */
    private Handler locationPollHandler;

    /**
     * Blocks overlapping location fetches. It is cleared on timeout, on retrieval and when polling
     * stops.
     */
    private boolean isQueryingLocation;
    private FileCacheUtil fileCacheUtil;
    private SharedPreferences prefs;

    private CorporateManager() {
        // Prevent direct instantiation
    }

    public interface CorporateEmployeeCallback {
        void onFinish(final CorporateEmployee corporateEmployee, final String message);
    }

    @Override
    public void initialize(Context context) {
        super.initialize(context);

        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);

        this.fileCacheUtil = new FileCacheUtil(context);

        workDetailInitializeFromCache();

        startLocationPolling(context);
    }

    @Override
    public void reset() {
        super.reset();

        // Clear work data
        this.workDetail = null;
        // Because workDetail is now null, this deletes the cache file instead of writing it.
        workDetailSaveToCache();

        // Clear employee position data
        this.employeePosition = null;

        // Stop location polling
        stopLocationPolling();
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    private void workDetailInitializeFromCache() {
        // Passes null as the default value for readObject.
        this.workDetail = fileCacheUtil.readObject(FILE_CACHE_WORK_DETAIL, CorporateWorkDetailData.class, null);
        // The position is assigned only when the detail carries one, so otherwise the current
        // position is kept.
        updateEmployeePositionFromDetails();
    }

    private void workDetailSaveToCache() {

        if (this.workDetail != null) {
            fileCacheUtil.writeObject(FILE_CACHE_WORK_DETAIL, workDetail);
        } else {
            fileCacheUtil.deleteFile(FILE_CACHE_WORK_DETAIL);
        }
    }

    public void reloadWorkDetails(BaseManager.FinishCallback callback) {
        // Substituting DefaultFinishCallback lets the reply handler call onFinish without a null
        // check.
        final BaseManager.FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;

        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        Networking.getInstance().enqueueRequest(new GetCorporateWorkRequest(userId, new GetCorporateWorkRequest.Listener() {
            @Override
            public void onResponse(CorporateWorkDetailData data, String message) {
                runOnMain(() -> {

                    // On null data the call reports false and leaves the previous detail, cache
                    // file and position unchanged.
                    boolean isSuccess = false;

                    if (data != null) {

                        isSuccess = true;

                        workDetail = data;

                        // If corporation partner is no longer assigned but tracking is still enabled
                        // Disable it
                        if (data.getCorporatePartner() == null) {
                            // Switching the preference off makes later ticks stop at the
                            // isTrackingLocation check. The null partner alone already ends each
                            // tick early.
                            setPrefsTrackingLocation(false);
                        }

                        workDetailSaveToCache();

                        updateEmployeePositionFromDetails();
                    }

                    // Called on both success and failure, after the cache and position have been
                    // updated.
                    fCallback.onFinish(isSuccess, message);
                });
            }
        }));
    }

    public void fetchEmployeeDetails(long corporateId, String code, String employeeId, CorporateEmployeeCallback callback) {

        GetEmployeeCorporateDetailsRequest.Listener listener = new GetEmployeeCorporateDetailsRequest.Listener() {
            @Override
            public void onResponse(CorporateEmployeeResponse data, String message) {
                runOnMain(() -> {
                    if (callback != null) {
                        callback.onFinish(data, message);
                    }
                });
            }
        };

        // The request takes code, corporateId and employeeId in a different order from this
        // method's parameters.
        GetEmployeeCorporateDetailsRequest request = new GetEmployeeCorporateDetailsRequest(code, corporateId, employeeId, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    public void recordTemperatureDetail(String code, String temp, CorporateEmployeeCallback callback) {

        RecordTemperatureRequest.Listener listener = new RecordTemperatureRequest.Listener() {
            @Override
            public void onResponse(CorporateEmployeeResponse data, String message) {
                runOnMain(() -> {
                    if (callback != null) {
                        callback.onFinish(data, message);
                    }
                });
            }
        };

        RecordTemperatureRequest request = new RecordTemperatureRequest(code, temp, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * @return CorporateWork object.  This will be null if corporate work is not yet received from server
     */
    public CorporateWorkDetail getWorkDetail() {
        return this.workDetail;
    }

    public List<FeaturedBooking> getCorporateBookings() {
        // Returns a new empty list when no detail has been loaded; otherwise it returns whatever
        // getBookings returns.
        return this.workDetail != null ? this.workDetail.getBookings() : new ArrayList<>();
    }


    public boolean isTrackingLocation(Context context) {
        // All three must hold: location permission granted, location services enabled and the user
        // preference set.
        return LocationHelper.isLocationPermitted(context) && LocationManager.getSharedInstance().isLocationEnabled() && isPrefsTrackingLocation();
    }

    public boolean isPrefsTrackingLocation() {
        // Defaults to false, so tracking stays off until the user enables it.
        return this.prefs.getBoolean(LOCATION_TRACKING_PREFS_KEY, false);
    }

    public void setPrefsTrackingLocation(boolean isTracking) {
        this.prefs.edit()
            .putBoolean(LOCATION_TRACKING_PREFS_KEY, isTracking)
            .apply();
    }

    public void restartLocationTracking(Context context) {
        // Enable tracking immediately
        startLocationPolling(context.getApplicationContext(), 0);
    }

    /**
     * Polls only when logged in, with the first tick after LOCATION_TRACKING_TIME_IN_MILLIS. If
     * the user is not logged in, any earlier session is left as it is.
     */
    private void startLocationPolling(Context context) {

        // Assume that polling will only be started if user is logged in
        if (AccountManager.getSharedInstance().isLoggedIn()) {

            // Start location polling
            startLocationPolling(context, LOCATION_TRACKING_TIME_IN_MILLIS);
        }
    }

    private void startLocationPolling(Context context, long initialDelay) {

        // Cancels any previous session first, so at most one live chain keeps rescheduling itself.
        stopLocationPolling();

        this.locationPollContextRef = new WeakReference<>(context);
        // Only the first tick is posted on this handler; later ticks go through runOnMainDelayed,
        // so stopping them depends on the handler identity check inside run.
        Handler handler = new Handler(context.getMainLooper());
        this.locationPollHandler = handler;

        // First poll after the initial delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                triggerLocationPolling();

                // After stopLocationPolling, or after a new start replaced the handler, the field
                // no longer matches. For example, a restart creates handler B, so the old runnable
                // on handler A sees A != B and does not repost.
                if (handler == locationPollHandler) {
                    // Still polling.  Queue another instance of this runnable
                    runOnMainDelayed(this, LOCATION_TRACKING_TIME_IN_MILLIS);
                }
            }
        }, initialDelay);
    }

    private void stopLocationPolling() {

        if (this.locationPollHandler != null) {
            // A null token removes every pending callback and message on this handler, which
            // cancels a first tick that has not run yet.
            this.locationPollHandler.removeCallbacksAndMessages(null);
            this.locationPollHandler = null;
        }

        if (this.locationPollContextRef != null) {
            this.locationPollContextRef = null;
        }

        // Resetting the flag lets a new session fetch at once. A late callback from the old fetch
        // will only set the flag to false again.
        this.isQueryingLocation = false;
    }

    private void triggerLocationPolling() {
        // Ensure that corporate work is active
        if (this.workDetail == null || this.workDetail.getCorporatePartner() == null) {
            // Without an assigned corporate partner there is nothing to report, so the tick does
            // nothing.
            return;
        }

        // Ensure there is a context
        Context context = this.locationPollContextRef != null ? this.locationPollContextRef.get() : null;
        if (context == null) {
            return;
        }

        // Ensure location tracking is enabled by the user
        if (!isTrackingLocation(context)) {
            return;
        }

        // Ensure no other call to fetch location is active
        if (this.isQueryingLocation) {
            return;
        }

        // Set before the asynchronous fetch starts, so ticks that arrive during the fetch return
        // at the check above.
        this.isQueryingLocation = true;

        // Do fetch location
        LocationManager.getSharedInstance().fetchCurrentLocation(context, 10 * 1000, new LocationManager.LocationCallback() {
            @Override
            public void onLocationTimeout(Location lastLocation) {
                // On timeout nothing is sent; the last known location passed in is ignored.
                isQueryingLocation = false;
            }

            @Override
            public void onLocationRetrieved(Location location) {
                isQueryingLocation = false;

                sendTrackedLocation(location.getLatitude(), location.getLongitude());
            }
        });
    }

    public void sendTrackedLocation(final double latitude, final double longitude) {
        sendTrackedLocation(latitude, longitude, null);
    }

    public void sendTrackedLocation(final double latitude, final double longitude, final BaseManager.FinishCallback callback) {
        SendTrackedLocationRequest.Listener listener = new SendTrackedLocationRequest.Listener() {
            @Override
            public void onResponse(boolean isSuccess, String message) {
                runOnMain(() -> {
                    // On failure the stored position is kept and no update event is posted.
                    if (isSuccess) {
                        updateEmployeePosition(latitude, longitude);
                    }

                    if (callback != null) {
                        callback.onFinish(isSuccess, message);
                    }
                });
            }
        };

        SendTrackedLocationRequest request = new SendTrackedLocationRequest(latitude, longitude, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    private void updateEmployeePosition(final double latitude, final double longitude) {
        // Replaces any position taken from the server's work detail with the coordinates that were
        // just sent.
        this.employeePosition = CorporateEmployeePosition.create(latitude, longitude);

        getEventBus().post(new EmployeePositionUpdated());
    }

    private void updateEmployeePositionFromDetails() {

        // Overwrites the position only when the whole chain down to the position is non-null;
        // otherwise the current value is kept.
        if (this.workDetail != null
            && this.workDetail.getCheckerSetting() != null
            && this.workDetail.getCheckerSetting().getEmployeePosition() != null) {

            this.employeePosition = this.workDetail.getCheckerSetting().getEmployeePosition();
        }
    }

    public CorporateEmployeePosition getEmployeePosition() {
        return this.employeePosition;
    }

    /**
     * Carries no data. Subscribers read getEmployeePosition after receiving it.
     */
    public static class EmployeePositionUpdated {}
}
