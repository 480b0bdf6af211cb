/*
 * Drives a tutorial page with five items and a share button. Showing the page makes the items
 * transparent, and animate() fades them in one at a time with no scaling. A button click goes to
 * onShare.
 */
package com.lorlador.lorlador.interstitials.tutorial.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderTutorialReferralTwitterBinding;

public class TwitterViewHolder extends BaseViewHolder {

    private ViewholderTutorialReferralTwitterBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_tutorial_referral_twitter;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderTutorialReferralTwitterBinding.bind(view);
        return binding;
    }

    @Override
    public void updateObject(Boolean showingItem) {
        super.updateObject(showingItem);
        // Only a shown page is reset, so the fade starts from alpha 0.
        if (!showingItem) {
            return;
        }

        //Reset the view to initial transforms.
        resetView(binding.item1);
        resetView(binding.item2);
        resetView(binding.item3);
        resetView(binding.item4);
        resetView(binding.item5);
    }

    @Override
    public void createAndHoldView(Context context) {
        super.createAndHoldView(context);

        // setupClickListeners reads binding, which initializeViewBinding assigns, so it comes
        // after the superclass call.
        setupClickListeners();
    }

    //region View lifcycle handlers
    private void setupClickListeners() {
        binding.twitterButton.setOnClickListener(this::twitterButtonClicked);
    }
    //endregion

    //region View click handlers
    void twitterButtonClicked(View view) {
        onShare();
    }
    //endregion

    //region Animation
    @Override
    protected void animateViews() {
        // Delays step by 200 ms, half the 400 ms fade, so each fade overlaps the next by half its
        // length; item5 starts at 800 ms and ends at 1200 ms.
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

        //Animate in, with slight delay for sequence.
        animateView(binding.item1, 400, 0, decelerateInterpolator);
        animateView(binding.item2, 400, 200, decelerateInterpolator);
        animateView(binding.item3, 400, 400, decelerateInterpolator);
        animateView(binding.item4, 400, 600, decelerateInterpolator);
        animateView(binding.item5, 400, 800, decelerateInterpolator);
    }

    /**
     * Only alpha is reset, to match animateView, which never touches scale.
     */
    private void resetView(View view) {
        view.setAlpha(0f);
    }

    /**
     * A single alpha animator runs from the view's current alpha to 1 and goes to pushAnimator, so
     * updateObject(true) can cancel it.
     */
    private void animateView(View view, long duration, long delay, Interpolator interpolator) {
        final Animator alphaAnimator = ObjectAnimator.ofFloat(
                view,
                "alpha",
                view.getAlpha(),
                1);
        alphaAnimator.setDuration(duration);
        alphaAnimator.setInterpolator(interpolator);
        alphaAnimator.setStartDelay(delay);
        alphaAnimator.start();
        pushAnimator(alphaAnimator);
    }
    //endregion
}
