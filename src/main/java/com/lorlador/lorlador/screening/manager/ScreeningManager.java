/*
 * Holds the current user's screening session in one process-wide instance. startScreening clears
 * earlier state, sends a start request and stores the returned group of screenings. Each
 * updateScreening sends one answer and swaps the returned screening into that group. Request
 * callbacks move onto the main thread with runOnMain before they change state or call the caller's
 * FinishCallback. getScreeningData reads the group, so it needs a successful start first.
 */
package com.lorlador.lorlador.screening.manager;

import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.screening.api.ScreeningStartRequest;
import com.lorlador.lorlador.screening.api.ScreeningUpdateRequest;
import com.lorlador.lorlador.screening.api.data.GroupedScreeningData;
import com.lorlador.lorlador.screening.api.data.ScreeningData;
import com.lorlador.lorlador.screening.api.data.ScreeningDetailMultiWithCondition;
import com.lorlador.lorlador.screening.api.data.ScreeningSelectionEntry;
import com.lorlador.lorlador.screening.api.data.ScreeningStatus;

import java.util.ArrayList;
import java.util.List;

public class ScreeningManager extends BaseManager {
    private static final ScreeningManager smSharedInstance = new ScreeningManager();

    public static ScreeningManager getSharedInstance() {
        return smSharedInstance;
    }

    /**
     * Set only by a successful start response. It is null after reset and before that response
     * arrives.
     */
    private GroupedScreeningData groupData;

    @Override
    public void reset() {
        super.reset();

        groupData = null;
    }

    /**
     * Rebuilds the list with the entry whose id matches swapped for the server's copy, keeping the
     * order. For ids 1,2,3 and an update for 2, the result is [1, new 2, 3]. With no match the
     * list keeps the same entries, and nothing happens before a group is loaded.
     */
    private void replaceScreening(ScreeningData screeningData) {
        if (groupData == null) {
            return;
        }

        List<ScreeningData> updated = new ArrayList<>();

        for (ScreeningData data : groupData.screenings) {
            if (data.id == screeningData.id) {
                // replace
                data = screeningData;
            }

            updated.add(data);
        }

        groupData.screenings = updated;
    }

    /**
     * Returns the first screening, in list order, whose status is not DONE, or null once every one
     * is done.
     */
    public ScreeningData getScreeningData() {
        for (ScreeningData data : groupData.screenings) {
            if (data.getStatus() != ScreeningStatus.DONE) {
                return data;
            }
        }
        return null;
    }

    public void startScreening(final BookingInfo info, final FinishCallback callback) {
        // Clears the previous group so old screenings are not read while the new start request is
        // pending.
        reset();

        final long userId = AccountManager.getSharedInstance().getCurrentUserId();
        final ScreeningStartRequest request = new ScreeningStartRequest(userId, info, new ScreeningStartRequest.Listener() {
            @Override
            public void onResponse(GroupedScreeningData data) {
                runOnMain(() -> {
                    groupData = data;
                    callback.onFinish(true, null);
                });
            }

            @Override
            public void onError(ResponseErrorData errorData) {
                runOnMain(() ->
                        callback.onFinish(false, errorData.details)
                );
            }
        });

        // The start request is sent with the medical-id check switched off.
        request.setShouldCheckForMedicalId(false);

        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * The two overloads differ only in the answer type passed to ScreeningUpdateRequest and share
     * the same response handling through listener.
     */
    public void updateScreening(final ScreeningData data, final ScreeningSelectionEntry selected, final FinishCallback callback) {
        final long userId = AccountManager.getSharedInstance().getCurrentUserId();
        final ScreeningUpdateRequest request = new ScreeningUpdateRequest(userId, data, selected, listener(callback));
        Networking.getInstance().enqueueRequest(request);
    }

    public void updateScreening(final ScreeningData data, final ScreeningDetailMultiWithCondition selected, final FinishCallback callback) {
        final long userId = AccountManager.getSharedInstance().getCurrentUserId();
        final ScreeningUpdateRequest request = new ScreeningUpdateRequest(userId, data, selected, listener(callback));
        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * On success the returned screening replaces its old copy in groupData, then the callback
     * reports success. On error only the details string is passed on and groupData is left as it
     * was.
     */
    private ScreeningUpdateRequest.Listener listener(FinishCallback callback) {
        return new ScreeningUpdateRequest.Listener() {
            @Override
            public void onResponse(ScreeningData data) {
                runOnMain(() -> {
                    replaceScreening(data);
                    callback.onFinish(true, null);
                });
            }

            @Override
            public void onError(ResponseErrorData errorData) {
                runOnMain(() -> callback.onFinish(false, errorData.details));
            }
        };
    }

}
