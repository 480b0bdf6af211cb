/*
 * Drives the side navigation drawer. Each cell launches an activity through the hosting main
 * activity, which closes the drawers first. Two badges show the confirmed scheduled-booking count
 * and the unread support-chat count. createView binds the views and wires the clicks, and must run
 * before onResume, because updateCells uses the binding. While the screen is resumed, one listener
 * on two event buses refreshes the matching badge; it is registered in onResume and unregistered
 * in onPause.
 */
package com.lorlador.lorlador.main.screen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.analytics.PathwayHelper;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.chat.SupportChatHelper;
import com.lorlador.lorlador.chat.info.context.SideMenuChatContextHelper;
import com.lorlador.lorlador.chat.manager.SupportChatManager;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.corporate_health.CorporateEventActivity;
import com.lorlador.lorlador.databinding.ScreenSideBarBinding;
import com.lorlador.lorlador.history.HistoryActivity;
import com.lorlador.lorlador.legal.LegalActivity;
import com.lorlador.lorlador.main.BaseMainActivity;
import com.lorlador.lorlador.notifications.NotificationListActivity;
import com.lorlador.lorlador.payment.PaymentsActivity;
import com.lorlador.lorlador.profiles.BookingProfilesActivity;
import com.lorlador.lorlador.promo.PromoActivity;
import com.lorlador.lorlador.promo.screen.PromoScreen;
import com.lorlador.lorlador.scheduling.ScheduledBookingActivity;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.settings.SettingsActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.zen_location.ClientLocationActivity;

import java.util.Locale;

public class SideBarScreen extends AppScreen
{
	/**
	 * Set in createView; every update method dereferences it.
	 */
	private ScreenSideBarBinding binding;

	public static SideBarScreen newInstance()
	{
		return new SideBarScreen();
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.screen_side_bar;
	}

	@Override
	public void initializeData(Bundle savedInstanceState)
	{

	}

	@Override
	public void createView(View view, Bundle savedInstanceState)
	{
		super.createView(view, savedInstanceState);

		binding = ScreenSideBarBinding.bind(view);

		Context context = view.getContext();

		try
		{
			// The version label reads like "v2.3(45)" for versionName 2.3 and versionCode 45; any
			// exception leaves the label as laid out.
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

			// Locale.US keeps the number formatting independent of the device locale.
			binding.sidebarVersion.setText(String.format(Locale.US, "v%s(%d)", packageInfo.versionName, packageInfo.versionCode));
		}
		catch (Exception e) { }

		binding.historyCell.setOnClickListener(v -> historyButtonClicked());
		binding.scheduledBookingCell.setOnClickListener(v -> scheduledBookingButtonClicked());
		binding.locationsCell.setOnClickListener(v -> locationsButtonClicked());
		binding.paymentsCell.setOnClickListener(v -> paymentsButtonClicked());
		binding.promosCell.setOnClickListener(v -> promosButtonClicked());
		binding.bookingProfilesCell.setOnClickListener(v -> bookingProfilesButtonClicked());
		binding.settingsCell.setOnClickListener(v -> settingsButtonClicked());
		binding.notificationsCell.setOnClickListener(v -> notificationsButtonClicked());
		binding.supportCell.setOnClickListener(v -> supportButtonClicked());
		binding.corporateHealthCell.setOnClickListener(v -> corporateHealthButtonClicked());
		binding.legalButton.setOnClickListener(v -> legalButtonClicked());
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// The same listener instance is removed from both buses, matching the registrations in
		// onResume.
		ScheduleManager.getSharedInstance().getEventBus().unregister(ReloadListener);
		SupportChatManager.getSharedInstance().getEventBus().unregister(ReloadListener);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		ScheduleManager.getSharedInstance().getEventBus().register(ReloadListener);
		SupportChatManager.getSharedInstance().getEventBus().register(ReloadListener);

		// Reloaded settings can change the scheduling flag, so the scheduling cell is refreshed
		// when the reload finishes, whatever its success, provided the view still exists.
		IdentificationManager.getSharedInstance().reloadSettings((success, message) ->
		{
			if (getView() == null)
				return;

			updateScheduledBooking();
		});

		// Shows the cached counts right away, before the settings reload returns.
		updateCells();
	}

