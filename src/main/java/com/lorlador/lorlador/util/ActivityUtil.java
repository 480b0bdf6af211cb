package com.lorlador.lorlador.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window set-ups shared by the activities.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    /**
     * Content is drawn behind a transparent status bar.
     */
    public static void renderAsFullscreen(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * As renderAsFullscreen, with a transparent navigation bar as well (splash, onboarding, login).
     */
    public static void renderAsFullscreen2(Activity activity) {
        renderAsFullscreen(activity);
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * Full screen; the view is padded by the system bars and the keyboard, so its content stays
     * visible when the keyboard opens.
     */
    public static void renderAsFullscreenAdjustResize(Activity activity, View view) {
        renderAsFullscreen(activity);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (view == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }
}
