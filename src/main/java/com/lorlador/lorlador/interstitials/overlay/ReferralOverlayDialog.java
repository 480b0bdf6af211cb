/*
 * Shows an overlay with the current user's referral code and a message that includes a formatted
 * cash amount, and tells an optional listener when the done button is pressed. createView first
 * pads the root for the bottom system bar, then wires the button, then fills the views. Each of
 * these steps reads binding, which is only assigned in initializeViewBinding. On done, the overlay
 * is dismissed before the listener is called.
 */
package com.lorlador.lorlador.interstitials.overlay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenOverlayReferralBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialOverlay;

import java.util.Locale;

public class ReferralOverlayDialog extends BaseInterstitialOverlay {
    public interface Listener {
        void onProceed();
    }

    private ScreenOverlayReferralBinding binding;

    /**
     * May stay null, in which case the done button only dismisses the overlay.
     */
    protected ReferralOverlayDialog.Listener listener;

    /**
     * The arguments bundle is empty because this overlay takes all its content from AccountManager
     * and resources, not from arguments.
     */
    public static ReferralOverlayDialog newInstance() {
        ReferralOverlayDialog dialog = new ReferralOverlayDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_overlay_referral;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ScreenOverlayReferralBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        // On every inset dispatch, the root's bottom padding is replaced by the bottom system bar
        // inset while left, top and right padding are kept. The insets are returned unconsumed so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            int bottomPadding = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomPadding);
            return insets;
        });
        // Asks for a fresh dispatch so the listener runs even if insets were delivered before it
        // was attached.
        ViewCompat.requestApplyInsets(binding.getRoot());
        setupClickListeners();
        setupViews();
    }

    private void setupClickListeners() {
        binding.doneButton.setOnClickListener(view -> this.doneButtonClicked());
    }

    private void setupViews() {
        // %.0f drops the decimals, so 200.0f becomes "₱200". Locale.US keeps the digit formatting
        // the same whatever the device locale is.
        String cashoffAmount = String.format(Locale.US, "₱%.0f", 200.0f);
        // The resource string is a format template with one slot, filled with the amount.
        binding.message.setText(String.format(binding.message.getResources().getString(R.string.str_referral_content_3), cashoffAmount));

        User currentUser = AccountManager.getSharedInstance().getCurrentUser();
        // Shows "--" when AccountManager has no current user.
        binding.referralCode.setText(currentUser != null ? currentUser.getReferralCode() : "--");

        LorladorAnalytics.getSharedInstance().trackScreen("Referral Overlay");
    }

    void doneButtonClicked() {
        dismiss();
        if (listener != null) {
            listener.onProceed();
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public ReferralOverlayDialog setListener(ReferralOverlayDialog.Listener listener) {
        this.listener = listener;
        return this;
    }
}
