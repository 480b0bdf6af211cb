/*
 * Contract for building a mask path and a shadow outline for a given size, with the Paint to use.
 */
package com.lorlador.lorlador.ui.manager;

import android.graphics.Paint;
import android.graphics.Path;

public interface ClipManager {
    Path createMask(int width, int height);

    void setupClipLayout(int width, int height);

    boolean requiresBitmap();

    Paint getPaint();

    Path getShadowConvexPath();
}
