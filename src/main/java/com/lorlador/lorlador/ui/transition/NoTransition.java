package com.lorlador.lorlador.ui.transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.transition.Fade;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * To reduce some flicker in screen transitions, sometimes it's necessary to set some views in the scene to not use an transition, so the
 * existing state is visible during the scene. For code reuse purposes, this transition class is used to implemented that purpose and support
 * transitions subscribing to these kind of animations even if the transition is a no-op.
 */
public class NoTransition extends Fade {

    @Override @Nullable
    public Animator onAppear(@NonNull ViewGroup sceneRoot, @NonNull View view, @Nullable TransitionValues startValues, @Nullable TransitionValues endValues) {
        // Keeps Fade's animator and targeting but pins alpha at 1 to 1, so the view stays fully
        // visible for the whole duration.
        final ObjectAnimator animator = (ObjectAnimator) super.onAppear(sceneRoot, view, startValues, endValues);
        animator.setFloatValues(1, 1);
        return animator;
    }

    @Override @Nullable
    public Animator onDisappear(@NonNull ViewGroup sceneRoot, @NonNull View view, @Nullable TransitionValues startValues, @Nullable TransitionValues endValues) {
        // Same for disappearing views: the removed view keeps its full opacity while the scene
        // changes.
        final ObjectAnimator animator = (ObjectAnimator) super.onDisappear(sceneRoot, view, startValues, endValues);
        animator.setFloatValues(1, 1);
        return animator;
    }
}
