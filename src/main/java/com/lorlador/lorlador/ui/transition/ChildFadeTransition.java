/*
 * A fade that can animate a nested child instead of the view the framework hands it. Both appear
 * and disappear pass the view through getTargetView, which swaps in the descendant found by the
 * stored id, then hand the result to the stock fade.
 */
package com.lorlador.lorlador.ui.transition;

import android.animation.Animator;
import android.transition.Fade;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChildFadeTransition extends Fade {

    private int childTransitionId;

    public ChildFadeTransition(int childTransitionId) {
        this.childTransitionId = childTransitionId;
    }

    @Override @Nullable
    public Animator onAppear(@NonNull ViewGroup sceneRoot, @NonNull View view, @Nullable TransitionValues startValues, @Nullable TransitionValues endValues) {
        return super.onAppear(sceneRoot, getTargetView(view), startValues, endValues);
    }

    @Override @Nullable
    public Animator onDisappear(@NonNull ViewGroup sceneRoot, @NonNull View view, @Nullable TransitionValues startValues, @Nullable TransitionValues endValues) {
        return super.onDisappear(sceneRoot, getTargetView(view), startValues, endValues);
    }

    private View getTargetView(@NonNull View view) {
        // An id of 0 skips the lookup. A nonzero id with no matching descendant falls back to the
        // given view.
        if (childTransitionId != 0) {
            final View targetView = view.findViewById(childTransitionId);
            if (targetView != null) {
                return targetView;
            }
        }
        return view;
    }
}
