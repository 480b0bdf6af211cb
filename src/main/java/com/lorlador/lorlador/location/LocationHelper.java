package com.lorlador.lorlador.location;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

public class LocationHelper {

	/* Public - Permissions & Settings Helpers */

	public static boolean isLocationPermitted(Context context) {
		// A grant of either coarse or fine location counts as permitted.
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
			// Falls back to the general settings screen when nothing handles the location settings
			// intent. If neither can open, a toast is shown instead.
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
		// (0, 0) marks "no location". isLocationValid rejects exactly that point, so a real fix at
		// latitude 0, longitude 0 also counts as invalid.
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
		// distanceBetween writes the distance in metres into index 0. A one-element array receives
		// only that value.
		float[] distance = new float[] { 0.0f };
		Location.distanceBetween(lat1, lng1, lat2, lng2, distance);
		return distance[0];
	}

	public static boolean isLocationValid(Location location) {
		// A null location is invalid.
		return (null != location)
				? isLocationValid(location.getLatitude(),
						location.getLongitude())
				: false;
	}

	public static boolean isLocationValid(double latitude, double longitude) {
		// Only the point where both values are zero is invalid. For example, (0, 12.5) is valid.
		return ((latitude != 0) || (longitude != 0));
	}

}
