/*
 * Verifies a phone number by sending the entered code to AccountManager.validateCode, either when
 * the field reaches four characters or when the keyboard's done action fires. The time of the last
 * code request is kept in the default SharedPreferences, and onResume and updateDisplay compare it
 * with a 60-second timeout to choose between the waiting note and the resend note and button. A
 * Handler re-runs updateDisplay when the timeout expires. Resend asks
 * AccountManager.updateMobileNumber for a new code by call and restarts the timer. A successful
 * validation clears the stored time and leaves the screen; a failure clears the field and may
 * retry once with a stored auto code.
 */
package com.lorlador.lorlador.settings.screen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.info.MobileVerifyType;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.chat.SupportChatHelper;
import com.lorlador.lorlador.chat.info.SupportChatContextBuilder;
import com.lorlador.lorlador.chat.info.context.PendingMobileNumberChatPayload;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.databinding.ScreenEnterVerificationCodeBinding;
import com.lorlador.lorlador.main.MainActivity;
import com.lorlador.lorlador.settings.SettingsActivity;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.ToolbarUtil;

/**
 * The EnterVerificationCodeScreen is used to verify a new phone number. The screen
 * displays the phone number the code was sent to and offers to resend the code
 * after a timeout.
 */
public class EnterVerificationCodeScreen extends AppScreen {

    /**
     * Preference key for the epoch millis of the last code request; while the key exists, a code
     * was sent and verification has not succeeded.
     */
    private static final String KeyLastVerify = "EnterVerificationCodeScreen_last_verify";
    /**
     * Milliseconds (60 s) that must pass after the last request before resend is offered.
     */
    private static final long ResendTimeout = 60000;

    private ScreenEnterVerificationCodeBinding binding;

    /**
     * Number the code was sent to, filled in by initializeData and passed to every account, chat
     * and analytics call; it stays empty if neither bundle carries it.
     */
    String numberString = "";

    /**
     * True while a validateCode request is in flight; verify ignores calls until the callback
     * resets it, so the text watcher and the done action cannot both submit one code.
     */
    private boolean sending = false;
    /**
     * Each post to this handler is preceded by removeCallbacksAndMessages(null), so at most one
     * delayed updateDisplay is pending at a time.
     */
    private Handler timeoutHandler = new Handler();
    /**
     * When non-empty, a failed validation is retried once with this code, without an error dialog.
     */
    private String lastAutoVerificationCode;

    /**
     * Stores the number under "number_string", the key initializeData reads back.
     */
    public static EnterVerificationCodeScreen newInstance(String numberString) {
        EnterVerificationCodeScreen screen = new EnterVerificationCodeScreen();

        Bundle arguments = new Bundle();
        arguments.putString("number_string", numberString);
        screen.setArguments(arguments);

        return screen;
    }

    /**
     * Get the last time verification was requested. This value will only be non-null
     * if a verification code was sent, but the user did not complete the verification.
     * @return the time requested or null.
     */
    private Long getLastVerify() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The contains check separates a missing key from a stored 0, so callers get null instead
        // of 0 when no request is recorded.
        if (sp.contains(KeyLastVerify)) {
            return sp.getLong(KeyLastVerify, 0);
        }

