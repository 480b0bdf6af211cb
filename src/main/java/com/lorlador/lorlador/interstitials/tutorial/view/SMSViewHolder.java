/*
 * Drives a tutorial page with four hand images and a share button. Showing the page hides the
 * hands; animate() slides them in, the first two from the left and the last two from the right,
 * and makes each one visible as its animator starts. A button click goes to onShare.
 */
package com.lorlador.lorlador.interstitials.tutorial.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderTutorialReferralSmsBinding;

public class SMSViewHolder extends BaseViewHolder {

    private ViewholderTutorialReferralSmsBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_tutorial_referral_sms;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderTutorialReferralSmsBinding.bind(view);
        return binding;
    }

    @Override
    public void updateObject(Boolean showingItem) {
        super.updateObject(showingItem);
        // Only a shown page is reset. INVISIBLE rather than GONE keeps each hand in the layout, so
        // getWidth still returns its measured width for the slide offsets.
        if (!showingItem) {
            return;
        }

        //Reset the view to initial transforms.
        binding.hand1.setVisibility(View.INVISIBLE);
        binding.hand2.setVisibility(View.INVISIBLE);
        binding.hand3.setVisibility(View.INVISIBLE);
        binding.hand4.setVisibility(View.INVISIBLE);
    }

    @Override
    public void createAndHoldView(Context context) {
        super.createAndHoldView(context);

        // Registered after the superclass call because it reads binding, which
        // initializeViewBinding sets.
        setupClickListeners();
    }

    //region View lifcycle handlers
    private void setupClickListeners() {
        binding.smsButton.setOnClickListener(this::smsButtonClicked);
    }
    //endregion

    //region View click handlers
    void smsButtonClicked(View view) {
        onShare();
    }
    //endregion

    //region Animation
    @Override
    protected void animateViews() {
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

        // One listener serves all four animators: it reads the view from the animator's target, so
        // each hand appears only when its own slide starts.
        AnimatorListenerAdapter visibilityListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                View view = (View) ((ObjectAnimator) animation).getTarget();
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        };

        //Animate in, with slight delay for sequence.
        final Animator hand1Animator = ObjectAnimator.ofFloat(
                binding.hand1,
                "translationX",
                -binding.hand1.getWidth(),
                0);
        // A negative width starts hand1 one width to the left of its resting place; hands 3 and 4
        // use a positive width and enter from the right.
        hand1Animator.setDuration(400);
        hand1Animator.setInterpolator(decelerateInterpolator);
        hand1Animator.addListener(visibilityListener);
        // The delays step by 100 ms (0, 100, 200 and 300), so hand4 finishes at 700 ms.
        hand1Animator.setStartDelay(0);
        hand1Animator.start();
        pushAnimator(hand1Animator);

        final Animator hand2Animator = ObjectAnimator.ofFloat(
                binding.hand2,
                "translationX",
                -binding.hand2.getWidth(),
                0);
        hand2Animator.setDuration(400);
        hand2Animator.setInterpolator(decelerateInterpolator);
        hand2Animator.addListener(visibilityListener);
        hand2Animator.setStartDelay(100);
        hand2Animator.start();
        pushAnimator(hand2Animator);

        final Animator hand3Animator = ObjectAnimator.ofFloat(
                binding.hand3,
                "translationX",
                binding.hand3.getWidth(),
                0);
        // With a positive offset, a hand 120 px wide starts 120 px to the right of its place and
        // slides left to 0.
        hand3Animator.setDuration(400);
        hand3Animator.setInterpolator(decelerateInterpolator);
        hand3Animator.addListener(visibilityListener);
        hand3Animator.setStartDelay(200);
        hand3Animator.start();
        pushAnimator(hand3Animator);

        final Animator hand4Animator = ObjectAnimator.ofFloat(
                binding.hand4,
                "translationX",
                binding.hand4.getWidth(),
                0);
        hand4Animator.setDuration(400);
        hand4Animator.setInterpolator(decelerateInterpolator);
        hand4Animator.addListener(visibilityListener);
        hand4Animator.setStartDelay(300);
        hand4Animator.start();
        pushAnimator(hand4Animator);
    }
    //endregion
}
