/*
 * Shows a promotion with a remote image, a title, a message and an optional learn-more button that
 * opens a link. newInstance copies the title and message plus the "image" and "link" extras into
 * the arguments. setupViews loads the image with Picasso and hides an empty title. It shows the
 * button only for a non-empty link that Uri.parse accepts without throwing. Pressing the button
 * starts an ACTION_VIEW intent for the link and leaves the dialog open.
 */
package com.lorlador.lorlador.interstitials.promotions.screen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenPromotionGraphic1Binding;
import com.lorlador.lorlador.interstitials.promotions.helper.Message;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;

public class Graphic1PromotionDialog extends BaseInterstitialDialog {
    private ScreenPromotionGraphic1Binding binding;

    public static Graphic1PromotionDialog newInstance(Message message) {
        Graphic1PromotionDialog dialog = new Graphic1PromotionDialog();
        dialog.setArguments(new Bundle());
        dialog.getArguments().putString("title", message.getTitle());
        dialog.getArguments().putString("message", message.getMessage());
        // Missing "image" or "link" keys are stored as null, and the getters then return null.
        dialog.getArguments().putString("image", message.getExtras().get("image"));
        dialog.getArguments().putString("link", message.getExtras().get("link"));
        return dialog;
    }

    protected String getTitle() {
        return getArguments().getString("title", null);
    }

    protected String getMessage() {
        return getArguments().getString("message", null);
    }

    protected String getImageUrl() {
        return getArguments().getString("image", null);
    }

    protected String getLink() {
        return getArguments().getString("link", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_promotion_graphic_1;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ScreenPromotionGraphic1Binding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        setupClickListeners();
        setupViews();
    }

    private void setupClickListeners() {
        binding.learnMoreButton.setOnClickListener(view -> this.learnMoreButtonClicked());
    }

    private void setupViews() {
        if (!TextUtils.isEmpty(getImageUrl())) {
            // Picasso loads the image asynchronously, and noFade shows it without a fade-in. An
            // empty or null URL skips loading, leaving the layout's default image.
            Picasso.with(binding.iconView.getContext())
                    .load(getImageUrl())
                    .noFade()
                    .into(binding.iconView);
        }

        if (!TextUtils.isEmpty(getTitle())) {
            binding.title.setText(getTitle());
        } else {
            binding.title.setVisibility(View.GONE);
        }
        // Unlike the title, the message is set even when null, which clears the text view.
        binding.message.setText(getMessage());
        // Hidden first, so the button stays hidden unless a non-empty link is parsed without an
        // exception.
        binding.learnMoreButton.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(getLink())) {
            try {
                Uri.parse(getLink());
                binding.learnMoreButton.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }

        LorladorAnalytics.getSharedInstance().trackScreen("Graphic1 Dialog");
    }

    /**
     * Any failure to start the activity, such as no app handling the URI, is caught and printed.
     * The dialog stays open either way.
     */
    void learnMoreButtonClicked() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getLink())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
