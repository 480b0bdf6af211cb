package com.lorlador.lorlador.interstitials.screen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.fragment.app.FragmentManager;

import com.lorlador.lorlador.ui.dialog.BaseDialog;
import com.lorlador.lorlador.ui.listener.BackPressListener;
import com.lorlador.lorlador.ui.transition.Transition;

/**
 * Full-size screen that grows out of the parent view with a circular reveal, and shrinks back into
 * it before being removed.
 */
public abstract class BaseInterstitialScreen extends BaseDialog implements BackPressListener {

    protected static final String ReferenceRect = "referenceRect";

    // MARK: - Local Variables

    private boolean finalizing = false;

    // MARK: - Methods

    public void display(View parentView, FragmentManager fragmentManager, int containerId, String tag) {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }

        // Create a reference rect using the parent view's frame
        final Rect referenceRect = new Rect(0, 0, parentView.getWidth(), parentView.getHeight());

        // Calculate the position of the parent view on screen
        final int[] coordinates = new int[2];
        // The rect is now in screen coordinates. For example, a 300x200 parent at (40,100) gives
        // (40,100)-(340,300).
        parentView.getLocationOnScreen(coordinates);

        // Offset the reference rect by the calculated coordinates
        referenceRect.offset(coordinates[0], coordinates[1]);

        // Store the reference rect in our arguments
        getArguments().putParcelable(ReferenceRect, referenceRect);

        // Display the fragment
        if (fragmentManager != null && fragmentManager.findFragmentByTag(tag) == null) {
            try {
                fragmentManager.beginTransaction()
                        .replace(containerId, this, tag)
                        .commit();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    protected void finish() {
        try {
            // Remove the fragment from the activity
            getFragmentManager()
                .beginTransaction()
                .remove(this)
                .commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    protected Rect getReferenceRect() {
        final Rect referenceRect = getSafeArguments().getParcelable(ReferenceRect);
        // Returns a copy, so callers can offset it without changing the stored argument. When no
        // rect was stored, the result is empty at (0,0).
        return referenceRect != null ? new Rect(referenceRect) :
                                       new Rect();
    }

    // MARK: - BaseDialog Lifecycle Methods

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        // Call super
        super.onViewCreated(view, savedInstanceState);

        // Set the initial view visibility to INVISIBLE
        view.setVisibility(View.INVISIBLE);

        // Set a listener that will animate the screen's appearance
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            // Runs once, after the first layout, so the view has its final size for the radius.
            // Until the reveal starts, the view stays INVISIBLE.
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                // Remove the listener as it is one-time use
                view.removeOnLayoutChangeListener(this);

                // Animate the screen using the transition interpolator
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showView(view);
                    }
                }, 0L);
            }
        });
    }

    // MARK: - BackPressListener Methods

    @Override
    public boolean onBackPressed() {
        // Pop a child fragment, or close the screen when the back button is pressed
        try {
            // Child back stack entries are popped first. Returns false while the close animation
            // runs, so the caller handles that press.
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                getChildFragmentManager().popBackStack();
                return true;
            } else if (!finalizing) {
                close();
                return true;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return false;
    }

    // MARK: - Animation Methods

    protected void showView(final View view) {
        // Calculate the radius & center point of our reveal animation
        final Rect reference = getReferenceRect();
        final int[] coordinates = new int[2];
        view.getLocationOnScreen(coordinates);
        // Converts the screen-space reference into this view's coordinates. For example, a centre
        // of (190,200) with the view at (0,80) becomes (190,120).
        reference.offset(-coordinates[0], -coordinates[1]);

        // Create a reveal animation centered on the reference rect
        final Animator animator = showAnimator(view,
                                               reference.centerX(),
                                               reference.centerY(),
                                               0.0f,
                                               calculateMaxRadius(view));

        // Set the transition interpolator & duration on our animator
		animator.setDuration(500L);
        animator.setInterpolator(Transition.TransitionInterpolator);

        // Add an internal listener
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Make the screen visible
                view.setVisibility(View.VISIBLE);
            }
        });

		// Start the animation
		animator.start();
    }

	public void close() {
		// Ensure that there isn't a dismiss animator active
        final View rootView = getView();
        if (rootView == null) {
            return;
        }
		// Only one hide animation ever runs. The flag is never reset, so later calls do nothing.
		if (finalizing) {
			return;
		}
		finalizing = true;

        // Calculate the radius & center point of our reveal animation
        final Rect reference = getReferenceRect();
        final int[] coordinates = new int[2];
        rootView.getLocationOnScreen(coordinates);
        reference.offset(-coordinates[0], -coordinates[1]);

		// Create a hide animator and start it
		final Animator animator = showAnimator(rootView,
                                               reference.centerX(),
                                               reference.centerY(),
                                               calculateMaxRadius(rootView),
                                               0.0f);

		// Set the transition interpolator & duration on our animator
		animator.setDuration(500L);
		animator.setInterpolator(Transition.TransitionInterpolator);

		// Add an internal listener
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Hide the screen
				rootView.setVisibility(View.INVISIBLE);

                // Finish
                finish();
			}
		});

		// Start the animation
		animator.start();
	}

    // MARK: - Static Methods

    protected static Animator showAnimator(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
    }

    protected static float calculateMaxRadius(View view) {
        // The diagonal covers the whole view from any centre inside it. For example, 1080x1920
        // gives about 2203.
        return (float)Math.sqrt(view.getWidth() * view.getWidth() + view.getHeight() * view.getHeight());
    }
}
