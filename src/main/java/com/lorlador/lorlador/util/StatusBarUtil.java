/*
 * Switches the status bar icon style of an activity's or dialog's window by toggling
 * View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on its decor view. Both entry points do nothing below API
 * 23 (M), where that flag was added.
 */
package com.lorlador.lorlador.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;

public final class StatusBarUtil {

    public static void setSystemBarTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setSystemBarTheme23(activity.getWindow(), dark);
        }
    }

    public static void setSystemBarTheme(Dialog dialog, boolean dark) {
        if (dialog == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dialog.getWindow() != null) {
                setSystemBarTheme23(dialog.getWindow(), dark);
            }
        }
    }

    private static void setSystemBarTheme23(Window window, boolean dark) {
        // Reading the current flags and changing one bit keeps the other system UI flags already
        // set; dark clears the flag for light icons, otherwise it is set for dark icons.
        int value = window.getDecorView().getSystemUiVisibility();

        if (dark) {
            value &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            value |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        window.getDecorView().setSystemUiVisibility(value);
    }
}