        return null;
    }

    /**
     * Set the time of the last verification request, or clear it when null.
     * @param time the time of the last request.
     */
    private void setLastVerify(Long time) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if (time != null) {
            sp.edit().putLong(KeyLastVerify, time).apply();
        }
        else {
            sp.edit().remove(KeyLastVerify).apply();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_enter_verification_code;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        // Locate the number string parameter from either arguments or extras.
        Bundle bundle = getArguments();
        // A screen created without arguments falls back to the hosting activity's intent extras.
        if (getArguments() == null) {
            bundle = getAppActivity().getIntent().getExtras();
        }

        if (bundle != null && bundle.containsKey("number_string")) {
            numberString = bundle.getString("number_string");
        }

        // A time is recorded only when none is stored, so reopening the screen does not restart
        // the countdown; for a request made 40 s earlier, resend appears 20 s later.
        if (getLastVerify() == null) {
            setLastVerify(System.currentTimeMillis());
        }
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);
        getAppActivity().setCenterTitle(getAppActivity().getString(R.string.str_enter_verification_code));
        ToolbarUtil.installBackButton(toolbar, getAppActivity());
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        getAppActivity().getWindow().setBackgroundDrawableResource(R.color.deepTissueBackground);

        binding = ScreenEnterVerificationCodeBinding.bind(view);
        binding.sendToMessage.setText(getString(R.string.str_enter_verification_placeholder, numberString));

        LorladorAnalytics.getSharedInstance().trackScreen("Number Verification Code");

        binding.verificationCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sendVerification();
                    return true;
                }

                return false;
            }
        });

        binding.verificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String code = editable.toString().trim();
                // Submits as soon as the trimmed text is exactly four characters; pasting "1234 "
                // also submits, while a fifth character does not trigger a second submit.
                if (code.length() == 4) {
                    sendVerification();
                }
            }
        });

        // Opens the customer support chat with the pending number attached as context.
        binding.needHelp.setOnClickListener(v -> {
            SupportChatHelper.launch(
                    getAppActivity(),
                    SupportChatChannel.CUSTOMER,
                    SupportChatContextBuilder.create("Mobile Number - Verify Code")
                            .withPayload(new PendingMobileNumberChatPayload(numberString))
                            .build());
        });

        binding.btnResend.setOnClickListener(v -> {
            showActivityIndicator();

            BaseManager.FinishCallback fc = new BaseManager.FinishCallback() {
                @Override
                public void onFinish(boolean success, String strError) {
                    // The screen may have been detached before the request finished, so no UI work
                    // is done then.
                    if (getActivity() == null)
                        return;

                    hideActivityIndicator();

                    if (success) {
                        // A new code restarts the countdown: the time is stored, updateDisplay
                        // hides resend at once, and the pending update is replaced by one 60 s
                        // from now.
                        setLastVerify(System.currentTimeMillis());
                        updateDisplay();
                        timeoutHandler.removeCallbacksAndMessages(null);
                        timeoutHandler.postDelayed(() -> updateDisplay(), ResendTimeout);
                        LorladorAnalytics.getSharedInstance().trackResendConfirmationCode();
                    }
                    else {
                        showError("Send Confirmation Code Error", strError);
                        LorladorAnalytics.getSharedInstance().trackNumberVerificationError(numberString, "Resend confirmation code error", strError);
                    }
                }
            };

            // Requests a new code for the same number, delivered by call.
            AccountManager.getSharedInstance().updateMobileNumber(numberString, MobileVerifyType.Call, fc);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Update the display now, and again once the resend timeout has passed.
        updateDisplay();

        final long now = System.currentTimeMillis();
        final long checkpoint = getLastVerify() != null ? getLastVerify() : now;
        // Time left until resend should appear; for a request at t=0 resumed at t=45000 the delay
        // is 15000 ms, while at t=70000 it is negative, nothing is posted and updateDisplay has
        // already shown resend; with no stored time the delay is the full 60000.
        final long delay = ResendTimeout - (now - checkpoint);

        if (delay > 0) {
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateDisplay();
                }
            }, delay);
        }
    }

    private void updateDisplay() {
        // binding is only usable once the view exists; delayed posts can arrive after it is gone.
        if (getView() == null)
            return;

        long now = System.currentTimeMillis();
        // A missing stored time counts as a request made just now, so resend stays hidden.
        long last = getLastVerify() != null ? getLastVerify() : now;
        final boolean shouldShowResend = now - last >= ResendTimeout;

        binding.note1.setVisibility(shouldShowResend ? View.GONE : View.VISIBLE);
        binding.note2.setVisibility(shouldShowResend ? View.VISIBLE : View.GONE);
        binding.btnResend.setVisibility(shouldShowResend ? View.VISIBLE : View.GONE);
    }

    private void showError(String title, String body) {
        LorladorErrorDialog.createBasicErrorMessage(title, body)
                .showSafe(getChildFragmentManager(), "EnterVerificationCodeError");
    }

    private void sendVerification() {
        // User-triggered attempts pass active=true so that failures are shown in a dialog.
        verify(binding.verificationCode.getText().toString().trim(), true);
    }

    private void verify(String code, boolean active) {
        if (sending) {
            return;
        }

        sending = true;
        showActivityIndicator();

        BaseManager.FinishCallback fc = new BaseManager.FinishCallback() {
            @Override
            public void onFinish(boolean success, String strError) {
                // Reset before the detach check so the guard never stays locked, even when the
                // screen is gone.
                sending = false;

                if (getActivity() == null)
                    return;

                hideActivityIndicator();

                if (success) {
                    // Removing the stored time lets the next visit start a fresh countdown.
                    setLastVerify(null);
                    // Only launch main if there is no intent to return to
                    if (getActivity().getIntent() != null) {
                        // Within SettingsActivity two back presses pop this screen and the one
                        // beneath it; any other host activity is finished instead.
                        if (getActivity() instanceof SettingsActivity) {
                           getActivity().onBackPressed();
                            getActivity().onBackPressed();
                        } else {
                            getActivity().finish();
                        }
                    }
                    else {
                        MainActivity.launch(getActivity());
                    }
                }
                else {
                    // The binding or text field may be gone by the time the callback runs.
                    if (binding != null && binding.verificationCode != null)
                        binding.verificationCode.setText("");

                    // Only user-triggered attempts show a dialog; a retry with the auto code fails
                    // silently.
                    if (active)
                        showError("Verification Error", strError);

                    LorladorAnalytics.getSharedInstance().trackScreen("Number Verification Code");
                    LorladorAnalytics.getSharedInstance().trackNumberVerificationError(numberString, "Confirm error", strError, code);

                    // If an auto verification code was received, retry with it.
                    if (!TextUtils.isEmpty(lastAutoVerificationCode)) {
                        // Don't retry the same code.
                        if (!code.equals(lastAutoVerificationCode)) {
                            // sending was already reset at the top of this callback, so this
                            // nested call is not dropped by the guard.
                            verify(lastAutoVerificationCode, false);
                        }
                        // Cleared after one use, so a rejected auto code cannot start a retry
                        // loop.
                        lastAutoVerificationCode = null;
                    }
                }
            }
        };

        // The callback above handles both outcomes.
        AccountManager.getSharedInstance().validateCode(numberString, code, fc);
    }
}
