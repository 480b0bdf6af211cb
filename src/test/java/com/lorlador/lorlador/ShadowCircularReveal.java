package com.lorlador.lorlador;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A device runs a circular reveal on its RenderThread; under Robolectric's native graphics no
 * RenderThread runs it, so it never ends and the revealed screen never resumes. This refuses the
 * reveal with an IllegalStateException, which the app's CircularRevealTransition answers with its
 * own alpha animator, one that Robolectric runs to its end. Named in robolectric.properties.
 */
@Implements(ViewAnimationUtils.class)
public class ShadowCircularReveal {

    @Implementation
    protected static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        throw new IllegalStateException("no RenderThread runs a circular reveal here");
    }
}
