/*
 * Keeps one process-wide copy of the current user's corporate event list and of one event
 * measurement, and refreshes the list from the server on a repeating 15-second timer while the app
 * is in the foreground. restart clears all three caches and then starts the timer. initialize
 * calls restart, sendToForeground starts the timer and sendToBackground cancels it. Each list
 * reply that carries a non-null event list replaces the cache, takes its first event as the cached
 * event and posts CorporateEventListUpdated on the manager's own EventBus. Network replies go
 * through runOnMain before any cache or callback is touched.
 */
package com.lorlador.lorlador.corporate_health.manager;

import android.content.Context;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.corporate_health.api.CorporateEventMeasurementGetRequest;
import com.lorlador.lorlador.corporate_health.api.GetCorporateEventListRequest;
import com.lorlador.lorlador.corporate_health.api.data.CorporateEventMeasurementData;
import com.lorlador.lorlador.corporate_health.api.data.CorporateEventResponseData;
import com.lorlador.lorlador.corporate_health.model.CorporateEvent;
import com.lorlador.lorlador.corporate_health.model.CorporateEventPersonalInfo;
import com.lorlador.lorlador.corporate_health.model.CorporateEventResponse;
import com.lorlador.lorlador.menu.medical.db.ape.CorporateEventMeasurement;

import de.greenrobot.event.EventBus;

public class CorporateHealthManager extends BaseManager {
    private static CorporateHealthManager smSharedInstance = new CorporateHealthManager();
    /**
     * A private bus rather than the library default, so subscribers must register through
     * getEventBus() to receive CorporateEventListUpdated.
     */
    private EventBus mEventBus = new EventBus();

    public static CorporateHealthManager getSharedInstance() {
        return smSharedInstance;
    }

    /**
     * Non-null exactly while the refresh chain is scheduled, and used by startChecker as the guard
     * against starting a second chain.
     */
    private Runnable checkStatusRunnable;

    private CorporateEventResponse corporateEventResponse;
    private CorporateEvent cachedCorporateEvent;
    private CorporateEventMeasurement cachedCorporateEventMeasurement;

    private CorporateHealthManager() {}

    public interface MeasurementCallback {
        void onFinish(CorporateEventMeasurement corporateEventMeasurement, String message);
    }

    public interface CorporateEventResponseCallback {
        void onFinish(CorporateEventResponse response);
    }

    @Override
    public void initialize(Context context) {
        super.initialize(context);

        // Start from fresh data
        restart();
    }

    public interface CorporateEventPersonalInfoListCallback {
        void onFinish(CorporateEvent corporateEvent, CorporateEventPersonalInfo corporateEventPersonalInfo);
    }

    public CorporateEventResponse getCorporateEventResponse() {
        return this.corporateEventResponse;
    }

    public void restart() {
        corporateEventResponse = null;
        cachedCorporateEvent = null;
        cachedCorporateEventMeasurement = null;
        // If the timer is already running, startChecker does nothing and the existing schedule
        // continues; the next tick refills the caches cleared above.
        startChecker();
    }

    public EventBus getEventBus() {
        return mEventBus;
    }



    public void sendToForeground() {
        startChecker();
    }

    public void sendToBackground() {
        removeCheckStatusRunnable();
    }

    private void startChecker() {

        if (this.checkStatusRunnable == null) {

            this.checkStatusRunnable = new Runnable() {
                @Override
                public void run() {
                    getCorporateEvent(null);

                    // The runnable reposts itself, so the chain keeps running every 15 seconds
                    // until removeCheckStatusRunnable removes it from the handler.
                    getHandler().postDelayed(this, 15000);
                }
            };

            // Runs the first refresh at once, on the calling thread, so the list is requested
            // without waiting for the first 15-second delay.
            this.checkStatusRunnable.run();
        }
    }

    private void removeCheckStatusRunnable() {

        if (this.checkStatusRunnable != null) {
            getHandler().removeCallbacks(this.checkStatusRunnable);
            // Clearing the field lets the next startChecker build and start a fresh chain.
            this.checkStatusRunnable = null;
        }
    }

    public CorporateEvent getCachedCorporateEvent() {
        return this.cachedCorporateEvent;
    }

    public CorporateEventMeasurement getCachedCorporateEventMeasurement() {
        return this.cachedCorporateEventMeasurement;
    }

    public void fetchMeasurements(MeasurementCallback callback) {
        long userId = AccountManager.getSharedInstance().getCurrentUserId();
        // With no event cached yet, the request is still sent, using event id 0.
        long eventId = this.cachedCorporateEvent != null ? this.cachedCorporateEvent.getId() : 0;
        fetchMeasurements(eventId, userId, callback);
    }

    public void fetchMeasurements(long eventId, final long userId, final MeasurementCallback callback) {

        CorporateEventMeasurementGetRequest.Listener listener = new CorporateEventMeasurementGetRequest.Listener() {
            @Override
            public void onResponse(CorporateEventMeasurementData data, String message) {

                CorporateHealthManager.this.runOnMain(() -> {

                    // The measurement is cached only inside this branch, so a call with a null
                    // callback does not change cachedCorporateEventMeasurement.
                    if (callback != null) {

                        cachedCorporateEventMeasurement = data;

                        callback.onFinish(data, message);
                    }
                });
            }
        };
        CorporateEventMeasurementGetRequest request = new CorporateEventMeasurementGetRequest(eventId, userId, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    public void getCorporateEvent(final CorporateEventResponseCallback callback) {

        long userId = AccountManager.getSharedInstance().getCurrentUserId();

        GetCorporateEventListRequest request = new GetCorporateEventListRequest(userId, new GetCorporateEventListRequest.Listener() {
            @Override
            public void onResponse(CorporateEventResponseData data, String message) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {

                        // Null data or a null event list leaves the previous cache untouched,
                        // posts no event and skips the callback. An empty list is stored, and the
                        // cached event becomes null.
                        if (data != null && data.getEvents() != null) {

                            corporateEventResponse = data;

                            // Cache the first event on the list
                            cachedCorporateEvent = data.getEvents().size() > 0 ? data.getEvents().get(0) : null;

                            // Posted before the callback, so bus subscribers and the caller both
                            // see the already updated caches.
                            getEventBus().post(new CorporateEventListUpdated());

                            if (callback != null) {
                                callback.onFinish(data);
                            }
                        }
                    }
                });
            }
        });
        Networking.getInstance().enqueueRequest(request);
    }


    /**
     * Carries no data. Subscribers read getCorporateEventResponse or getCachedCorporateEvent after
     * receiving it.
     */
    public static final class CorporateEventListUpdated {}
}
