/*
 * Shows a tutorial overlay that draws a non-interactive copy of a session item at its source
 * view's position, with a dim layer, the close view, a message and a confirm button. newInstance
 * records the options, the index and the source view's screen centre. initializeData builds the
 * copy, and createView inserts it; on the first layout it converts the centre to local coordinates
 * and places the copy there. The confirm button and the back key both lead to dismiss, whose
 * fade-outs call close, which removes the fragment and notifies the listener's onEnd once.
 */
package com.lorlador.lorlador.main.overlay;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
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

public class SessionRemoveTutorialScreen extends AppScreen implements BackPressListener {

    private static final long AnimationDuration = 300L;

    /**
     * Set when teardown begins, so a second dismiss or back press does nothing.
     */
    private boolean finalizing = false;

    private ServiceOptions options;
    private int index;
    private View currentView;
    /**
     * Centre of the source view, in screen coordinates until the first layout converts it to
     * overlay coordinates.
     */
    private PointF referenceCenter;
    private RectF closeRect;

    View dimView;

    View closeView;

    View message;

    private Listener listener;

    /**
     * mainView must already be laid out, since its centre is read at once. The fields set here
     * live only in memory, not in the arguments bundle.
     */
    public static SessionRemoveTutorialScreen newInstance(ServiceOptions options, int index, View mainView) {
        Bundle args = new Bundle();
        SessionRemoveTutorialScreen fragment = new SessionRemoveTutorialScreen();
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
        return R.layout.screen_session_remove_tutorial;
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        // Do nothing
    }

    /**
     * Builds a display-only copy of the session item whose select and hold callbacks do nothing.
     */
    @Override
    public void initializeData(Bundle savedInstance) {
        // Rebuilt by the framework without the factory fields, so there is nothing to copy.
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
    }

    @Override
    public void createView(View contentView, Bundle savedInstance) {

        super.createView(contentView, savedInstance);

        dimView = contentView.findViewById(R.id.dim);
        message = contentView.findViewById(R.id.message);
        closeView = contentView.findViewById(R.id.close);

        {
            // The confirm button dismisses through the same path as the back key.
            View gotItBttn = contentView.findViewById(R.id.gotItButton);
            gotItBttn.setOnClickListener((v)-> gotItButtonClicked());
        }

        // A clickable root consumes touches, so taps on the overlay do not reach the screen
        // beneath it.
        contentView.setClickable(true);

        // Without the factory fields the overlay cannot be placed, so it is removed.
        if (options == null || referenceCenter == null) {
            close();
            return;
        }

        // The copy serves only as an illustration, so it takes no clicks, long clicks or focus.
        currentView.setEnabled(false);
        currentView.setClickable(false);
        currentView.setLongClickable(false);
        currentView.setFocusable(false);

        {
            // Moves the copy into this overlay unless it is already there, detaching it from any
            // earlier parent, and gives it the fixed basket item size.
            ViewGroup container = (ViewGroup) contentView;
            if (currentView.getParent() != container) {
                if (currentView.getParent() != null) {
                    ((ViewGroup) currentView.getParent()).removeView(currentView);
                }
                int w = getResources().getDimensionPixelSize(R.dimen.main_basket_item_width),
                        h = getResources().getDimensionPixelSize(R.dimen.main_basket_height);
                container.addView(currentView, new ViewGroup.LayoutParams(w, h));
            }
        }
        closeView.bringToFront();
        // Shows the close view at its reduced idle scale.
        closeView.setScaleX(0.8333f);
        closeView.setScaleY(0.8333f);

        // On the first layout, subtracting the overlay's screen position from the stored centre
        // gives local coordinates. A centre of (200, 440) in an overlay at (0, 80) becomes (200,
        // 360), and the copy's top-left is set half its size up and to the left of that point.
        contentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                v.removeOnLayoutChangeListener(this);
                int[] insets = new int[2];
                v.getLocationOnScreen(insets);
                referenceCenter.offset(-insets[0], -insets[1]);
                currentView.setX(referenceCenter.x - currentView.getWidth() / 2.f);
                currentView.setY(referenceCenter.y - currentView.getHeight() / 2.f);
                // Get the rect for the close view
                closeRect = new RectF();
                closeRect.left = closeView.getLeft();
                closeRect.top = closeView.getTop();
                closeRect.right = closeView.getRight();
                closeRect.bottom = closeView.getBottom();

                // onStart waits for this placement, so the listener sees the copy already in
                // position.
                if (listener != null) {
                    listener.onStart(SessionRemoveTutorialScreen.this);
                }
            }
        });

        showViews();
    }

    void gotItButtonClicked() {
        onBackPressed();
    }

    /**
     * The dim layer fades in and the close view slides up from 1.5 times its height below, both
     * over 300 ms. The message waits for a 300 ms start offset, so it fades in once the dim has
     * finished. Each view becomes visible only when its animation starts.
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
            message.setVisibility(View.INVISIBLE);
            Animation anim = new AlphaAnimation(0, 1);
            anim.setDuration(AnimationDuration);
            anim.setStartOffset(AnimationDuration);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setAnimationListener(new AnimationListenerAdapter() {
                View self = message;
                @Override
                public void onAnimationStart(Animation animation) {
                    self.setVisibility(View.VISIBLE);
                }
            });
            message.setAnimation(anim);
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
     * Tears down once: fades the close and dim views out over 300 ms, and each fade's end calls
     * close, so close runs twice; the listener is cleared after the first onEnd. The copy is not
     * animated and goes away with the fragment's view.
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
     * Returns true when the teardown started, and false if it was already running or the fragment
     * state threw.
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
     * Adds the overlay only when no fragment holds the tag; a commit refused after state is saved
     * is logged and ignored.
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
     * Removes the fragment while allowing state loss, then calls onEnd and clears the listener, so
     * the end is reported once.
     */
    public void close() {
        if (getFragmentManager() == null)
            return;
        try {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener != null) {
                listener.onEnd(this);
                listener = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public SessionRemoveTutorialScreen setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * onStart fires after the first layout places the copy; onEnd fires when the overlay is
     * removed.
     */
    public interface Listener {
        void onStart(SessionRemoveTutorialScreen screen);
        void onEnd(SessionRemoveTutorialScreen screen);
    }
}
