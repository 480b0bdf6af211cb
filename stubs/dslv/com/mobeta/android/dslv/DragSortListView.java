// Stands in for drag-sort-listview's DragSortListView (com.mobeta.android.dslv, not served): a
// working ListView whose rows can be dragged to a new place. A started drag marks the row with the
// float view manager's colour, follows the finger, and on release tells the DropListener
// drop(from, to) when the place changed.
package com.mobeta.android.dslv;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface FloatViewManager {
        // The colour a dragged row is marked with.
        int getFloatBackgroundColor();
    }

    private DropListener dropListener;
    private FloatViewManager floatViewManager;
    private int dragFrom = -1;
    private int dragTo = -1;
    private View dragView;
    private Drawable dragViewBackground;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    public void setFloatViewManager(FloatViewManager manager) {
        floatViewManager = manager;
    }

    /**
     * Starts dragging the row at position (not counting headers). Returns false when a drag is
     * already running, nothing listens for drops, or the row is not on screen.
     */
    public boolean startDrag(int position, int dragFlags, int deltaX, int deltaY) {
        if (dragFrom >= 0 || dropListener == null || position < 0 || position >= getCount() - getHeaderViewsCount() - getFooterViewsCount()) {
            return false;
        }
        View row = getChildAt(position + getHeaderViewsCount() - getFirstVisiblePosition());
        if (row == null) {
            return false;
        }
        dragFrom = dragTo = position;
        dragView = row;
        dragViewBackground = row.getBackground();
        if (floatViewManager != null) {
            row.setBackgroundColor(floatViewManager.getFloatBackgroundColor());
        }
        row.setAlpha(0.7f);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    public void cancelDrag() {
        stopDrag(false);
    }

    private void stopDrag(boolean drop) {
        if (dragFrom < 0) return;
        int from = dragFrom, to = dragTo;
        dragFrom = dragTo = -1;
        if (dragView != null) {
            dragView.setBackground(dragViewBackground);
            dragView.setAlpha(1f);
            dragView = null;
        }
        if (drop && from != to && dropListener != null) {
            dropListener.drop(from, to);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragFrom >= 0) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragFrom < 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (position != INVALID_POSITION) {
                    int last = getCount() - getHeaderViewsCount() - getFooterViewsCount() - 1;
                    dragTo = Math.max(0, Math.min(last, position - getHeaderViewsCount()));
                }
                break;
            case MotionEvent.ACTION_UP:
                stopDrag(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                stopDrag(false);
                break;
            default:
                break;
        }
        return true;
    }
}
