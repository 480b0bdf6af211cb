/*
 * Reveals a view by growing a circle from a point out to a radius that covers the whole view, and
 * hides it by shrinking that circle back to zero. Both directions build the animator in
 * createAnimator and wrap it in a NoPauseAnimator. When forceDisappear is set, appearing views
 * take the shrinking path too.
 */
package com.lorlador.lorlador.ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.ui.animator.NoPauseAnimator;

public class CircularRevealTransition extends Visibility {

    private Integer cx = null;
    private Integer cy = null;
    private boolean forceDisappear;

    public CircularRevealTransition(int cx, int cy) {
        this.cx = cx;
        this.cy = cy;
    }

    public boolean isForceDisappear() {
        return forceDisappear;
    }

    public CircularRevealTransition setForceDisappear(boolean forceDisappear) {
        this.forceDisappear = forceDisappear;
        return this;
    }

    @Nullable
    @Override
    public Animator onAppear(@NonNull ViewGroup sceneRoot, @NonNull View view, @Nullable TransitionValues startValues, @Nullable TransitionValues endValues) {
        if (forceDisappear) {
            return onDisappear(sceneRoot, view, startValues, endValues);
        }
        final float radius = calculateMaxRadius(view);
        final float originalAlpha = view.getAlpha();
        // Alpha is held at 0 until the animator starts, so the view is not shown fully before the
        // circle begins at radius 0. The start listener then restores the saved alpha.
        view.setAlpha(0);
        final Animator animator = createAnimator(view, 0, radius);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setAlpha(originalAlpha);
            }
        });
        return new NoPauseAnimator(animator);
    }

    @Nullable
    @Override
    public Animator onDisappear(@NonNull ViewGroup sceneRoot, @NonNull final View view, @Nullable TransitionValues startValues, @Nullable TransitionValues endValues) {
        final float radius = calculateMaxRadius(view);
        return new NoPauseAnimator(createAnimator(view, radius, 0));
    }

    private Animator createAnimator(@NonNull View view, float start, float end) {
        final int cx = this.cx != null ? this.cx : view.getWidth()/2;
        final int cy = this.cy != null ? this.cy : view.getHeight()/2;

        Animator anim;
        try {
            anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, start, end);
        }
        catch (IllegalStateException e) {
            anim = ObjectAnimator.ofFloat(view, "alpha", Math.min(start, 1f), Math.min(end, 1f));
        }

        return anim;
    }

    /**
     * Uses the full diagonal, for example sqrt(300*300 + 400*400) = 500 for a 300x400 view. This
     * is never shorter than the distance from any point in the view to its farthest corner, so the
     * circle always covers the view.
     */
    private static float calculateMaxRadius(@NonNull View view) {
        return (float) Math.sqrt((float) (view.getWidth() * view.getWidth()) + view.getHeight() * view.getHeight());
    }
}
