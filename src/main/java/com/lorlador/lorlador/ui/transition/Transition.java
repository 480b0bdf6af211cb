package com.lorlador.lorlador.ui.transition;

import android.graphics.Rect;
import android.transition.Fade;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.screen.AppFragment;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.util.ViewUtils;

/**
 * Main class to deal with transition scenes in application
 */
public final class Transition {

	/**
	 * Only Radial is checked; every other style, ExpandCollapse included, gets the rectangular
	 * reveal.
	 */
	public enum Style {
		Radial,
		Rectangular,
		ExpandCollapse,
	}

	/**
	 * Implemented by activities whose screens live in a container other than
	 * R.id.fragmentContainer.
	 */
	public interface Container {
		int getMainContainerId();
	}

	/**
	 * Base duration; the radial reveal runs 16/10 of it, 800 ms, and the rectangular return splits
	 * it into 350 ms and 150 ms.
	 */
	public static final long TransitionDuration = 500; // milliseconds
	public static final Interpolator TransitionInterpolator = new FastOutSlowInInterpolator();

	/**
	 * Get the screen container id for the main screens container
	 */
	public static int getContainerId(@NonNull FragmentActivity activity) {
		if (activity instanceof Container) {
			return ((Container) activity).getMainContainerId();
		}
		else {
			return R.id.fragmentContainer;
		}
	}

	//? ---------------------------------------------------------------------------------------------
	//?                          ~ Screens ~

	/**
	 * Transitions the given fragment into the screen. This method assumes you do this only once and fill all screens.
	 */
	public static void initialScreen(@NonNull FragmentActivity activity, @NonNull AppScreen screen) {
		initialScreen(activity, screen, getContainerId(activity));
	}

	/**
	 * Transitions the given fragment into the screen. This method assumes you do this only once and fill all screens.
	 */
	public static void initialScreen(@NonNull FragmentActivity activity, @NonNull AppScreen screen, int containerId) {
		final FragmentManager manager = activity.getSupportFragmentManager();
		final FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(containerId, screen);
		transaction.commit();
	}

	/**
	 * Transition to next screen in stack without keeping the previous screen in stack
	 */
	public static void nextScreenNoStack(@NonNull AppScreen screen, @NonNull AppScreen newScreen) {
		_nextScreen(screen, newScreen, getContainerId(screen.getActivity()), false, null);
	}

	/**
	 * Transition to next screen in stack without keeping the previous screen in stack
	 */
	public static void nextScreenNoStackFade(@NonNull AppScreen screen, @NonNull AppScreen newScreen) {
		// Replaces without a back stack entry, so back does not return to the previous screen.
		_nextScreen(screen, newScreen, getContainerId(screen.getActivity()), transaction -> {
			transaction.setCustomAnimations(
					R.animator.overlay_screen_enter, R.animator.overlay_screen_exit,
					R.animator.overlay_screen_enter, R.animator.overlay_screen_exit);
			return transaction;
		}, true);
	}

	/**
	 * Transition to next screen in stack and keep the previous screen in stack
	 */
	public static void nextScreen(@NonNull AppScreen screen, @NonNull AppScreen newScreen) {
		_nextScreen(screen, newScreen, getContainerId(screen.getActivity()), true, null);
	}

	/**
	 * Transition to next screen in stack and keep the previous screen in stack
	 */
	public static void nextScreen(@NonNull AppScreen screen, @NonNull AppScreen newScreen, int containerId) {
		_nextScreen(screen, newScreen, containerId, true, null);
	}

	/**
	 * Transition to next screen in stack, keep the previous screen in stack, and use the given back tag
	 */
	public static void nextScreen(@NonNull AppScreen screen, @NonNull AppScreen newScreen, String backTag) {
		_nextScreen(screen, newScreen, getContainerId(screen.getActivity()), true, backTag);
	}

	/**
	 * Add the next screen on top of the hidden previous screen and keep the previous screen in stack
	 */
	public static void nextScreenAdd(@NonNull AppScreen screen, @NonNull AppScreen newScreen) {
		// Hides the previous screen and adds the new one, so the previous screen's view is kept
		// instead of destroyed.
		_nextScreen(screen, newScreen, getContainerId(screen.getActivity()), true, null, false);
	}

	/**
	 * Transition to next screen in stack and keep the previous screen in stack
	 */
	public static void nextScreenSlideInTop(@NonNull AppScreen screen, @NonNull AppScreen newScreen) {
		_nextScreen(screen, newScreen, getContainerId(screen.getActivity()), transaction -> {
			transaction.setCustomAnimations(
					R.anim.slide_in_top, R.anim.slide_out_bottom,
					R.anim.slide_in_bottom, R.anim.slide_out_top);
			// Back stack entry without a name, so back pops the slide in reverse.
			transaction.addToBackStack(null);
			return transaction;
		}, false);
	}

