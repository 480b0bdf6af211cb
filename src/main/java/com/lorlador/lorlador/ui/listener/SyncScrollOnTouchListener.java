package com.lorlador.lorlador.ui.listener;

import android.view.MotionEvent;
import android.view.View;

public class SyncScrollOnTouchListener implements View.OnTouchListener {
    private final View syncedView;

    public SyncScrollOnTouchListener(View syncedView) {
        this.syncedView = syncedView;
    }

    @Override
    public boolean onTouch(View sourceView, MotionEvent sourceEvent) {
        // Copy so the source event itself is left unchanged.
        MotionEvent targetEvent = MotionEvent.obtain(sourceEvent);
        float sourceViewWidth = sourceView.getWidth();
        float syncedViewWidth = syncedView.getWidth();
        // scale the x position to the synced view's width
        float newPosition = sourceEvent.getX() * syncedViewWidth / sourceViewWidth;

        targetEvent.setLocation(newPosition, sourceEvent.getY());
        syncedView.onTouchEvent(targetEvent);

        return false; // allow the touch to be caught by whatever view was touched, too.
    }
}
