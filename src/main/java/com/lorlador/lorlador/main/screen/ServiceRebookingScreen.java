/*
 * Shows a "locating therapist" waiting screen for a booking, with a search icon that circles the
 * centre of a map view without end. After the first layout, createView centres the icon on the
 * map, starts a 5-second looping animator that drives setSearchViewPosition, and fades the icon in
 * over one second. clientStateUpdated chooses where to go next. A consult that is not free,
 * pending finalization, a missing booking and any status other than Active each send the user to
 * another screen. Otherwise the profile name is written into the title and the label. A successful
 * cancel reruns clientStateUpdated so that this routing decides what comes next.
 */
package com.lorlador.lorlador.main.screen;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.booking.db.Booking;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.databinding.ScreenServiceRebookingBinding;
import com.lorlador.lorlador.main.helper.StateHelper;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.telemed.model.ConsultState;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.util.ToolbarUtil;

public class ServiceRebookingScreen extends BaseAppointmentScreen
{
	/**
	 * Views are cached from the binding in initializeViewBinding, and titleView is set in
	 * initializeToolbar; the layout callback and the state update both read them later.
	 */
	private View mapView;
	private View searchView;
	private View titleView;
	private TextView bookingProfileName;

	@Override
	public int getLayoutId()
	{
		return R.layout.screen_service_rebooking;
	}