	/**
	 * Add the next screen sliding in from the bottom, optionally keeping the previous screen in stack
	 */
	public static void nextScreenAddSlideInBottom(@NonNull AppScreen screen, @NonNull AppScreen newScreen, boolean keepPrevious, String backTag) {
		_nextScreen(screen, newScreen, getContainerId(screen.getActivity()), transaction -> {
			transaction.setCustomAnimations(
					R.anim.slide_in_bottom, R.anim.slide_out_top,
					R.anim.slide_in_top, R.anim.slide_out_bottom);
			if (keepPrevious) {
				transaction.addToBackStack(backTag);
			}
			return transaction;
		}, false);
	}

	private static void _nextScreen(@NonNull AppScreen screen, @NonNull AppScreen newScreen, int containerId, boolean keepPrevious, String backTag) {
		_nextScreen(screen, newScreen, containerId, keepPrevious, backTag, true);
	}

	/**
	 * Default screen animations; the previous screen stays reachable through back only when
	 * keepPrevious is set.
	 */
	private static void _nextScreen(@NonNull AppScreen screen, @NonNull AppScreen newScreen, int containerId, boolean keepPrevious, String backTag, boolean replace) {
		_nextScreen(screen, newScreen, containerId, transaction -> {
			transaction.setCustomAnimations(
					R.animator.screens_enter, R.animator.screens_exit,
					R.animator.screens_pop_enter, R.animator.screens_pop_exit
			);
			if (keepPrevious) {
				transaction.addToBackStack(backTag);
			}
			return transaction;
		}, replace);
	}

