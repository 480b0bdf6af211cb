package com.lorlador.lorlador.ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * When a view disappears with this transition, it is moved to the back of the scene root when the transition starts
 * and removed from the scene root when the transition ends or is cancelled.
 */
public class SendToBackTransition extends NoTransition {

    @Override @Nullable
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        final Animator animator = super.onDisappear(sceneRoot, view, startValues, endValues);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator animation) {
                // A disappearing view is placed in the scene root's overlay, which draws above
                // everything; moving it to index 0 of the scene root draws it behind the entering
                // content instead.
                sceneRoot.getOverlay().remove(view);
                if (view.getParent() != sceneRoot) {
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    sceneRoot.addView(view, 0);
                }
            }
            @Override public void onAnimationEnd(Animator animation) {
                // Removed on end or cancel alike, so the view never lingers in the scene root.
                sceneRoot.removeView(view);
            }
            @Override public void onAnimationCancel(Animator animation) {
                sceneRoot.removeView(view);
            }
        });
        return animator;
    }
}
