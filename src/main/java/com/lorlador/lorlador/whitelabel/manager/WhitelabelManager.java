/*
 * Process-wide singleton that fetches the current user's pin detail, caches it, and records which
 * pin ids were marked handled. loadPinDetail stores each non-null response and posts
 * PinDetailUpdated on its own EventBus when a pin appears, disappears or changes id.
 * handledRequest hides a pin locally at once and posts PinDetailHandled only when the server call
 * succeeds. initialize or restart must run before handledRequest, since the id set is created
 * there.
 */
package com.lorlador.lorlador.whitelabel.manager;

import android.content.Context;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.whitelabel.api.WhiteLabelPinGetRequest;
import com.lorlador.lorlador.whitelabel.api.WhiteLabelPinHandledRequest;
import com.lorlador.lorlador.whitelabel.api.data.WhiteLabelPinDetail;
import com.lorlador.lorlador.whitelabel.api.data.WhiteLabelPinDetailResponse;

import de.greenrobot.event.EventBus;

import java.util.HashSet;

public class WhitelabelManager extends BaseManager {

    private static final WhitelabelManager smSharedInstance = new WhitelabelManager();

    public static WhitelabelManager getSharedInstance() {
        return smSharedInstance;
    }

    private final EventBus mEventBus = new EventBus();
    private WhiteLabelPinDetail whiteLabelPinDetail;
    /**
     * Ids the user has dealt with in this session; kept only in memory and emptied by restart.
     */
    private HashSet<Long> handledPinIds;

    private WhitelabelManager() { }

    public EventBus getEventBus() {
        return mEventBus;
    }

    @Override
    public void initialize(Context context) {
        super.initialize(context);
        restart();
    }

    public void restart() {
        whiteLabelPinDetail = null;
        handledPinIds = new HashSet<>();
    }

    public WhiteLabelPinDetail getCachedPinDetail() {
        WhiteLabelPinDetail detail = whiteLabelPinDetail;
        // A pin that has already been handled is no longer offered
        if (detail != null && handledPinIds.contains(detail.getId())) {
            detail = null;
        }

        return detail;
    }

    public void loadPinDetail() {
        long userId = AccountManager.getSharedInstance().getCurrentUserId();

        Networking.getInstance().enqueueRequest(
                new WhiteLabelPinGetRequest(userId, new WhiteLabelPinGetRequest.Listener() {
                    @Override
                    public void onResponse(WhiteLabelPinDetailResponse response, String error) {
                        runOnMain(() -> {
                            // A null response leaves the cache and listeners untouched, so a
                            // failed fetch never clears a pin that is already cached.
                            if (response != null) {
                                // Only presence or id decides a change: cached id 5 with a new id
                                // 5 posts nothing even if title or code differ, while cached id 5
                                // with new id 7, or null with a new pin, posts PinDetailUpdated.
                                final boolean hasChanges = (whiteLabelPinDetail != null && response.getRequest() == null)
                                        || (whiteLabelPinDetail == null && response.getRequest() != null)
                                        || (whiteLabelPinDetail != null && response.getRequest() != null
                                        && whiteLabelPinDetail.getId() != response.getRequest().getId());

                                // The cache is replaced even when no event is posted, so later
                                // reads see the newest fields.
                                whiteLabelPinDetail = response.getRequest();

                                if (hasChanges) {
                                    getEventBus().post(new PinDetailUpdated());
                                }
                            }
                        });
                    }
                })
        );
    }

    public void handledRequest(long pinId) {
        // Added before the network call, so getCachedPinDetail hides the pin even if the server
        // request fails.
        handledPinIds.add(pinId);
        Networking.getInstance().enqueueRequest(
                new WhiteLabelPinHandledRequest(pinId, new WhiteLabelPinHandledRequest.Listener() {
                    @Override
                    public void onResponse(boolean success, String error) {
                        // Failures post nothing, and the id stays in the handled set either way.
                        if (success) {
                            getEventBus().post(new PinDetailHandled());
                        }
                    }
                })
        );
    }

    public static final class PinDetailUpdated {
        public PinDetailUpdated() {
        }
    }

    public static final class PinDetailHandled {
        public PinDetailHandled() {
        }
    }
}
