/*
 * Builds toasts pinned to the top centre of the screen rather than the default position, with show
 * helpers that build and display in one call.
 */
package com.lorlador.lorlador.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public final class ToastUtil {

    /**
     * Aliases of the platform duration constants, so callers can pass them without importing
     * Toast.
     */
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static Toast make(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        // Passing the toast's own current offsets back changes only the gravity and keeps its
        // default margins.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, toast.getXOffset(), toast.getYOffset());

        return toast;
    }

    public static Toast make(Context context, int resId, int duration) {
        Toast toast = Toast.makeText(context, resId, duration);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, toast.getXOffset(), toast.getYOffset());

        return toast;
    }

    public static void show(Context context, CharSequence text, int duration) {
        make(context, text, duration).show();
    }

    public static void show(Context context, int resId, int duration) {
        make(context, resId, duration).show();
    }
}