	/**
	 * Go to the next screen given a transition callback function
	 */
	private static void _nextScreen(@NonNull AppScreen screen, @NonNull AppScreen newScreen, int containerId, TransitionCallback callback, boolean replace) {
		// A screen no longer added has no parent fragment manager to navigate with, so the call is
		// dropped.
		if (screen == null || !screen.isAdded()) {
			return;
		}

		// Clear exit and return transitions of both screens
		newScreen.setExitTransition(null);
		newScreen.setReturnTransition(null);
		screen.setExitTransition(null);
		screen.setReturnTransition(null);

		screen.dismissKeyboard();
		FragmentTransaction transaction = screen.getParentFragmentManager().beginTransaction();
		if (callback != null) {
			// The callback runs before replace or add because custom animations apply only to
			// operations added after them.
			transaction = callback.onNext(transaction);
		}

		if (replace) {
			transaction.replace(containerId, newScreen);
		} else {
			transaction.hide(screen).add(containerId, newScreen);
		}

		// commit throws IllegalStateException once state is saved; the navigation is then skipped
		// instead of crashing.
		try {
			transaction.commit();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	public static void circleRevealScreen(@NonNull AppScreen self, @NonNull AppScreen receiving, View sender) {
		nextScreen(self, receiving, sender, Style.Radial);
	}

	public static void nextScreen(@NonNull AppScreen self, @NonNull AppScreen receiving, View sender, Style style) {
		nextScreen(self, receiving, sender, getContainerId(self.getActivity()), null, style);
	}

	/**
	 * Replaces the current screen with the receiving screen, revealing it from the area of the sender view.
	 */
	public static void nextScreen(@NonNull AppScreen self, @NonNull AppScreen receiving, View sender, int containerId, String backTag, Style style) {
		if (self == null || !self.isAdded()) {
			return;
		}
		self.dismissKeyboard();

		final FragmentTransaction transaction = self.getParentFragmentManager().beginTransaction();
		// Transitions must be set on both fragments before the transaction runs for them to be
		// used.
		applyTransition(self, receiving, sender, style);
		// The leaving screen stays opaque behind the revealed one and is removed when the
		// transition ends or is cancelled.
		self.setExitTransition(new InnerTransition());
		self.setReturnTransition(new InnerTransition());
		transaction.replace(containerId, receiving).addToBackStack(backTag);

		try {
			transaction.commit();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	private static void applyTransition(@NonNull AppScreen self, @NonNull AppScreen receiving, View sender, Style style) {
		// Without an activity there is no container to measure the sender against, so receiving
		// keeps its current transitions.
		if (self.getActivity() == null) {
			return;
		}

		// Get sender bounds relative to the main container
		final ViewGroup relativeTo = self.getActivity().findViewById(getContainerId(self.getActivity()));
		final Rect globalSenderRect = new Rect();
		// Sender bounds in the container's coordinates, where the reveal origin and rect are
		// applied.
		ViewUtils.relativeRect(relativeTo, sender, globalSenderRect);

		// Apply custom transitions depending on the style
		if (style == Style.Radial) {
			// Radial reveal from the sender's centre, over 500 * 16 / 10 = 800 ms.
			receiving.setEnterTransition(new CircularRevealTransition(globalSenderRect.centerX(), globalSenderRect.centerY()) //
					.setInterpolator(TransitionInterpolator) //
					.setDuration(Transition.TransitionDuration * 16 / 10));
		}
		else {
			receiving.setEnterTransition(new TransitionSet().setOrdering(TransitionSet.ORDERING_TOGETHER) //
					.setDuration(Transition.TransitionDuration) //
					.addTransition( // Fade in receiving screen
							new Fade().setInterpolator(TransitionInterpolator)) //
					.addTransition( // Reveal receiving screen from a rectangle area
							new RectRevealTransition(globalSenderRect).setInterpolator(TransitionInterpolator)) //
					.addListener(new TransitionListenerAdapter() {
						@Override
						public void onTransitionStart(@NonNull android.transition.Transition transition) {
							// Clipping to the sender rect at start avoids showing the full view
							// before the rect animation's first frame; cleared at end.
							for (View targetView : ((TransitionSet) transition).getTransitionAt(0).getTargets()) {
								targetView.setClipBounds(globalSenderRect);
							}
						}

						@Override
						public void onTransitionEnd(@NonNull android.transition.Transition transition) {
							for (View targetView : ((TransitionSet) transition).getTransitionAt(0).getTargets()) {
								targetView.setClipBounds(null);
							}
						}
					})
			);

			// Return runs the rect collapse over the first 350 ms and the fade over the last 150
			// ms, starting once the collapse ends.
			receiving.setReturnTransition(new TransitionSet().setOrdering(TransitionSet.ORDERING_TOGETHER) //
					.addTransition( // Fade out receiving screen
							new Fade().setInterpolator(TransitionInterpolator)
									.setDuration(Math.round(0.30f * Transition.TransitionDuration))
									.setStartDelay(Math.round(0.70f * Transition.TransitionDuration))
									.addListener(new TransitionListenerAdapter() {
										@Override
										public void onTransitionStart(@NonNull android.transition.Transition transition) {
											// Same clipping as on enter while the fade runs.
											for (View targetView : transition.getTargets()) {
												targetView.setClipBounds(globalSenderRect);
											}
										}

										@Override
										public void onTransitionEnd(@NonNull android.transition.Transition transition) {
											for (View targetView : transition.getTargets()) {
												targetView.setClipBounds(null);
											}
										}
									})) //
					.addTransition( // Hide receiving screen into a rectangle area
							new RectRevealTransition(globalSenderRect).setInterpolator(TransitionInterpolator)
									.setDuration(Math.round(0.70f * Transition.TransitionDuration)))
			);
		}
	}

	//? ---------------------------------------------------------------------------------------------
	//?                          ~ Fragments ~

	/**
	 * Transitions the given fragment into the screen. This method assumes you do this only once and fill all screens.
	 */
	public static void initialFragment(@NonNull FragmentManager manager, int containerId, @NonNull AppFragment fragment) {
		final FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(containerId, fragment);
		transaction.commit();
	}

	/**
	 * Same animations as screens, always with a back stack entry under backTag.
	 */
	public static void nextFragment(@NonNull FragmentManager manager, int containerId, @NonNull AppFragment fragment, String backTag) {
		final FragmentTransaction transaction = manager.beginTransaction();
		transaction.setCustomAnimations(
				R.animator.screens_enter, R.animator.screens_exit,
				R.animator.screens_pop_enter, R.animator.screens_pop_exit
		);

		transaction.replace(containerId, fragment).addToBackStack(backTag);
		try {
			transaction.commit();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Leaving-screen transition used by reveal navigation, with the shared duration and
	 * interpolator.
	 */
	private static class InnerTransition extends SendToBackTransition {
		private InnerTransition() {
			setInterpolator(TransitionInterpolator);
			setDuration(Transition.TransitionDuration);
		}
	}

	/**
	 * Configures a transaction before the replace or add and returns the transaction to continue
	 * with.
	 */
	private interface TransitionCallback {
		FragmentTransaction onNext(FragmentTransaction transaction);
	}

}
