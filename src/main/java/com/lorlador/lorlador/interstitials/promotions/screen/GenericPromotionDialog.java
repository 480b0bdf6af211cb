/*
 * Shows a plain promotion with a title and a message, which newInstance copies into the fragment's
 * arguments. The manager uses it for the Default type and any unrecognised type. createView calls
 * the base setup first and then fills the views from those arguments.
 */
package com.lorlador.lorlador.interstitials.promotions.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenPromotionGenericBinding;
import com.lorlador.lorlador.interstitials.promotions.helper.Message;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;

public class GenericPromotionDialog extends BaseInterstitialDialog {
    private ScreenPromotionGenericBinding binding;

    /**
     * Copies only the title and the message. Extras are ignored, and null values are stored as
     * null.
     */
    public static GenericPromotionDialog newInstance(Message message) {
        GenericPromotionDialog dialog = new GenericPromotionDialog();
        dialog.setArguments(new Bundle());
        dialog.getArguments().putString("title", message.getTitle());
        dialog.getArguments().putString("message", message.getMessage());
        return dialog;
    }

    protected String getTitle() {
        // Returns null when the key is absent or was stored as null.
        return getArguments().getString("title", null);
    }

    protected String getMessage() {
        return getArguments().getString("message", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_promotion_generic;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ScreenPromotionGenericBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // A null title hides the title view entirely. A null message leaves the layout's own text
        // in place.
        if (getTitle() != null) {
            binding.title.setText(getTitle());
        } else {
            binding.title.setVisibility(View.GONE);
        }

        if (getMessage() != null) {
            binding.message.setText(getMessage());
        }

        // Tracked every time the view is created, not only once per message.
        LorladorAnalytics.getSharedInstance().trackScreen("Generic Dialog");
    }
}
