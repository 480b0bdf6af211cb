/*
 * Keeps the app's single location state: a static instance holds the last known location, persists
 * it to default shared preferences and broadcasts each new fix on its own EventBus as
 * LocationUpdated. initialize must run before other instance methods, since it sets the
 * preferences, the one-fix control and the starting last location. One-shot fetches race a fix
 * against a timeout on the base manager's handler, while tracking streams continuous fixes through
 * the same save path, with its on/off state stored in preferences.
 */
package com.lorlador.lorlador.location;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.ui.dialog.AppAlertDialog;
import com.lorlador.lorlador.ui.dialog.AppDialogListener;

import de.greenrobot.event.EventBus;

import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.config.LocationParams;

public class LocationManager extends BaseManager {

	/* Private Variables */

	private static final LocationManager smSharedInstance;

	/**
	 * A private bus instead of the default one, so only subscribers of this manager receive
	 * LocationUpdated.
	 */
	private final EventBus mEventBus;

	private Location lastKnownLocation;
	private SharedPreferences prefs;
	private SmartLocation.LocationControl oneFixLocationControl;

	/* Public Class - Location Updated Event */

	public static class LocationUpdated {
		public final Location location;

		public LocationUpdated(Location location) {
			this.location = location;
		}
	}

	/* Public Interface - Location Callback */

	public interface LocationCallback {
		void onLocationRetrieved(Location location);

		void onLocationTimeout(Location location);
	}

	/* Public - Static Initializers */

	public static LocationManager getSharedInstance() {
		return smSharedInstance;
	}

	static {
		smSharedInstance = new LocationManager();
	}

	/* Public - Initialization */

	private LocationManager() {
		mEventBus = new EventBus();
	}

	@Override
	public void initialize(Context context) {
		super.initialize(context);
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
		this.oneFixLocationControl = SmartLocation.with(context).location()
				.oneFix().config(LocationParams.NAVIGATION);

		// Seeds from a live provider fix if allowed, else from the stored coordinates, else null.
		this.lastKnownLocation = retrieveLastKnownLocation(context);
	}

	/* Public - Getters */

	public EventBus getEventBus() {
		return mEventBus;
	}

	public Location getLastKnownLocation() {
		return lastKnownLocation;
	}

	/* Public - Fetch Current Location */

	public boolean fetchCurrentLocation(Context context,
			LocationCallback callback) {
		// 10000 ms, so a one-shot fetch waits ten seconds before reporting the last known
		// location.
		long DefaultTimeout = 10000;
		return fetchCurrentLocation(context, DefaultTimeout, callback);
	}

	public boolean fetchCurrentLocation(Context context, long timeout,
			LocationCallback callback) {
		// Returns false without any callback when no location permission is granted or no provider
		// is enabled, so the result tells callers whether a callback will come.
		if (LocationHelper.isLocationPermitted(context) && isLocationEnabled()) {
			_fetchCurrentLocation(timeout, callback);
			return true;
		} else {
			return false;
		}
	}

	private void _fetchCurrentLocation(long timeout,
			final LocationCallback callback) {
		final Handler handler = getHandler();

		// Whichever happens first wins: a fix removes this runnable, while the timeout stops the
		// request and hands over lastKnownLocation, which may be null.
		final Runnable timeoutRunnable = () -> {
			oneFixLocationControl.stop();
			if (null != callback) {
				callback.onLocationTimeout(lastKnownLocation);
			}
		};
		handler.postDelayed(timeoutRunnable,
				timeout);

		try {
			// If start throws SecurityException the runnable stays posted, so the callback still
			// gets onLocationTimeout once the timeout passes.
			oneFixLocationControl.start((Location location) -> {
                    handler.removeCallbacks(timeoutRunnable);
                    saveLastKnownLocation(location);
                    if (null != callback) {
                        callback.onLocationRetrieved(location);
                    }
                });
		} catch (SecurityException ignored) {

		}
	}

	/* Public - Last Known Location */

