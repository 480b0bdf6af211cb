/*
 * Lets the user type the removal confirmation code and sends it, together with the current
 * confirmationId, to AccountManager.verifyRemoval; success moves to SettingsDeleteInfoFinalScreen
 * with the chosen reason and the returned final notes. newInstance sets confirmationId and reason,
 * and a successful resend replaces confirmationId with the id of the new confirmation. A single
 * main-thread Handler delays showing the resend options; each scheduling call and onDestroyView
 * clear it first, so at most one delayed reveal is pending.
 */
package com.lorlador.lorlador.settings.screen;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.chat.SupportChatHelper;
import com.lorlador.lorlador.chat.info.SupportChatContextBuilder;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.databinding.ScreenVerifyAccountDeletionBinding;
import com.lorlador.lorlador.settings.data.RemovalConfirmationResponse;
import com.lorlador.lorlador.settings.data.RemovalReason;
import com.lorlador.lorlador.ui.adapter.TextWatcherAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;

/**
 * Deletion step between the reason and the final notes: the code sent for the removal
 * confirmation is typed and verified (AccountManager.verifyRemoval). The code can be sent again
 * by SMS or by call once the server's resend time has passed.
 */
public class VerifyAccountDeletionScreen extends AppScreen {

    /**
     * Id the typed code is verified against; a resend replaces it with the new response's id, so
     * later verifications refer to the newest confirmation.
     */
    private long confirmationId;
    private RemovalReason reason;
    private ScreenVerifyAccountDeletionBinding binding;
    /**
     * Bound to the main looper, so the delayed reveal runs on the UI thread, where views may be
     * touched.
     */
    private final Handler resendHandler = new Handler(Looper.getMainLooper());

    public static VerifyAccountDeletionScreen newInstance(long confirmationId, RemovalReason reason) {
        VerifyAccountDeletionScreen screen = new VerifyAccountDeletionScreen();
        screen.confirmationId = confirmationId;
        screen.reason = reason;
        return screen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_verify_account_deletion;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        binding = ScreenVerifyAccountDeletionBinding.bind(view);
        binding.appBar.appBarOnOffSetChange(binding.title);

        LorladorAnalytics.getSharedInstance().trackScreen("Delete Account - Verify");

        binding.closeButton.setOnClickListener(v -> requireActivity().onBackPressed());

        // Verify starts disabled, and the watcher enables it only while the trimmed code is
        // non-empty, so input made only of whitespace keeps it off.
        binding.verify.setEnabled(false);
        binding.code.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.verify.setEnabled(s.toString().trim().length() > 0);
            }
        });

        binding.verify.setOnClickListener(v -> verify());
        binding.sms.setOnClickListener(v -> resend("SMS"));
        binding.call.setOnClickListener(v -> resend("CALL"));
        binding.help.setOnClickListener(v -> SupportChatHelper.launch(getAppActivity(),
                SupportChatChannel.CUSTOMER,
                SupportChatContextBuilder.create("Delete Account - Verify Code").build()));

        // The first delay comes from the confirmation AccountManager already holds; if that is
        // null the options show at once.
        scheduleResendOptions(AccountManager.getSharedInstance().getRemovalConfirmation());
    }

    @Override
    public void onDestroyView() {
        // Removes the pending reveal so it cannot run against views that are being destroyed.
        resendHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Hides the resend options until the confirmation's next_resend_in_seconds have passed.
     */
    private void scheduleResendOptions(RemovalConfirmationResponse confirmation) {
        resendHandler.removeCallbacksAndMessages(null);
        // Seconds become milliseconds, so 30 becomes 30000; zero or a negative value shows the
        // options right away.
        long delay = confirmation != null ? confirmation.getNextResendSeconds() * 1000 : 0;
        if (delay <= 0) {
            binding.resendOptionLayout.setVisibility(View.VISIBLE);
            return;
        }
        binding.resendOptionLayout.setVisibility(View.GONE);
        resendHandler.postDelayed(() -> {
            if (binding != null)
                binding.resendOptionLayout.setVisibility(View.VISIBLE);
        }, delay);
    }

    private void verify() {
        String code = binding.code.getText().toString().trim();
        // Matches the disabled-button rule; nothing is sent for an empty code.
        if (TextUtils.isEmpty(code))
            return;

        dismissKeyboard();
        showActivityIndicator();
        AccountManager.getSharedInstance().verifyRemoval((data, error) -> {
            if (getView() == null) return;
            hideActivityIndicator();

            if (data != null) {
                Transition.nextScreen(this, SettingsDeleteInfoFinalScreen.newInstance(reason, data.getFinalNotes()));
            } else {
                // On failure the field is cleared, which through the watcher disables Verify until
                // a new code is typed; the error text appears as a short toast.
                binding.code.setText("");
                Toast.makeText(requireActivity(), error, Toast.LENGTH_SHORT).show();
            }
        }, confirmationId, code);
    }

    /**
     * type is "SMS" or "CALL" and is passed straight to removalConfirmation as the delivery type.
     */
    private void resend(String type) {
        showActivityIndicator();
        AccountManager.getSharedInstance().removalConfirmation((response, error) -> {
            if (getView() == null) return;
            hideActivityIndicator();

            if (response != null) {
                confirmationId = response.getId();
                // The new response restarts the hide-then-reveal timer with its own resend delay.
                scheduleResendOptions(response);
            } else {
                Toast.makeText(requireActivity(), error, Toast.LENGTH_SHORT).show();
            }
        }, type);
    }
}
