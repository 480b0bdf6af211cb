/*
 * Shows a full-screen add-on picker for one service, with the "+" button flying from the on-screen
 * spot of a given view to the top right while a dim layer and a child picker slide in. The factory
 * packs everything into the arguments: service id, gender and duration ordinals, the starting
 * options, and the reference view's screen rectangle and scale. onCreate turns the options into a
 * selection map and set, and reloadData merges them with the cached service extras, fixing choices
 * and renumbering priorities. The child picker reads and changes that state through the
 * package-level methods. Back or the button calls finish, which reports the selection to the
 * Listener, then dismiss plays the exit animations and close removes the fragment.
 */
package com.lorlador.lorlador.main.preferences;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.databinding.ScreenAddOnsBinding;
import com.lorlador.lorlador.main.screen.model.AddOnTypeOptions;
import com.lorlador.lorlador.main.screen.model.DurationType;
import com.lorlador.lorlador.main.screen.model.GenderType;
import com.lorlador.lorlador.services.db.AddOnChoice;
import com.lorlador.lorlador.services.db.AddOnOption;
import com.lorlador.lorlador.services.db.BookingAddOn;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.animation.AnimationListenerAdapter;
import com.lorlador.lorlador.ui.listener.BackPressListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

//# Add-Ons Screen
//#
//# This screen shows a dim background while the "+" button moves from its
//# reference view to the top right and the add-on picker slides in.
//#
public class AddOnsScreen extends DialogFragment implements BackPressListener {

	/**
	 * Argument keys; the factories write these values and the getters below read them back, so a
	 * renamed key must change in both places.
	 */
	private static final String ServiceTypeId = "serviceTypeId";
	private static final String ServiceGenderType = "genderTypeIndex";
	private static final String ServiceDurationType = "durationTypeIndex";
	private static final String AddOns = "addOns";
	private static final String ReferenceRect = "referenceRect";
	private static final String ReferenceScale = "referenceScale";
	private static final String FromOrderDetails = "fromOrderDetails";

	/**
	 * Duration in milliseconds used by every enter and exit animation, so they all run in step.
	 */
	private static final long AnimationDuration = 400L;

	/**
	 * The button's layout top margin, captured in onCreateView before the margin is zeroed;
	 * showView animates the button's y back to this value.
	 */
	private int addOnButtonTargetTop;

	/**
	 * Receives events only while registered, between onResume and onPause; a services update
	 * rebuilds the data and tells the child picker to refresh.
	 */
	private EventBusInterface events = new EventBusInterface() {
		public void onEventMainThread(Object event) {
			if (event instanceof ServicesManager.ServicesUpdated) {
				reloadData();
				informChild();
			}
		}
	};

	/**
	 * A child fragment in the container that implements this gets onReload after each data reload
	 * triggered by resume or a services update.
	 */
	interface ChildScreen {
		void onReload();
	}

	/**
	 * Static, so it is shared by every instance, and each call of the seven-argument factory
	 * overwrites it.
	 */
	private static int position = 0;
	private ScreenAddOnsBinding binding;

	//
	// Factory
	//