	public Location retrieveLastKnownLocation(Context context) {
		Location location = null;
		if (LocationHelper.isLocationPermitted(context)
				&& isLocationEnabled()) {
			location = oneFixLocationControl.getLastLocation();
		}

		if (null != location) {
			return location;
		}

		// Coordinates are stored as floats, so a restored location keeps about seven significant
		// digits; a stored pair of zeros, also the default when nothing was saved, yields null.
		double latitude = prefs.getFloat("last_known_location_lat", 0f);
		double longitude = prefs.getFloat("last_known_location_lng", 0f);
		if (LocationHelper.isLocationValid(latitude, longitude)) {
			return LocationHelper.createLocation(latitude, longitude);
		} else {
			return null;
		}
	}

	/**
	 * The location must be non-null. Every fix, one-shot or tracking, passes here, keeping the
	 * field, the stored pair and subscribers in step; apply writes the preferences asynchronously.
	 */
	private void saveLastKnownLocation(Location location) {
		this.lastKnownLocation = location;

		prefs.edit()
				.putFloat("last_known_location_lat",
						(float) location.getLatitude())
				.putFloat("last_known_location_lng",
						(float) location.getLongitude()).apply();

		getEventBus().post(new LocationUpdated(location));
	}

	/* Public - Location Settings */

	public boolean isGPSAvailable() {
		return oneFixLocationControl.state().isGpsAvailable();
	}

	public boolean isNetworkAvailable() {
		return oneFixLocationControl.state().isNetworkAvailable();
	}

	public boolean isLocationEnabled() {
		// Reads provider state through the one-fix control, so it needs initialize to have run.
		return (isGPSAvailable() || isNetworkAvailable());
	}

	public void evaluateLocationEnabled(Fragment fragment, String tag,
			final Runnable runnable) {
		evaluateLocationEnabled(fragment.requireActivity(),
				fragment.getChildFragmentManager(), tag, runnable);
	}

	public void evaluateLocationEnabled(final Context context, FragmentManager fragmentManager, String tag,
			final Runnable runnable) {
		// The runnable runs only when a provider is already enabled; choosing Okay opens settings
		// but never runs it, and Cancel does nothing.
		if (isLocationEnabled()) {
            runnable.run();
            return;
        }

		AppAlertDialog.newInstance().setMessage("Please enable your Location Settings before continuing.")
				.setNegativeButton("Cancel").setPositiveButton("Okay")
                .setListener(new AppDialogListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            LocationHelper.showLocationSettings(context);
                        }
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                }).showSafe(fragmentManager, tag);
	}

	/* Public - Tracking (the menu's location switch: continuous fixes posted as LocationUpdated) */

	private SmartLocation.LocationControl trackingLocationControl;

	public void startLocationTracking(AppActivity activity) {
		// Created once, lazily, with the application context; unlike the one-fix control it keeps
		// delivering fixes until stopped.
		if (trackingLocationControl == null) {
			trackingLocationControl = SmartLocation.with(activity.getApplicationContext()).location()
					.config(LocationParams.NAVIGATION);
		}
		try {
			trackingLocationControl.start(this::saveLastKnownLocation);
			// The flag is saved only if start did not throw SecurityException.
			prefs.edit().putBoolean("location_tracking", true).apply();
		} catch (SecurityException ignored) {
		}
	}

	public void stopLocationTracking() {
		if (trackingLocationControl != null) {
			trackingLocationControl.stop();
		}
		// Cleared even when tracking never started.
		prefs.edit().putBoolean("location_tracking", false).apply();
	}

	public boolean isTrackingLocation(AppActivity activity) {
		// For example, a saved true flag still reads as false once permission is revoked or all
		// providers are switched off.
		return prefs.getBoolean("location_tracking", false) && LocationHelper.isLocationPermitted(activity)
				&& isLocationEnabled();
	}

	/* Public - Static helpers (LocationHelper's, called on this class) */

	public static boolean isLocationPermitted(Activity activity) {
		// Each static helper below just delegates to the matching LocationHelper method.
		return LocationHelper.isLocationPermitted(activity);
	}

	public static boolean isNetworkPermitted(Activity activity) {
		return LocationHelper.isNetworkPermitted(activity);
	}

	public static boolean isGPSPermitted(Activity activity) {
		return LocationHelper.isGPSPermitted(activity);
	}

	public static boolean isLocationValid(Location location) {
		return LocationHelper.isLocationValid(location);
	}

	public static Location createInvalidLocation() {
		return LocationHelper.createInvalidLocation();
	}

	public static Location createLocation(double latitude, double longitude) {
		return LocationHelper.createLocation(latitude, longitude);
	}
}
