/*
 * Shows a promo code taken from the message's "p_code" extra, together with its title and message.
 * When done is pressed, it clears the cancelled flag, dismisses itself and posts
 * PromoPromotionAction with the code on InAppPromotionsManager's EventBus. Only subscribers
 * registered on that manager's bus receive the code.
 */
package com.lorlador.lorlador.interstitials.promotions.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenPromotionPromoBinding;
import com.lorlador.lorlador.interstitials.promotions.helper.InAppPromotionsManager;
import com.lorlador.lorlador.interstitials.promotions.helper.Message;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;

public class PromoPromotionDialog extends BaseInterstitialDialog {

    /**
     * Event that carries the code shown in the dialog, or null when the message had none.
     */
    public static final class PromoPromotionAction {
        public final String promoCode;

        PromoPromotionAction(String promoCode) {
            this.promoCode = promoCode;
        }
    }

    private ScreenPromotionPromoBinding binding;

    public static PromoPromotionDialog newInstance(Message message) {
        PromoPromotionDialog dialog = new PromoPromotionDialog();
        dialog.setArguments(new Bundle());
        dialog.getArguments().putString("title", message.getTitle());
        dialog.getArguments().putString("message", message.getMessage());
        // The extra "p_code" is stored under the argument key "promo_code", and getPromoCode reads
        // it back from there.
        dialog.getArguments().putString("promo_code", message.getExtras().get("p_code"));
        return dialog;
    }

    protected String getTitle() {
        return getArguments().getString("title", null);
    }

    protected String getMessage() {
        return getArguments().getString("message", null);
    }

    protected String getPromoCode() {
        return getArguments().getString("promo_code", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_promotion_promo;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ScreenPromotionPromoBinding.inflate(inflater, container, false);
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
        // A null title or message leaves the layout's default text in place.
        if (getTitle() != null) {
            binding.title.setText(getTitle());
        }

        if (getMessage() != null) {
            binding.message.setText(getMessage());
        }

        // Shows "--" as a placeholder when the message had no code.
        if (getPromoCode() != null) {
            binding.promoCode.setText(getPromoCode());
        } else {
            binding.promoCode.setText("--");
        }

        LorladorAnalytics.getSharedInstance().trackScreen("Promo Dialog");
    }

    void doneButtonClicked() {
        // Set to false before dismiss, so the close that follows is recorded as the done action
        // rather than a cancel.
        cancelled = false;
        dismiss();
        // Posted after dismiss. The code is read from the arguments, which are still available,
        // and may be null.
        InAppPromotionsManager.getSharedInstance().getEventBus().post(new PromoPromotionAction(getPromoCode()));
    }

}
