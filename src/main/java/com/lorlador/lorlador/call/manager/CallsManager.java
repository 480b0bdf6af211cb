/*
 * Manages voice calls through the Twilio Voice SDK: it caches an FCM token and a server-issued
 * call access, registers the device for incoming calls, places outgoing calls after a server
 * connect request, and tracks incoming invites. All call state lives in one singleton and is
 * derived from which of activeCall, callConnect and callInviteWrap is set. Results from Firebase,
 * the network and the SDK are handed back on the main thread through runOnMain or runOnMainDelayed
 * and reported through FinishCallback. connect() starts a self-rescheduling refresh loop and
 * reset() stops it. broadcastCallStateUpdate posts an event and starts or stops sounds.
 */
package com.lorlador.lorlador.call.manager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.twilio.voice.Call;
import com.twilio.voice.CallException;
import com.twilio.voice.CallInvite;
import com.twilio.voice.CancelledCallInvite;
import com.twilio.voice.ConnectOptions;
import com.twilio.voice.RegistrationException;
import com.twilio.voice.RegistrationListener;
import com.twilio.voice.UnregistrationListener;
import com.twilio.voice.Voice;
import com.lorlador.lorlador.app.AndroidApp;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.call.CallActivity;
import com.lorlador.lorlador.call.api.CallAccessRequest;
import com.lorlador.lorlador.call.api.CallConnectRequest;
import com.lorlador.lorlador.call.api.data.CallAccess;
import com.lorlador.lorlador.call.api.data.CallConnect;
import com.lorlador.lorlador.call.api.data.CallInvitePayload;
import com.lorlador.lorlador.call.api.data.CallUser;
import com.lorlador.lorlador.call.info.CallRequestInfo;
import com.lorlador.lorlador.util.CrashUtils;
import com.lorlador.lorlador.util.DeviceUtils;

import de.greenrobot.event.EventBus;

import java.util.Objects;

public class CallsManager extends BaseManager {

    /**
     * Eagerly created singleton; the private constructor keeps it the only instance, but
     * initialize must run before any method that plays sounds.
     */
    private static final CallsManager smSharedInstance = new CallsManager();
    /**
     * Minutes to wait before the next refresh when registration failed; FCM and access failures in
     * the loop use a literal 60 seconds instead.
     */
    private static final int ACCESS_REFRESH_FAILURE_IN_MINUTES = 1;
    /**
     * Minutes to wait before the next refresh after a successful registration.
     */
    private static final int ACCESS_REFRESH_IN_MINUTES = 15;

    public static CallsManager getSharedInstance() {
        return smSharedInstance;
    }

    /**
     * Carries no data; subscribers read getCallState() and the other getters after receiving it.
     */
    public static class CallStateUpdated {
    }

    /**
     * Never stored; getCallState computes it each time from the current fields.
     */
    public enum CallState {
        Free,
        Preparing,
        Calling,
        Incoming,
        OnGoing
    }

    /**
     * A private bus rather than the default one, so subscribers must register on getEventBus().
     */
    private final EventBus eventBus = new EventBus();
    /**
     * Created in initialize; broadcastCallStateUpdate and startCall dereference it, so calling
     * them before initialize throws.
     */
    private SoundPoolManager soundPoolManager;

    /**
     * Last state seen by broadcastCallStateUpdate, kept so a move into Free can be detected and
     * the disconnect sound played once.
     */
    private CallState previousBroadcastState = CallState.Free;
    /**
     * True while the refresh loop should keep running; connect() checks it to avoid starting a
     * second loop, and reset() clears it.
     */
    private boolean connecting = false;
    /**
     * Identifies the current refresh loop; any older runnable still posted compares itself to this
     * and exits.
     */
    private Runnable refreshAccessRunnable;

    private String fcmToken;
    private CallAccess callAccess;

    /**
     * Pending incoming invite; non-null makes the state Incoming unless a call is active.
     */
    private CallInviteWrap callInviteWrap;
    /**
     * Server reply for an outgoing call; its payload becomes the ConnectOptions params and its
     * recipient is returned by getOtherCaller.
     */
    private CallConnect callConnect;

    private Call activeCall;
    /**
     * elapsedRealtime taken when a call is accepted or connects; read through
     * getActiveElapsedRealTime.
     */
    private long activeElapsedRealTime;

    /**
     * Token pair last accepted by Voice.register; both non-null means the device is registered,
     * and disconnect clears them.
     */
    private String registeredFcmToken;
    private String registeredAccessToken;

