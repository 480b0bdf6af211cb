/*
 * Shows a full-screen overlay where the user drags a copy of a session item onto a close target,
 * and reports whether the drop landed there. newInstance records the options, the index and the
 * source view's on-screen centre. initializeData builds the copy, and createView inserts it, waits
 * for the first layout to turn that centre into local coordinates, then starts a drag with an
 * empty shadow. Drag location events move the copy toward the finger, or snap it onto the close
 * view and set success. The drag's end runs dismiss, whose fade-out animations call close, which
 * removes the fragment and calls the listener's onEnd once; a one-second timeout closes the
 * overlay if no drag starts.
 */
package com.lorlador.lorlador.main.overlay;

import android.animation.ObjectAnimator;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.DragEvent;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.main.screen.model.ServiceOptions;
import com.lorlador.lorlador.main.screen.ui.SessionItemViewHolder;
import com.lorlador.lorlador.ui.animation.AnimationListenerAdapter;
import com.lorlador.lorlador.ui.listener.BackPressListener;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.widget.EmptyDragShadowBuilder;

public class SessionRemoveScreen extends AppScreen implements BackPressListener {

    /**
     * Base length in milliseconds for the fade and slide animations; the return move after a
     * failed drop uses five sixths of it, 250 ms.
     */
    private static final long AnimationDuration = 300L;

    /**
     * Set once teardown begins, so dismiss and onBackPressed do nothing on a second call.
     */
    private boolean finalizing = false;
    /**
     * True while the last drag location lay inside the close view; dismiss uses it to fade the
     * copy out or slide it back, and it is passed to onEnd.
     */
    private boolean success = false;

    private ServiceOptions options;
    private int index;
    private View currentView;
    /**
     * Centre of the source view, in screen coordinates until the overlay's first layout shifts it
     * into the overlay's own coordinates; null after recreation.
     */
    private PointF referenceCenter;
    /**
     * Bounds of the close view in the overlay's coordinates, captured on first layout and used as
     * the drop target.
     */
    private RectF closeRect;
    /**
     * Top-left position most recently requested for the copy, used to skip moves shorter than one
     * pixel.
     */
    private PointF target = new PointF();
    private ObjectAnimator currentAnimX, currentAnimY;
    private ObjectAnimator closeScaleX, closeScaleY;
    /**
     * Platform touch slop in pixels; moves shorter than this are applied without animation.
     */
    private float slop;
    /**
     * Runs the one-second close when no drag starts; its callbacks are cleared on
     * ACTION_DRAG_STARTED.
     */
    private Handler timeoutHandler;

    View dimView;

    View closeView;

    private Listener listener;

