// Stands in for daimajia's AndroidSwipeLayout SwipeLayout (not served): a working swipe row. The
// last child is the surface; dragging it left reveals the first child (the bottom view) behind
// it. Released past half the bottom's width it opens, else it closes; listeners are told.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private float downX, downY, startOffset;
    private boolean dragging;
    private boolean open;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void close(boolean smooth, boolean notify) {
        View surface = surface();
        if (surface == null) return;
        if (notify && surface.getTranslationX() != 0) {
            for (SwipeListener l : listeners) l.onStartClose(this);
        }
        if (smooth) {
            surface.animate().translationX(0).setDuration(200).start();
        } else {
            surface.animate().cancel();
            surface.setTranslationX(0);
        }
        boolean wasOpen = open;
        open = false;
        if (notify && wasOpen) {
            for (SwipeListener l : listeners) l.onClose(this);
        }
    }

    private View surface() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    private int dragRange() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX, dy = ev.getY() - downY;
                if (!dragging && surface() != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag();
                }
                return dragging;
            default:
                return false;
        }
    }

    private void startDrag() {
        dragging = true;
        startOffset = surface().getTranslationX();
        getParent().requestDisallowInterceptTouchEvent(true);
        for (SwipeListener l : listeners) {
            if (open) l.onStartClose(this);
            else l.onStartOpen(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View surface = surface();
        if (surface == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (Math.abs(ev.getX() - downX) <= touchSlop) return true;
                    startDrag();
                }
                float offset = Math.max(-dragRange(), Math.min(0, startOffset + ev.getX() - downX));
                surface.setTranslationX(offset);
                for (SwipeListener l : listeners) l.onUpdate(this, (int) offset, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Both velocities are always zero here, while the library passes the fling
                    // velocity its drag helper measured.
                    for (SwipeListener l : listeners) l.onHandRelease(this, 0, 0);
                    // Open or closed is chosen by position alone, at half the bottom view's width,
                    // whereas the library also weighs fling velocity; for example, with a bottom
                    // view 200 wide and the surface at -120, 120 > 100, so it opens.
                    boolean toOpen = -surface.getTranslationX() > dragRange() / 2f;
                    surface.animate().translationX(toOpen ? -dragRange() : 0).setDuration(200).start();
                    if (toOpen != open) {
                        // The state flips and onOpen or onClose fires here at release, before the
                        // 200 ms slide ends; the library reports them once the surface has
                        // settled.
                        open = toOpen;
                        for (SwipeListener l : listeners) {
                            if (open) l.onOpen(this);
                            else l.onClose(this);
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
