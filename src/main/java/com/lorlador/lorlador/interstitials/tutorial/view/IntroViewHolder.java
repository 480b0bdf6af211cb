/*
 * Drives the referral intro page. On creation it fills in the reward text and the referral code.
 * When the page is shown it hides an optional graphic of six bubbles and four icons, which
 * animate() then brings in: the bubbles fade and grow one after another, and the icons fade in
 * together. The reward and code views come from overridable getters, so a subclass with another
 * layout can supply its own views or return null to skip that text.
 */
package com.lorlador.lorlador.interstitials.tutorial.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderTutorialReferralIntroBinding;
import com.lorlador.lorlador.databinding.ViewholderTutorialReferralIntroGraphicBinding;
import com.lorlador.lorlador.referral.helper.ReferralHelper;

import java.util.Locale;

public class IntroViewHolder extends BaseViewHolder {

    private ViewholderTutorialReferralIntroBinding binding;
    /**
     * Null when the layout has no graphic view with that id; both updateObject and animateViews
     * check it before touching the graphic.
     */
    private ViewholderTutorialReferralIntroGraphicBinding graphicBinding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_tutorial_referral_intro;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderTutorialReferralIntroBinding.bind(view);
        return binding;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void createAndHoldView(Context context) {
        super.createAndHoldView(context);

        // Looks the graphic up inside the inflated view; the graphic binding is created only when
        // the view is found.
        View graphic = getView().findViewById(R.id.viewholder_tutorial_referral_intro_graphic);
        if (graphic != null) {
            graphicBinding = ViewholderTutorialReferralIntroGraphicBinding.bind(graphic);
        }

        // Skipped when the getter returns null, as a subclass may do. The amount renders as "₱200"
        // and fills both placeholders of the string resource.
        if (getRewardText() != null) {
            String amount = String.format(
                    Locale.US,
                    "₱%.0f",
                    200.0f);

            getRewardText().setText(String.format(
                    getRewardText().getResources().getString(R.string.str_referral_content_2),
                    amount,
                    amount));
        }

        if (getReferralCode() != null) {
            // ReferralHelper.getCode() is read once here, at view creation, not on each update.
            getReferralCode().setText(ReferralHelper.getCode());
        }
    }

    protected TextView getRewardText() {
        return binding.rewardText;
    }

    protected TextView getReferralCode() {
        return binding.referralCode;
    }

    @Override
    public void updateObject(Boolean showingItem) {
        // The base call comes first, so stale animators are cancelled before the views are reset.
        super.updateObject(showingItem);
        if (!showingItem) {
            return;
        }

        //Reset the bubble to initial transforms.
        if (graphicBinding != null) {
            // Bubbles are hidden and shrunk, but icons only get alpha 0, because animateView
            // scales only when shouldScale is true; a shrunk icon would stay at scale 0.
            resetView(graphicBinding.bubble1, true);
            resetView(graphicBinding.bubble2, true);
            resetView(graphicBinding.bubble3, true);
            resetView(graphicBinding.bubble4, true);
            resetView(graphicBinding.bubble5, true);
            resetView(graphicBinding.bubble6, true);

            resetView(graphicBinding.icon1, false);
            resetView(graphicBinding.icon2, false);
            resetView(graphicBinding.icon3, false);
            resetView(graphicBinding.icon4, false);
        }
    }

    @Override
    protected void animateViews() {
        if (graphicBinding == null) {
            return;
        }

        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

        //Animate in, with slight delay for sequence.
        animateView(graphicBinding.bubble1, 400, 0, decelerateInterpolator, true);
        animateView(graphicBinding.bubble2, 400, 50, decelerateInterpolator, true);
        animateView(graphicBinding.bubble3, 400, 100, decelerateInterpolator, true);
        animateView(graphicBinding.bubble4, 400, 150, decelerateInterpolator, true);
        animateView(graphicBinding.bubble5, 400, 200, decelerateInterpolator, true);
        // bubble6 starts last, at 250 ms, and ends at 650 ms; the icons below share one 400 ms
        // delay, so they fade in together and end at 800 ms.
        animateView(graphicBinding.bubble6, 400, 250, decelerateInterpolator, true);

        //Animate them.
        animateView(graphicBinding.icon1, 400, 400, decelerateInterpolator, false);
        animateView(graphicBinding.icon2, 400, 400, decelerateInterpolator, false);
        animateView(graphicBinding.icon3, 400, 400, decelerateInterpolator, false);
        animateView(graphicBinding.icon4, 400, 400, decelerateInterpolator, false);
    }

    private void resetView(View view, boolean shouldScale) {
        view.setAlpha(0f);
        if (shouldScale) {
            view.setScaleX(0f);
            view.setScaleY(0f);
        }
    }

    /**
     * Always animates alpha from its current value to 1; with shouldScale it also animates scaleX
     * and scaleY to 1 with the same timing. Each started animator goes to pushAnimator.
     */
    private void animateView(View view,
                             long duration,
                             long delay,
                             Interpolator interpolator,
                             boolean shouldScale) {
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

        if (shouldScale) {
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
}
