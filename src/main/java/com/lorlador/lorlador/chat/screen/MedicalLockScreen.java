/*
 * PIN lock in front of the medical chat: on first use the user picks a PIN and confirms it, and on
 * later uses the PIN or an enrolled fingerprint unlocks it. A LockState machine drives the flow,
 * and each state change calls setupPinEntryView, which clears the entry and swaps in the listener
 * for that state. Default shared preferences hold the salted PIN hash and the failed-attempt
 * count. Three failures lead to a forced logout that also erases the PIN. A successful unlock
 * either opens MedicalSettingsScreen or returns RESULT_AUTHENTICATED to the activity and finishes
 * it.
 */
package com.lorlador.lorlador.chat.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import co.infinum.goldfinger.Goldfinger;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.chat.MedicalLockActivity;
import com.lorlador.lorlador.databinding.ScreenMedicalLockBinding;
import com.lorlador.lorlador.menu.medical.manager.MedicalManager;
import com.lorlador.lorlador.oobe.OOBEActivity;
import com.lorlador.lorlador.ui.dialog.LorladorBottomDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.SVGUtil;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class MedicalLockScreen extends AppScreen {

    private ScreenMedicalLockBinding binding;

    /**
     * NONE means no PIN is stored, CONFIRM waits for the second entry of a new PIN, SET checks a
     * stored PIN, and the two ERROR states repeat confirm or check after a wrong entry with a
     * different label.
     */
    public enum LockState {
        NONE(0),
        CONFIRM(1),
        SET(2),
        ERROR_CONFIRM(3),
        ERROR_AUTHENTICATE(4);

        private final int value;
        LockState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private LockState lockState = LockState.NONE;
    /**
     * First entry of a new PIN, held in memory only until the confirmation entry matches it.
     */
    private String tempPin;
    /**
     * Persisted only on the authentication path through saveErrorCounter; during PIN creation it
     * is counted in memory only.
     */
    private int errorCounter = 0;
    /**
     * Created in initializeData, which runs before createView reads it for the fingerprint check.
     */
    private Goldfinger gfAuthenticator;

    public static MedicalLockScreen newInstance() { return new MedicalLockScreen(); }

    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_lock;
    }

    @Override
    public void initializeData(Bundle args) {
        super.initializeData(args);
        // Built here so gfAuthenticator exists before createView needs it.
        setupBiometric();
    }

    @Override
    public void createView(View v, Bundle args) {
        super.createView(v, args);
        binding = ScreenMedicalLockBinding.bind(v);

        setupClickListeners();
        // setupState must run first because both setupPinEntryView and the branch below depend on
        // the lockState it sets.
        setupState();
        setupPinEntryView();
        if (lockState == LockState.NONE) {
            // First-time users see an explanatory dialog, and the keyboard opens only after they
            // press OK.
            setupDialog();
        } else if (lockState == LockState.SET) {

            showKeyboard();

            // The fingerprint prompt runs alongside PIN entry and only when a fingerprint is
            // enrolled and the user turned the option on in settings.
            if (gfAuthenticator.hasEnrolledFingerprint()) {
                if (!MedicalManager.getSharedInstance().isTouchIdEnabled(getActivity())) {
                    return;
                }
                Goldfinger.PromptParams params = new Goldfinger.PromptParams.Builder(getAppActivity())
                        .title("Fingerprint")
                        .negativeButtonText("Cancel")
                        .build();
                gfAuthenticator.authenticate(params, new Goldfinger.Callback() {
                    @Override
                    public void onResult(Goldfinger.Result result) {
                        // The result can arrive after the screen's view is gone, and success would
                        // then navigate from a dead screen.
                        if (getView() == null) {
                            return;
                        }
                        // Non-success results are ignored, so the user can still unlock with the
                        // PIN.
                        if (result.type() == Goldfinger.Type.SUCCESS) {
                            onAuthenticationSuccessful();
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
        }
    }

    private void setupClickListeners() {
        binding.backButton.setOnClickListener(v -> backButtonPressed());
    }

    private void setupDialog() {
        new LorladorBottomDialog()
                .setTitle("Medical Privacy Enabled Chat")
                .setMessage("For added security, we will require a PIN or Face ID Authentication everytime you open your medical chat")
                .setIcon(SVGUtil.drawableFromAsset(getAppActivity(), "LorladorStyleKit/icon_chat_dialog_medical_privacy.svg"))
                .setIconHeight(80.0f)
                .setPositiveButton("OK")
                .setListener(new LorladorBottomDialog.Listener() {
                    @Override
                    public void onClick(int which) {
                        showKeyboard();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .showSafe(getChildFragmentManager(), "error_dialog");
    }

    private void showKeyboard() {
        binding.txtPinEntry.requestFocus();

        InputMethodManager imm = (InputMethodManager) getAppActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(binding.txtPinEntry, 0);
        }
    }

    private void setupBiometric() {
        gfAuthenticator = new Goldfinger.Builder(getActivity()).build();
    }

    /**
     * A stored PIN string of any value means SET, and the saved failure count is restored so
     * attempts add up across openings of the lock.
     */
    private void setupState() {
        if (isPinSet()) {
            lockState = LockState.SET;
            errorCounter = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getInt("key_medical_chat_pin_error_count", 0);
        } else {
            lockState = LockState.NONE;
        }
    }

    /**
     * Called again on every state change, so only the current state's listener and label are ever
     * active.
     */
    private void setupPinEntryView() {
        // Reset
        binding.txtPinEntry.setText("");
        switch (lockState) {
            case NONE:
                binding.txtPinLabel.setText(getResources().getString(R.string.enter_your_pin));
                binding.txtPinEntry.setOnPinEnteredListener(str -> {
                    // The first entry is kept and the view rebuilt in CONFIRM, which asks for the
                    // same PIN again.
                    tempPin = str.toString();
                    lockState = LockState.CONFIRM;
                    setupPinEntryView();
                });
                break;
            case SET:
                binding.txtPinLabel.setText(getResources().getString(R.string.enter_your_pin));
                binding.txtPinEntry.setOnPinEnteredListener(str -> authenticatePin(str.toString(), new PinCallBack() {
                    @Override
                    public void onSuccess() {
                        onAuthenticationSuccessful();
                    }

                    @Override
                    public void onError() {
                        // Saved immediately, so closing and reopening the lock does not reset the
                        // count of wrong attempts.
                        errorCounter += 1;
                        saveErrorCounter();
                        lockState = LockState.ERROR_AUTHENTICATE;
                        // For example, counts 1 and 2 only reset the entry, while the third wrong
                        // PIN opens the logout dialog without rebuilding the entry view.
                        if (errorCounter >= 3) {
                            showAuthErrorDialog();
                            return;
                        }
                        setupPinEntryView();
                    }

                    @Override
                    public void onAuthenticateSuccess() {

                    }
                }));
                break;
            case CONFIRM:
                binding.txtPinLabel.setText("Great! Now, please \nconfirm your PIN");
                binding.txtPinEntry.setOnPinEnteredListener(str -> {
                    if (tempPin.equals(str.toString())) {
                        // A match stores the salted hash and moves to SET, so the user must then
                        // enter the new PIN once more to unlock.
                        setPinCode(str.toString());
                        lockState = LockState.SET;
                        errorCounter = 0;
                        setupPinEntryView();
                    } else {
                        // A mismatch keeps tempPin, so the next entry is again compared with the
                        // first choice.
                        lockState = LockState.ERROR_CONFIRM;
                        errorCounter += 1;
                        setupPinEntryView();
                    }
                });
                break;
            case ERROR_CONFIRM:
                binding.txtPinLabel.setText("Invalid pin code, please try again");
                binding.txtPinEntry.setOnPinEnteredListener(str -> {
                    if (tempPin.equals(str.toString())) {
                        setPinCode(str.toString());
                        lockState = LockState.SET;
                        errorCounter = 0;
                        setupPinEntryView();
                    } else {
                        lockState = LockState.ERROR_CONFIRM;
                        errorCounter += 1;
                        // Counted across both confirm states, for example a miss in CONFIRM gives
                        // 1, then misses in ERROR_CONFIRM give 2 and 3, and the third miss opens
                        // the dialog.
                        if (errorCounter == 3) {
                            showAuthErrorDialog();
                            return;
                        }
                        setupPinEntryView();
                    }
                });
                break;
            case ERROR_AUTHENTICATE:
                binding.txtPinLabel.setText("Invalid pin code, please try again");
                binding.txtPinEntry.setOnPinEnteredListener(str -> authenticatePin(str.toString(), new PinCallBack() {
                    @Override
                    public void onSuccess() {
                        onAuthenticationSuccessful();
                    }

                    @Override
                    public void onError() {
                        lockState = LockState.ERROR_AUTHENTICATE;
                        errorCounter += 1;
                        saveErrorCounter();
                        if (errorCounter >= 3) {
                            showAuthErrorDialog();
                            return;
                        }
                        setupPinEntryView();
                    }

                    @Override
                    public void onAuthenticateSuccess() {

                    }
                }));
                break;
        }
    }

    private void onAuthenticationSuccessful() {
        // The reset is saved before the view check, so it persists even if the screen has already
        // gone away.
        errorCounter = 0;
        saveErrorCounter();
        if (getView() == null) {
            return;
        }

        // The settings screen is offered only when fingerprint unlock is possible and
        // MedicalManager reports that the user has not been prompted yet, otherwise the activity
        // closes with the authenticated result.
        if (gfAuthenticator.hasFingerprintHardware() &&
            gfAuthenticator.hasEnrolledFingerprint() &&
            !MedicalManager.getSharedInstance().isSettingsScreenPrompted(getActivity())) {
            // Replaces this screen without adding it to the back stack, so back does not return to
            // the lock.
            Transition.nextScreenNoStackFade(this, MedicalSettingsScreen.newInstance());
        } else {
            getAppActivity().setResult(MedicalLockActivity.RESULT_AUTHENTICATED);
            getAppActivity().finish();
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and it erases the PIN, logs the
     * user out and restarts at OOBEActivity.
     */
    private void showAuthErrorDialog() {
        new LorladorBottomDialog()
                .setTitle("Authentication Failed!")
                .setMessage("Please log in again in order for you to reset your pin.")
                .setCanCancel(false)
                .setListener(new LorladorBottomDialog.Listener() {
                    @Override
                    public void onClick(int which) {
                        removePin();
                        AccountManager.getSharedInstance().logoutUser();
                        Intent intent = new Intent(getActivity(), OOBEActivity.class);
                        // CLEAR_TASK with NEW_TASK removes every activity in the task, so back
                        // cannot return to the locked chat.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        getAppActivity().startActivity(intent);
                        getAppActivity().finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .showSafe(getChildFragmentManager(), "auth_alert_dialog");
    }

    private boolean isPinSet() {
        // Any stored string counts, including a plain PIN from an older format, since only null
        // means unset.
        return PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString("key_medical_chat_pin_code", null) != null;
    }

    public interface PinCallBack {
        void onSuccess();
        void onError();
        /**
         * authenticatePin calls only onSuccess or onError.
         */
        void onAuthenticateSuccess();
    }

    /**
     * Runs synchronously and calls back on the caller's thread; with no PIN stored the split array
     * is empty and the fallback pin.equals(null) reports an error.
     */
    private void authenticatePin(String pin, final PinCallBack callBack) {
        String storedPin = PreferenceManager.getDefaultSharedPreferences(getActivity())
            .getString("key_medical_chat_pin_code", null);
        // The PIN is stored as "salt:hash", so the entered PIN is hashed with the same salt; a PIN
        // stored plain by an earlier version is still compared as it is.
        String[] saltAndHash = storedPin != null ? storedPin.split(":") : new String[0];
        if (saltAndHash.length == 2 ? hashPin(pin, saltAndHash[0]).equals(saltAndHash[1]) : pin.equals(storedPin)) {
            callBack.onSuccess();
        } else {
            callBack.onError();
        }
    }

    /**
     * PBKDF2 with HMAC-SHA1, 10000 iterations and a 256-bit key gives 32 bytes, which encode to 44
     * Base64 characters. Base64 never contains ':', so the stored "salt:hash" always splits into
     * exactly two parts.
     */
    private static String hashPin(String pin, String salt) {
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
                    new PBEKeySpec(pin.toCharArray(), Base64.decode(salt, Base64.NO_WRAP), 10000, 256)).getEncoded();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Converted to an unchecked exception, since the caller has no recovery path if the
            // algorithm is missing.
            throw new IllegalStateException(e);
        }
    }

    private void setPinCode(String newPin) {
        // A new random 16-byte salt is made for every PIN, which encodes to 24 Base64 characters.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        String saltText = Base64.encodeToString(salt, Base64.NO_WRAP);
        PreferenceManager.getDefaultSharedPreferences(getActivity())
                .edit()
                .putString("key_medical_chat_pin_code", saltText + ":" + hashPin(newPin, saltText))
                .remove("key_medical_chat_pin_error_count")
                .apply();
    }

    private void removePin() {
        PreferenceManager.getDefaultSharedPreferences(getActivity())
                .edit()
                .putString("key_medical_chat_pin_code", null)
                .remove("key_medical_chat_pin_error_count")
                .apply();
    }

    /**
     * apply writes asynchronously, but later reads of the same preferences in this process already
     * see the new value.
     */
    private void saveErrorCounter() {
        PreferenceManager.getDefaultSharedPreferences(getActivity())
                .edit()
                .putInt("key_medical_chat_pin_error_count", errorCounter)
                .apply();
    }

    private void backButtonPressed() {
        getAppActivity().onBackPressed();
    }
}