    /**
     * One listener shared by outgoing and accepted calls; each handler compares the call with
     * activeCall to ignore events from older calls.
     */
    private final Call.Listener callListener = callListener();

    private CallsManager() {
    }

    @Override
    public void initialize(Context context) {
        super.initialize(context);
        this.soundPoolManager = new SoundPoolManager(context);
    }

    @Override
    public void reset() {
        // Unregisters, drops any pending invite, clears cached tokens and access, and stops the
        // refresh loop; activeCall is not touched here.
        super.reset();

        disconnect(null);
        this.callInviteWrap = null;

        this.connecting = false;
        this.previousBroadcastState = CallState.Free;
        this.fcmToken = null;
        this.callAccess = null;
        this.callConnect = null;

        stopAccessRefresh();
    }

    public EventBus getEventBus() {
        return this.eventBus;
    }

    /**
     * Priority runs call, then connect reply, then invite. Example: after acceptPendingCall sets
     * activeCall and clears the invite, the state is Calling until the SDK reports CONNECTED, then
     * OnGoing.
     */
    public CallState getCallState() {
        if (this.activeCall != null) {
            if (this.activeCall.getState() == Call.State.CONNECTED) {
                return CallState.OnGoing;
            } else {
                return CallState.Calling;
            }
        }

        if (this.callConnect != null) {
            return CallState.Preparing;
        }

        if (this.callInviteWrap != null) {
            return CallState.Incoming;
        }

        return CallState.Free;
    }

    private void disconnect(FinishCallback callback) {

        // A null callback is replaced so every path below can call onFinish without a null check.
        if (callback == null) {
            callback = DefaultFinishCallback;
        }

        // Unregisters only when a full pair was registered; otherwise nothing is sent to Twilio.
        if (this.registeredFcmToken != null && this.registeredAccessToken != null) {
            FinishCallback fCallback = callback;
            Voice.unregister(registeredAccessToken, Voice.RegistrationChannel.FCM, this.registeredFcmToken, new UnregistrationListener() {
                @Override
                public void onUnregistered(String accessToken, String fcmToken) {
                    runOnMain(() -> fCallback.onFinish(true, null));
                }

                @Override
                public void onError(final RegistrationException exception, final String s, final String s1) {
                    runOnMain(() -> {
                        fCallback.onFinish(false, "Unable to unregister voice call token");
                        CrashUtils.logException(exception, "Unable to unregister voice call token");
                    });
                }
            });
        } else {
            FinishCallback finishCallback = callback;
            // A zero delay still posts, so the callback runs after this method returns, matching
            // the asynchronous unregister path.
            runOnMainDelayed(() -> finishCallback.onFinish(true, null), 0L);
        }

        // Cleared at once, before unregistration completes, so a following registerIncoming sees
        // no match and registers again.
        this.registeredFcmToken = null;
        this.registeredAccessToken = null;
    }

    /**
     * Example: previous state OnGoing and current state Free plays the disconnect sound and then
     * stops ringing; previous Incoming and current Incoming keeps ringing.
     */
    private void broadcastCallStateUpdate() {
        getEventBus().post(new CallStateUpdated());

        CallState callState = getCallState();
        CallState previousBroadcastState = this.previousBroadcastState;

        if (callState == CallState.Free && (previousBroadcastState == CallState.Calling || previousBroadcastState == CallState.OnGoing || previousBroadcastState == CallState.Incoming)) {
            soundPoolManager.playDisconnect();
        }

        // Every state except Incoming stops the ringtone, so accepting, rejecting or cancelling an
        // invite silences it.
        switch (callState) {
            case Incoming:
                soundPoolManager.playRinging();
                break;
            default:
                soundPoolManager.stopRinging();
        }

        // Saved last, so the transition check above compares with the state from the previous
        // broadcast.
        this.previousBroadcastState = callState;
    }

    private void ensureFCM(FinishCallback callback) {
        // A cached token is reused; newNotificationTokenReceived clears the cache to force a
        // fetch.
        if (this.fcmToken != null) {
            runOnMainDelayed(() -> callback.onFinish(true, null), 0L);
            return;
        }

        requestFcm(callback);
    }

    private void requestFcm(FinishCallback callback) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // A failed task and a successful task with a null token are both reported as one
            // failure.
            if (!task.isSuccessful() || null == task.getResult()) {
                runOnMainDelayed(() -> callback.onFinish(false, "Unable to load notification token"), 0L);
                return;
            }

