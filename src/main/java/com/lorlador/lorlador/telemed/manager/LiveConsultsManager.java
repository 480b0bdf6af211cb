/*
 * Keeps the single shared copy of the active live consultation and its raw state string, and
 * changes both through asynchronous network requests. Each request is queued on Networking, and
 * its listener applies results inside runOnMain, then reports to the caller's FinishCallback and
 * posts a SyncStatusUpdated event on the manager's own EventBus. While the app is in the
 * foreground, a self-reposting runnable calls syncState every ten seconds. The loading and
 * isUpdatingState flags keep a poll from starting while another sync or a ready, cancel or end
 * call is still waiting for its response. Participant room data is cached per consultation id.
 */
package com.lorlador.lorlador.telemed.manager;

import android.content.Context;

import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.telemed.api.ConsultationCancelRequest;
import com.lorlador.lorlador.telemed.api.ConsultationEndRequest;
import com.lorlador.lorlador.telemed.api.ConsultationGetDoctorProfileRequest;
import com.lorlador.lorlador.telemed.api.ConsultationGetParticipantRequest;
import com.lorlador.lorlador.telemed.api.ConsultationReadyRequest;
import com.lorlador.lorlador.telemed.api.GetConsultationStateRequest;
import com.lorlador.lorlador.telemed.api.RateConsultationRequest;
import com.lorlador.lorlador.telemed.api.data.ConsultationData;
import com.lorlador.lorlador.telemed.api.data.ConsultationParticipantData;
import com.lorlador.lorlador.telemed.api.data.ConsultationStateData;
import com.lorlador.lorlador.telemed.model.ConsultState;
import com.lorlador.lorlador.telemed.model.Consultation;
import com.lorlador.lorlador.telemed.model.ConsultationParticipant;
import com.lorlador.lorlador.telemed.model.ProviderDisplayInfo;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class LiveConsultsManager extends BaseManager {
    /*
     * Start of singleton code
     */
    private final static LiveConsultsManager smSharedInstance;
    static {
        // The instance is created eagerly in the static initializer, and the private constructor
        // leaves getSharedInstance as the only way to reach it.
        smSharedInstance = new LiveConsultsManager();
    }
    public static LiveConsultsManager getSharedInstance() {
        return smSharedInstance;
    }
    private LiveConsultsManager() {}
    /*
     * End of singleton code
     */

    public static class SyncStatusUpdated {
        /**
         * Posted after a successful call has changed the stored consultation or state string.
         */
        public SyncStatusUpdated() {}
    }
    /**
     * Posted whenever syncState sets or clears the loading flag.
     */
    public static class LoadingStateUpdated {
        public LoadingStateUpdated() {}
    }

    /**
     * Both callbacks receive either a result or null with an error message, and they are invoked
     * inside runOnMain.
     */
    public interface ConsultationParticipantCallback {
        void onFinish(ConsultationParticipant participant, String errorMessage);
    }
    public interface ConsultationDoctorProfileCallback {
        void onFinish(ProviderDisplayInfo profile, String errorMessage);
    }

    //region Fields
    private boolean loading = false;
    /**
     * The raw server string, parsed again by ConsultState.fromString on every getState call.
     */
    private String stateRaw;
    /**
     * Changed only through setLastState and cleared by reset; syncState never touches it.
     */
    private String lastStateRaw;
    private ConsultationData consultation;
    private final Map<Long, ConsultationParticipantData> participantDataMap = new HashMap<>();

    /**
     * Non-null exactly while polling is scheduled, which is how startChecker avoids starting a
     * second loop.
     */
    private Runnable checkStatusRunnable = null;

    /**
     * A private bus, not the default one, so subscribers must register on getEventBus() to receive
     * these events.
     */
    private final EventBus eventBus = new EventBus();
    /**
     * True while a ready, cancel or end request is waiting for its response; syncState skips
     * during that time, so a poll cannot overwrite the state those calls set.
     */
    private boolean isUpdatingState = false;
    //endregion

    //region Initialization methods
    @Override
    public void initialize(Context context) {
        super.initialize(context);
        this.loading = false;
        // reset clears the consultation data but leaves the polling runnable and isUpdatingState
        // as they are.
        this.reset();
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void reset() {
        super.reset();
        this.stateRaw = null;
        this.lastStateRaw = null;
        this.consultation = null;
        this.participantDataMap.clear();
    }
    //endregion

    //region Foreground and background management
    public void sendToForeground() {
        // Calling this again while polling is already running does nothing, so repeated foreground
        // calls do not stack loops.
        startChecker();
    }
    public void sendToBackground() {
        removeCheckStatusRunnable();
    }

    private void startChecker() {
        if(checkStatusRunnable == null) {
            checkStatusRunnable = new Runnable() {
                @Override
                public void run() {
                    updateStatus();
                    // Reposts itself every 10000 ms on the handler; the loop ends only when
                    // removeCheckStatusRunnable removes the pending post.
                    getHandler().postDelayed(this, 10000L);
                }
            };
            // The first sync runs at once on the calling thread instead of waiting ten seconds.
            checkStatusRunnable.run();
        }
    }

    private void removeCheckStatusRunnable() {
        if(checkStatusRunnable != null) {
            // Removes the pending post, and clearing the field lets the next startChecker build a
            // fresh loop.
            getHandler().removeCallbacks(checkStatusRunnable);
            checkStatusRunnable = null;
        }
    }
    //endregion

    //region Business logic
    public ConsultState getState() {
        return ConsultState.fromString(stateRaw);
    }
    public void setLastState(ConsultState state) {
        // Stores the server string rather than the enum, so getLastState parses it back the same
        // way getState does.
        this.lastStateRaw = state.serverStr;
    }
    public ConsultState getLastState() {
        return ConsultState.fromString(this.lastStateRaw);
    }
    public Consultation getActiveConsultation() {
        return consultation;
    }
    public long getActiveConsultationId() {
        // Zero stands for no active consultation; the request methods below then send id 0.
        return consultation != null ?
                consultation.getId() :
                0;
    }
    public ConsultationParticipant cachedActiveParticipant() {
        // Returns null when nothing has been cached for the active id, for example after reset or
        // before loadParticipantActiveConsultation succeeds.
        return participantDataMap.get(getActiveConsultationId());
    }

    private void updateStatus() {
        syncState(null);
    }

    public void syncState(FinishCallback callback) {
        if (callback == null) {
            callback = DefaultFinishCallback;
        }
        // When a sync or a state-changing call is already in flight, the caller gets (false, null)
        // through runOnMainDelayed with zero delay instead of a direct call, and no request is
        // sent.
        if (loading || isUpdatingState) {
            final FinishCallback finalCallback = callback;
            runOnMainDelayed(() -> finalCallback.onFinish(false, null), 0L);
            return;
        }
        // The flag is set before the event is posted, so listeners reading it see the loading
        // state.
        loading = true;
        getEventBus().post(new LoadingStateUpdated());

        FinishCallback fCallback = callback;
        GetConsultationStateRequest.Listener listener = new GetConsultationStateRequest.Listener() {
            @Override
            public void onResponse(ConsultationStateData data, String errorMessage) {
                runOnMain(() -> {
                    loading = false;
                    getEventBus().post(new LoadingStateUpdated());

                    if (data != null) {
                        // Both fields are replaced from the same response, so a null consultation
                        // in the data also clears the active consultation.
                        consultation = data.consultation;
                        stateRaw = data.consult_state;
                        getEventBus().post(new SyncStatusUpdated());
                        fCallback.onFinish(true, null);
                    } else {
                        // On failure the previous consultation and state stay unchanged.
                        fCallback.onFinish(false, errorMessage);
                    }
                });
            }
        };
        GetConsultationStateRequest request = new GetConsultationStateRequest(listener);
        Networking.getInstance().enqueueRequest(request);
    }

    public void readyClientActiveConsultation(FinishCallback callback) {
        FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        long consultId = getActiveConsultationId();
        // Set before the request is queued, so polls skip until the response arrives.
        isUpdatingState = true;

        ConsultationReadyRequest.Listener listener = new ConsultationReadyRequest.Listener() {
            @Override
            public void onResponse(ConsultationData data, String errorMessage) {
                runOnMain(() -> {
                    isUpdatingState = false;
                    if (data != null) {
                        // consultId was captured when the call was made; the returned record
                        // replaces the stored one only if it has the same id.
                        if (data.id == consultId) {
                            consultation = data;
                        }
                    }
                    // The caller's callback runs before the SyncStatusUpdated event is posted.
                    fCallback.onFinish(data != null, errorMessage);
                    if (data != null) {
                        getEventBus().post(new SyncStatusUpdated());
                    }
                });
            }
        };
        ConsultationReadyRequest request = new ConsultationReadyRequest(consultId, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    public void loadParticipantActiveConsultation(final ConsultationParticipantCallback callback) {
        long consultId = getActiveConsultationId();
        ConsultationGetParticipantRequest.Listener listener = new ConsultationGetParticipantRequest.Listener() {
            @Override
            public void onResponse(ConsultationParticipantData data, String errorMessage) {
                runOnMain(() -> {
                    if (data != null) {
                        // The result is cached under the id captured at call time, and a failed
                        // load leaves any earlier entry in place.
                        participantDataMap.put(consultId, data);
                    }
                    callback.onFinish(data, errorMessage);
                });
            }
        };
        ConsultationGetParticipantRequest request = new ConsultationGetParticipantRequest(consultId, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    public void rateConsultation(FinishCallback callback) {
        FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        long consultId = getActiveConsultationId();

        RateConsultationRequest.Listener listener = new RateConsultationRequest.Listener() {
            @Override
            public void onResponse(boolean success, String errorMessage) {
                runOnMain(() -> {
                    if(success) {
                        // Success moves the local state straight to STATE_FREE without a sync, and
                        // the consultation field keeps its value.
                        stateRaw = ConsultState.STATE_FREE.serverStr;
                    }
                    fCallback.onFinish(success, errorMessage);
                    if(success) {
                        getEventBus().post(new SyncStatusUpdated());
                    }
                });
            }
        };
        RateConsultationRequest request = new RateConsultationRequest(consultId, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    public void getDoctorProfile(long doctorId, ConsultationDoctorProfileCallback callback) {
        ConsultationGetDoctorProfileRequest.Listener listener = new ConsultationGetDoctorProfileRequest.Listener() {
            @Override
            public void onResponse(ProviderDisplayInfo profile, String errorMessage) {
                // The profile is not cached; it is only forwarded to the callback inside
                // runOnMain.
                runOnMain(() -> callback.onFinish(profile, errorMessage));
            }
        };
        ConsultationGetDoctorProfileRequest request = new ConsultationGetDoctorProfileRequest(doctorId, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    public void cancelActiveConsultation(String message, FinishCallback callback) {
        cancelConsultation(
            getActiveConsultationId(),
            message,
            callback
        );
    }

    public void cancelConsultation(long consultId, String message, FinishCallback callback) {
        FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        // isUpdatingState is set for any consultId, not just the active one, so polling also
        // pauses during other cancels.
        isUpdatingState = true;

        ConsultationCancelRequest.Listener listener = new ConsultationCancelRequest.Listener() {
            @Override
            public void onResponse(boolean success, String errorMessage) {
                runOnMain(() -> {
                    isUpdatingState = false;
                    // Local state is cleared only if the cancelled id is still the active one;
                    // cancelling another consultation only reports the result and posts the event.
                    if(success && getActiveConsultationId() == consultId) {
                        stateRaw = ConsultState.STATE_FREE.serverStr;
                        consultation = null;
                    }
                    fCallback.onFinish(success, errorMessage);
                    if(success) {
                        getEventBus().post(new SyncStatusUpdated());
                    }
                });
            }
        };
        ConsultationCancelRequest request = new ConsultationCancelRequest(consultId, message, listener);
        Networking.getInstance().enqueueRequest(request);
    }

    public void endActiveConsultation(FinishCallback callback) {
        FinishCallback fCallback = callback != null ? callback : DefaultFinishCallback;
        isUpdatingState = true;
        long consultId = getActiveConsultationId();

        ConsultationEndRequest.Listener listener = new ConsultationEndRequest.Listener() {
            @Override
            public void onResponse(boolean success, String errorMessage) {
                runOnMain(() -> {
                    isUpdatingState = false;
                    if(success) {
                        // Ending moves the local state to STATE_RATING but keeps the consultation,
                        // so rateConsultation can still read its id.
                        stateRaw = ConsultState.STATE_RATING.serverStr;
                    }
                    fCallback.onFinish(success, errorMessage);
                    if(success) {
                        getEventBus().post(new SyncStatusUpdated());
                    }
                });
            }
        };
        ConsultationEndRequest request = new ConsultationEndRequest(consultId, listener);
        Networking.getInstance().enqueueRequest(request);
    }
    //endregion
}
