/*
 * Drag-sortable list that starts a drag on long press and lets callers veto a long press that is
 * still pending. The constructor installs one controller as both float view manager and touch
 * listener, and reads the float background color from the layout attributes. onInterceptTouchEvent
 * records in touched whether a press is down and forwards down, up and cancel events to the stored
 * listener. cancelTouches raises cancelTouche while a press is down, and the controller's
 * onLongPress then sends a cancel instead of starting a drag. startDrag reports the position to
 * the Listener before the drag begins.
 */
package com.lorlador.lorlador.favorites.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.mobeta.android.dslv.R;

public class AppDragSortListView extends DragSortListView {

    /**
     * The constructor sets this to the controller; the intercept path and the long-press path pass
     * events to it directly.
     */
    private OnTouchListener touchListener;
    /**
     * True from a down event that was not intercepted until the next up, cancel, long press or
     * intercepted event.
     */
    private boolean touched;
    /**
     * When set, the next long press becomes a cancel sent to touchListener instead of a drag; that
     * long press or a new down event clears it.
     */
    private boolean cancelTouche;
    private Listener listener;

    public AppDragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Drag handle id 0 and remove mode 0, with drags started only by long press.
        DragSortController controller = new DragSortController(this, 0,
                DragSortController.ON_LONG_PRESS, 0) {
            @Override
            public void onLongPress(MotionEvent event) {
                touched = false;
                if (cancelTouche) {
                    cancelTouche = false;
                    // Works on a copy so the caller's event keeps its action; the copy is recycled
                    // after use.
                    MotionEvent tmp = MotionEvent.obtain(event);
                    tmp.setAction(MotionEvent.ACTION_CANCEL);
                    if (touchListener != null) {
                        touchListener.onTouch(AppDragSortListView.this, tmp);
                    }
                    tmp.recycle();
                } else {
                    super.onLongPress(event);
                }
            }
        };

        controller.setRemoveEnabled(false);
        controller.setSortEnabled(true);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.DragSortListView, 0, 0);
            controller.setBackgroundColor(a.getColor(
                    R.styleable.DragSortListView_float_background_color,
                    Color.TRANSPARENT));
            a.recycle();
        }

        setFloatViewManager(controller);
        setOnTouchListener(controller);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(event);
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (!intercepted) {
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                this.touched = action == MotionEvent.ACTION_DOWN;
                // An up or cancel sets the flag, so a late long press from the finished gesture
                // cannot start a drag; a down clears it.
                cancelTouche = !touched;
                if (touchListener != null) {
                    // Forwarding here lets the listener see the start and end of each gesture the
                    // list does not intercept.
                    touchListener.onTouch(this, event);
                }
            }
        } else {
            touched = false;
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                cancelTouche = true;
                // Ends any running drag when the gesture finishes while the list holds it.
                cancelDrag();
            }
        }
        return intercepted;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        super.setOnTouchListener(l);
        this.touchListener = l;
    }

    @Override
    public boolean startDrag(int position, int flags, int deltaX,
            int deltaY) {
        if (listener != null) {
            // Runs before super, so the listener hears the position even if super then starts no
            // drag.
            listener.onStartDrag(position);
        }
        return super.startDrag(position, flags, deltaX, deltaY);
    }

    public void cancelTouches() {
        if (touched) {
            cancelTouche = true;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        public void onStartDrag(int position);
    }
}