            CallsManager.this.fcmToken = Objects.requireNonNull(task.getResult());
            runOnMainDelayed(() -> callback.onFinish(true, null), 0L);
        });
    }

    private void ensureAccess(FinishCallback callback) {
        // Reuses the cached access only while it is unexpired; otherwise it asks the server again.
        if (this.callAccess != null && !this.callAccess.getAccess().isExpired()) {
            runOnMainDelayed(() -> callback.onFinish(true, null), 0L);
            return;
        }

        requestAccess(callback);
    }

    /**
     * Always goes to the network; on failure the previous callAccess stays in place and the
     * server's error text is passed on.
     */
    private void requestAccess(FinishCallback callback) {
        CallAccessRequest.Listener listener = new CallAccessRequest.Listener() {
            @Override
            public void onResponse(CallAccess access, String error) {
                runOnMain(() -> {
                    if (access == null) {
                        callback.onFinish(false, error);
                        return;
                    }

                    CallsManager.this.callAccess = access;
                    callback.onFinish(true, null);
                });
            }
        };

        // The request is keyed by the device ID from DeviceUtils.
        Networking.getInstance().enqueueRequest(new CallAccessRequest(
                DeviceUtils.getDeviceID(AndroidApp.getAppContext()),
                listener
        ));
    }

    private void registerIncoming(FinishCallback callback) {
        if (callback == null) {
            callback = DefaultFinishCallback;
        }

        String fcmToken = this.fcmToken;
        String twilioAccessToken = this.callAccess != null
                ? this.callAccess.getAccess().getTwilioAccessToken()
                : "";

        // TextUtils.equals treats two nulls as equal, but the non-null checks on the registered
        // pair stop an all-null match from skipping registration.
        if (this.registeredFcmToken != null && this.registeredAccessToken != null
                && TextUtils.equals(fcmToken, this.registeredFcmToken)
                && TextUtils.equals(twilioAccessToken, this.registeredAccessToken)) {
            FinishCallback finishCallback = callback;
            runOnMainDelayed(() -> finishCallback.onFinish(true, null), 0L);
            return;
        }

        FinishCallback fCallback = callback;
        // The unregister result is ignored, so registration is attempted even when unregistering
        // the old pair failed.
        this.disconnect((success, error) -> {
            if (twilioAccessToken == null || fcmToken == null) {
                runOnMainDelayed(() -> fCallback.onFinish(false, "Missing credentials"), 0L);
                return;
            }

            // Callbacks from the SDK are posted to the main thread before fields are written or
            // the caller is notified.
            Voice.register(twilioAccessToken, Voice.RegistrationChannel.FCM, fcmToken, new RegistrationListener() {
                @Override
                public void onRegistered(String accessToken, String fcmToken) {
                    runOnMainDelayed(() -> {
                        // Stores the tokens the SDK reports back, which the skip check above
                        // compares against on the next refresh.
                        CallsManager.this.registeredFcmToken = fcmToken;
                        CallsManager.this.registeredAccessToken = accessToken;
                        fCallback.onFinish(true, null);
                    }, 0L);
                }

                @Override
                public void onError(RegistrationException exception, String accessToken, String fcmToken) {
                    CrashUtils.logException(exception, "Unable initialize and register incoming calls");
                    runOnMainDelayed(() -> fCallback.onFinish(false, "Unable initialize and register incoming calls"), 0L);
                }
            });
        });
    }

    public void connect() {
        // Repeated calls while the loop is running do nothing.
        if (this.connecting) {
            return;
        }

        this.connecting = true;
        startAccessRefresh();
    }

    /**
     * Each run fetches FCM if needed, always requests fresh access, registers for incoming calls,
     * then schedules itself again; the first run happens synchronously here.
     */
    private void startAccessRefresh() {
        stopAccessRefresh();

        this.refreshAccessRunnable = new Runnable() {
            @Override
            public void run() {
                // Lets reset() end the loop: a runnable already posted exits once connecting is
                // false.
                if (!CallsManager.this.connecting) {
                    return;
                }

                // A runnable from an earlier startAccessRefresh exits here, so only one chain is
                // ever active.
                if (this != CallsManager.this.refreshAccessRunnable) {
                    return;
                }

                Runnable retry = this;
                CallsManager.this.ensureFCM((fcmSuccess, fcmError) -> {
                    if (!fcmSuccess) {
                        // 1000 * 60 = 60000 ms, so a failed FCM fetch retries after one minute.
                        CallsManager.this.getHandler().postDelayed(retry, 1000 * 60);
                        return;
                    }

                    CallsManager.this.requestAccess((accessSuccess, callAccessMessage) -> {
                        if (!accessSuccess) {
                            CallsManager.this.getHandler().postDelayed(retry, 1000 * 60);
                            return;
                        }

                        // Inside the lambda "this" is the runnable itself. Example: success waits
                        // 1000 * 60 * 15 = 900000 ms, failure 1000 * 60 * 1 = 60000 ms.
                        CallsManager.this.registerIncoming((registerSuccess, registerMessage) ->
                                CallsManager.this.getHandler().postDelayed(
                                        this,
                                        1000L * 60 * (registerSuccess ? ACCESS_REFRESH_IN_MINUTES : ACCESS_REFRESH_FAILURE_IN_MINUTES
                                        )));

                    });
                });
            }
        };

        this.refreshAccessRunnable.run();
    }

    private void stopAccessRefresh() {
        if (this.refreshAccessRunnable != null) {
            // Removes pending posts; clearing the field also makes any chain still waiting on a
            // network reply stop at the identity check.
            this.getHandler().removeCallbacks(this.refreshAccessRunnable);
            this.refreshAccessRunnable = null;
        }
    }

    /**
     * Drops the cached token, fetches the new one, and re-registers; failures end silently,
     * leaving the refresh loop to retry later.
     */
    public void newNotificationTokenReceived() {
        runOnMain(() -> {
            this.fcmToken = null;
            this.requestFcm((success, error) -> {
                if (!success) {
                    return;
                }

                this.ensureAccess((accessSuccess, accessMessage) -> {
                    if (!accessSuccess) {
                        return;
                    }

                    registerIncoming(null);
                });
            });
        });
    }

    private void requestConnect(CallRequestInfo info, FinishCallback callback) {
        CallConnectRequest.Listener listener = new CallConnectRequest.Listener() {
            @Override
            public void onResponse(CallConnect callConnect, String error) {
                runOnMain(() -> {
                    if (callConnect == null) {
                        callback.onFinish(false, error);
                        return;
                    }

                    CallsManager.this.callConnect = callConnect;
                    callback.onFinish(true, null);
                });
            }
        };

        CallConnectRequest request = new CallConnectRequest(
                this.callAccess != null ? this.callAccess.getId() : 0L,
                info.getUserId(),
                listener
        );

        request.setAppointmentId(info.getAppointmentId());
        request.setDriverAppointmentId(info.getDriverAppointmentId());

        Networking.getInstance().enqueueRequest(request);
    }

    /**
     * Fetches fresh access, asks the server for a connect reply, then opens the call screen; the
     * callback runs before the activity is launched.
     */
    public void requestCall(Context context, CallRequestInfo info, FinishCallback callback) {
        if (callback == null) {
            callback = DefaultFinishCallback;
        }

        FinishCallback finishCallback = callback;
        this.requestAccess((success, error) -> {
            if (!success) {
                finishCallback.onFinish(false, error);
                return;
            }

            this.requestConnect(info, (connectSuccess, connectError) -> {
                if (!connectSuccess) {
                    finishCallback.onFinish(false, connectError);
                    return;
                }

                // Checked only after both network round trips, since an invite or call may have
                // arrived meanwhile; the new connect reply is discarded so the state does not
                // become Preparing.
                if (this.activeCall != null || this.callInviteWrap != null) {
                    this.callConnect = null;
                    runOnMain(() -> {
                        finishCallback.onFinish(false, "A call is already being processed.");
                        broadcastCallStateUpdate();
                    });
                    return;
                }

                finishCallback.onFinish(true, null);
                CallActivity.launchOneInstance(context, true);
            });
        });
    }

    public void checkToOpenCallScreen(Context context) {
        // Free means there is nothing to show, so no screen opens.
        CallState callState = getCallState();
        if (callState == CallState.Free) {
            return;
        }

        CallActivity.launchOneInstance(context);
    }

    public static String audioPermission() {
        return Manifest.permission.RECORD_AUDIO;
    }

    public static boolean hasAudioPermission(Context context) {
        return ActivityCompat.checkSelfPermission(context, audioPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Preconditions are checked in order: audio permission, no call or invite in progress, then
     * access and connect reply from requestCall. Each failure still broadcasts so the screen can
     * refresh.
     */
    public void startCall(Context context, FinishCallback callback) {
        if (callback == null) {
            callback = DefaultFinishCallback;
        }

        if (!hasAudioPermission(context)) {
            FinishCallback finishCallback = callback;
            runOnMain(() -> {
                finishCallback.onFinish(false, "The app does not have audio permissions to work.");
                broadcastCallStateUpdate();
            });
            return;
        }


        if (this.activeCall != null || this.callInviteWrap != null) {
            FinishCallback finishCallback = callback;
            runOnMain(() -> {
                finishCallback.onFinish(false, "A call is already being processed.");
                broadcastCallStateUpdate();
            });
            return;
        }

        if (this.callAccess == null || this.callConnect == null) {
            FinishCallback finishCallback = callback;
            runOnMain(() -> {
                finishCallback.onFinish(false, "Call session is invalid");
                broadcastCallStateUpdate();
            });
            return;
        }

        // The connecting sound starts before Voice.connect; broadcastCallStateUpdate leaves it
        // alone because only ringing is stopped there.
        this.soundPoolManager.playConnecting();

        // activeCall is set immediately, so the state becomes Calling before any listener event
        // arrives.
        this.activeCall = Voice.connect(
                context,
                new ConnectOptions
                        .Builder(this.callAccess.getAccess().getTwilioAccessToken())
                        .params(this.callConnect.getPayload())
                        .build(),
                this.callListener
        );

        FinishCallback finishCallback = callback;
        runOnMain(() -> {
            finishCallback.onFinish(true, null);
            broadcastCallStateUpdate();
        });
    }

    Call.Listener callListener() {

        return new Call.Listener() {
            @Override
            public void onConnectFailure(@NonNull Call call, @NonNull CallException error) {
                // Failure clears both the call and the connect reply, returning to Free unless an
                // invite is pending.
                runOnMainDelayed(() -> {
                    if (call != CallsManager.this.activeCall) {
                        return;
                    }

                    CallsManager.this.activeCall = null;
                    CallsManager.this.callConnect = null;
                    broadcastCallStateUpdate();
                }, 0L);
            }

            @Override
            public void onRinging(@NonNull Call call) {
                runOnMainDelayed(() -> {
                    if (call != CallsManager.this.activeCall) {
                        return;
                    }

                    broadcastCallStateUpdate();
                }, 0L);
            }

            @Override
            public void onConnected(@NonNull Call call) {
                runOnMainDelayed(() -> {
                    if (call != CallsManager.this.activeCall) {
                        return;
                    }

                    // Overwrites the accept-time timestamp, so an accepted call's timer restarts
                    // when the media connects.
                    CallsManager.this.activeElapsedRealTime = SystemClock.elapsedRealtime();
                    broadcastCallStateUpdate();
                }, 0L);
            }

            @Override
            public void onReconnecting(@NonNull Call call, @NonNull CallException error) {
                runOnMainDelayed(() -> {
                    if (call != CallsManager.this.activeCall) {
                        return;
                    }

                    broadcastCallStateUpdate();
                }, 0L);
            }

            @Override
            public void onReconnected(@NonNull Call call) {
                runOnMainDelayed(() -> {
                    if (call != CallsManager.this.activeCall) {
                        return;
                    }

                    broadcastCallStateUpdate();
                }, 0L);
            }

            @Override
            public void onDisconnected(@NonNull Call call, @Nullable CallException error) {
                runOnMainDelayed(() -> {
                    if (call != CallsManager.this.activeCall) {
                        return;
                    }

                    // Same cleanup as a connect failure; the broadcast sees the move to Free and
                    // plays the disconnect sound.
                    CallsManager.this.activeCall = null;
                    CallsManager.this.callConnect = null;
                    broadcastCallStateUpdate();
                }, 0L);
            }
        };

    }

    void handleIncomingInvite(FirebaseMessagingService service, @NonNull final CallInvite invite, int notificationID) {

        // Work runs on the main thread so it does not race the other state changes, which also run
        // there.
        runOnMain(() -> {
            // Any invite arriving during an active call is rejected.
            if (this.activeCall != null) {
                invite.reject(service.getApplicationContext());
                return;
            }

            if (this.callInviteWrap != null) {
                // A repeated push for the same call SID is ignored; an invite for a different call
                // is rejected while one is pending.
                if (!this.callInviteWrap.invite.getCallSid().equals(invite.getCallSid())) {
                    invite.reject(service.getApplicationContext());
                }
                return;
            }

            // Stored before broadcasting so the broadcast reports Incoming and starts ringing.
            this.callInviteWrap = new CallInviteWrap(invite);
            broadcastCallStateUpdate();

            Intent intent = new Intent(service, IncomingCallNotificationService.class);
            intent.setAction("ACTION_INCOMING_CALL");
            intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationID);
            intent.putExtra("INCOMING_CALL_INVITE", invite);

            service.startService(intent);
        });

    }

    void handleCancelledIncomingInvite(FirebaseMessagingService service, @NonNull CancelledCallInvite invite) {
        runOnMain(() -> {
            // A cancel for a different call is ignored; with no pending invite the cancel still
            // clears state and updates the notification.
            if (this.callInviteWrap != null && !this.callInviteWrap.invite.getCallSid().equals(invite.getCallSid())) {
                return;
            }

            this.callInviteWrap = null;
            broadcastCallStateUpdate();

            Intent intent = new Intent(service, IncomingCallNotificationService.class);
            intent.setAction("ACTION_CANCEL_CALL");
            intent.putExtra("CANCELLED_CALL_INVITE", invite);

            service.startService(intent);
        });
    }

    public void acceptPendingCall(Context context, FinishCallback callback) {

        if (callback == null) {
            callback = DefaultFinishCallback;
        }

        // An active call blocks acceptance even when an invite is pending.
        if (this.activeCall != null) {
            FinishCallback finishCallback = callback;
            runOnMain(() -> finishCallback.onFinish(false, "A call is already on-going."));
            return;
        }

        if (this.callInviteWrap == null) {
            FinishCallback finishCallback = callback;
            runOnMain(() -> finishCallback.onFinish(false, "There are no incoming calls."));
            return;
        }

        // Clearing the connect reply and invite leaves activeCall as the only source of state, so
        // getCallState reports Calling.
        this.activeCall = this.callInviteWrap.invite.accept(context, this.callListener);
        this.callConnect = null;
        this.activeElapsedRealTime = SystemClock.elapsedRealtime();
        this.callInviteWrap = null;

        Intent intent = new Intent(context, IncomingCallNotificationService.class);
        intent.setAction("ACTION_ACCEPTED");
        context.startService(intent);

        FinishCallback finishCallback = callback;
        runOnMain(() -> {
            finishCallback.onFinish(true, null);
            broadcastCallStateUpdate();
        });

    }

    /**
     * Unlike the other entry points, the callback runs synchronously, before the broadcast.
     */
    public void dropCall(Context context, FinishCallback callback) {
        if (callback == null) {
            callback = DefaultFinishCallback;
        }

        // Cleared even with no call, so a Preparing session is abandoned as well.
        this.callConnect = null;

        if (this.activeCall != null) {
            this.activeCall.disconnect();
            this.activeCall = null;
        }

        // A pending invite is rejected and the notification service is told, which stops the
        // incoming-call notification flow.
        if (this.callInviteWrap != null) {
            this.callInviteWrap.invite.reject(context);
            this.callInviteWrap = null;

            Intent intent = new Intent(context, IncomingCallNotificationService.class);
            intent.setAction("ACTION_REJECTED");
            context.startService(intent);
        }

        callback.onFinish(true, null);
        broadcastCallStateUpdate();
    }

    public void muteOnGoingCall(boolean mute, FinishCallback callback) {
        if (callback == null) {
            callback = DefaultFinishCallback;
        }

        // Fails instead of storing a mute flag; a new call starts unmuted unless muted again.
        if (this.activeCall == null) {
            callback.onFinish(false, "There are no on-going calls.");
            return;
        }

        this.activeCall.mute(mute);
        callback.onFinish(true, null);
    }

    public boolean isOnGoingCallMuted() {
        return this.activeCall != null && this.activeCall.isMuted();
    }

    public long getActiveElapsedRealTime() {
        // With no call the current time is returned, so elapsed time computed from it is zero.
        return this.activeCall != null
                ? this.activeElapsedRealTime
                : SystemClock.elapsedRealtime();
    }

    public CallUser getOtherCaller() {
        // The outgoing connect reply wins over a pending invite when both are set.
        if (this.callConnect != null) {
            return this.callConnect.getRecipient();
        }

        if (this.callInviteWrap != null) {
            return this.callInviteWrap.getPayload();
        }

        return null;
    }

    /**
     * Wraps an invite so its custom parameters are parsed into a payload once, on first use, and
     * then cached.
     */
    private static class CallInviteWrap {
        final CallInvite invite;
        private CallInvitePayload payload;

        public CallInviteWrap(CallInvite invite) {
            this.invite = invite;
        }

        public CallInvitePayload getPayload() {
            if (payload == null) {
                payload = CallInvitePayload.fromRaw(this.invite.getCustomParameters());
            }

            return payload;
        }
    }

}
