/*
 * Wraps another Animator and passes every call to it except pause and resume, which do nothing;
 * isPaused always reports false. Listeners are wrapped so their callbacks name this wrapper as the
 * animation. A map from each caller's listener to its wrapper lets removeListener find the wrapper
 * that was actually registered on the inner animator.
 */
package com.lorlador.lorlador.ui.animator;

import android.animation.Animator;
import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps an animator that must not be paused (a circular reveal cannot resume): pause and resume
 * do nothing, everything else goes to the wrapped animator.
 */
public class NoPauseAnimator extends Animator {

    private final Animator animator;
    /**
     * Keys are the caller's listeners and values the wrappers registered on the inner animator, so
     * equal listeners count as one.
     */
    private final Map<AnimatorListener, AnimatorListener> listeners = new HashMap<>();

    public NoPauseAnimator(Animator animator) {
        this.animator = animator;
    }

    @Override
    public void addListener(final AnimatorListener listener) {
        // The listener hears this wrapper, not the wrapped animator.
        AnimatorListener wrapper = new AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(NoPauseAnimator.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(NoPauseAnimator.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(NoPauseAnimator.this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat(NoPauseAnimator.this);
            }
        };
        // Adding the same listener twice registers it once, so a single removeListener removes it
        // fully.
        if (!listeners.containsKey(listener)) {
            listeners.put(listener, wrapper);
            animator.addListener(wrapper);
        }
    }

    @Override
    public void removeListener(AnimatorListener listener) {
        AnimatorListener wrapper = listeners.remove(listener);
        if (wrapper != null) {
            animator.removeListener(wrapper);
        }
    }

    @Override
    public void removeAllListeners() {
        // This clears every listener on the inner animator, including any added to it directly
        // rather than through this wrapper.
        listeners.clear();
        animator.removeAllListeners();
    }

    @Override
    public ArrayList<AnimatorListener> getListeners() {
        // Returns a new list of the caller's listeners, not the wrappers, in HashMap iteration
        // order.
        return new ArrayList<>(listeners.keySet());
    }

    /**
     * Does nothing, so a pause request leaves the inner animator running to its end.
     */
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public void end() {
        animator.end();
    }

    @Override
    public long getStartDelay() {
        return animator.getStartDelay();
    }

    @Override
    public void setStartDelay(long startDelay) {
        animator.setStartDelay(startDelay);
    }

    @Override
    public Animator setDuration(long duration) {
        animator.setDuration(duration);
        // Returns the wrapper rather than the inner animator, so chained calls keep going through
        // it.
        return this;
    }

    @Override
    public long getDuration() {
        return animator.getDuration();
    }

    @Override
    public TimeInterpolator getInterpolator() {
        return animator.getInterpolator();
    }

    @Override
    public void setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public boolean isStarted() {
        return animator.isStarted();
    }

    @Override
    public void setTarget(Object target) {
        animator.setTarget(target);
    }

    @Override
    public void setupStartValues() {
        animator.setupStartValues();
    }

    @Override
    public void setupEndValues() {
        animator.setupEndValues();
    }
}
