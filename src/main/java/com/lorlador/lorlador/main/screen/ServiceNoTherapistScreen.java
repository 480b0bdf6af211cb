/*
 * Shows a group sub-booking for which no provider was found and lets the client re-book it. It
 * reads a Booking rather than an Appointment: clientStateUpdated navigates away for a busy
 * consultation, finalization, a missing booking or Active status, and otherwise fills the shared
 * details from the booking itself. reBook asks BookingManager to re-book with the option chosen in
 * the pager and reruns clientStateUpdated on success.
 */
package com.lorlador.lorlador.main.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.booking.db.Booking;
import com.lorlador.lorlador.booking.db.GroupBooking;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.databinding.ScreenServiceNoTherapistBinding;
import com.lorlador.lorlador.main.helper.StateHelper;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.telemed.model.ConsultState;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.util.ToolbarUtil;

public class ServiceNoTherapistScreen extends ServiceBaseRebookScreen {

	//
	// Members
	//

	private View titleView;
	private TextView notes;
	private TextView bookingProfileName;

	//
	// Overridden Methods
	//

	@Override
	public int getLayoutId() {
		return R.layout.screen_service_no_therapist;
	}

	@Override
	protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup parent) {
		ScreenServiceNoTherapistBinding binding = ScreenServiceNoTherapistBinding.inflate(inflater, parent, false);
		// Kept from the binding because clientStateUpdated writes to them later.
		this.notes = binding.notes;
		this.bookingProfileName = binding.bookingProfileName;
		return binding;
	}

	@Override
	public void initializeToolbar(Toolbar toolbar) {
		super.initializeToolbar(toolbar);
		// The top line starts empty and gets the profile's display name in clientStateUpdated.
		titleView = ToolbarUtil.createTitleWithTop(getActivity(), "", getString(R.string.str_service_no_therapist));
		getAppActivity().getTitleView().addView(titleView);
	}

	@Override
	public void createView(View view, Bundle savedInstanceState) {
		super.createView(view, savedInstanceState);

		LorladorAnalytics.getSharedInstance().trackScreen("Group Service No Therapist");
	}

	@Override
	protected void clientStateUpdated() {
		// Updates can arrive once the view is gone; nothing below runs then.
		if (this.getView() == null) {
			return;
		}

		// Check the Telemed Consultation State
		ConsultState consultState = LiveConsultsManager.getSharedInstance().getState();
		if (consultState != ConsultState.STATE_FREE) {
			StateHelper.showConsultationScreen(this);
			return;
		}

		// Check if this appointment can be finalized
		if (this.shouldFinalizeAppointments()) {
			BookingManager.getSharedInstance().restart();
			StateHelper.showMainScreen(this);
			return;
		}

		final Booking booking = this.getBooking();
		if (booking == null) {
			StateHelper.showAppointmentScreen(this);
			return;
		}

		// Only Active leaves; every other status falls through and renders, the reverse of the
		// cancelled screen's list of allowed statuses.
		switch (booking.getStatus()) {
			case Active: {
				StateHelper.showAppointmentScreen(this);
				return;
			}
		}

		ToolbarUtil.updateTitleWithTop(titleView, booking.getBookingProfile().getDisplayName(), getString(R.string.str_service_no_therapist));
		bookingProfileName.setText(booking.getBookingProfile().getDisplayName());

		// The booking is itself the request, so it supplies type, add-ons and the summary's
		// duration and gender.
		updateDetails(booking.getType(), booking.getBookingProfile(), booking, booking.getAddOns());
		updateBookingDetails(booking.getBookingSearchOption(), booking.isReBookingAllowed());

		this.notes.setText(booking.isReBookingAllowed() ? R.string.re_booking_no_therapist_yes : R.string.re_booking_no_therapist_no);
	}

	@Override
	protected void reBook(BookingSearchOption bookingSearchOption) {
		Booking booking = getBooking();
		if (booking == null) {
			return;
		}

		// Without the booking or the group booking held by BookingManager the click does nothing
		// and no indicator is shown.
		GroupBooking groupBooking = BookingManager.getSharedInstance().getGroupBooking();
		if (groupBooking == null) {
			return;
		}

		this.showActivityIndicator();

		BookingManager.getSharedInstance().rebookSubBooking(groupBooking, booking, bookingSearchOption, new BaseManager.FinishCallback() {
			@Override
			public void onFinish(boolean success, String errorMessage) {
				// The callback can fire after the view is destroyed; the indicator and dialog are
				// then skipped.
				if (getView() == null) {
					return;
				}

				hideActivityIndicator();
				if (!success) {
					LorladorErrorDialog.createBasicErrorMessage("Re-booking", errorMessage).showSafe(ServiceNoTherapistScreen.this, "booking_error");
					return;
				}

				// Rerunning the state check lets the updated booking choose the next screen.
				clientStateUpdated();
			}
		});
	}

	@Override
	public void initializeData(Bundle args) {
		/* Do nothing */
	}

}
