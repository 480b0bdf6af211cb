// Stands in for drag-sort-listview's DragSortController (com.mobeta.android.dslv, not served): a
// working touch listener for a DragSortListView that starts a drag of the pressed row on long
// press (the only start mode the app uses) when sorting is on.
package com.mobeta.android.dslv;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Starts a drag of the long-pressed row only when sorting is on and the mode is ON_LONG_PRESS;
 * unlike the library, ON_DOWN and ON_DRAG start nothing.
 */
public class DragSortController extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, DragSortListView.FloatViewManager {

    public static final int ON_DOWN = 0;
    public static final int ON_DRAG = 1;
    public static final int ON_LONG_PRESS = 2;

    private final DragSortListView listView;
    private final GestureDetector detector;
    private final int dragInitMode;
    private boolean sortEnabled = true;
    private boolean removeEnabled;
    private int backgroundColor;

    /**
     * dragHandleId and removeMode are ignored here; the library uses them to find the handle and
     * remove rows.
     */
    public DragSortController(DragSortListView dslv, int dragHandleId, int dragInitMode, int removeMode) {
        this.listView = dslv;
        this.dragInitMode = dragInitMode;
        this.detector = new GestureDetector(dslv.getContext(), this);
    }

    public void setSortEnabled(boolean enabled) {
        sortEnabled = enabled;
    }

    public void setRemoveEnabled(boolean enabled) {
        removeEnabled = enabled;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    @Override
    public int getFloatBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        detector.onTouchEvent(ev);
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (!sortEnabled || dragInitMode != ON_LONG_PRESS) return;
        int position = listView.pointToPosition((int) e.getX(), (int) e.getY());
        if (position == DragSortListView.INVALID_POSITION) return;
        if (listView.startDrag(position - listView.getHeaderViewsCount(), 0, 0, 0)) {
            listView.performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS);
        }
    }
}
