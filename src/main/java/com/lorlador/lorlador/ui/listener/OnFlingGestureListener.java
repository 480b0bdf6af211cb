/*
 * Classifies a touch gesture as a swipe by comparing the raw screen positions of its down and up
 * events. The axis with the larger movement wins, and that movement must exceed 40 dp. The
 * matching direction hook then runs and the up event is consumed; moves, cancels and short
 * gestures return false.
 */
package com.lorlador.lorlador.ui.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Reports swipes by direction. onTouch returns true only for the event that ends a swipe, so
 * callers consume the rest of the gesture themselves.
 */
public abstract class OnFlingGestureListener implements View.OnTouchListener {

    /**
     * Converted to pixels on each up event using the view's density, so 40 dp is 120 px at density
     * 3.
     */
    private static final float MinDistanceDp = 40f;

    private float downX;
    private float downY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen based, so the distance is measured correctly even if
                // the view moves during the gesture.
                downX = event.getRawX();
                downY = event.getRawY();
                return false;
            case MotionEvent.ACTION_UP:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                float minDistance = MinDistanceDp * view.getResources().getDisplayMetrics().density;
                // A tie goes to horizontal: at density 1, dx 100 and dy -100 pass the first test
                // and call onLeftToRight.
                if (Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) > minDistance) {
                    if (dx > 0) {
                        onLeftToRight();
                    } else {
                        onRightToLeft();
                    }
                    return true;
                }
                if (Math.abs(dy) > Math.abs(dx) && Math.abs(dy) > minDistance) {
                    if (dy > 0) {
                        onTopToBottom();
                    } else {
                        onBottomToTop();
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public void onLeftToRight() {

    }

    public void onRightToLeft() {

    }

    public void onTopToBottom() {

    }

    public void onBottomToTop() {

    }
}
