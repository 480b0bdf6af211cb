/*
 * Drives a tutorial page with five items and a share button. Showing the page hides the items and
 * shrinks them to nothing, and animate() pops them in one after another by fading and scaling each
 * back to full size. A button click goes to onShare, which does nothing in BaseViewHolder unless a
 * subclass overrides it.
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
import com.lorlador.lorlador.databinding.ViewholderTutorialReferralFacebookBinding;

public class FacebookViewHolder extends BaseViewHolder {

    private ViewholderTutorialReferralFacebookBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_tutorial_referral_facebook;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderTutorialReferralFacebookBinding.bind(view);
        return binding;
    }

    @Override
    public void updateObject(Boolean showingItem) {
        super.updateObject(showingItem);
        // Only a shown page is reset; the zeros set below are the start values that animateView
        // reads.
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

        // setupClickListeners reads binding, which initializeViewBinding assigns, so it must run
        // after the superclass call.
        setupClickListeners();
    }

    //region View lifcycle handlers
    private void setupClickListeners() {
        binding.fbButton.setOnClickListener(this::fbButtonClicked);
    }
    //endregion

    //region View click handlers
    void fbButtonClicked(View view) {
        onShare();
    }
    //endregion

    //region Animation
    @Override
    protected void animateViews() {
        // Each item starts 50 ms after the one before it; item5 starts at 200 ms and finishes at
        // 600 ms.
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

        //Animate in, with slight delay for sequence.
        animateView(binding.item1, 400, 0, decelerateInterpolator);
        animateView(binding.item2, 400, 50, decelerateInterpolator);
        animateView(binding.item3, 400, 100, decelerateInterpolator);
        animateView(binding.item4, 400, 150, decelerateInterpolator);
        animateView(binding.item5, 400, 200, decelerateInterpolator);
    }

    private void resetView(View view) {
        view.setAlpha(0f);
        view.setScaleX(0f);
        view.setScaleY(0f);
    }

    /**
     * Starts three parallel animators on the view, for alpha, scaleX and scaleY. Each runs from
     * the view's current value to 1 with the same duration, delay and interpolator, and each goes
     * to pushAnimator so updateObject(true) can cancel it.
     */
    private void animateView(View view, long duration, long delay, Interpolator interpolator) {
        // The start value comes from the view, so an item reset to 0 grows from nothing; a view
        // that was not reset animates from wherever it is.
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

        final Animator scaleXAnimator = ObjectAnimator.ofFloat(
                view,
                "scaleX",
                view.getScaleX(),
                1);
        scaleXAnimator.setDuration(duration);
        scaleXAnimator.setInterpolator(interpolator);
        scaleXAnimator.setStartDelay(delay);
        scaleXAnimator.start();
        pushAnimator(scaleXAnimator);

        final Animator scaleYAnimator = ObjectAnimator.ofFloat(
                view,
                "scaleY",
                view.getScaleY(),
                1);
        scaleYAnimator.setDuration(duration);
        scaleYAnimator.setInterpolator(interpolator);
        scaleYAnimator.setStartDelay(delay);
        scaleYAnimator.start();
        pushAnimator(scaleYAnimator);
    }
    //endregion
}
