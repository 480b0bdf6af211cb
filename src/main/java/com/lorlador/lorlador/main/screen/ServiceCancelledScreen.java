/*
 * Shows a cancelled group sub-appointment and lets the client re-book it. clientStateUpdated
 * decides where to go: a busy consultation, finalization, a missing appointment or any status
 * other than the two aborts navigates away; otherwise title, profile name, service details, pager
 * and notes are filled from the appointment. reBook sends the pager's option through
 * BookingManager and, on success, reruns clientStateUpdated so the new state picks the next
 * screen.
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
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.db.GroupAppointment;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.databinding.ScreenServiceCancelledBinding;
import com.lorlador.lorlador.main.helper.StateHelper;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.telemed.model.ConsultState;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.util.ToolbarUtil;

public class ServiceCancelledScreen extends ServiceBaseRebookScreen {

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
		return R.layout.screen_service_cancelled;
	}

	@Override
	protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup parent) {
		ScreenServiceCancelledBinding binding = ScreenServiceCancelledBinding.inflate(inflater, parent, false);
		// Kept from the binding because clientStateUpdated writes to them later.
		this.notes = binding.notes;
		this.bookingProfileName = binding.bookingProfileName;
		return binding;
	}

	@Override
	public void initializeToolbar(Toolbar toolbar) {
		super.initializeToolbar(toolbar);
		// The top line starts empty and gets the profile's display name in clientStateUpdated.
		titleView = ToolbarUtil.createTitleWithTop(getActivity(), "", getString(R.string.str_service_cancelled));
		getAppActivity().getTitleView().addView(titleView);
	}

	@Override
	public void createView(View view, Bundle savedInstanceState) {
		super.createView(view, savedInstanceState);

		LorladorAnalytics.getSharedInstance().trackScreen("Group Service Cancelled");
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

		final Appointment appointment = this.getAppointment();
		if (appointment == null) {
			StateHelper.showAppointmentScreen(this);
			return;
		}

		// Statuses other than the two aborts navigate away and leave the views below untouched.
		switch (appointment.getStatus()) {
			case ClientAborted:
			case ProviderAborted:
				break;
			default: {
				StateHelper.showAppointmentScreen(this);
				return;
			}
		}
		ToolbarUtil.updateTitleWithTop(titleView, appointment.getBookingProfile().getDisplayName(), getString(R.string.str_service_cancelled));
		bookingProfileName.setText(appointment.getBookingProfile().getDisplayName());

		updateDetails(appointment.getType(), appointment.getBookingProfile(), appointment.getRequest(), appointment.getAddOns());
		// The request's saved search option seeds the pager only on the first update after
		// createView.
		updateBookingDetails(appointment.getRequest().getBookingSearchOption(), appointment.isReBookingAllowed());

		notes.setText(appointment.isReBookingAllowed() ? R.string.re_booking_cancelled_yes : R.string.re_booking_cancelled_no);
	}

	@Override
	protected void reBook(BookingSearchOption bookingSearchOption) {
		Appointment appointment = getAppointment();
		if (appointment == null) {
			return;
		}

		// Without the appointment or the group appointment held by BookingManager the click does
		// nothing and no indicator is shown.
		GroupAppointment groupAppointment = BookingManager.getSharedInstance().getGroupAppointment();
		if (groupAppointment == null) {
			return;
		}

		this.showActivityIndicator();

		BookingManager.getSharedInstance().rebookSubBooking(groupAppointment.getGroupBooking(), appointment.getRequest(), bookingSearchOption, new BaseManager.FinishCallback() {
			@Override
			public void onFinish(boolean success, String errorMessage) {
				// The callback can fire after the view is destroyed; the indicator and dialog are
				// then skipped.
				if (getView() == null) {
					return;
				}

				hideActivityIndicator();
				if (!success) {
					LorladorErrorDialog.createBasicErrorMessage("Re-booking", errorMessage).showSafe(ServiceCancelledScreen.this, "booking_error");
					return;
				}

				// Rerunning the state check lets the updated appointment choose the next screen.
				clientStateUpdated();
			}
		});
	}

	@Override
	public void initializeData(Bundle args) {
		/* Do nothing */
	}
}