    /**
     * Reads the source view's centre at once, so mainView must already be laid out: a view at
     * screen (100, 400) sized 200 by 80 gives (200, 440). The fields set here live only in memory,
     * not in the arguments bundle.
     */
    public static SessionRemoveScreen newInstance(ServiceOptions options, int index, View mainView) {
        Bundle args = new Bundle();
        SessionRemoveScreen fragment = new SessionRemoveScreen();
        fragment.setArguments(args);
        fragment.options = options;
        fragment.index = index;
        {
            int[] loc = new int[2];
            mainView.getLocationOnScreen(loc);
            fragment.referenceCenter = new PointF(
                    loc[0] + mainView.getWidth() / 2.f,
                    loc[1] + mainView.getHeight() / 2.f
            );
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_session_remove;
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        // Do nothing
    }

    /**
     * Builds a standalone copy of the session item through a SessionItemViewHolder whose select
     * and hold callbacks do nothing, so the copy only displays the options and index.
     */
    @Override
    public void initializeData(Bundle savedInstance) {
        timeoutHandler = new Handler();
        // Rebuilt by the framework without the factory fields; createView then removes it.
        if (options == null) {
            return;
        }

        SessionItemViewHolder holder = new SessionItemViewHolder() {
            @Override
            protected void onSelect(ServiceOptions options) {
                // Do nothing
            }
            @Override
            protected boolean onHold(ServiceOptions options) {
                return false;
            }
        };
        holder.createAndHoldView(getActivity());
        holder.updateObject(options);
        holder.updateIndex(index);
        currentView = holder.getView();
        slop = ViewConfiguration.get(getAppActivity()).getScaledTouchSlop();
    }

    /**
     * Order matters here: the copy must be in the container before the layout listener reads its
     * size, and the close view is shrunk before showViews attaches its entrance animation.
     */
    @Override
    public void createView(View contentView, Bundle savedInstance) {

        super.createView(contentView, savedInstance);

        // The fields are not kept across recreation, so a restored overlay is simply removed.
        if (referenceCenter == null) {
            finalizing = true;
            close();
            return;
        }

        dimView = contentView.findViewById(R.id.dim);
        closeView = contentView.findViewById(R.id.close);

        {
            ViewGroup container = (ViewGroup) contentView;
            // Moves the copy into this overlay only if it is not already there, detaching it from
            // any earlier parent first because a view can have one parent; it gets the fixed size
            // of a basket item.
            if (currentView.getParent() != container) {
                if (currentView.getParent() != null) {
                    ((ViewGroup) currentView.getParent()).removeView(currentView);
                }
                int w = getResources().getDimensionPixelSize(R.dimen.main_basket_item_width),
                        h = getResources().getDimensionPixelSize(R.dimen.main_basket_height);
                container.addView(currentView, new ViewGroup.LayoutParams(w, h));
            }
        }
        // Keeps the close view drawn above the copy that was just added.
        closeView.bringToFront();

        // Runs once, on the first layout, when positions are known: subtracting the overlay's
        // screen position turns the reference centre into local coordinates. For example, a centre
        // of (200, 440) in an overlay at (0, 80) becomes (200, 360), and the copy is placed there
        // without animation.
        contentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                v.removeOnLayoutChangeListener(this);
                int[] insets = new int[2];
                v.getLocationOnScreen(insets);
                referenceCenter.offset(-insets[0], -insets[1]);
                repositionCurrentView(referenceCenter.x, referenceCenter.y, 0);
                // Get the rect for the close view
                closeRect = new RectF();
                closeRect.left = closeView.getLeft();
                closeRect.top = closeView.getTop();
                closeRect.right = closeView.getRight();
                closeRect.bottom = closeView.getBottom();

                // onStart fires only after this layout pass, so the listener sees a copy that is
                // already placed.
                if (listener != null) {
                    listener.onStart(SessionRemoveScreen.this);
                }
            }
        });

        // Starts the close view at the smaller 0.8333 scale, its idle state, with no animation.
        toggleCloseEnabled(false, false);
        showViews();

        // Returning true for ACTION_DRAG_STARTED is what lets the overlay receive the later
        // location and end events for this drag.
        contentView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent e) {
                switch (e.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED: {
                        timeoutHandler.removeCallbacksAndMessages(null);
                        return true;
                    }
                    case DragEvent.ACTION_DRAG_LOCATION: {
                        float x = e.getX();
                        float y = e.getY();
                        // Inside the close bounds the copy snaps to their centre. The haptic pulse
                        // and grow animation run only on entry, guarded by success, while leaving
                        // the bounds clears success and shrinks the close view back.
                        if (closeRect.contains(x, y)) {
                            x = closeRect.centerX();
                            y = closeRect.centerY();
                            if (!success) {
                                success = true;
                                v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                                toggleCloseEnabled(true, true);
                            }
                        } else {
                            success = false;
                            toggleCloseEnabled(false, true);
                        }
                        // Each location event retargets the same animators, so the copy trails the
                        // finger over up to 200 ms.
                        repositionCurrentView(x, y, 200);
                        return true;
                    }
                    // Any end of the drag, on the target or not, leads to dismiss; success decides
                    // what dismiss does.
                    case DragEvent.ACTION_DRAG_ENDED: {
                        dismiss();
                        return true;
                    }
                    case DragEvent.ACTION_DROP:
                    case DragEvent.ACTION_DRAG_ENTERED:
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    default:
                        return false;
                }
            }
        });
        // With the empty shadow builder, the copy moved by the listener is the only thing shown
        // under the finger.
        currentView.startDrag(null, new EmptyDragShadowBuilder(), null, 0);
        // If no ACTION_DRAG_STARTED arrives within 1000 ms, the overlay is removed.
        timeoutHandler.postDelayed(() -> {
            close();
        }, 1000);
    }

    /**
     * Hides the dim layer, then attaches a 300 ms fade-in to it and a slide-up to the close view,
     * starting one and a half times its own height below. Each listener makes its view visible
     * when the animation starts, so neither view shows before its animation plays.
     */
    private void showViews() {
        dimView.setVisibility(View.INVISIBLE);
        {
            Animation anim = new AlphaAnimation(0, 1);
            anim.setDuration(AnimationDuration);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setAnimationListener(new AnimationListenerAdapter() {
                View self = dimView;
                @Override
                public void onAnimationStart(Animation animation) {
                    self.setVisibility(View.VISIBLE);
                }
            });
            dimView.setAnimation(anim);
        }
        {
            Animation anim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.5f,
                    Animation.RELATIVE_TO_SELF, 0.0f
            );
            anim.setDuration(AnimationDuration);
            anim.setInterpolator(new OvershootInterpolator());
            anim.setAnimationListener(new AnimationListenerAdapter() {
                View self = closeView;
                @Override
                public void onAnimationStart(Animation animation) {
                    self.setVisibility(View.VISIBLE);
                }
            });
            closeView.setAnimation(anim);
        }
    }

    /**
     * Sets the close view's scale to 1 when enabled or 0.8333 when not, either at once or with a
     * 200 ms overshoot animation from its current scale. The X and Y animators are made on first
     * use and cancelled before reuse, so a new call replaces any running one. Does nothing before
     * the layout is bound.
     */
    private void toggleCloseEnabled(boolean enabled, boolean animate) {
        if (closeView == null)
            return;
        float ratio = enabled ? 1 : 0.8333f;
        if (closeScaleX == null) {
            closeScaleX = ObjectAnimator.ofFloat(closeView, "scaleX", 0, 0);
            closeScaleX.setInterpolator(new OvershootInterpolator());
            closeScaleX.setDuration(200);
        } else {
            closeScaleX.cancel();
        }
        if (animate) {
            closeScaleX.setFloatValues(closeView.getScaleX(), ratio);
            closeScaleX.start();
        } else {
            closeView.setScaleX(ratio);
        }
        if (closeScaleY == null) {
            closeScaleY = ObjectAnimator.ofFloat(closeView, "scaleY", 0, 0);
            closeScaleY.setInterpolator(new OvershootInterpolator());
            closeScaleY.setDuration(200);
        } else {
            closeScaleY.cancel();
        }
        if (animate) {
            closeScaleY.setFloatValues(closeView.getScaleY(), ratio);
            closeScaleY.start();
        } else {
            closeView.setScaleY(ratio);
        }
    }

    /**
     * Moves the copy so its centre sits at the given point: a 200 by 80 copy centred at (300, 400)
     * gets top-left (200, 360). Requests within one pixel of the last target are ignored, and a
     * move shorter than the slop is applied at once.
     */
    private void repositionCurrentView(float centerX, float centerY, long duration) {
        if (currentView == null)
            return;

        float targetX = centerX - currentView.getWidth() / 2.f;
        float targetY = centerY - currentView.getHeight() / 2.f;

        if (Math.sqrt(Math.pow(target.x - targetX, 2) + Math.pow(target.y - targetY, 2)) < 1)
            return;

        if (Math.sqrt(Math.pow(currentView.getX() - targetX, 2) + Math.pow(currentView.getY() - targetY, 2)) < slop)
            duration = 0;

        target.x = targetX;
        target.y = targetY;

        // When an animator is already running, only its end values change, so it keeps its first
        // duration and the motion stays continuous while the finger moves; otherwise it restarts
        // with the given duration.
        if (duration > 0) {
            if (currentAnimX == null) {
                currentAnimX = ObjectAnimator.ofFloat(null, "x", 0, 0);
                currentAnimX.setInterpolator(new DecelerateInterpolator());
            }
            currentAnimX.setTarget(currentView);
            currentAnimX.setFloatValues(currentView.getX(), targetX);
            if (!currentAnimX.isRunning()) {
                currentAnimX.setDuration(duration);
                currentAnimX.start();
            }
            if (currentAnimY == null) {
                currentAnimY = ObjectAnimator.ofFloat(null, "y", 0, 0);
                currentAnimY.setInterpolator(new DecelerateInterpolator());
            }
            currentAnimY.setTarget(currentView);
            currentAnimY.setFloatValues(currentView.getY(), targetY);
            if (!currentAnimY.isRunning()) {
                currentAnimY.setDuration(duration);
                currentAnimY.start();
            }
        } else {
            // Immediate moves cancel any running animation first, so that animation cannot
            // overwrite the new position.
            if (currentAnimX != null) {
                currentAnimX.cancel();
            }
            if (currentAnimY != null) {
                currentAnimY.cancel();
            }
            currentView.setX(targetX);
            currentView.setY(targetY);
        }
    }

    /**
     * Runs the teardown once; with no view it removes the fragment directly. A failed drop slides
     * the copy back to its starting centre over 250 ms, while a success fades the copy out. The
     * close and dim views always fade, and each fade's end calls close, so close runs several
     * times; it clears the listener after the first onEnd.
     */
    public void dismiss() {
        if (getView() == null) {
            close();
            return;
        }
        if (finalizing) {
            return;
        }

        finalizing = true;

        if (!success) {
            repositionCurrentView(referenceCenter.x, referenceCenter.y, AnimationDuration * 5 / 6);
        } else {
            {
                Animation anim = new AlphaAnimation(1, 0);
                anim.setDuration(AnimationDuration);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.setAnimationListener(new AnimationListenerAdapter() {
                    View view = currentView;
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.INVISIBLE);
                        close();
                    }
                });
                currentView.startAnimation(anim);
            }
        }
        {
            Animation anim = new AlphaAnimation(1, 0);
            anim.setDuration(AnimationDuration);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setAnimationListener(new AnimationListenerAdapter() {
                View view = closeView;
                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.INVISIBLE);
                    close();
                }
            });
            closeView.startAnimation(anim);
        }
        {
            Animation anim = new AlphaAnimation(1, 0);
            anim.setDuration(AnimationDuration);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setAnimationListener(new AnimationListenerAdapter() {
                View view = dimView;
                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.INVISIBLE);
                    close();
                }
            });
            dimView.startAnimation(anim);
        }
    }

    /**
     * Returns true when the back press started the teardown, and false when teardown was already
     * running or the fragment state threw.
     */
    @Override
    public boolean onBackPressed() {
        try {
            if (finalizing) {
                return false;
            }
            dismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Adds this overlay only if no fragment holds the tag, so repeated calls do not stack
     * overlays; a commit refused after state is saved throws IllegalStateException, which is
     * logged and ignored.
     */
    public void display(@NonNull FragmentManager manager, @IdRes int containerId, @NonNull String tag) {
        if (manager == null)
            return;
        if (manager.findFragmentByTag(tag) != null)
            return;
        try {
            manager.beginTransaction().replace(containerId, this, tag).commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the fragment with commitAllowingStateLoss, so removal is not refused after state is
     * saved. It then reports onEnd with success and drops the listener, so later calls report
     * nothing.
     */
    public void close() {
        if (getFragmentManager() == null)
            return;
        try {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener != null) {
                listener.onEnd(this, success);
                listener = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public SessionRemoveScreen setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * onStart fires after the first layout places the copy; onEnd fires when the overlay is
     * removed and says whether the drop hit the close view.
     */
    public interface Listener {
        void onStart(SessionRemoveScreen screen);
        void onEnd(SessionRemoveScreen screen, boolean success);
    }

}
