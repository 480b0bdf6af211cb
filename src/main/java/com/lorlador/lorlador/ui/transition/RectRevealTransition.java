/*
 * Reveals or hides a view by animating its clip bounds between a fixed rectangle and the view's
 * own layout bounds. onAppear runs from the given rectangle to the view bounds, and onDisappear
 * runs the reverse. Both use an ObjectAnimator on clipBounds with a RectEvaluator that reuses one
 * Rect for interpolated values.
 */
package com.lorlador.lorlador.ui.transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.RectEvaluator;
import android.graphics.Rect;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RectRevealTransition extends Visibility {

    private Rect rect;

    public RectRevealTransition(Rect rect) {
        this.rect = rect;
    }

    @Nullable
    @Override
    public Animator onAppear(@NonNull ViewGroup sceneRoot, @NonNull View view, @Nullable TransitionValues startValues, @Nullable TransitionValues endValues) {
        return createAnimator(view, rect, viewRect(view));
    }

    @Nullable
    @Override
    public Animator onDisappear(@NonNull ViewGroup sceneRoot, @NonNull final View view, @Nullable TransitionValues startValues, @Nullable TransitionValues endValues) {
        return createAnimator(view, viewRect(view), rect);
    }

    private Animator createAnimator(@NonNull View view, Rect start, Rect end) {
        return ObjectAnimator.ofObject(view, "clipBounds",
                new RectEvaluator(new Rect()), start, end);
    }

    /**
     * Built from left, top, right and bottom, so this is the view's position within its parent,
     * not a rectangle anchored at 0,0.
     */
    private static Rect viewRect(View view) {
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }
}
