/*
 * Shows an appointment in its finished state with a button that opens a customer support chat.
 * clientStateUpdated navigates away for a busy consultation, finalization, a missing appointment
 * or any status but Finished, and otherwise stays. needHelpClicked builds the chat context from
 * the current appointment, if any.
 */
package com.lorlador.lorlador.main.screen;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.chat.SupportChatHelper;
import com.lorlador.lorlador.chat.info.SupportChatContextBuilder;
import com.lorlador.lorlador.chat.info.context.AppointmentChatPayload;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.databinding.ScreenServiceFinishedBinding;
import com.lorlador.lorlador.main.helper.StateHelper;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.telemed.model.ConsultState;
import com.lorlador.lorlador.util.ToolbarUtil;

public class ServiceFinishedScreen extends BaseAppointmentScreen {

	//
	// Members
	//

	private ScreenServiceFinishedBinding binding;
	private View titleView;

	//
	// Overridden Methods
	//

	@Override
	public int getLayoutId() {
		return R.layout.screen_service_finished;
	}

	@Override
	public void initializeToolbar(Toolbar toolbar) {
		super.initializeToolbar(toolbar);

		titleView = ToolbarUtil.createTitleWithTop(getActivity(), "", getString(R.string.str_finished));
		getAppActivity().getTitleView().addView(titleView);
	}

	@Override
	public void createView(View view, Bundle savedInstanceState) {
		super.createView(view, savedInstanceState);

		// binding stays null until createView runs, and clientStateUpdated writes through it.
		binding = ScreenServiceFinishedBinding.bind(view);
		binding.needHelp.setOnClickListener(needHelpView -> needHelpClicked());

		LorladorAnalytics.getSharedInstance().trackScreen("Finished");
	}

	@Override
	protected void clientStateUpdated() {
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

		// Title and name are written before the status check, so they are set even when the status
		// then routes away.
		ToolbarUtil.updateTitleWithTop(titleView, appointment.getBookingProfile().getDisplayName(), getString(R.string.str_finished));
		binding.bookingProfileName.setText(appointment.getBookingProfile().getDisplayName());

		switch (appointment.getStatus()) {
			case Finished:
				break;
			default: {
				StateHelper.showAppointmentScreen(this);
				return;
			}
		}
	}

	@Override
	public void initializeData(Bundle args) {
		/* Do nothing */
	}

	//
	// Event Handlers
	//

	private void needHelpClicked() {
		Appointment appointment = getAppointment();
		String requestId = appointment != null ? appointment.getRequest().getId() : null;
		// With no appointment both ids are null; otherwise the id string must parse as a long or
		// parseLong throws NumberFormatException.
		Long appointmentId = appointment != null ? Long.parseLong(appointment.getId()) : null;

		SupportChatHelper.launch(getAppActivity(), SupportChatChannel.CUSTOMER,
				SupportChatContextBuilder.create("Booking Finished")
						.withPayload(new AppointmentChatPayload(requestId, appointmentId))
						.build());
	}
}
