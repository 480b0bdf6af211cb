package com.lorlador.lorlador;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A device runs a circular reveal on its RenderThread; under Robolectric's native graphics no
 * RenderThread runs it, so it never ends and the revealed screen never resumes. This gives every
 * reveal the app asks for (screen transitions, interstitials, the service swap) an animator of the
 * radius instead: the app sets its duration and listeners as on a device, and Robolectric's looper
 * runs it to its end, so the screen opens (and closes) as on a device. Named in
 * robolectric.properties.
 */
@Implements(ViewAnimationUtils.class)
public class ShadowCircularReveal {

    @Implementation
    protected static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return ValueAnimator.ofFloat(startRadius, endRadius);
    }
}
