/*
 * A FrameLayout whose touch interception can be decided from outside: when a listener is set, its
 * answer alone decides whether this layout takes the gesture from its children; without one, the
 * FrameLayout default applies.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class InterceptFrameLayout extends FrameLayout
{

    private OnInterceptTouchListener onInterceptTouchListener;

    public InterceptFrameLayout(Context context) {
        super(context);
    }

    public InterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterceptFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true makes the framework deliver the rest of the gesture to this layout's
        // onTouchEvent and send a cancel to the child that held it.
        return (onInterceptTouchListener != null)
                ? onInterceptTouchListener.onInterceptTouchEvent(ev)
                : super.onInterceptTouchEvent(ev);
    }

    /**
     * Passing null restores the default interception.
     */
    public void setOnInterceptTouchListener(OnInterceptTouchListener listener) {
        this.onInterceptTouchListener = listener;
    }

    public interface OnInterceptTouchListener {
        boolean onInterceptTouchEvent(MotionEvent ev);
    }

}
