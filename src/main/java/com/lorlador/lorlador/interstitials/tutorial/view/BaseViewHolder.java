/*
 * Base for the referral tutorial pages, each bound to a Boolean that says whether its page is
 * being shown. updateObject(true) cancels the running animators and arms a one-shot flag;
 * animate() then runs the subclass's animateViews once. Subclasses pass each animator they start
 * to pushAnimator, so the next show can cancel it.
 */
package com.lorlador.lorlador.interstitials.tutorial.view;

import android.animation.Animator;

import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseViewHolder extends ViewHolder<Boolean> {

    protected boolean shouldAnimate = false;
    //Multiple animations can occur at the same time.
    protected Set<Animator> animators = new HashSet<>();

    @Override
    public void updateObject(Boolean showingItem) {

        if (showingItem) {
            shouldAnimate = true;

            //Opportunistically cancel all animations.
            for (Animator animator : animators) {
                animator.cancel();
            }
            animators.clear();
        }
    }

    /**
     * A second call before another updateObject(true) does nothing, because the flag is cleared
     * before animating.
     */
    public void animate() {
        if (shouldAnimate) {
            shouldAnimate = false;
            animateViews();
        }
    }

    protected void pushAnimator(Animator animator) {
        animators.add(animator);
    }

    protected abstract void animateViews();

    //region View callback handlers
    protected void onShare() {
    }
    //endregion
}
