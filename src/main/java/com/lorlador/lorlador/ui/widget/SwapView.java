/*
 * Shows one item at a time in a frame, swapping in a fresh view holder from a pluggable adapter on
 * each show call. The new view is added above the old one, optionally animated in, and the old
 * view is removed either at once or when its out-animator ends. Running animators from an earlier
 * call are cancelled first, and the adapter must be set before show is called.
 */
package com.lorlador.lorlador.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public class SwapView<T> extends FrameLayout {
    private Adapter<T> adapter;
    /**
     * Holder for the view most recently added; released back to the adapter on the next show call.
     */
    private ViewHolder<T> currentHolder;

    private Animator inAnimator;
    private Animator outAnimator;

    public SwapView(Context context) {
        super(context);
        init();
    }

    public SwapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SwapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inAnimator = null;
        outAnimator = null;
    }

    public void show(T data, boolean animate) {
        // Cancelling also fires onAnimationEnd on the earlier out-animator, whose listener removes
        // the previous old view, so only the current view is left as child 0.
        if (outAnimator != null) {
            outAnimator.cancel();
            outAnimator = null;
        }

        if (inAnimator != null) {
            inAnimator.cancel();
            inAnimator = null;
        }

        ViewHolder<T> oldHolder = currentHolder;
        currentHolder = adapter.newViewHolder(data);
        View oldView = getChildCount() > 0 ? getChildAt(0) : null;
        View newView = currentHolder.getView();

        if (oldHolder != null) {
            // The old holder is released straight away, even if its view is still on screen while
            // it animates out.
            adapter.releaseViewHolder(oldHolder);
        }

        addView(newView);

        // A new view added to a frame that is already laid out would have no size until the next
        // layout pass, so it is measured to the frame's size and laid out now, and the in-animator
        // gets real dimensions.
        if (isLaidOut() && !newView.isLaidOut()) {
            newView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            onLayout(true, getLeft(), getTop(), getRight(), getBottom());
        }

        if (animate) {
            inAnimator = adapter.inAnimator(newView);
            // The adapter may return null for either animator; a null means no animation.
            if (inAnimator != null) {
                inAnimator.start();
            }
        }

        if (oldView != null) {
            if (animate) {
                outAnimator = adapter.outAnimator(oldView);

                if (outAnimator != null) {
                    outAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The old view stays in the frame during its out-animation and is
                            // removed only when that animation ends or is cancelled.
                            removeView(oldView);
                        }
                    });
                    outAnimator.start();
                    // The return skips the immediate removal below; the listener will remove the
                    // view instead.
                    return;
                }
            }

            removeView(oldView);
        }
    }

    public ViewHolder<T> getCurrentHolder() {
        return currentHolder;
    }

    public void setAdapter(Adapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Supplies holders for data, takes them back when they are replaced, and builds the optional
     * enter and exit animators for a holder's view.
     */
    public interface Adapter<T> {
        ViewHolder<T> newViewHolder(T data);

        void releaseViewHolder(ViewHolder<T> holder);

        Animator inAnimator(View view);

        Animator outAnimator(View view);
    }
}
