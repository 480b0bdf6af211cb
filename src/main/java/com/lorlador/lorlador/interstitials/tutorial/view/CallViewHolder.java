/*
 * Animates a call-themed tutorial page. Showing the page hides the phone and the ringer; animate()
 * then slides the phone in from its left and fades in the ringer while shaking it sideways. All
 * three animators go to the base class so a later show cancels them.
 */
package com.lorlador.lorlador.interstitials.tutorial.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderTutorialReferralCallBinding;

public class CallViewHolder extends BaseViewHolder {

    private ViewholderTutorialReferralCallBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_tutorial_referral_call;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderTutorialReferralCallBinding.bind(view);
        return binding;
    }

    @Override
    public void updateObject(Boolean showingItem) {
        super.updateObject(showingItem);
        // A hidden page keeps its current state; only a shown page is reset, so the coming
        // animation starts from alpha 0.
        if (!showingItem) {
            return;
        }

        //Reset the view to initial transforms.
        binding.ringer.setAlpha(0f);
        binding.phone.setAlpha(0f);
    }

    @Override
    protected void animateViews() {
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

        //Animate the phone.
        final Animator phoneAnimator = ObjectAnimator.ofFloat(
                binding.phone,
                "translationX",
                -binding.phone.getWidth(),
                0);
        // The slide starts at minus the phone's own width, one width to the left of its resting
        // place; if the phone has no laid-out width yet, both ends are 0 and it simply appears.
        phoneAnimator.setDuration(400);
        phoneAnimator.setInterpolator(new FastOutSlowInInterpolator());
        // Nothing else fades the phone back from alpha 0, so this listener makes it opaque as the
        // slide starts, reading the view back from the animator's target.
        phoneAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                View view = (View) ((ObjectAnimator) animation).getTarget();
                if (view != null) {
                    view.setAlpha(1f);
                }
            }
        });
        phoneAnimator.start();
        pushAnimator(phoneAnimator);

        //Fade in ringer.
        final Animator ringerAlphaAnimator = ObjectAnimator.ofFloat(
                binding.ringer,
                "alpha",
                binding.ringer.getAlpha(),
                1);
        ringerAlphaAnimator.setDuration(400);
        ringerAlphaAnimator.setInterpolator(decelerateInterpolator);
        // Both ringer animators wait 400 ms, the length of the phone slide, so the fade runs from
        // 400 to 800 ms.
        ringerAlphaAnimator.setStartDelay(400);
        ringerAlphaAnimator.start();
        pushAnimator(ringerAlphaAnimator);

        //Animate the ringer.
        float shakeDelta = 2 * binding.ringer.getResources().getDisplayMetrics().density;
        final ObjectAnimator ringerTranslateAnimator = ObjectAnimator.ofFloat(
                binding.ringer,
                "translationX",
                0,
                -shakeDelta,
                0,
                shakeDelta,
                0);
        ringerTranslateAnimator.setDuration(150);
        ringerTranslateAnimator.setInterpolator(decelerateInterpolator);
        // A repeat count of 6 means 7 runs of 150 ms, so the shake lasts 1050 ms and ends 1450 ms
        // after animate().
        ringerTranslateAnimator.setRepeatCount(6);
        ringerTranslateAnimator.setStartDelay(400);
        ringerTranslateAnimator.start();
        pushAnimator(ringerTranslateAnimator);
    }
}