	private void updateCells()
	{
		// The corporate health cell is hidden on every update.
		binding.corporateHealthCell.setVisibility(View.GONE);

		updateScheduledBooking();

		updateSupport();
	}

	private void updateScheduledBooking()
	{
		int count = ScheduleManager.getSharedInstance().getConfirmedCount();

		binding.scheduledBookingNotification.setText(String.valueOf(count));
		// A count of 0 hides the badge; a count of 3 shows "3".
		binding.scheduledBookingNotification.setVisibility(count == 0 ? View.GONE : View.VISIBLE);

		// The cell's visibility follows the scheduling flag, separately from the badge.
		binding.scheduledBookingCell.setVisibility(IdentificationManager.getSharedInstance().getSchedulingEnabled() ? View.VISIBLE : View.GONE);
	}

	private void updateSupport()
	{
		int count = SupportChatManager.getSharedInstance().getUnreadCounts();

		binding.supportNotification.setText(String.valueOf(count));
		binding.supportNotification.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
	}

	/**
	 * Held in a field so that register and unregister receive the same instance; it refreshes only
	 * the badge matching the event type and ignores other events.
	 */
	private EventBusInterface ReloadListener = eventInfo ->
	{
		if (getView() == null)
			return;

		if (eventInfo instanceof ScheduleManager.ScheduledUpdated)
			updateScheduledBooking();

		if (eventInfo instanceof SupportChatManager.UnreadCountUpdated)
			updateSupport();
	};

	private void historyButtonClicked()
	{
		closeSideBarAndLaunch(HistoryActivity.getLaunchIntent(getActivity()));
	}

	private void scheduledBookingButtonClicked()
	{
		closeSideBarAndLaunch(ScheduledBookingActivity.getLaunchIntent(getActivity()));
	}

	private void locationsButtonClicked()
	{
		closeSideBarAndLaunch(ClientLocationActivity.getLaunchIntent(getActivity(), "side_menu"));
	}

	private void paymentsButtonClicked()
	{
		closeSideBarAndLaunch(PaymentsActivity.getLaunchIntent(getActivity()));
	}

	private void promosButtonClicked()
	{
		// Records the navigation pathway for the promo screen before launching it with a null
		// second argument.
		PathwayHelper.set(PromoScreen.class, "LH Navigation");

		closeSideBarAndLaunch(PromoActivity.getLaunchIntent(getActivity(), null));
	}

	private void bookingProfilesButtonClicked()
	{
		closeSideBarAndLaunch(BookingProfilesActivity.getLaunchIntent(getActivity()));
	}

	private void settingsButtonClicked()
	{
		closeSideBarAndLaunch(SettingsActivity.getLaunchIntent(getActivity()));
	}

	private void notificationsButtonClicked()
	{
		closeSideBarAndLaunch(NotificationListActivity.getLaunchIntent(getActivity()));
	}

	private void supportButtonClicked()
	{
		closeSideBarAndLaunch(SupportChatHelper.getLaunchIntent(getActivity(), SupportChatChannel.CUSTOMER, SideMenuChatContextHelper.generateContext()));
	}

	private void corporateHealthButtonClicked()
	{
		closeSideBarAndLaunch(CorporateEventActivity.getLaunchIntent(getActivity()));
	}

	private void legalButtonClicked()
	{
		// Launches directly, without closing the drawer.
		LegalActivity.launch(getActivity());
	}

	private void closeSideBarAndLaunch(Intent intent)
	{
		// When the host activity is not a BaseMainActivity, the click does nothing.
		if (getAppActivity() instanceof BaseMainActivity)
			((BaseMainActivity) getAppActivity()).closeDrawersAndLaunchIntent(intent);
	}
}
