/*
 * Shows the full-screen call screen for the single call held by CallsManager, redrawing its views
 * whenever that manager's event bus reports a call-state change and closing itself once the state
 * is Free. Buttons send answer, drop and mute actions to the manager, and each async result either
 * redraws the screen or shows the error message as a toast. The speaker button works on the
 * AudioManager directly. A proximity-sensor listener, registered between onResume and onPause,
 * holds a screen-off wake lock while the sensor reads zero. Audio focus and communication mode are
 * taken on each speaker press and given back on drop and on destroy, with savedAudioMode carrying
 * the earlier mode between those calls.
 */
package com.lorlador.lorlador.call;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.call.api.data.CallUser;
import com.lorlador.lorlador.call.manager.CallsManager;
import com.lorlador.lorlador.databinding.ActivityCallBinding;
import com.lorlador.lorlador.permissions.AppPermissionsHelper;
import com.lorlador.lorlador.permissions.rules.RecordAudioPermissionRule;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.util.AppTextUtils;
import com.lorlador.lorlador.util.SVGUtil;

public class CallActivity extends AppActivity implements EventBusInterface {

    /**
     * Intent extra key; a true value makes the first onResume answer or start the call once the
     * record-audio permission check calls back.
     */
    public static String PARAM_KEY_AUTO_ACCEPT = "AUTO_ACCEPT";

    /**
     * Counts live instances across the process: raised in onCreateContent and lowered in
     * onDestroyContent, it lets launchOneInstance skip a start while two or more are alive.
     */
    private static int launchCount = 0;

    private ActivityCallBinding binding;

    /**
     * Makes the auto-trigger check run on the first onResume only, not on each return from the
     * background.
     */
    private boolean performedAutoTriggersOnStartUp = false;

    private AppPermissionsHelper recordAudioPermissionsHelper;

    /**
     * Proximity screen-off lock, created in onCreateContent and toggled by the sensor listener;
     * onDestroyContent releases it if it is still held.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Recreated on every onResume and unregistered in onPause, so the sensor is not listened to
     * while the screen is paused.
     */
    private SensorEventListener proximityListener;

    /**
     * Stays null until updateCallState first reaches an answered state; setAudioFocus returns
     * early and the speaker button is hidden while it is null.
     */
    private AudioManager audioManager;

    /**
     * Holds the audio mode read when audio focus was requested outside communication mode. It
     * stays MODE_INVALID until setAudioFocus(true) first runs.
     */
    private int savedAudioMode = AudioManager.MODE_INVALID;

    /**
     * Same as the two-argument form with auto-accept off.
     */
    public static void launchOneInstance(Context caller) {
        launchOneInstance(caller, false);
    }

    public static void launchOneInstance(Context caller, boolean autoAccept) {
        // Launches go through while the count is 0 or 1; with 2 or more live instances the request
        // is dropped without notice.
        if (launchCount > 1) {
            return;
        }
        caller.startActivity(getLaunchIntent(caller, autoAccept));
    }