	@Override
	protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container)
	{
		ScreenServiceRebookingBinding binding = ScreenServiceRebookingBinding.inflate(inflater, container, false);

		mapView = binding.mapView;
		searchView = binding.searchView;
		bookingProfileName = binding.bookingProfileName;

		setupClickListeners(binding);

		return binding;
	}

	private void setupClickListeners(ScreenServiceRebookingBinding binding)
	{
		// The cancel button is looked up by id, not through a binding field, and gets a listener
		// only if the inflated layout contains it.
		View cancelButton = binding.getRoot().findViewById(R.id.cancel);
		if (cancelButton != null)
			cancelButton.setOnClickListener(v -> cancelButtonClicked(v));
	}

	@Override
	public void initializeData(Bundle savedInstanceState)
	{

	}

	@Override
	public void initializeToolbar(Toolbar toolbar)
	{
		super.initializeToolbar(toolbar);

		// The top line starts empty; clientStateUpdated later fills it with the booking profile's
		// display name.
		titleView = ToolbarUtil.createTitleWithTop(getActivity(), "", getString(R.string.str_locating_therapist));
		getAppActivity().getTitleView().addView(titleView);
	}

	@Override
	public void createView(View view, Bundle savedInstanceState)
	{
		super.createView(view, savedInstanceState);

		// The icon is made visible but fully transparent, so it takes part in layout and can then
		// be faded in by the animator.
		searchView.setVisibility(View.VISIBLE);
		searchView.setAlpha(0);

		mapView.addOnLayoutChangeListener(new View.OnLayoutChangeListener()
		{
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
			{
				if (mapView == null || searchView == null)
					return;

				// The listener removes itself, so the centring and both animators start only once,
				// on the first layout that gives the map a measured size.
				v.removeOnLayoutChangeListener(this);

				int[] mapPos = new int[2];
				mapView.getLocationOnScreen(mapPos);

				int[] searchPos = new int[2];
				((View) searchView.getParent()).getLocationOnScreen(searchPos);

				// Example: a map at screen x 100 with width 400 and a parent at x 0 gives a centre
				// of 100 + 200 - 0 = 300 in the parent's coordinates.
				float mapViewCenterX = mapPos[0] + mapView.getMeasuredWidth() / 2 - searchPos[0];
				float mapViewCenterY = mapPos[1] + mapView.getMeasuredHeight() / 2 - searchPos[1];

				FrameLayout.LayoutParams searchLp = (FrameLayout.LayoutParams) searchView.getLayoutParams();
				// Half the icon size is subtracted so the icon's centre lands on the map centre; a
				// 48 px icon at centre 300 gets a margin of 276.
				searchLp.leftMargin = (int) (mapViewCenterX - (getResources().getDimensionPixelSize(R.dimen.dimension_search_icon) / 2));
				searchLp.topMargin = (int) (mapViewCenterY - (getResources().getDimensionPixelSize(R.dimen.dimension_search_icon) / 2));

				ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
				valueAnimator.setDuration(5000);
				valueAnimator.setInterpolator(new LinearInterpolator());
				// Each lap of 0 to 1 takes 5000 ms at constant speed and repeats until cancelled.
				valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
				valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
				{
					@Override
					public void onAnimationUpdate(ValueAnimator valueAnimator)
					{
						// Cancels the animator once the screen's view is gone, because the
						// infinite repeat would otherwise keep it running.
						if (getView() == null)
						{
							valueAnimator.cancel();
							return;
						}

						float value = (float) valueAnimator.getAnimatedValue();
						setSearchViewPosition(value);
					}
				});
				valueAnimator.start();

				Animator fadeIn = ObjectAnimator.ofFloat(searchView, "alpha", 0, 1);
				fadeIn.setDuration(1000);
				fadeIn.start();
			}
		});

		LorladorAnalytics.getSharedInstance().trackScreen("Group Service Locating");
	}


	private void setSearchViewPosition(float value)
	{
		if (mapView == null || searchView == null)
			return;

		// value: 0 to 1.

		double radius = (float) (mapView.getHeight() / 2);
		// The translation is added to the centred margins. Value 0 gives (0, radius), directly
		// below the centre, and 0.25 gives (radius, 0), to the right. With a 400 px map (radius
		// 200), value 0.5 puts the icon at (0, -200), above the centre.
		double location = value * Math.PI * 2;

		float x = (float) (Math.sin(location) * radius);
		float y = (float) (Math.cos(location) * radius);

		searchView.setTranslationX(x);
		searchView.setTranslationY(y);
	}

	@Override
	protected void clientStateUpdated()
	{
		if (getView() == null)
			return;

		// Any consult state other than STATE_FREE takes precedence over booking checks.
		if (LiveConsultsManager.getSharedInstance().getState() != ConsultState.STATE_FREE)
		{
			StateHelper.showConsultationScreen(this);
			return;
		}

		if (shouldFinalizeAppointments())
		{
			// Booking state is restarted before leaving for the main screen.
			BookingManager.getSharedInstance().restart();

			StateHelper.showMainScreen(this);
			return;
		}

		Booking booking = getBooking();

		if (booking == null)
		{
			StateHelper.showAppointmentScreen(this);
			return;
		}

		ToolbarUtil.updateTitleWithTop(titleView,
				booking.getBookingProfile().getDisplayName(),
				getString(R.string.str_locating_therapist));

		bookingProfileName.setText(booking.getBookingProfile().getDisplayName());

		// Only an Active booking keeps this screen; every other status returns to the appointment
		// screen.
		switch (booking.getStatus())
		{
			case Active:
				break;

			default:
				StateHelper.showAppointmentScreen(this);
				break;
		}
	}

	void cancelButtonClicked(View view)
	{
		// With no booking the tap does nothing; otherwise the activity indicator stays up until
		// the callback runs.
		Booking booking = getBooking();

		if (booking == null)
			return;

		showActivityIndicator();

		BookingManager.getSharedInstance().cancelBooking(booking, new BaseManager.FinishCallback()
		{
			@Override
			public void onFinish(boolean success, String message)
			{
				// The callback can arrive after the view is destroyed, so the UI is left alone in
				// that case.
				if (getView() == null)
					return;

				hideActivityIndicator();

				if (!success)
				{
					LorladorErrorDialog.createBasicErrorMessage("Cancel booking", message).showSafe(ServiceRebookingScreen.this, "cancel_error");
					return;
				}

				// re-run the main state update so the screen reflects the current booking state
				clientStateUpdated();
			}
		});
	}
}
