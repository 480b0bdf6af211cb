package com.lorlador.lorlador.ui.widget;

import android.view.View;

/**
 * Callback receiving a view's new and previous horizontal and vertical scroll offsets.
 */
public interface ScrollListener {
    void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
