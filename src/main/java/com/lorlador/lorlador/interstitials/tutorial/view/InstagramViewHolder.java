/*
 * Drives a three-item tutorial page. Showing the page makes each item transparent and shrinks it
 * to zero scale; animate() then fades and scales the items back to full size, 50 ms apart. No
 * click handler is set up for this page.
 */
package com.lorlador.lorlador.interstitials.tutorial.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderTutorialReferralInstagramBinding;

public class InstagramViewHolder extends BaseViewHolder {

    private ViewholderTutorialReferralInstagramBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_tutorial_referral_instagram;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderTutorialReferralInstagramBinding.bind(view);
        return binding;
    }

    @Override
    public void updateObject(Boolean showingItem) {
        super.updateObject(showingItem);
        // A hidden page is left alone; only a shown page is reset, so its animation has zero start
        // values.
        if (!showingItem) {
            return;
        }

        //Reset the view to initial transforms.
        resetView(binding.item1);
        resetView(binding.item2);
        resetView(binding.item3);
    }

    @Override
    protected void animateViews() {
        // Delays of 0, 50 and 100 ms with 400 ms each, so all three items are at full size by 500
        // ms.
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

        //Animate in, with slight delay for sequence.
        animateView(binding.item1, 400, 0, decelerateInterpolator);
        animateView(binding.item2, 400, 50, decelerateInterpolator);
        animateView(binding.item3, 400, 100, decelerateInterpolator);
    }

    /**
     * Zeroing the scale as well as the alpha makes the item grow from a point instead of only
     * fading in.
     */
    private void resetView(View view) {
        view.setAlpha(0f);
        view.setScaleX(0f);
        view.setScaleY(0f);
    }

    /**
     * Runs alpha, scaleX and scaleY animators side by side on one view, each from the view's
     * current value to 1. Every started animator goes to pushAnimator so a later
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
}
