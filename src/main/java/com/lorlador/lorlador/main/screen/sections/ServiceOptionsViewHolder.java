/*
 * Runs the home screen's service carousel. Four ViewPagers (background pattern, icon, title and
 * main card) are fed one shared copy of the BookingService list, so page i is the same service in
 * each. Page changes on the main pager report the chosen index to the Callback, refresh the add-on
 * tab, and fade the new, add-on, out-of-stock, swipe and scheduled-booking views. The current
 * ServiceOptions and the copied list are state shared by almost every method. updateObject must
 * have stored options before selection, the cards or the preference buttons are used, because
 * those paths read it directly. Flings, taps and the gender, duration, profile, add-on, package
 * and medical pop-ups all send their results back through the Callback.
 */
package com.lorlador.lorlador.main.screen.sections;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ViewAddOnTabBinding;
import com.lorlador.lorlador.databinding.ViewSupportBtnBinding;
import com.lorlador.lorlador.databinding.ViewholderProfileButtonDarkBinding;
import com.lorlador.lorlador.databinding.ViewholderServiceOptionsBinding;
import com.lorlador.lorlador.main.dialog.PackageSelectionDialog;
import com.lorlador.lorlador.main.overlay.ServiceOverlayActivity;
import com.lorlador.lorlador.main.preferences.AddOnsScreen;
import com.lorlador.lorlador.main.preferences.DurationPreferenceScreen;
import com.lorlador.lorlador.main.preferences.GenderPreferenceScreen;
import com.lorlador.lorlador.main.preferences.ProfilePreferencesScreen;
import com.lorlador.lorlador.main.screen.model.AddOnTypeOptions;
import com.lorlador.lorlador.main.screen.model.DurationType;
import com.lorlador.lorlador.main.screen.model.GenderType;
import com.lorlador.lorlador.main.screen.model.ServiceOptions;
import com.lorlador.lorlador.main.screen.ui.ServicePatternViewHolder;
import com.lorlador.lorlador.main.screen.ui.ServiceTypeIconHolder;
import com.lorlador.lorlador.main.screen.ui.ServiceTypeTitleViewHolder;
import com.lorlador.lorlador.main.screen.ui.ServiceTypeViewHolder;
import com.lorlador.lorlador.main.screen.util.MainScreenUIBuilder;
import com.lorlador.lorlador.medical.MedicalActivity;
import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.BookingProfileLinkStatus;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.services.db.AvailabilityType;
import com.lorlador.lorlador.services.db.BookingAddOn;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.db.PackagePrice;
import com.lorlador.lorlador.services.db.Price;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.adapter.ViewHolderPagerAdapter;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.dialog.LorladorGradientDialog;
import com.lorlador.lorlador.ui.pager.AlphaPageTransformer;
import com.lorlador.lorlador.ui.pager.FadePageTransformer;
import com.lorlador.lorlador.ui.pager.OnPageChangeListenerAdapter;
import com.lorlador.lorlador.ui.pager.SyncPageChangeListener;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.ui.widget.InterceptFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ServiceOptionsViewHolder extends ViewHolder<ServiceOptions>
{
	/**
	 * Every decision the holder cannot make alone goes through this interface. The host receives
	 * each selection change, answers whether proceeding or scheduling is allowed, and supplies the
	 * screen and fragment managers that pop-ups and dialogs are shown with.
	 */
	public interface Callback
	{
		void serviceOptionsDidProceed(ServiceOptionsViewHolder vh);

		void serviceOptionsCreateMedicalID();

		void serviceOptionsOpenSupport(ServiceOptionsViewHolder vh);

		void serviceOptionsDidGoBack(ServiceOptionsViewHolder vh);

		void serviceOptionsDidChangeIdx(ServiceOptionsViewHolder vh, int idx);

		void serviceOptionsDidChangeGender(ServiceOptionsViewHolder vh, GenderType genderType);

		void serviceOptionsDidChangeProfile(ServiceOptionsViewHolder vh, long profileId);

		void serviceOptionsDidChangeAddOns(ServiceOptionsViewHolder vh, List<AddOnTypeOptions> categories);

		void serviceOptionsDidChangeDuration(ServiceOptionsViewHolder vh, DurationType durationType);

		void serviceOptionsDidChangePackage(ServiceOptionsViewHolder vh, PackagePrice packagePrice);

		/**
		 * A false return makes btnConfirmBookLaterClicked fade the scheduled booking message out
		 * and fade the swipe control back in.
		 */
		boolean serviceOptionsDidConfirmScheduledBooking(ServiceOptionsViewHolder vh);

		/**
		 * Gets the result of isShown() on the scheduled booking message. It is called after each
		 * selection, from updateIndex, and again when each message or swipe animation ends.
		 */
		void serviceOptionsIsUnavailableOnDemand(boolean isUnavailable);

		/**
		 * Gates both the upward fling and the swipe-to-proceed tap. When it returns false, neither
		 * one proceeds.
		 */
		boolean serviceOptionIsAvailableToProceed();

		/**
		 * Consulted only for services whose availability type is TIME_NOT_AVAILABLE. A false
		 * answer swaps the swipe control for the time-limit message.
		 */
		boolean serviceOptionIsAvailable();

		AppScreen getAppScreen();

		FragmentManager getChildFragmentManager();

		FragmentManager getFragmentManager();
	}

	private ViewholderServiceOptionsBinding binding;

	/**
	 * These three sub-bindings are bound in createAndHoldView to views found inside binding's
	 * root. They are null before that call.
	 */
	private ViewSupportBtnBinding supportBtnBinding;

	private ViewAddOnTabBinding addOnTabBinding;

	private ViewholderProfileButtonDarkBinding profilePreferencesButtonBinding;

	private Callback callback;

	/**
	 * The current selection, written only by updateObject. selectIndex, the card holders and the
	 * click handlers read it, so it must be set before any of them can run with a non-empty list.
	 */
	private ServiceOptions options;

	private PatternAdapter patternAdapter;

	private IconAdapter iconAdapter;

	private TitleAdapter titleAdapter;

	private MainAdapter adapter;

	/**
	 * Drives the repeating add-on icon/plus swap. It is built with the no-argument Handler
	 * constructor, so it posts to the looper of the thread that created this holder.
	 */
	private Handler addOnReloader;

	/**
	 * The holder's own copy of the services, which the caller's list never replaces. Positions in
	 * it match pager positions, and every index derived from options is clamped against its size.
	 */
	private List<BookingService> serviceTypeList = new ArrayList<>();

	/**
	 * Each indicator keeps its last animation here. A new show or hide cancels the old one first
	 * and then animates from the view's current alpha and translation.
	 */
	private Animator lastNewAnimator = null;

	private Animator lastAddOnAnimator = null;

	private Animator lastOutOfStockAnimator = null;

	private Animator lastSwipeToProceedAnimator;

	private Animator lastScheduledBookingMessageAnimator;

	/**
	 * The adapters and the handler have to exist before createAndHoldView. That call attaches the
	 * adapters to the pagers and runs updateIndex.
	 */
	public ServiceOptionsViewHolder(Context context, Callback callback)
	{
		this.callback = callback;
		this.patternAdapter = new PatternAdapter();
		this.iconAdapter = new IconAdapter();
		this.titleAdapter = new TitleAdapter();
		this.adapter = new MainAdapter();
		this.addOnReloader = new Handler();
		createAndHoldView(context);
	}

	/**
	 * A null argument leaves the list empty. All four adapters get the same fresh copy of the
	 * list. If options is already set, the pagers are realigned to its type. The host hears the
	 * index only when the list is non-empty, and a negative type index clamps to 0.
	 */
	public void setServiceTypeList(List<BookingService> serviceTypeList)
	{
		this.serviceTypeList.clear();
		if (serviceTypeList != null)
		{
			this.serviceTypeList.addAll(serviceTypeList);
		}

		// Populate adapters with new list.
		List<BookingService> list = new ArrayList<>(this.serviceTypeList);
		final int len = list.size();
		patternAdapter.updateList(list);
		iconAdapter.updateList(list);
		titleAdapter.updateList(list);
		adapter.updateList(list);
		if (options != null)
		{
			updateObject(options);
			if (len > 0)
			{
				int idx = Math.max(0, options.getTypeIdx(list));
				callback.serviceOptionsDidChangeIdx(this, idx);
			}
		}
	}

	/**
	 * Draws the current background page into a new ARGB_8888 bitmap. An unmeasured pager reports a
	 * size of 0, so the display size is used instead. For example, a 1080x1920 screen gives a
	 * 1080x1920 bitmap. If no pattern holder is recorded for the page, the bitmap is returned
	 * undrawn.
	 */
	public Bitmap getServiceTrianglifyPattern()
	{
		DisplayMetrics metrics = binding.servicesBackgroundPager.getResources().getDisplayMetrics();
		Bitmap bitmap = Bitmap.createBitmap(
				binding.servicesBackgroundPager.getMeasuredWidth()  == 0 ? metrics.widthPixels  : binding.servicesBackgroundPager.getMeasuredWidth(),
				binding.servicesBackgroundPager.getMeasuredHeight() == 0 ? metrics.heightPixels : binding.servicesBackgroundPager.getMeasuredHeight(),
				Bitmap.Config.ARGB_8888
		);
		Canvas canvas = new Canvas(bitmap);
		binding.servicesBackgroundPager.layout(
				binding.servicesBackgroundPager.getLeft(),
				binding.servicesBackgroundPager.getTop(),
				binding.servicesBackgroundPager.getRight(),
				binding.servicesBackgroundPager.getBottom()
		);
		if (patternAdapter.getViewHolder(binding.servicesBackgroundPager.getCurrentItem()) != null)
		{
			patternAdapter.getViewHolder(binding.servicesBackgroundPager.getCurrentItem()).getView().draw(canvas);
		}
		return bitmap;
	}

	/**
	 * Same as the no-argument version, but for the given page. The holder is looked up by position
	 * in PatternAdapter, so a page that was never created yields an undrawn bitmap.
	 */
	public Bitmap getServiceTrianglifyPattern(int position)
	{
		DisplayMetrics metrics = binding.servicesBackgroundPager.getResources().getDisplayMetrics();
		Bitmap bitmap = Bitmap.createBitmap(
				binding.servicesBackgroundPager.getMeasuredWidth()  == 0 ? metrics.widthPixels  : binding.servicesBackgroundPager.getMeasuredWidth(),
				binding.servicesBackgroundPager.getMeasuredHeight() == 0 ? metrics.heightPixels : binding.servicesBackgroundPager.getMeasuredHeight(),
				Bitmap.Config.ARGB_8888
		);
		Canvas canvas = new Canvas(bitmap);
		binding.servicesBackgroundPager.layout(
				binding.servicesBackgroundPager.getLeft(),
				binding.servicesBackgroundPager.getTop(),
				binding.servicesBackgroundPager.getRight(),
				binding.servicesBackgroundPager.getBottom()
		);
		if (patternAdapter.getViewHolder(position) != null)
		{
			patternAdapter.getViewHolder(position).getView().draw(canvas);
		}
		return bitmap;
	}

	public ServiceOptions getObject()
	{
		return options;
	}

	@Override
	protected int getResourceId()
	{
		return R.layout.viewholder_service_options;
	}

	@Override
	protected ViewBinding initializeViewBinding(View v)
	{
		binding = ViewholderServiceOptionsBinding.bind(getView());
		return binding;
	}

	@Override
	public void releaseView()
	{
		// The add-on loop ends with the released view, so it does not outlive the closed screen.
		addOnReloader.removeCallbacksAndMessages(null);
		super.releaseView();
	}

	@Override
	public void createAndHoldView(final Context context)
	{
		super.createAndHoldView(context);
		// binding must already be assigned here, because each sub-binding finds its root view
		// inside binding's root by id.
		addOnTabBinding = ViewAddOnTabBinding.bind(binding.getRoot().findViewById(R.id.addOnButton));
		supportBtnBinding = ViewSupportBtnBinding.bind(binding.getRoot().findViewById(R.id.supportChatBtn));
		profilePreferencesButtonBinding = ViewholderProfileButtonDarkBinding.bind(binding.getRoot().findViewById(R.id.profilePreferencesButton));

		// Get layout params and make layout adjustments when needed.
		binding.servicesContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener()
		{
			// The title and icon pagers are captured once. The listener below resizes them
			// whenever the services container changes width or height.
			View refPagerTitle = binding.servicesPagerTitle;

			View refPagerIcon = binding.servicesPagerIcon;

			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int leftWas, int topWas, int rightWas, int bottomWas)
			{
				int w = v.getWidth();

				// Adjust margins on horizontal change.
				if (right - left != rightWas - leftWas)
				{
					// Set negative side margins of a fifth of the width.
					ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) refPagerTitle.getLayoutParams());
					// For example, a 1000 px wide container gives margins of -200 px on each side.
					// The title pager then spans 1400 px, wider than its container.
					int margin = (int) (-w * 0.20F);
					params.setMargins(margin, 0, margin, 0);
					refPagerTitle.setLayoutParams(params);
				}

				// Adjust icon size on vertical change.
				if (bottom - top != bottomWas - topWas)
				{
					int h = v.getHeight();

					// Worked example with h = 800 and w = 1000: round(800 * 0.3742) = 299,
					// round(299 * 1.25) = 374 is the cell, 56 is the icon padding, and 313 is the
					// side padding. That gives pad = (56 + 313) / 2 = 184 on each side.
					int cell = Math.round(Math.round(h * 0.3742F) * 1.25F);
					int desiredIconPadding = (int) (cell * 0.15F);
					int sidePadding = (w - cell) / 2;

					// Set padding to make icon bigger.
					int pad = (desiredIconPadding + sidePadding) / 2;
					refPagerIcon.setPadding(pad, 0, pad, 0);
				}
			}
		});

		// Each pager gets its own adapter, but setServiceTypeList hands them all the same list.
		// That keeps the positions in step.
		binding.servicesBackgroundPager.setAdapter(patternAdapter);
		binding.servicesPagerIcon.setAdapter(iconAdapter);
		binding.servicesPagerTitle.setAdapter(titleAdapter);
		binding.servicesPager.setAdapter(adapter);
		binding.servicesBackgroundPager.setPageTransformer(false, new FadePageTransformer());
		binding.servicesPagerTitle.setPageTransformer(false, new AlphaPageTransformer());
		binding.servicesPager.setPageTransformer(false, new AlphaPageTransformer());

		// Clearing first leaves only the listeners added below on servicesPager. The icon and
		// title pagers are each wrapped in a SyncPageChangeListener on the main pager. The main
		// and background pagers are handed to each other through setViewPager.
		binding.servicesPager.clearOnPageChangeListeners();
		binding.servicesPager.addOnPageChangeListener(new SyncPageChangeListener(binding.servicesPager, binding.servicesPagerIcon));
		binding.servicesPager.addOnPageChangeListener(new SyncPageChangeListener(binding.servicesPager, binding.servicesPagerTitle));
		binding.servicesPager.setViewPager(binding.servicesBackgroundPager);
		binding.servicesBackgroundPager.setViewPager(binding.servicesPager);

		final FloatEvaluator evaluator = new FloatEvaluator();
		binding.servicesPager.addOnPageChangeListener(new OnPageChangeListenerAdapter()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
				// The bottom controls blend the availability of the two pages in view: 1 for an
				// available service, 0 for an unavailable one or a position past the list.
				// Dragging from an available page towards an unavailable one at offset 0.25 gives
				// alpha 0.75. Click handlers ignore taps while this alpha is below 1.
				final int typeLen = serviceTypeList.size();
				final float alpha0 = position < typeLen ? (serviceTypeList.get(position).isAvailable() ? 1.0F : 0.0F) : 0.0F;
				final float alpha1 = position + 1 < typeLen ? (serviceTypeList.get(position + 1).isAvailable() ? 1.0F : 0.0F) : 0.0F;
				final float alpha = evaluator.evaluate(positionOffset, alpha0, alpha1);
				binding.bottomControls.setAlpha(alpha);
			}

			@Override
			public void onPageSelected(int position)
			{
				// Closes any open pop-up, clamps the position, reports it and refreshes the add-on
				// tab and availability views. With an empty list idx becomes 0 and the analytics
				// lookup's get(0) throws. This path therefore relies on pages existing only while
				// the list has items.
				dismissOptionsView();
				int idx = Math.max(0, Math.min(position, serviceTypeList.size() - 1));
				callback.serviceOptionsDidChangeIdx(ServiceOptionsViewHolder.this, idx);
				selectIndex(idx);
				LorladorAnalytics.getSharedInstance().trackScreen("Home - " + serviceTypeList.get(idx).getDisplayName());
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{
				// Show or hide new, addon and out of stock indicators.
				if (state == ViewPager.SCROLL_STATE_IDLE)
				{
					// While the pager is dragging or settling, all three indicators are hidden.
					// They are shown again for the page it comes to rest on. A position beyond the
					// list hides all three.
					int position = binding.servicesPager.getCurrentItem();
					int typeLen = serviceTypeList.size();
					showNewView(position < typeLen && serviceTypeList.get(position).isNewService());
					showAddonView(position < typeLen && serviceTypeList.get(position).getExtras().size() > 0);
					showOutOfStockView(position < typeLen && !serviceTypeList.get(position).isAvailable());
				}
				else
				{
					showNewView(false);
					showAddonView(false);
					showOutOfStockView(false);
				}
			}
		});

		// A fling counts only when it is more vertical than horizontal and faster than the
		// platform's scaled minimum fling velocity. A downward fling (positive velocityY) goes
		// back. An upward one proceeds only while the bottom controls are VISIBLE and the host
		// allows it. Horizontal flings return false and are left to the pagers.
		final int velocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
		GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
			{
				if (Math.abs(velocityX) < Math.abs(velocityY) && Math.abs(velocityY) > velocity)
				{
					if (velocityY > 0.0F)
					{
						callback.serviceOptionsDidGoBack(ServiceOptionsViewHolder.this);
					}
					else if (binding.bottomControls.getVisibility() == View.VISIBLE)
					{
						if (callback.serviceOptionIsAvailableToProceed())
						{
                            //on swipe go next
                            if (options.getType().getCategory() == ServiceType.Category.Medical && options.getBookingProfile().getLinkStatus() == BookingProfileLinkStatus.None) {
                                LorladorGradientDialog.Listener medicalIdListener = new LorladorGradientDialog.Listener() {
                                    @Override
                                    public void onConfirm() {
                                        callback.serviceOptionsCreateMedicalID();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                };

                                LorladorGradientDialog dialog = LorladorGradientDialog.newInstance(
                                        medicalIdListener,
                                        "LorladorStyleKit/icon_schedules_dialog_reschedule.svg",
                                        getContext().getResources().getString(R.string.str_medical_id_warning_dialog_header),
                                        getContext().getResources().getString(R.string.str_medical_id_warning_dialog_body),
                                        getContext().getResources().getString(R.string.str_ok),
                                        "",
                                        R.drawable.bg_gradient_blue,
                                        R.drawable.bg_round_rect_medical_blue,
                                        R.color.transparent);
                                dialog.showSafe(callback.getAppScreen().getFragmentManager(), "Lorlador Gradient Dialog");
                            } else {
                                callback.serviceOptionsDidProceed(ServiceOptionsViewHolder.this);
                            }
						}
					}
					return true;
				}
				return false;
			}

			@Override
			public boolean onDown(MotionEvent e)
			{
				// GestureDetector only goes on to report scrolls and flings for a gesture whose
				// onDown returned true.
				return true;
			}
		};
		final GestureDetector detector = new GestureDetector(context, listener);
		// The root feeds touches it handles itself to the detector. Through InterceptFrameLayout
		// it also sees events headed for children. On ACTION_DOWN the && short-circuits, so the
		// detector is skipped and nothing is intercepted, and children always get the down event.
		// Any later event is fed to the detector and intercepted only when the detector returns
		// true.
		getView().setOnTouchListener((v, event) -> detector.onTouchEvent(event));
		((InterceptFrameLayout) getView()).setOnInterceptTouchListener(e -> (e.getAction() & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_DOWN && detector.onTouchEvent(e));

		binding.btnConfirmBookLater.setOnClickListener(v -> btnConfirmBookLaterClicked());
		addOnTabBinding.getRoot().setOnClickListener(v -> addOnButtonClicked());
		supportBtnBinding.getRoot().setOnClickListener(v -> supportChatBtnClicked());
		profilePreferencesButtonBinding.getRoot().setOnClickListener(v -> profilePreferencesButtonClicked());
		binding.swipeToProceed.setOnClickListener(v -> swipeToProceedClicked());
		
		// Index 0 hides the service number label. The list is still empty at this point, so
		// updateIndex returns before calling the host.
		updateIndex(0);
	}

	/**
	 * Stores the options, then aligns the indicators, all four pagers, the add-on tab and the
	 * profile button to its type. A type not found in the list clamps to 0. With an empty list,
	 * only the indicators change and all three are hidden.
	 */
	@Override
	public void updateObject(ServiceOptions options)
	{
		this.options = options;
		int len = serviceTypeList.size();
		int idx = Math.max(0, this.options.getTypeIdx(serviceTypeList));
		showNewView(idx < len && serviceTypeList.get(idx).isNewService());
		showAddonView(idx < len && serviceTypeList.get(idx).getExtras().size() > 0);
		showOutOfStockView(idx < len && !serviceTypeList.get(idx).isAvailable());
		if (len > 0)
		{
			binding.servicesPagerIcon.setCurrentItem(idx);
			binding.servicesPagerTitle.setCurrentItem(idx);
			binding.servicesPager.setCurrentItem(idx);
			this.binding.servicesBackgroundPager.setCurrentItem(idx);
			selectIndex(idx);
			// The booking profile's id is read directly, so options must carry a non-null profile
			// whenever the list has services.
			this.updateProfile(this.options.getBookingProfile().getId());
		}
	}

	/**
	 * Clamps into the list: with five services, 9 becomes 4 and -2 becomes 0. The index is
	 * reported and selected even when options is null, but the pagers move only once options
	 * exists. selectIndex reads options, so with a non-empty list options must already be set.
	 */
	public void setIndex(int idx)
	{
		dismissOptionsView();
		idx = Math.max(0, Math.min(idx, serviceTypeList.size() - 1));
		callback.serviceOptionsDidChangeIdx(this, idx);
		selectIndex(idx);
		if (options != null)
		{
			this.binding.servicesBackgroundPager.setCurrentItem(idx);
			binding.servicesPagerIcon.setCurrentItem(idx);
			binding.servicesPagerTitle.setCurrentItem(idx);
			binding.servicesPager.setCurrentItem(idx);
		}
	}

	/**
	 * A positive idx is formatted into the service number label and shows it. Zero or a negative
	 * value hides it. The host is told about the scheduled message only once services are loaded.
	 */
	public void updateIndex(int idx)
	{
		if (idx > 0)
		{
			binding.serviceNumber.setText(String.format(binding.serviceNumber.getResources().getText(R.string.str_service_number_format).toString(), String.valueOf(idx)));
		}
		binding.serviceNumber.setVisibility(idx > 0 ? View.VISIBLE : View.GONE);

		if (serviceTypeList.size() == 0)
		{
			return;
		}

		callback.serviceOptionsIsUnavailableOnDemand(binding.scheduledBookingMessage.isShown());
	}

	/**
	 * Indexes past the list do nothing. An unavailable service hides both the swipe control and
	 * the message and fills in the unavailability icon and text. A TIME_NOT_AVAILABLE service that
	 * the host reports as unavailable fades the swipe control out and the time-limit message in.
	 * In every other case the message is made visible only to be faded out, after which the swipe
	 * control fades in.
	 */
	private void selectIndex(int idx)
	{
		if (idx < serviceTypeList.size())
		{
			BookingService service = serviceTypeList.get(idx);
			updateAddOns(options.getAddOns(service.getId()));
			if (!service.isAvailable())
			{
				binding.swipeToProceed.setVisibility(View.INVISIBLE);
				binding.scheduledBookingMessage.setVisibility(View.GONE);

				binding.iconServiceUnavailability.setSvgSrc(service.getAvailabilityType().getAsset());
				binding.txtServiceUnavailability.setText(service.getAvailabilityType().getAvailability());
				showScheduledBookingMessageView(false, false);
				showSwipeToProceedView(false, false);
			}
			else if (service.getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE)
			{
				if (!callback.serviceOptionIsAvailable())
				{
					binding.swipeToProceed.setVisibility(View.VISIBLE);
					binding.scheduledBookingMessage.setVisibility(View.GONE);

					binding.txtServiceTimeLimit.setText(String.format("This service is only available at %s. Schedule this booking?", service.getAvailabilityNotes()));
					showSwipeToProceedView(false, true);
				}
			}
			else
			{
				binding.swipeToProceed.setVisibility(View.GONE);
				binding.scheduledBookingMessage.setVisibility(View.VISIBLE);

				showScheduledBookingMessageView(false, true);
			}

			// isShown is read right after the visibility changes, before any fade completes. The
			// animation end handlers report again with the settled state.
			callback.serviceOptionsIsUnavailableOnDemand(binding.scheduledBookingMessage.isShown());
		}
	}

	/**
	 * Hiding moves the indicator up by its height, its top and the root's top padding, which takes
	 * it above the root's top edge. The duration scales with the distance left. From alpha 0.4,
	 * showing takes 200 * 0.6 = 120 ms and hiding takes 80 ms, and a view already at its target
	 * animates for 0 ms.
	 */
	private void showNewView(boolean isShown)
	{
		if (lastNewAnimator != null)
		{
			lastNewAnimator.cancel();
		}

		View view = binding.newIndicator;

		TimeInterpolator interpolator = new DecelerateInterpolator();
		long duration = (long) (200L * (isShown ? (1.0F - view.getAlpha()) : view.getAlpha()));
		float alpha = isShown ? 1.0F : 0.0F;
		float ty = isShown ? 0.0F : -(view.getHeight() + binding.getRoot().getPaddingTop() + view.getTop());

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(
				ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), ty).setDuration(duration),
				ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), alpha).setDuration(duration)
		);
		animatorSet.setDuration(duration);
		animatorSet.setInterpolator(interpolator);
		animatorSet.start();

		lastNewAnimator = animatorSet;
	}

	/**
	 * Hides by sliding right by its own width while fading out. Duration follows the same
	 * alpha-distance rule as showNewView.
	 */
	private void showAddonView(boolean isShown)
	{
		if (lastAddOnAnimator != null)
		{
			lastAddOnAnimator.cancel();
		}

		View view = addOnTabBinding.getRoot();

		TimeInterpolator interpolator = new DecelerateInterpolator();
		long duration = (long) (200L * (isShown ? (1.0F - view.getAlpha()) : view.getAlpha()));
		float alpha = isShown ? 1.0F : 0.0F;
		float tx = isShown ? 0.0F : view.getWidth();

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(
				ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.getTranslationX(), tx).setDuration(duration),
				ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), alpha).setDuration(duration)
		);
		animatorSet.setDuration(duration);
		animatorSet.setInterpolator(interpolator);
		animatorSet.start();

		lastAddOnAnimator = animatorSet;
	}

	/**
	 * Hides by sliding down by its own height while fading out. Duration again depends on how far
	 * the alpha still has to go.
	 */
	private void showOutOfStockView(boolean isShown)
	{
		if (lastOutOfStockAnimator != null)
		{
			lastOutOfStockAnimator.cancel();
		}

		View view = binding.outOfStockIndicator;

		TimeInterpolator interpolator = new DecelerateInterpolator();
		long duration = (long) (200L * (isShown ? (1.0F - view.getAlpha()) : view.getAlpha()));
		float alpha = isShown ? 1.0F : 0.0F;
		float ty = isShown ? 0.0F : view.getHeight();

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(
				ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), ty).setDuration(duration),
				ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), alpha).setDuration(duration)
		);
		animatorSet.setDuration(duration);
		animatorSet.setInterpolator(interpolator);
		animatorSet.start();

		lastOutOfStockAnimator = animatorSet;
	}

	/**
	 * Every call in this class passes isShown false, so the message always fades out here.
	 * Animator.cancel() also invokes onAnimationEnd. Cancelling a half-finished fade therefore
	 * still runs the handler below, with alpha under 1.
	 */
	private void showScheduledBookingMessageView(boolean isShown, boolean showSwipeTo)
	{
		if (lastScheduledBookingMessageAnimator != null)
		{
			lastScheduledBookingMessageAnimator.cancel();
		}

		final View view = binding.scheduledBookingMessage;

		TimeInterpolator interpolator = new DecelerateInterpolator();
		long duration = (long) (200L * (isShown ? (1.0F - view.getAlpha()) : view.getAlpha()));
		float alpha = isShown ? 1.0F : 0.0F;
		float ty = isShown ? 0.0F : view.getHeight();

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(
				ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), ty).setDuration(duration),
				ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), alpha).setDuration(duration)
		);
		animatorSet.setDuration(duration);
		animatorSet.setInterpolator(interpolator);
		animatorSet.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				// Hide once faded out, otherwise keep visible.
				if (view.getAlpha() < 1.0F)
				{
					if (showSwipeTo)
					{
						binding.swipeToProceed.setVisibility(View.VISIBLE);

						// This inner view shadows the outer one only inside this block.
						View view = binding.swipeToProceed;

						TimeInterpolator interpolator = new DecelerateInterpolator();
						// This fade-in is not stored in lastSwipeToProceedAnimator. Its duration
						// scales with the alpha still needed to reach 1.
						long duration = (long) (200L * (1.0F - view.getAlpha()));
						float alpha = 1.0F;
						float ty = 0.0F;

						AnimatorSet animatorSet = new AnimatorSet();
						animatorSet.playTogether(
								ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), ty).setDuration(duration),
								ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), alpha).setDuration(duration)
						);
						animatorSet.setDuration(duration);
						animatorSet.setInterpolator(interpolator);
						animatorSet.start();
					}
					// This line is outside the block, so it hides the message view, not the swipe
					// control.
					view.setVisibility(View.GONE);
				}
				else
				{
					view.setVisibility(View.VISIBLE);
				}
				callback.serviceOptionsIsUnavailableOnDemand(binding.scheduledBookingMessage.isShown());
				super.onAnimationEnd(animation);
			}
		});
		animatorSet.start();

		lastScheduledBookingMessageAnimator = animatorSet;
	}

	/**
	 * Mirrors showScheduledBookingMessageView with the two views swapped. Every call here passes
	 * isShown false, so the swipe control fades out. If showMsg is set, the message then fades in
	 * and the swipe control is set GONE.
	 */
	private void showSwipeToProceedView(boolean isShown, boolean showMsg)
	{
		if (lastSwipeToProceedAnimator != null)
		{
			lastSwipeToProceedAnimator.cancel();
		}

		final View view = binding.swipeToProceed;

		TimeInterpolator interpolator = new DecelerateInterpolator();
		long duration = (long) (200L * (isShown ? (1.0F - view.getAlpha()) : view.getAlpha()));
		float alpha = isShown ? 1.0F : 0.0F;
		float ty = isShown ? 0.0F : view.getHeight();

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(
				ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), ty).setDuration(duration),
				ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), alpha).setDuration(duration)
		);
		animatorSet.setDuration(duration);
		animatorSet.setInterpolator(interpolator);
		animatorSet.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				// Once faded out, swap to the scheduled booking message; otherwise keep visible.
				if (view.getAlpha() < 1.0F)
				{
					if (showMsg)
					{
						binding.scheduledBookingMessage.setVisibility(View.VISIBLE);

						View view = binding.scheduledBookingMessage;

						TimeInterpolator interpolator = new DecelerateInterpolator();
						// Like the swipe fade-in above, this animator is not recorded, and its
						// duration is 200 ms times the alpha still needed.
						long duration = (long) (200L * (1.0F - view.getAlpha()));
						float alpha = 1.0F;
						float ty = 0.0F;

						AnimatorSet animatorSet = new AnimatorSet();
						animatorSet.playTogether(
								ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), ty).setDuration(duration),
								ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), alpha).setDuration(duration)
						);
						animatorSet.setDuration(duration);
						animatorSet.setInterpolator(interpolator);
						animatorSet.start();

						binding.swipeToProceed.setVisibility(View.GONE);
					}
				}
				else
				{
					view.setVisibility(View.VISIBLE);
				}
				callback.serviceOptionsIsUnavailableOnDemand(binding.scheduledBookingMessage.isShown());
				super.onAnimationEnd(animation);
			}
		});
		animatorSet.start();

		lastSwipeToProceedAnimator = animatorSet;
	}

	/**
	 * Only the first category's cached add-on type supplies the icon URL. Picasso's OFFLINE
	 * network policy loads it from cache only, never from the network, so an uncached icon leaves
	 * the tab showing just the plus.
	 */
	private void updateAddOns(List<AddOnTypeOptions> categories)
	{
		String url = null;
		if (categories != null && categories.size() > 0)
		{
			BookingAddOn result = null;
			long category = categories.get(0).getTypeId();
			result = ServicesManager.getSharedInstance().getCachedAddOnType(category);
			url = result != null ? result.getIconUrl() : null;
		}

		final boolean hasIcon = !TextUtils.isEmpty(url);

		// Cleared first so the previous service's icon never lingers while a new one loads or when
		// there is no URL.
		addOnTabBinding.addOnIcon.setImageBitmap(null);
		if (!TextUtils.isEmpty(url))
		{
			Picasso.with(addOnTabBinding.addOnIcon.getContext())
					.load(url)
					.networkPolicy(NetworkPolicy.OFFLINE)
					.into(addOnTabBinding.addOnIcon);
		}

		// A one-element array lets the Runnable flip the flag, since captured locals must be
		// effectively final. Each tick computes !showingIcon && hasIcon. With an icon the two
		// views alternate every 3 s; without one the plus stays at full alpha.
		final boolean[] showingIcon = {hasIcon};
		addOnTabBinding.addOnPlus.animate().setDuration(300L).alpha(!showingIcon[0] ? 1.0F : 0.0F);
		addOnTabBinding.addOnIcon.animate().setDuration(300L).alpha(!showingIcon[0] ? 0.0F : 1.0F);
		// Only one alternation loop may run at a time. The Runnable reposts itself every 3000 ms
		// for as long as the handler keeps it, and this call clears the loop started by the
		// previous call. releaseView clears it for good.
		addOnReloader.removeCallbacksAndMessages(null);
		addOnReloader.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				// While the holder's view is not shown, a tick only reschedules itself and
				// animates nothing.
				if (getView().isShown())
				{
					showingIcon[0] = !showingIcon[0] && hasIcon;
					addOnTabBinding.addOnPlus.animate().setDuration(600L).alpha(!showingIcon[0] ? 1.0F : 0.0F);
					addOnTabBinding.addOnIcon.animate().setDuration(600L).alpha(!showingIcon[0] ? 0.0F : 1.0F);
				}
				addOnReloader.postDelayed(this, 3000L);
			}
		}, 3000L);
	}

	private void updateGender(GenderType genderType, ViewGroup genderButton)
	{
		MainScreenUIBuilder.formatGenderPreferenceButton(genderButton, genderType);
	}

	/**
	 * Price stays -1 when no service matches or no cached price exists for that duration. The
	 * formatter receives that value as-is, along with the service's intro-price flag. The service
	 * comes from options, not from the tapped card.
	 */
	private void updateDuration(DurationType durationType, ViewGroup durationButton)
	{
		int idx = Math.max(0, options.getTypeIdx(serviceTypeList));
		float price = -1.0F;
		boolean introductory = false;
		if (idx < serviceTypeList.size())
		{
			BookingService service = serviceTypeList.get(idx);
			introductory = service.isIntroPrice();
			Price result = ServicesManager.getSharedInstance().getCachedServiceDurationPrice(service, durationType.value);
			price = result != null ? (float) result.getFee() : -1.0F;
		}
		MainScreenUIBuilder.formatDurationPreferenceButton(durationButton, durationType, price, introductory);
	}

	/**
	 * Rebinds the icon and main card holders, which read the profile through getCurrentProfile.
	 * Title and pattern pages are left untouched.
	 */
	public void reloadProfileSpecificDisplay()
	{
		this.iconAdapter.notifyReload();
		this.adapter.notifyReload();
	}

	private void updateProfile(long profileId)
	{
		final BookingProfile profile = BookingProfilesManager.getSharedInstance().getCachedProfileSafe(profileId);
		MainScreenUIBuilder.formatProfilePreferenceButton(this.profilePreferencesButtonBinding.getRoot(), profile);
	}

	/**
	 * A tap is ignored while the add-on tab is hidden or mid-fade (alpha below 1). The tab is
	 * hidden between the screen's onStart and onEnd. On finish, the tab icon is rebuilt from the
	 * chosen add-ons, which are then reported to the host.
	 */
	private void showAddOnScreen()
	{
		if (addOnTabBinding.getRoot().getAlpha() < 1.0F)
		{
			return;
		}
		
		dismissOptionsView();

		AddOnsScreen screen = AddOnsScreen.newInstance(options.getTypeId(), options.getGenderType(), options.getDurationType(), options.getAddOns(options.getTypeId()), addOnTabBinding.getRoot(), false, 0);
		screen.setListener(new AddOnsScreen.Listener()
		{
			@Override
			public void onStart(AddOnsScreen screen)
			{
				addOnTabBinding.getRoot().setVisibility(View.INVISIBLE);
			}

			@Override
			public void onEnd(AddOnsScreen screen)
			{
				addOnTabBinding.getRoot().setVisibility(View.VISIBLE);
			}

			@Override
			public void onFinish(AddOnsScreen screen, List<AddOnTypeOptions> addOns)
			{
				updateAddOns(addOns);
				callback.serviceOptionsDidChangeAddOns(ServiceOptionsViewHolder.this, addOns);
			}
		});
		screen.display(callback.getFragmentManager(), R.id.mainOverlay, "service_options_view");
	}

	void btnConfirmBookLaterClicked()
	{
		if (!callback.serviceOptionsDidConfirmScheduledBooking(this))
		{
			showScheduledBookingMessageView(false, true);
		}
	}

	void addOnButtonClicked()
	{
		showAddOnScreen();
	}

	void supportChatBtnClicked()
	{
		callback.serviceOptionsOpenSupport(this);
	}

	/**
	 * Ignored while the bottom controls are faded. The pop-up receives screen-coordinate bounds: a
	 * 200x80 button at (40, 900) becomes Rect(40, 900, 240, 980). If showing throws
	 * IllegalStateException, the tap simply has no effect.
	 */
	private void genderPreferencesButtonClicked(View button, View container)
	{
		if (binding.bottomControls.getAlpha() < 1.0F)
		{
			return;
		}

		dismissOptionsView();

		int[] location0 = new int[2];
		button.getLocationOnScreen(location0);

		int[] location1 = new int[2];
		container.getLocationOnScreen(location1);

		int color = options.getTypeColor();

		GenderPreferenceScreen screen = GenderPreferenceScreen.newInstance(
				new Rect(location0[0], location0[1], location0[0] + button.getWidth(), location0[1] + button.getHeight()),
				new Rect(location1[0], location1[1], location1[0] + container.getWidth(), location1[1] + container.getHeight()),
				color
		);
		screen.setListener(index -> {
			GenderType genderType = GenderPreferenceScreen.genderTypeForIndex(index);
			updateGender(genderType, (ViewGroup) button);
			callback.serviceOptionsDidChangeGender(ServiceOptionsViewHolder.this, genderType);
		});
		try
		{
			screen.showSafe(callback.getChildFragmentManager(), "service_options_view");
		}
		catch (IllegalStateException ignore) {}
	}

	/**
	 * Works like the gender picker. The chosen duration relabels the tapped button with its cached
	 * price before the host is told.
	 */
	private void durationPreferencesButtonClicked(View button, ViewGroup container)
	{
		if (binding.bottomControls.getAlpha() < 1.0F)
		{
			return;
		}

		dismissOptionsView();

		int[] location0 = new int[2];
		button.getLocationOnScreen(location0);

		int[] location1 = new int[2];
		container.getLocationOnScreen(location1);

		int color = options.getTypeColor();

		DurationPreferenceScreen screen = DurationPreferenceScreen.newInstance(
				new Rect(location0[0], location0[1], location0[0] + button.getWidth(), location0[1] + button.getHeight()),
				new Rect(location1[0], location1[1], location1[0] + container.getWidth(), location1[1] + container.getHeight()),
				options.getTypeId(),
				color
		);
		screen.setListener(index -> {
			DurationType durationType = DurationPreferenceScreen.durationTypeForIdx(index);
			updateDuration(durationType, (ViewGroup) button);
			callback.serviceOptionsDidChangeDuration(ServiceOptionsViewHolder.this, durationType);
		});
		try
		{
			screen.showSafe(callback.getChildFragmentManager(), "service_options_view");
		}
		catch (IllegalStateException ignore) {}
	}

	/**
	 * The host hears the new profile first. Then the button and both holder sets are refreshed,
	 * and those holders read the profile from options rather than from profileId.
	 */
	void profilePreferencesButtonClicked()
	{
		this.showProfilePreference((profileId) -> {
			callback.serviceOptionsDidChangeProfile(ServiceOptionsViewHolder.this, profileId);
			updateProfile(profileId);
			iconAdapter.notifyReload();
			adapter.notifyReload();
		}, false);
	}

	/**
	 * Public so the host can open the picker with its own listener. It returns quietly when
	 * options or its type is null, or while the bottom controls are faded. The last argument tells
	 * the screen whether the current type is medical.
	 */
	public void showProfilePreference(ProfilePreferencesScreen.Listener listener, boolean linkMedicalBookingsToggle)
	{
        if (this.options == null || this.options.getType() == null) { return; }
		if (binding.bottomControls.getAlpha() < 1.0F)
		{
			return;
		}

		dismissOptionsView();

		View button = profilePreferencesButtonBinding.getRoot();
		int[] location = new int[2];
		button.getLocationOnScreen(location);

		int color = options.getTypeColor();

		ProfilePreferencesScreen screen = ProfilePreferencesScreen.newInstance(
				new Rect(location[0], location[1], location[0] + button.getWidth(), location[1] + button.getHeight()),
				color,
                this.options.getBookingProfile().getId(),
				linkMedicalBookingsToggle,
				this.options.getType().getCategory() == ServiceType.Category.Medical
		);

		screen.setListener(listener);
		try
		{
			screen.showSafe(callback.getChildFragmentManager(), "service_options_view");
		}
		catch (IllegalStateException ignore) {}
	}

	/**
	 * Each pop-up this class shows on the child fragment manager uses the tag
	 * service_options_view, so this closes whichever one is open. dismissAllowingStateLoss does
	 * not throw once state has been saved.
	 */
	private void dismissOptionsView()
	{
		Fragment fragment = callback.getChildFragmentManager().findFragmentByTag("service_options_view");
		if (fragment instanceof DialogFragment)
		{
			((DialogFragment) fragment).dismissAllowingStateLoss();
		}
	}

	/**
	 * Ignored while the bottom controls are faded. Otherwise it closes any open pop-up before
	 * asking the host to proceed, and only if the host allows it.
	 */
	void swipeToProceedClicked()
	{
		if (binding.bottomControls.getAlpha() < 1.0F)
		{
			return;
		}

		if (callback.serviceOptionIsAvailableToProceed())
		{
			dismissOptionsView();

			callback.serviceOptionsDidProceed(this);
		}
	}

	/**
	 * Launches the detail overlay only when the callback, its screen and that screen's activity
	 * all exist.
	 */
	private void showOverlay(BookingService service)
	{
		if (callback != null && callback.getAppScreen() != null && callback.getAppScreen().getAppActivity() != null)
		{
			ServiceOverlayActivity.launch(callback.getAppScreen().getAppActivity(), service, options.getBookingProfile());
		}
	}

	/**
	 * Targets the current service from options, clamped to 0 when its type is not in the list.
	 */
	public void showPackageSelection()
	{
		showPackageSelection(Math.max(0, options.getTypeIdx(serviceTypeList)));
	}

	/**
	 * The picker's result is applied to the same position it was opened for. A null package id
	 * removes the package.
	 */
	private void showPackageSelection(int position)
	{
		dismissOptionsView();

		BookingService service = adapter.getItemAt(position);
		BookingProfile profile = options.getBookingProfile();
		PackagePrice packagePrice = options.getServicePackage(service.getId());

		PackageSelectionDialog dialog = PackageSelectionDialog.newInstance(service, profile, packagePrice);
		dialog.listener(packageId -> {
			updatePackage(position, packageId);
		});
		dialog.showSafe(callback.getChildFragmentManager(), "service_options_view");
	}

	/**
	 * Looks up the cached price for the chosen package under the profile's gender. A null id
	 * reports null to the host, which is how onRemovePackage clears a package. Only the card at
	 * that position is reloaded.
	 */
	private void updatePackage(int position, Long packageId)
	{
		BookingService service = adapter.getItemAt(position);
		BookingProfile profile = options.getBookingProfile();
		PackagePrice packagePrice = packageId != null ? ServicesManager.getSharedInstance().getCachedServicePackagePrice(service, profile.getGender().raw, packageId) : null;
		callback.serviceOptionsDidChangePackage(this, packagePrice);
		this.adapter.notifyReload(position);
	}

	/**
	 * The message counts as visible while it is VISIBLE and not fully faded, so one part-way
	 * through a fade-out still counts.
	 */
	public boolean isScheduledBookingMessageVisible()
	{
		return binding.scheduledBookingMessage.getVisibility() == View.VISIBLE && binding.scheduledBookingMessage.getAlpha() > 0.0F;
	}

	public void updateAdapter()
	{
		this.adapter.notifyReload();
	}

	/**
	 * Title pages need no later lookup, so created holders are not tracked.
	 */
	private static class TitleAdapter extends BaseAdapter
	{
		@Override
		public ViewHolder<BookingService> getNewViewHolder(int viewType)
		{
			return new ServiceTypeTitleViewHolder();
		}
	}

	/**
	 * Records each created pattern holder under its tag, read as an Integer.
	 * getViewHolder(position) looks up that same key, so the tag must hold the page position.
	 */
	private class PatternAdapter extends BaseAdapter
	{
		private SparseArray<ServicePatternViewHolder> holders = new SparseArray<>();

		@Override
		public ViewHolder<BookingService> getNewViewHolder(int viewType)
		{
			return new ServicePatternViewHolder()
			{
				@Override
				public void createAndHoldView(Context context)
				{
					super.createAndHoldView(context);
					setServiceTypeList(serviceTypeList);
					holders.put((Integer) getTag(), this);
				}
			};
		}

		ServicePatternViewHolder getViewHolder(int position)
		{
			return holders.get(position);
		}
	}

	private class IconAdapter extends BaseAdapter
	{
		private SparseArray<ServiceTypeIconHolder> holders = new SparseArray<>();

		@Override
		public ViewHolder<BookingService> getNewViewHolder(int viewType)
		{
			return new ServiceTypeIconHolder()
			{
				@Override
				public void createAndHoldView(Context context)
				{
					super.createAndHoldView(context);
					holders.put((Integer) getTag(), this);
				}

				@Override
				protected BookingProfile getCurrentProfile()
				{
					return options.getBookingProfile();
				}
			};
		}

		public ServiceTypeIconHolder getViewHolder(int position)
		{
			return holders.get(position);
		}

		/**
		 * Rebinds every recorded holder whose view still exists to the item at its position, so
		 * icons that depend on the profile redraw.
		 */
		private void notifyReload()
		{
			for (int i = 0; i < getItemCount(); i++)
			{
				ServiceTypeIconHolder holder = holders.get(i);
				if (holder != null && holder.getView() != null)
				{
					holder.updateObject(getItemAt(i));
				}
			}
		}
	}

	/**
	 * Starts with an empty list. updateList also calls notifyDataSetChanged, so the pager re-reads
	 * the count and pages after each new list.
	 */
	private abstract static class BaseAdapter extends ViewHolderPagerAdapter<BookingService>
	{
		private BaseAdapter()
		{
			super(new ArrayList<>());
		}

		@Override
		public void updateList(List<BookingService> list)
		{
			super.updateList(list);
			notifyDataSetChanged();
		}
	}

	/**
	 * The card adapter. Its holders send every card action back to this view holder, and it
	 * reports each service's pricing ordinal as the page's item type.
	 */
	public class MainAdapter extends BaseAdapter
	{
		private SparseArray<ServiceTypeViewHolder> holders = new SparseArray<>();

		@Override
		public ViewHolder<BookingService> getNewViewHolder(int viewType)
		{
			return new ServiceTypeViewHolder()
			{
				@Override
				public void createAndHoldView(Context context)
				{
					super.createAndHoldView(context);
					holders.put((Integer) getTag(), this);
				}

				@Override
				protected BookingProfile getCurrentProfile()
				{
					return options.getBookingProfile();
				}

				@Override
				protected PackagePrice getCurrentPackagePrice()
				{
					// The package is looked up by this card's own service id, which may differ
					// from the selected service in options.
					return options.getServicePackage(getItemAt((Integer) getTag()).getId());
				}

				@Override
				protected void onShowMore()
				{
					showOverlay(getItemAt((Integer) getTag()));
				}

				@Override
				protected void onSelectPackage()
				{
					showPackageSelection((Integer) getTag());
				}

				@Override
				protected void onRemovePackage()
				{
					updatePackage((Integer) getTag(), null);
				}

				@Override
				protected List<ExtPackage> extCurrentExtPackages()
				{
					return options.getExtPackages(getItemAt((Integer) getTag()).getId());
				}

				@Override
				protected List<ExtPackageItem> extCurrentExtPackageItems()
				{
					return options.getExtPackageItems(getItemAt((Integer) getTag()).getId());
				}

				@Override
				protected void onSelectTest() {
                    // Uses the same medical-ID gate as the upward fling. Without a linked profile,
                    // the dialog is shown instead of the medical screen.
                    if (options.getType().getCategory() == ServiceType.Category.Medical && options.getBookingProfile().getLinkStatus() == BookingProfileLinkStatus.None) {
                        LorladorGradientDialog.Listener medicalIdListener = new LorladorGradientDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                callback.serviceOptionsCreateMedicalID();
                            }

                            @Override
                            public void onCancel() {

                            }
                        };

                        LorladorGradientDialog dialog = LorladorGradientDialog.newInstance(
                                medicalIdListener,
                                "LorladorStyleKit/icon_schedules_dialog_reschedule.svg",
                                getContext().getResources().getString(R.string.str_medical_id_warning_dialog_header),
                                getContext().getResources().getString(R.string.str_medical_id_warning_dialog_body),
                                getContext().getResources().getString(R.string.str_ok),
                                "",
                                R.drawable.bg_gradient_blue,
                                R.drawable.bg_round_rect_medical_blue,
                                R.color.transparent);
                        dialog.showSafe(callback.getAppScreen().getFragmentManager(), "Lorlador Gradient Dialog");
                    } else {
                        showMedicalScreen((Integer) getTag());
                    }
				}

				@Override
				protected void onChangeTest() {
					showMedicalScreen((Integer) getTag());
				}
                
				@Override
				protected void onRemoveTest() {}

				@Override
				protected void onChangeGender(ViewGroup container, ViewGroup button)
				{
					genderPreferencesButtonClicked(button, container);
				}

				@Override
				protected GenderType getGenderType()
				{
					return options.getGenderType();
				}

				@Override
				protected void onChangeDuration(ViewGroup container, ViewGroup button)
				{
					// ServiceTypeViewHolder passes the duration button first, so "container" is
					// the button that anchors the pop-up and shows the chosen duration.
					durationPreferencesButtonClicked(container, button);
				}

				@Override
				protected DurationType getDurationType()
				{
					return options.getDurationType();
				}
			};
		}

		@Override
		protected int getItemType(int position)
		{
			return getItemAt(position).getPricing().ordinal();
		}

		/**
		 * Rebinds every recorded card whose view still exists, so profile and package changes show
		 * on all created pages.
		 */
		void notifyReload()
		{
			for (int i = 0; i < getItemCount(); i++)
			{
				ServiceTypeViewHolder holder = holders.get(i);
				if (holder != null && holder.getView() != null)
				{
					holder.updateObject(getItemAt(i));
				}
			}
		}

		private void notifyReload(int position)
		{
			// Positions past the item count are ignored. The lookup below returns null for pages
			// with no recorded holder.
			if (position >= getItemCount())
			{
				return;
			}

			ServiceTypeViewHolder holder = holders.get(position);
			if (holder != null && holder.getView() != null)
			{
				holder.updateObject(getItemAt(position));
			}
		}
	}

	/**
	 * Shows the activity indicator while the profile's medical data loads. The result handler
	 * hides it first, then stops if the view has been released in the meantime. On success it
	 * starts MedicalActivity with the service's current package and item ids. On failure it shows
	 * an error dialog built from err.
	 */
	private void showMedicalScreen(int position)
	{
		callback.getAppScreen().showActivityIndicator();
		MedicalProfilesManager.getSharedInstance().loadMedicalProfile(this.options.getBookingProfile().getId(), (success, err) -> {
            callback.getAppScreen().hideActivityIndicator();
			if (this.getView() == null) {
				return;
			}

			if (success) {
				BookingService service = adapter.getItemAt(position);
				BookingProfile profile = options.getBookingProfile();
				MedicalActivity.launch(
						callback.getAppScreen().getAppActivity(),
						callback.getAppScreen(),
						service.getId(),
						options.getExtPackageIds(service.getId()),
						options.getExtPackageItemIds(service.getId()),
						new ArrayList<>(),
						new ArrayList<>(),
						profile,
						MedicalActivity.REQUEST_MEDICAL_ACTIVITY);
			} else {
				LorladorErrorDialog.createBasicErrorMessage("Select Medical Items", err)
						.showSafe(callback.getFragmentManager(), "showMedicalScreen");
			}
		});

	}
}
