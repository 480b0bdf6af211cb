package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose touch scrolling can be switched off, and which reports its vertical scroll
 * position.
 */
public class AppScrollView extends ScrollView {
    /**
     * Scrolling starts enabled.
     */
    private boolean mScrollable = true;
    private ScrollListener scrollListener;

    public AppScrollView(Context context) {
        super(context);
    }

    public AppScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);

        // Called after super with the new scrollY only; a horizontal change also calls it with an
        // unchanged scrollY.
        if(scrollListener != null)
            scrollListener.onScroll(this, scrollY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // if we can scroll pass the event to the superclass
                if (mScrollable) return super.onTouchEvent(ev);

                // Declining ACTION_DOWN keeps the rest of the gesture from reaching this
                // onTouchEvent.
                return false;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Don't do anything with intercepted touch events if we are not scrollable
        return mScrollable && super.onInterceptTouchEvent(ev);
    }

    /**
     * Only touch scrolling is blocked; scrollTo and smoothScrollTo still move the content.
     */
    public void setScrollingEnabled(boolean enabled) {
        mScrollable = enabled;
    }

    /**
     * Interface definition for a listener that will be called when the ScrollView is scrolled.
     */
    public interface ScrollListener {
        /**
         * Callback method to be invoked whenever the scroll position of the ScrollView changes.
         *
         * @param view the {@link AppScrollView} scrolled
         * @param scrollY the Y value representing how far the {@link AppScrollView} is vertically scrolled
         *                once this method is called.
         */
        void onScroll(AppScrollView view, int scrollY);
    }

    /**
     * Sets the {@link ScrollListener} listening to all scrolling in this
     * {@link android.widget.ScrollView}
     *
     * @param listener        the listener to notify when this view is scrolled.
     */
    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }
}