	public static AddOnsScreen newInstance(long serviceTypeId, GenderType genderType, DurationType durationType, List<AddOnTypeOptions> options, View referenceView, boolean fromOrderDetails) {
		// Builds a screen whose state lives entirely in the arguments, so a recreated fragment can
		// read it back through the getters.
		AddOnsScreen screen = new AddOnsScreen();
		screen.setArguments(new Bundle());

		screen.getArguments().putLong(ServiceTypeId, serviceTypeId);
		screen.getArguments().putInt(ServiceGenderType, genderType.ordinal());
		screen.getArguments().putInt(ServiceDurationType, durationType.ordinal());

		ArrayList<AddOnTypeOptions> localOptions = new ArrayList<>();
		for (AddOnTypeOptions option : options) {
			localOptions.add(new AddOnTypeOptions(option));
		}
		screen.getArguments().putParcelableArrayList(AddOns, localOptions);

		// Core data
		PointF origScale = new PointF(referenceView.getScaleX(), referenceView.getScaleY());
		// The rectangle starts at the origin with the view's layout size, which does not include
		// its scale.
		Rect origRect = new Rect(0, 0, referenceView.getWidth(), referenceView.getHeight());

		// Position on screen
		int[] loc = new int[2];
		// Scale is set to 1 around getLocationOnScreen so the reported position is the unscaled
		// layout position; the original scale is then restored.
		referenceView.setScaleX(1);
		referenceView.setScaleY(1);
		referenceView.getLocationOnScreen(loc);
		referenceView.setScaleX(origScale.x);
		referenceView.setScaleY(origScale.y);

		// Save
		origRect.offset(loc[0], loc[1]);
		screen.getArguments().putParcelable(ReferenceRect, origRect);
		screen.getArguments().putParcelable(ReferenceScale, origScale);

		screen.getArguments().putBoolean(FromOrderDetails, fromOrderDetails);
		return screen;
	}

	/**
	 * Same as the six-argument factory, except that it also stores position in the static field.
	 */
	public static AddOnsScreen newInstance(long serviceTypeId, GenderType genderType, DurationType durationType, List<AddOnTypeOptions> options, View referenceView, boolean fromOrderDetails, int position) {
		AddOnsScreen screen = new AddOnsScreen();
		screen.setArguments(new Bundle());

		screen.getArguments().putLong(ServiceTypeId, serviceTypeId);
		screen.getArguments().putInt(ServiceGenderType, genderType.ordinal());
		screen.getArguments().putInt(ServiceDurationType, durationType.ordinal());

		ArrayList<AddOnTypeOptions> localOptions = new ArrayList<>();
		for (AddOnTypeOptions option : options) {
			localOptions.add(new AddOnTypeOptions(option));
		}
		screen.getArguments().putParcelableArrayList(AddOns, localOptions);

		// Core data
		PointF origScale = new PointF(referenceView.getScaleX(), referenceView.getScaleY());
		Rect origRect = new Rect(0, 0, referenceView.getWidth(), referenceView.getHeight());

		// Position on screen
		int[] loc = new int[2];
		referenceView.setScaleX(1);
		referenceView.setScaleY(1);
		referenceView.getLocationOnScreen(loc);
		referenceView.setScaleX(origScale.x);
		referenceView.setScaleY(origScale.y);

		// Save
		origRect.offset(loc[0], loc[1]);
		screen.getArguments().putParcelable(ReferenceRect, origRect);
		screen.getArguments().putParcelable(ReferenceScale, origScale);

		screen.getArguments().putBoolean(FromOrderDetails, fromOrderDetails);
		AddOnsScreen.position = position;
		return screen;
	}

	long getServiceTypeId() {
		return getArguments().getLong(ServiceTypeId, 0L);
	}

	GenderType getGenderType() {
		// Ordinals map back to enum constants; a missing key gives 0, the first constant.
		return GenderType.values()[getArguments().getInt(ServiceGenderType, 0)];
	}

	DurationType getDurationType() {
		return DurationType.values()[getArguments().getInt(ServiceDurationType, 0)];
	}

	List<AddOnTypeOptions> getOptionsData() {
		// A missing list yields a new empty list that is not stored, so adding to it does not
		// change the arguments.
		ArrayList<AddOnTypeOptions> list = getArguments().getParcelableArrayList(AddOns);
		return list == null ? new ArrayList<AddOnTypeOptions>() : list;
	}

	Rect getReferenceRect() {
		Rect rect = getArguments().getParcelable(ReferenceRect);
		// Returns a copy, because callers offset the rectangle into local coordinates and must not
		// alter the stored one.
		return rect != null ? new Rect(rect) : new Rect();
	}

	PointF getReferenceScale() {
		PointF point = getArguments().getParcelable(ReferenceScale);
		return point != null ? new PointF(point.x, point.y) : new PointF();
	}

	boolean isFromOrderDetails() {
		return getArguments().getBoolean(FromOrderDetails);
	}

	//
	// Dialog Lifecycle
	//

