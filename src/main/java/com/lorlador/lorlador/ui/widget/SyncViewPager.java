package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * View pager that passes its drags on to a linked pager, so both move together. Two pagers may
 * be linked to each other.
 */
public class SyncViewPager extends AppViewPager {

    private SyncViewPager syncPager;
    private boolean forwarding = false;

    public SyncViewPager(Context context) {
        super(context);
    }

    public SyncViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(SyncViewPager pager) {
        syncPager = pager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        forward(event);
        return handled;
    }

    private void forward(MotionEvent event) {
        if (syncPager == null || forwarding || syncPager.forwarding || getWidth() == 0) {
            return;
        }
        forwarding = true;
        MotionEvent copy = MotionEvent.obtain(event);
        // Same place relative to each pager's width.
        copy.setLocation(event.getX() * syncPager.getWidth() / getWidth(), event.getY());
        try {
            syncPager.onTouchEvent(copy);
        } catch (IllegalArgumentException ignored) {
            // a pointer the other pager never saw go down
        } finally {
            copy.recycle();
            forwarding = false;
        }
    }
}
