/*
 * Connects a location-following screen to the shared LocationManager and bundles static
 * permission, settings and coordinate helpers. The screen supplies a Source; requestLocation asks
 * for one fix, resume subscribes to the manager's event bus so every saved fix, one-shot or
 * tracking, reaches newLocationReceived, and pause unsubscribes, so the two go in pairs with the
 * screen's lifecycle. showBannersIfNecessary adds or removes a tappable warning banner in the
 * source's container.
 */
package com.lorlador.lorlador.location;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lorlador.lorlador.app.AndroidApp;

public class LocationHelper {

	/* Instance - a screen that follows the device location (MainScreen) */

	public interface Source {
		ViewGroup getBannerContainer();

		Location getUserLocation();

		void newLocationReceived(Location location);
	}

	/**
	 * Tag used to find an existing banner in the container, so repeated calls add at most one.
	 */
	private static final String BANNER_TAG = "LocationHelper_banner";

	private final Source source;

	public LocationHelper(Source source) {
		this.source = source;
	}

	/**
	 * Asks for one fix; the source hears of it, or of the last known location on timeout.
	 */
	public void requestLocation() {
		// When location is not permitted or switched off the fetch starts nothing and neither
		// callback runs; a fix that arrives is also posted to the event bus.
		LocationManager.getSharedInstance().fetchCurrentLocation(AndroidApp.getAppContext(),
				new LocationManager.LocationCallback() {
					@Override
					public void onLocationRetrieved(Location location) {
						source.newLocationReceived(location);
					}

					@Override
					public void onLocationTimeout(Location location) {
						// On timeout the manager passes its last known location, which is null
						// until one was retrieved or stored, and then nothing is reported.
						if (location != null) {
							source.newLocationReceived(location);
						}
					}
				});
	}

	/** Follows LocationUpdated (tracking and other fixes) while the screen shows. */
	public void resume() {
		// Checking first keeps a second resume without a pause from registering the same
		// subscriber twice.
		if (!LocationManager.getSharedInstance().getEventBus().isRegistered(this)) {
			LocationManager.getSharedInstance().getEventBus().register(this);
		}
		showBannersIfNecessary();
	}

	public void pause() {
		LocationManager.getSharedInstance().getEventBus().unregister(this);
	}

	/**
	 * EventBus delivers LocationUpdated here on the main thread, matched by this method's name and
	 * parameter type.
	 */
	public void onEventMainThread(LocationManager.LocationUpdated event) {
		source.newLocationReceived(event.location);
	}

	/**
	 * A banner in the source's container while location is not permitted or switched off;
	 * tapping it opens the location settings.
	 */
	public void showBannersIfNecessary() {
		ViewGroup container = source.getBannerContainer();
		if (container == null) {
			return;
		}
		Context context = container.getContext();
		// Available needs a granted permission and at least one enabled provider; a banner already
		// present while unavailable, or absent while available, is left as is.
		boolean available = isLocationPermitted(context) && LocationManager.getSharedInstance().isLocationEnabled();
		TextView banner = container.findViewWithTag(BANNER_TAG);
		if (available && banner != null) {
			container.removeView(banner);
		} else if (!available && banner == null) {
			banner = new TextView(context);
			banner.setTag(BANNER_TAG);
			banner.setText("Your location is off. Tap here to turn on your location settings.");
			banner.setOnClickListener(v -> showLocationSettings(context));
			// Index 0 makes the banner the container's first child.
			container.addView(banner, 0);
		}
	}

	/* Public - Permissions & Settings Helpers */

	public static boolean isLocationPermitted(Context context) {
		return isNetworkPermitted(context) || isGPSPermitted(context);
	}

	public static boolean isNetworkPermitted(Context context) {
		int permission = ContextCompat.checkSelfPermission(context,
				ACCESS_COARSE_LOCATION);
		return (permission == PackageManager.PERMISSION_GRANTED);
	}

	public static boolean isGPSPermitted(Context context) {
		int permission = ContextCompat.checkSelfPermission(context,
				ACCESS_FINE_LOCATION);
		return (permission == PackageManager.PERMISSION_GRANTED);
	}

	public static void showLocationSettings(Context context) {
		try {
			// Falls back from the location settings screen to the general settings screen, and
			// shows a toast only if neither can be opened.
			context.startActivity(new Intent(
					Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		} catch (ActivityNotFoundException e) {
			try {
				context.startActivity(new Intent(Settings.ACTION_SETTINGS));
			} catch (ActivityNotFoundException e2) {
				Toast.makeText(
						context,
						"Unable to automatically open your location "
								+ "settings. Please open your device settings, "
								+ "and turn on your device locations.",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/* Public - Location Helpers */

	public static Location createInvalidLocation() {
		return createLocation(0, 0);
	}

	public static Location createLocation(double latitude, double longitude) {
		return createLocation("CUSTOM", latitude, longitude);
	}

	public static Location createLocation(String provider, double latitude,
			double longitude) {
		Location location = new Location(provider);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}

	public static float getDistanceInMeters(double lat1, double lng1,
			double lat2, double lng2) {
		float[] distance = new float[] { 0.0f };
		Location.distanceBetween(lat1, lng1, lat2, lng2, distance);
		return distance[0];
	}

	/**
	 * For example, null and (0, 0) are invalid, while (0, 12.5) is valid because only one
	 * coordinate needs to be non-zero.
	 */
	public static boolean isLocationValid(Location location) {
		return (null != location)
				? isLocationValid(location.getLatitude(),
						location.getLongitude())
				: false;
	}

	public static boolean isLocationValid(double latitude, double longitude) {
		return ((latitude != 0) || (longitude != 0));
	}

}
