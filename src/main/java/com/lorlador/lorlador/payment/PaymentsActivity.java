package com.lorlador.lorlador.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorlador.lorlador.payment.screen.PaymentsScreen;
import com.lorlador.lorlador.ui.activity.AppScreenActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;

/**
 * Payments Activity
 */
public class PaymentsActivity extends AppScreenActivity {
	/**
	 * Launches this activity
	 */
	public static void launch(Activity activity) {
		// Both launch overloads use request code 1, so the caller's onActivityResult cannot tell
		// which overload started this screen.
		activity.startActivityForResult(PaymentsActivity.getLaunchIntent(activity), 1);
	}

	/**
	 * Launches this activity with the given auto default and dismiss flag
	 */
	public static void launch(Activity activity, boolean autoDefaultAndDismiss) {
		// Same request code as the one-argument launch.
		activity.startActivityForResult(PaymentsActivity.getLaunchIntent(activity, autoDefaultAndDismiss), 1);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent() calls, including getFragment(),
		// read the new extras instead of the first launch's.
		this.setIntent(intent);
	}

	/**
	 * Returns an instance of launching intent
	 */
	public static Intent getLaunchIntent(Context context) {
		// The plain launch never auto-defaults or dismisses.
		boolean autoDefaultAndDismiss = false;
		return PaymentsActivity.getLaunchIntent(context, autoDefaultAndDismiss);
	}

	/**
	 * Returns an instance of launching intent with preset auto default and dismiss parameter
	 */
	public static Intent getLaunchIntent(Context context, boolean autoDefaultAndDismiss) {
		return new Intent(context, PaymentsActivity.class)
			.putExtra("autoDefaultAndDismiss", autoDefaultAndDismiss);
	}

	@Override
	public AppScreen getFragment() {
		// A missing extra reads as false, the same as the plain launch.
		boolean autoDefaultAndDismiss = this.getIntent().getBooleanExtra("autoDefaultAndDismiss", false);
		return PaymentsScreen.newInstance(autoDefaultAndDismiss);
	}
}