    /**
     * SINGLE_TOP delivers to an instance already on top instead of stacking another, and NEW_TASK
     * lets a non-activity Context start the activity.
     */
    public static Intent getLaunchIntent(Context caller, boolean autoAccept) {
        return new Intent(caller, CallActivity.class)
                .putExtra(PARAM_KEY_AUTO_ACCEPT, autoAccept)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * False when there is no intent or the extra is absent.
     */
    protected boolean isAutoAccept() {
        return getIntent() != null && getIntent().getBooleanExtra(PARAM_KEY_AUTO_ACCEPT, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        binding = ActivityCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupClickListeners();

        // Balanced by the decrement in onDestroyContent; a path that skipped either side would
        // throw off the launchOneInstance count.
        launchCount += 1;
        // Must exist before onResume, where evaluateAutoTriggers uses it.
        recordAudioPermissionsHelper = new AppPermissionsHelper(this, RecordAudioPermissionRule.forServiceOngoing());

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Only created here; the proximity listener decides when it is held.
        wakeLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, getLocalClassName());

        // Shows the caller known right now; later changes arrive through updateCallState once the
        // event-bus registration below is in place.
        updateOtherCaller(CallsManager.getSharedInstance().getOtherCaller());
        CallsManager.getSharedInstance().getEventBus().register(this);

        // Mask and value are the same, so all three flags are switched on, letting the screen
        // appear over the lock screen and wake the display.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        );

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    private void setupClickListeners() {
        binding.muteButton.setOnClickListener((v) -> muteButtonClicked());
        binding.speakerButton.setOnClickListener((v) -> speakerButtonClicked());
        binding.answerButton.setOnClickListener((v) -> answerButtonClicked());
        binding.dropButton.setOnClickListener((v) -> dropButtonClicked());
    }

    @Override
    public void onDestroyContent() {
        super.onDestroyContent();
        launchCount -= 1;
        // Checked first because releasing a wake lock that is not held throws.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        // Gives back audio focus and resets the audio mode; returns at once if audioManager was
        // never fetched.
        setAudioFocus(false);
        CallsManager.getSharedInstance().getEventBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // back press is ignored so the call screen stays open
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws for whatever state the call reached while paused; a Free state calls finish
        // here.
        updateCallState();

        SensorManager sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        proximityListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                    if (event.values.length > 0) {
                        // A reading of exactly 0 takes the lock with a 600000 ms (10 × 60 × 1000)
                        // timeout, so it lapses even without a later reading; any other value
                        // releases it.
                        if (event.values[0] == 0) {
                            if (!wakeLock.isHeld()) {
                                wakeLock.acquire(10 * 60 * 1000L);
                            }
                        } else {
                            if (wakeLock.isHeld()) {
                                wakeLock.release();
                            }
                        }
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        // SENSOR_DELAY_FASTEST asks for readings as often as the sensor can give them.
        sm.registerListener(proximityListener, sm.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_FASTEST);

        if (!performedAutoTriggersOnStartUp) {
            performedAutoTriggersOnStartUp = true;
            // The permission check runs on the first resume either way; this flag only decides
            // whether answer follows it.
            boolean autoAccept = isAutoAccept();
            evaluateAutoTriggers(autoAccept);
        }
    }

    @Override
    protected void onPause() {
        // Null before the first onResume.
        if (proximityListener != null) {
            SensorManager sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            sm.unregisterListener(proximityListener);
        }
        super.onPause();
    }

    @Override
    public void onEventMainThread(Object event) {
        // Other event types on the shared bus are ignored.
        if (event instanceof CallsManager.CallStateUpdated) {
            updateCallState();
        }
    }

    /**
     * Checks in order: Free finishes the activity; a destroyed instance without a binding does
     * nothing; a destroyed one with a binding only hides the in-call controls; any other case
     * redraws the caller and the pre-answer or in-call layout.
     */
    private void updateCallState() {
        CallsManager.CallState state = CallsManager.getSharedInstance().getCallState();
        if (state == CallsManager.CallState.Free) {
            finish();
            return;
        } else if (isDestroyed() && binding == null) {
            return;
        } else if (isDestroyed()) {
            binding.timer.setVisibility(View.INVISIBLE);
            binding.timer.stop();
            binding.muteButton.setVisibility(View.GONE);
            binding.speakerButton.setVisibility(View.GONE);
            binding.answerLayout.setVisibility(View.GONE);
            return;
        }
        updateOtherCaller(CallsManager.getSharedInstance().getOtherCaller());
        // Pre-answer states. The title's checked flag is set only for Incoming, and the answer row
        // shows for Preparing (start the call) and Incoming (accept it) but is hidden while
        // Calling.
        if (state == CallsManager.CallState.Preparing || state == CallsManager.CallState.Incoming || state == CallsManager.CallState.Calling) {
            binding.callTitle.setVisibility(View.VISIBLE);
            binding.callTitle.setChecked(state == CallsManager.CallState.Incoming);
            binding.timer.setVisibility(View.INVISIBLE);
            binding.timer.stop();
            binding.muteButton.setVisibility(View.GONE);
            binding.speakerButton.setVisibility(View.GONE);
            binding.answerLayout.setVisibility(state == CallsManager.CallState.Preparing || state == CallsManager.CallState.Incoming ? View.VISIBLE : View.GONE);
        } else {
            // The AudioManager is fetched the first time this branch runs, and the speakerphone is
            // forced off only at that moment; later redraws keep whatever the user chose.
            if (audioManager == null) {
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    audioManager.setSpeakerphoneOn(false);
                }
            }
            binding.callTitle.setVisibility(View.INVISIBLE);
            binding.timer.setVisibility(View.VISIBLE);
            // The timer counts from the manager's elapsed-real-time base, so a redraw keeps the
            // call's running time instead of restarting at zero.
            binding.timer.setBase(CallsManager.getSharedInstance().getActiveElapsedRealTime());
            binding.timer.start();
            binding.muteButton.setVisibility(View.VISIBLE);
            binding.muteButton.setActivated(CallsManager.getSharedInstance().isOnGoingCallMuted());
            binding.speakerButton.setVisibility(audioManager != null ? View.VISIBLE : View.GONE);
            binding.speakerButton.setActivated(audioManager != null && audioManager.isSpeakerphoneOn());
            binding.answerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the current views unchanged when there is no binding or no user.
     */
    private void updateOtherCaller(CallUser user) {
        if (binding == null) {
            return;
        }
        ImageView imageView = binding.contactPhoto;
        if (user == null) {
            return;
        }
        String photoUrl = user.getUserPhotoUrl();
        // A null or empty URL falls back to a 150 × 150 placeholder drawn from a bundled SVG
        // asset.
        if (!TextUtils.isEmpty(photoUrl)) {
            Picasso.with(imageView.getContext())
                    .load(photoUrl)
                    .into(imageView);
        } else {
            imageView.setImageDrawable(new BitmapDrawable(
                    requireContext().getResources(),
                    SVGUtil.bitmapFromAsset(
                            requireContext(),
                            "LorladorStyleKit/menu_avatar_placeholder.svg",
                            150, 150,
                            1
                    )
            ));
        }
        binding.contactName.setText(AppTextUtils.safe(user.getUserDisplayName(), "Unknown"));
        binding.contactDescription.setText(user.getUserDesignation());
    }

    private void muteButtonClicked() {
        // Asks for the opposite of the manager's current mute state; the screen is redrawn only on
        // success, otherwise the manager's message is toasted.
        boolean currentlyMuted = CallsManager.getSharedInstance().isOnGoingCallMuted();
        CallsManager.getSharedInstance().muteOnGoingCall(!currentlyMuted, new BaseManager.FinishCallback() {
            @Override
            public void onFinish(boolean success, String message) {
                if (success) {
                    updateCallState();
                } else {
                    Toast.makeText(CallActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void speakerButtonClicked() {
        // Focus and communication mode are set before the speakerphone toggle. The current mode is
        // recorded only when communication mode is not already set by an earlier press.
        setAudioFocus(true);
        if (audioManager != null) {
            // Flips the live speakerphone state; the updateCallState call below then sets the
            // button's activated look to match.
            boolean toSpeakerphoneOn = !audioManager.isSpeakerphoneOn();
            audioManager.setSpeakerphoneOn(toSpeakerphoneOn);
        }
        updateCallState();
    }

    private void answerButtonClicked() {
        // Goes through the same permission check as auto-accept, answering only from its callback.
        evaluateAutoTriggers(true);
    }

    private void evaluateAutoTriggers(boolean triggerAnswer) {
        // answer runs inside the helper's callback, so it happens only when AppPermissionsHelper
        // calls back; with triggerAnswer false only the permission check is made.
        recordAudioPermissionsHelper.evaluate((helper) -> {
            if (triggerAnswer) {
                answer();
            }
        });
    }

    private void answer() {
        // Preparing starts an outgoing call and Incoming accepts the pending one; any other state
        // does nothing.
        CallsManager.CallState state = CallsManager.getSharedInstance().getCallState();
        if (state == CallsManager.CallState.Preparing) {
            startCall();
        } else if (state == CallsManager.CallState.Incoming) {
            acceptPendingCall();
        }
    }

    private void startCall() {
        CallsManager.getSharedInstance().startCall(this, new BaseManager.FinishCallback() {
            @Override
            public void onFinish(boolean success, String message) {
                // Results that arrive after the screen is closing are dropped, so no toast or view
                // update reaches a finished activity.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (success) {
                    updateCallState();
                } else {
                    Toast.makeText(CallActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void acceptPendingCall() {
        CallsManager.getSharedInstance().acceptPendingCall(this, new BaseManager.FinishCallback() {
            @Override
            public void onFinish(boolean success, String message) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (success) {
                    updateCallState();
                } else {
                    Toast.makeText(CallActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void dropButtonClicked() {
        // Focus and audio mode are given back before the drop request, whatever its result.
        setAudioFocus(false);
        CallsManager.getSharedInstance().dropCall(this, new BaseManager.FinishCallback() {
            @Override
            public void onFinish(boolean success, String message) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (success) {
                    updateCallState();
                } else {
                    Toast.makeText(CallActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setAudioFocus(boolean setFocus) {
        if (audioManager == null) {
            return;
        }
        if (setFocus) {
            // Example: a first press in MODE_NORMAL saves MODE_NORMAL; a second press finds
            // MODE_IN_COMMUNICATION and a valid saved mode, so MODE_NORMAL is kept and release
            // returns to it.
            if (savedAudioMode == AudioManager.MODE_INVALID || audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
                savedAudioMode = audioManager.getMode();
            }
            // A null listener means no focus-change callbacks are delivered.
            audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            audioManager.setMode(savedAudioMode);
            audioManager.abandonAudioFocus(null);
        }
    }
}