	/**
	 * List of add-on options selected but may be in a changed state.
	 */
	private Map<Long, AddOnTypeOptions> optionsMap;
	/**
	 * Ids of the add-on types currently selected; optionsMap also keeps entries for types that are
	 * not selected, so their choices survive being removed and added back.
	 */
	private Set<Long> optionsAdded;

	private BookingService serviceType;
	private List<BookingAddOn> addOnTypes;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Lets the first onResume skip the reload, since onCreate has just done one.
		initial = true;

		// Every option passed to the factory starts out both mapped and selected.
		Map<Long, AddOnTypeOptions> optionsMap = new HashMap<>();
		Set<Long> optionsAdded = new HashSet<>();
		for (AddOnTypeOptions options : getOptionsData()) {
			optionsMap.put(options.getTypeId(), options);
			optionsAdded.add(options.getTypeId());
		}

		this.optionsMap = optionsMap;
		this.optionsAdded = optionsAdded;

		// Must come after both fields are set, because reloadData reads optionsMap and
		// optionsAdded.
		reloadData();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Make the dialog run full screen
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogAddOnTheme);
		// The dialog is full screen through its theme; onStart also stretches the window to match
		// its parent.
		return new Dialog(getActivity(), R.style.DialogAddOnTheme);
	}

	private boolean initial;
	/**
	 * Set by finish to the number of options returned; animateAddOnButton compares it with the
	 * maximum.
	 */
	private int addOnCount = 0;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = ScreenAddOnsBinding.inflate(inflater, container, false);

		final View addOnButton = binding.getRoot().findViewById(R.id.addOnButton);
		final View addOnPlus = binding.getRoot().findViewById(R.id.addOnPlus);
		final View addOnIcon = binding.getRoot().findViewById(R.id.addOnIcon);

		addOnButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addOnButtonClicked();
			}
		});

		// informChild later finds the picker by this container id.
		getChildFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), AddOnsPickerScreen.newInstance()).commit();

		// Both start hidden; the listeners of the enter animations make them visible when those
		// animations start.
		binding.dim.setVisibility(View.INVISIBLE);
		binding.fragmentContainer.setVisibility(View.INVISIBLE);

		addOnIcon.setVisibility(View.GONE);

		// Store what we need
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) addOnButton.getLayoutParams();
		// Read before the margin is zeroed below, because showView needs the layout's original
		// top.
		addOnButtonTargetTop = layoutParams.topMargin;

		// Scale
		PointF referenceScale = getReferenceScale();
		// The button starts at the reference view's scale and size and stays disabled until the
		// container starts sliding in.
		addOnButton.setScaleX(referenceScale.x);
		addOnButton.setScaleY(referenceScale.y);
		addOnButton.setEnabled(false);

		// Match the reference dimensions
		final Rect referenceRect = getReferenceRect();
		layoutParams.width = referenceRect.width();
		layoutParams.height = referenceRect.height();
		layoutParams.topMargin = 0;
		layoutParams.leftMargin = 0;

		// Translate
		final View root = binding.getRoot();
		// Waits for the first layout, when the root's screen position is known, and removes itself
		// so it runs once.
		root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right,
					int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				v.removeOnLayoutChangeListener(this);

				// Broadcast a start event
				if (listener != null) {
					listener.onStart(AddOnsScreen.this);
				}

				int[] loc = new int[2];
				v.getLocationOnScreen(loc);
				// Turns the screen rectangle into root-local coordinates, for example a top of 900
				// with the root at screen y 75 puts the button at y 825.
				referenceRect.offset(-loc[0], -loc[1]);
				addOnButton.setY(referenceRect.top);
				addOnButton.setX(referenceRect.left);

				// Start Animation
				v.postDelayed(new Runnable() {
					@Override
					public void run() {
						showView(v);
					}
				}, 0L);
			}
		});

		return root;
	}

	/**
	 * Starts all the enter animations at once with the same duration, so the dim, the container
	 * and the button finish together.
	 */
	private void showView(View root) {
		// Move the button from its reference position to the top right
		final View addOnButton = root.findViewById(R.id.addOnButton);
		final View addOnPlus = root.findViewById(R.id.addOnPlus);
		final View addOnIcon = root.findViewById(R.id.addOnIcon);

		// Fade in the dim
		Animation fade = new AlphaAnimation(0.0f, 1.0f);
		fade.setDuration(AnimationDuration);
		fade.setInterpolator(new DecelerateInterpolator());
		fade.setAnimationListener(new AnimationListenerAdapter() {
			View dim = binding.dim;

			@Override
			public void onAnimationStart(Animation animation) {
				dim.setVisibility(View.VISIBLE);
			}
		});
		binding.dim.startAnimation(fade);

		// Slide in the container from the right
		Animation translateUp = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f,      // X
				TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f     // Y
		);
		// The container enters from one full width of itself to the right and ends at its layout
		// position.
		translateUp.setDuration(AnimationDuration);
		translateUp.setInterpolator(new FastOutSlowInInterpolator());
		translateUp.setAnimationListener(new AnimationListenerAdapter() {
			View self = binding.fragmentContainer;
			View button = addOnButton;

			@Override
			public void onAnimationStart(Animation animation) {
				self.setVisibility(View.VISIBLE);
				button.setEnabled(true);
			}
		});
		binding.fragmentContainer.startAnimation(translateUp);

		// Scale X
		Animator addOnScaleX = ObjectAnimator.ofFloat(addOnButton, "scaleX", addOnButton.getScaleX(), 1);
		addOnScaleX.setDuration(AnimationDuration);
		addOnScaleX.setInterpolator(new FastOutSlowInInterpolator());
		addOnScaleX.start();

		// Scale Y
		Animator addOnScaleY = ObjectAnimator.ofFloat(addOnButton, "scaleY", addOnButton.getScaleY(), 1);
		addOnScaleY.setDuration(AnimationDuration);
		addOnScaleY.setInterpolator(new FastOutSlowInInterpolator());
		addOnScaleY.start();

		// Move X
		Animator addOnMoveX = ObjectAnimator.ofFloat(addOnButton, "x", addOnButton.getX(), root.getWidth() - addOnButton.getWidth());
		addOnMoveX.setDuration(AnimationDuration);
		addOnMoveX.setInterpolator(new FastOutSlowInInterpolator());
		addOnMoveX.start();

		// Move Y
		Animator addOnMoveY = ObjectAnimator.ofFloat(addOnButton, "y", addOnButton.getY(), addOnButtonTargetTop);
		addOnMoveY.setDuration(AnimationDuration);
		addOnMoveY.setInterpolator(new FastOutSlowInInterpolator());
		addOnMoveY.start();

		// Rotate '+'
		Animator plusAnim = ObjectAnimator.ofFloat(addOnPlus, "rotation", addOnPlus.getRotation(), 45);
		plusAnim.setDuration(AnimationDuration);
		plusAnim.setInterpolator(new DecelerateInterpolator());
		plusAnim.start();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// informChild checks for this null, so a services update after the view is gone is
		// ignored.
		binding = null;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Support back button
		Dialog dialog = getDialog();
		if (dialog != null) {
			// Go full screen
			if (dialog.getWindow() != null) {
				dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			}

			// Only the key-up of back is handled and consumed; the key-down returns false.
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
						onBackPressed();
						return true;
					}
					return false;
				}
			});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes on every resume after the first, in case the services changed while the screen
		// was paused.
		if (!initial) {
			reloadData();
			informChild();
		}
		initial = false;

		ServicesManager.getSharedInstance().getEventBus().register(events);
	}

	@Override
	public void onPause() {
		ServicesManager.getSharedInstance().getEventBus().unregister(events);

		super.onPause();
	}

	/**
	 * Tapping the button acts exactly like the back key.
	 */
	void addOnButtonClicked() {
		onBackPressed();
	}

	@Override
	public void dismiss() {
		// No view to animate
		if (getView() == null) {
			close();
			return;
		}

		// "Lock"
		View root = getView();
		// finalizing is never reset, so the exit animation runs at most once per instance, and
		// onBackPressed also stops calling finish once it is set.
		if (finalizing)
			return;
		finalizing = true;

		// Fade out the dim
		Animation fade = new AlphaAnimation(1.0f, 0.0f);
		fade.setDuration(AnimationDuration);
		fade.setInterpolator(new DecelerateInterpolator());
		fade.setAnimationListener(new AnimationListenerAdapter() {
			View dim = binding.dim;

			@Override
			public void onAnimationEnd(Animation animation) {
				dim.setVisibility(View.INVISIBLE);
			}
		});
		binding.dim.setAnimation(fade);

		// Slide out the container to the right
		Animation translateDown = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f,      // X
				TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f     // Y
		);
		translateDown.setDuration(AnimationDuration);
		translateDown.setInterpolator(new FastOutSlowInInterpolator());
		translateDown.setAnimationListener(new AnimationListenerAdapter() {
			View self = binding.fragmentContainer;

			@Override
			public void onAnimationEnd(Animation animation) {
				// Closing waits for the slide-out to end, so the fragment is removed only after
				// the container has left the screen.
				self.setVisibility(View.INVISIBLE);

				// End screen
				close();
			}
		});
		binding.fragmentContainer.startAnimation(translateDown);

		// Do the "+" animations
		animateAddOnButton(root);
	}

	private void animateAddOnButton(View root) {
		final View addOnButton = root.findViewById(R.id.addOnButton);
		final View addOnPlus = root.findViewById(R.id.addOnPlus);
		final View addOnIcon = root.findViewById(R.id.addOnIcon);

		// From order details with the maximum reached, the button slides off to the right edge of
		// the dim; otherwise the enter animation is reversed back to the reference view.
		if (isFromOrderDetails() && addOnCount >= getMaxAddons()) {
			Animator closeAnimation = ObjectAnimator.ofFloat(addOnButton, "x", addOnButton.getX(), binding.dim.getWidth());
			closeAnimation.setDuration(AnimationDuration);
			closeAnimation.setInterpolator(new FastOutSlowInInterpolator());
			closeAnimation.start();
		} else {
			PointF referenceScale = getReferenceScale();
			Rect referenceRect = getReferenceRect();

			// relocate param
			int[] loc = new int[2];
			root.getLocationOnScreen(loc);
			// Converts the stored screen rectangle into root-local coordinates, the same way as in
			// onCreateView.
			referenceRect.offset(-loc[0], -loc[1]);

			// Scale X
			Animator addOnScaleX = ObjectAnimator.ofFloat(addOnButton, "scaleX", addOnButton.getScaleX(), referenceScale.x);
			addOnScaleX.setDuration(AnimationDuration);
			addOnScaleX.setInterpolator(new FastOutSlowInInterpolator());
			addOnScaleX.start();

			// Scale Y
			Animator addOnScaleY = ObjectAnimator.ofFloat(addOnButton, "scaleY", addOnButton.getScaleY(), referenceScale.y);
			addOnScaleY.setDuration(AnimationDuration);
			addOnScaleY.setInterpolator(new FastOutSlowInInterpolator());
			addOnScaleY.start();

			// Move X
			Animator addOnMoveX = ObjectAnimator.ofFloat(addOnButton, "x", addOnButton.getX(), referenceRect.left);
			addOnMoveX.setDuration(AnimationDuration);
			addOnMoveX.setInterpolator(new FastOutSlowInInterpolator());
			addOnMoveX.start();

			// Move Y
			Animator addOnMoveY = ObjectAnimator.ofFloat(addOnButton, "y", addOnButton.getY(), referenceRect.top);
			addOnMoveY.setDuration(AnimationDuration);
			addOnMoveY.setInterpolator(new FastOutSlowInInterpolator());
			addOnMoveY.start();

			// Rotate '+'
			Animator plusAnim = ObjectAnimator.ofFloat(addOnPlus, "rotation", addOnPlus.getRotation(), 0);
			plusAnim.setDuration(AnimationDuration);
			plusAnim.setInterpolator(new DecelerateInterpolator());
			plusAnim.start();
		}
	}

	//
	// Internals
	//

	private void reloadData() {
		// Grab data
		long serviceTypeId = getServiceTypeId();
		// When the service is not cached, addOnTypes becomes an empty list, so the loops below do
		// nothing and the selection list comes out empty.
		BookingService service = ServicesManager.getSharedInstance().getCachedServiceType(serviceTypeId);
		serviceType = service;
		addOnTypes = service != null ? new ArrayList<BookingAddOn>(service.getExtras()) : null;
		addOnTypes = addOnTypes != null ? addOnTypes : new ArrayList<BookingAddOn>(0);

		List<AddOnTypeOptions> options = new ArrayList<>(addOnTypes.size());
		Map<Long, AddOnTypeOptions> map = optionsMap;
		for (BookingAddOn info : addOnTypes) {
			// Every extra of the service gets a map entry, created with its type id when missing,
			// whether or not it is selected.
			AddOnTypeOptions choice = map.get(info.getId());
			if (choice == null) {
				choice = new AddOnTypeOptions();
				map.put(info.getId(), choice);
				choice.setTypeId(info.getId());
			}

			// Purge bad values
			for (AddOnOption opt : info.getOptions()) {
				final long optionId = opt.getId();
				// A stored choice id is kept only if the option still knows it; otherwise the
				// first choice is used, and an option with no choices is left as it is.
				AddOnChoice selChoice = opt.getChoice(choice.getChoiceId(optionId));

				if (selChoice == null && opt.getChoices().size() > 0) {
					selChoice = opt.getChoices().get(0);
				}

				if (selChoice != null) {
					choice.putChoiceId(optionId, selChoice.getId());
				}
			}

			// Only selected types go into the list that is sorted and renumbered below.
			if (optionsAdded.contains(choice.getTypeId())) {
				options.add(choice);
			}
		}

		// Remap
		{
			// Sorts by priority and then by type id, so equal priorities keep a stable order.
			Collections.sort(options, new Comparator<AddOnTypeOptions>() {
				@Override
				public int compare(AddOnTypeOptions lhs, AddOnTypeOptions rhs) {
					int result = lhs.getPriority() - rhs.getPriority();
					return result == 0 ? (int) (lhs.getTypeId() - rhs.getTypeId()) : result;
				}
			});

			// Remap added options by priority
			int negIndex = -1;
			for (AddOnTypeOptions opt : options) {
				if (opt.getPriority() < 0) {
					negIndex++;
				} else {
					break;
				}
			}

			// Negatives become -n..-1 and the rest become 1..m in sorted order, for example [-5,
			// -2, 0, 3] becomes [-2, -1, 1, 2].
			for (int i = negIndex; i >= 0; i--) {
				options.get(i).setPriority(i - negIndex - 1);
			}

			for (int i = negIndex + 1; i < options.size(); i++) {
				options.get(i).setPriority(i - negIndex);
			}
		}
	}

	private void informChild() {
		// No view means no child container, so there is nothing to inform.
		if (binding == null || binding.fragmentContainer == null) {
			return;
		}

		Fragment fragment = getChildFragmentManager().findFragmentById(binding.fragmentContainer.getId());
		if (fragment instanceof ChildScreen) {
			((ChildScreen) fragment).onReload();
		}
	}

	BookingService getServiceType() {
		return serviceType;
	}

	int getMaxAddons() {
		// The limit comes from the cached service info, not from this service type.
		return ServicesManager.getSharedInstance().getCachedServiceInfo().getMaxAddons();
	}

	List<BookingAddOn> getAddOnTypes() {
		return addOnTypes;
	}

	AddOnTypeOptions getAddOnTypeOptions(Long id) {
		return this.optionsMap.get(id);
	}

	boolean isAddOnTypeAdded(Long id) {
		return optionsAdded.contains(id);
	}

	/**
	 * Adding first removes selected types, taken in the order of addOnTypes, until fewer than the
	 * maximum remain; for example, with a maximum of 2 and two selected, the first one found is
	 * dropped.
	 */
	void setAddOnTypeAdded(Long id, boolean state) {
		if (state) {
			// Remove a bit if we don't have room
			int addNum = Math.max(0, getMaxAddons() - optionsAdded.size());
			while (addNum <= 0 && optionsAdded.size() > 0) {
				for (BookingAddOn info : addOnTypes) {
					long typeId = info.getId();
					if (optionsAdded.contains(typeId)) {
						optionsAdded.remove(typeId);
						break;
					}
				}
				addNum = Math.max(0, getMaxAddons() - optionsAdded.size());
			}

			// The new type gets a priority one above the highest among the other selected types,
			// and at least 1; for example, others at 1 and 3 give 4.
			int addedPriority = 1;
			for (BookingAddOn info : addOnTypes) {
				long typeId = info.getId();
				if (typeId != id && optionsAdded.contains(typeId)) {
					AddOnTypeOptions options = getAddOnTypeOptions(typeId);
					if (options != null) {
						addedPriority = Math.max(addedPriority, options.getPriority() + 1);
					} else {
						// Should not happen!
						return;
					}
				}
			}
			optionsAdded.add(id);

			// Recalc Priority
			AddOnTypeOptions options = getAddOnTypeOptions(id);
			// The entry exists because reloadData creates one for every extra of the service.
			options.setPriority(addedPriority);
		} else {
			// Remove
			optionsAdded.remove(id);
		}
	}

	/**
	 * Set once dismiss starts its exit animation.
	 */
	private boolean finalizing = false;

	@Override
	public boolean onBackPressed() {
		// If we popped something off the stack, then we're good!
		try {
			// Nested picker screens are popped first, so back walks through the child stack before
			// the whole screen closes.
			if (getChildFragmentManager().getBackStackEntryCount() > 0) {
				getChildFragmentManager().popBackStack();
				return true;
			}

			// Otherwise close the screen
			if (!finalizing) {
				finish();
				return true;
			}
		} catch (IllegalStateException ise) {
			// A state exception from the fragment manager is printed and back is reported as not
			// handled.
			ise.printStackTrace();
		}
		return false;
	}

	void finish() {
		// Recalculate the targets
		List<AddOnTypeOptions> result = new ArrayList<>();
		for (BookingAddOn info : addOnTypes) {
			long typeId = info.getId();
			AddOnTypeOptions options = getAddOnTypeOptions(typeId);
			if (optionsAdded.contains(typeId) && options != null) {
				result.add(options);
			}
		}
		// Saved before dismiss, because animateAddOnButton compares it with the maximum to choose
		// the exit animation.
		addOnCount = result.size();
		if (listener != null) {
			listener.onFinish(this, result);
		}

		// Dismiss to finalize
		dismiss();
	}

	public AddOnsScreen setListener(Listener listener) {
		this.listener = listener;
		return this;
	}

	public void display(FragmentManager fragmentManager, int containerId, String tag) {
		// Skipped when a fragment with the same tag is already present, so repeated calls do not
		// stack screens.
		if (fragmentManager != null && fragmentManager.findFragmentByTag(tag) == null) {
			try {
				fragmentManager.beginTransaction().replace(containerId, this, tag).commit();
			} catch (IllegalStateException ise) {
				ise.printStackTrace();
			}
		}
	}

	public void close() {
		try {
			if (getFragmentManager() != null) {
				// Allowing state loss lets the removal go through after the host has saved its
				// state.
				getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
			}

			if (listener != null) {
				listener.onEnd(this);
			}
		} catch (IllegalStateException ise) {
			ise.printStackTrace();
		}
	}

	/**
	 * Notified of onStart after the first layout, onFinish with the selected options, and onEnd
	 * after the fragment is removed.
	 */
	private Listener listener;

	public interface Listener {
		void onStart(AddOnsScreen screen);

		void onFinish(AddOnsScreen screen, List<AddOnTypeOptions> addOns);

		void onEnd(AddOnsScreen screen);
	}
}
