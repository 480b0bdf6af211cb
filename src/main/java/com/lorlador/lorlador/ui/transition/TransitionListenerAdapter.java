/*
 * Gives every android.transition listener callback an empty body, so a subclass overrides only the
 * callbacks it uses. Fully qualified names are needed because this package has its own Transition
 * type.
 */
package com.lorlador.lorlador.ui.transition;

import androidx.annotation.NonNull;

/**
 * Transition listener with empty methods (the framework's own adapter is hidden).
 */
public class TransitionListenerAdapter implements android.transition.Transition.TransitionListener {

    @Override
    public void onTransitionStart(@NonNull android.transition.Transition transition) {

    }

    @Override
    public void onTransitionEnd(@NonNull android.transition.Transition transition) {

    }

    @Override
    public void onTransitionCancel(@NonNull android.transition.Transition transition) {

    }

    @Override
    public void onTransitionPause(@NonNull android.transition.Transition transition) {

    }

    @Override
    public void onTransitionResume(@NonNull android.transition.Transition transition) {

    }
}
