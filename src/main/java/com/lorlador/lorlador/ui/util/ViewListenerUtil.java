/*
 * Holds static helpers for one-shot view tree callbacks and cannot be instantiated.
 */
package com.lorlador.lorlador.ui.util;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewListenerUtil {

    private ViewListenerUtil() {
    }

    /**
     * Runs the action on the view's next global layout, once.
     */
    public static void oneTimeOnGlobalLayoutListener(final View view, final Runnable action) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed before the action runs, so a layout the action triggers
                // does not run it again. The observer is fetched again because the one used at
                // registration can stop being alive.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }
}
