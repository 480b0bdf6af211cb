/*
 * Keeps one process-wide cache of waitlist info keyed by type id and fills it from the network.
 * reloadInfo fetches a type's info and stores it; createRecord posts a new record and attaches the
 * returned record to info that is already cached; cachedType and cachedRecord read the stored
 * values. Both network calls send the current user id from AccountManager, handle their result
 * inside runOnMain, update the cache there before calling the caller's callback, and report
 * success as a non-null result. reset empties the cache.
 */
package com.lorlador.lorlador.waitlist;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.waitlist.api.WaitlistInfoGetRequest;
import com.lorlador.lorlador.waitlist.api.WaitlistRecordCreateRequest;
import com.lorlador.lorlador.waitlist.model.WaitlistInfo;
import com.lorlador.lorlador.waitlist.model.WaitlistRecord;
import com.lorlador.lorlador.waitlist.model.WaitlistRecordNew;
import com.lorlador.lorlador.waitlist.model.WaitlistType;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class WaitlistManager extends BaseManager {
    private static final WaitlistManager smSharedInstance = new WaitlistManager();

    /**
     * Entries are keyed by the id inside each response's type, not by the id that was requested.
     * They stay until reset or until a later reload of the same type replaces them.
     */
    private final Map<Long, WaitlistInfo> cache = new HashMap<>();
    /**
     * A private bus instance, separate from EventBus.getDefault(), so subscribers must register
     * through getEventBus to receive its events.
     */
    private final EventBus mEventBus = new EventBus();

    private WaitlistManager() {
    }

    public static WaitlistManager getSharedInstance() {
        return smSharedInstance;
    }


    @Override
    public void reset() {
        super.reset();
        cache.clear();
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public WaitlistType cachedType(long typeId) {
        WaitlistInfo info = cache.get(typeId);
        return info != null ? info.getType() : null;
    }

    /**
     * Returns null both when the type was never loaded and when the loaded info carries no record.
     */
    public WaitlistRecord cachedRecord(long typeId) {
        WaitlistInfo info = cache.get(typeId);
        return info != null ? info.getRecord() : null;
    }

    public void reloadInfo(final long typeId, FinishDetailCallback callback) {
        final FinishDetailCallback fCallback = callback != null ? callback : DefaultFinishDetailCallback;

        WaitlistInfoGetRequest.Listener listener = new WaitlistInfoGetRequest.Listener() {
            @Override
            public void onResponse(final WaitlistInfo info, final ResponseErrorData responseError) {
                runOnMain(() -> {
                    if (info != null) {
                        // The info is stored before the callback runs, so the callback can already
                        // read the new values through cachedType and cachedRecord.
                        cache.put(info.getType().getId(), info);
                    }
                    fCallback.onFinish(info != null, responseError);
                });
            }
        };

        long currentUserId = AccountManager.getSharedInstance().getCurrentUserId();

        Networking.getInstance().enqueueRequest(new WaitlistInfoGetRequest(currentUserId, typeId, listener));
    }

    public void createRecord(final long typeId, WaitlistRecordNew recordNew, FinishDetailCallback callback) {
        final FinishDetailCallback fCallback = callback != null ? callback : DefaultFinishDetailCallback;

        WaitlistRecordCreateRequest.Listener listener = new WaitlistRecordCreateRequest.Listener() {
            @Override
            public void onResponse(final WaitlistRecord record, final ResponseErrorData responseError) {
                runOnMain(() -> {
                    if (record != null) {
                        // Only info that reloadInfo has already cached is updated; without it the
                        // new record is reported to the callback but not kept.
                        WaitlistInfo info = cache.get(typeId);
                        if (info != null) {
                            info.setRecord(record);
                        }
                    }
                    fCallback.onFinish(record != null, responseError);
                });
            }
        };

        long currentUserId = AccountManager.getSharedInstance().getCurrentUserId();

        Networking.getInstance().enqueueRequest(new WaitlistRecordCreateRequest(currentUserId, recordNew, listener));
    }
}
