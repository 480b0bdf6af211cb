/*
 * Pager with a pagingEnabled switch. When the switch is off, both touch hooks return false without
 * calling the pager's own handling, so a drag is neither taken from child views nor turned into a
 * page scroll.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * View pager whose swiping can be turned off; pages then change only from code.
 */
public class LockViewPager extends AppViewPager {

    private boolean pagingEnabled = true;

    public LockViewPager(Context context) {
        super(context);
    }

    public LockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && stops early, so while paging is off the pager's handling never runs and the
        // events stay with the children.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
