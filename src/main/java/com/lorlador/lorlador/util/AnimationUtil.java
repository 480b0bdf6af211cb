package com.lorlador.lorlador.util;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations of a view by its own width or height.
 */
public final class AnimationUtil {

    private static final int DefaultDuration = 250; // milliseconds

    private AnimationUtil() {
    }

    private static Animation slide(float fromX, float toX, float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    public static Animation inFromRightAnimation() {
        return inFromRightAnimation(DefaultDuration);
    }

    public static Animation inFromRightAnimation(int duration) {
        return slide(1f, 0f, 0f, 0f, duration);
    }

    public static Animation outToLeftAnimation() {
        return outToLeftAnimation(DefaultDuration);
    }

    public static Animation outToLeftAnimation(int duration) {
        return slide(0f, -1f, 0f, 0f, duration);
    }

    public static Animation inFromLeftAnimation() {
        return inFromLeftAnimation(DefaultDuration);
    }

    public static Animation inFromLeftAnimation(int duration) {
        return slide(-1f, 0f, 0f, 0f, duration);
    }

    public static Animation outToRightAnimation() {
        return outToRightAnimation(DefaultDuration);
    }

    public static Animation outToRightAnimation(int duration) {
        return slide(0f, 1f, 0f, 0f, duration);
    }

    public static Animation inFromBottomAnimation() {
        return slide(0f, 0f, 1f, 0f, DefaultDuration);
    }

    public static Animation outToBottomAnimation() {
        return slide(0f, 0f, 0f, 1f, DefaultDuration);
    }
}
