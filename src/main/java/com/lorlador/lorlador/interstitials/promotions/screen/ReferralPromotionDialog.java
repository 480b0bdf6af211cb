/*
 * Shows a referral promotion whose message defaults to resource text containing a formatted
 * amount, unless the queued message supplies its own text. When done is pressed, it clears the
 * cancelled flag, dismisses itself and posts ReferralPromotionAction on InAppPromotionsManager's
 * EventBus.
 */
package com.lorlador.lorlador.interstitials.promotions.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenPromotionReferralBinding;
import com.lorlador.lorlador.interstitials.promotions.helper.InAppPromotionsManager;
import com.lorlador.lorlador.interstitials.promotions.helper.Message;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;

import java.util.Locale;

public class ReferralPromotionDialog extends BaseInterstitialDialog {

    /**
     * Empty event, since its type alone signals that done was pressed.
     */
    public static final class ReferralPromotionAction {
    }

    private ScreenPromotionReferralBinding binding;

    public static ReferralPromotionDialog newInstance(Message message) {
        ReferralPromotionDialog dialog = new ReferralPromotionDialog();
        dialog.setArguments(new Bundle());
        dialog.getArguments().putString("title", message.getTitle());
        dialog.getArguments().putString("message", message.getMessage());
        return dialog;
    }

    protected String getTitle() {
        return getArguments().getString("title", null);
    }

    protected String getMessage() {
        return getArguments().getString("message", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_promotion_referral;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ScreenPromotionReferralBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        setupClickListeners();
        setupViews();
    }

    private void setupClickListeners() {
        binding.doneButton.setOnClickListener(view -> this.doneButtonClicked());
    }

    private void setupViews() {
        // %.0f with Locale.US turns 200.0f into "₱200".
        String cashoffAmount = String.format(Locale.US, "₱%.0f", 200.0f);
        // The template receives the amount twice, once for each of its two slots.
        binding.message.setText(String.format(binding.message.getResources().getString(R.string.str_referral_content_2), cashoffAmount, cashoffAmount));

        if (getTitle() != null) {
            binding.title.setText(getTitle());
        }

        // A non-null message replaces the resource text set above. Messages queued by
        // enqueueMessage always have non-empty text, so for them this override always applies.
        if (getMessage() != null) {
            binding.message.setText(getMessage());
        }

        LorladorAnalytics.getSharedInstance().trackScreen("Referral Dialog");
    }

    void doneButtonClicked() {
        // Cleared before dismiss so this close counts as the done action, not a cancel.
        cancelled = false;
        dismiss();
        InAppPromotionsManager.getSharedInstance().getEventBus().post(new ReferralPromotionAction());
    }

}
