// Stands in for SmartLocation (io.nlopez.smartlocation, not served): fixes come from the
// platform's LocationManager (GPS if on, else network), which Robolectric serves.
package io.nlopez.smartlocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import io.nlopez.smartlocation.location.config.LocationParams;
import io.nlopez.smartlocation.location.utils.LocationState;

public class SmartLocation {
    private final Context context;

    private SmartLocation(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SmartLocation with(Context context) {
        return new SmartLocation(context);
    }

    /**
     * This control always reads the platform LocationManager directly, whatever the device offers;
     * the library's no-argument location() goes through its default provider, which can use Google
     * Play Services instead.
     */
    public LocationControl location() {
        return new LocationControl(context);
    }

    public static class LocationControl {
        private final Context context;
        private final LocationManager locationManager;
        private LocationParams params = LocationParams.NAVIGATION;
        private boolean oneFix;
        private LocationListener platformListener;

        LocationControl(Context context) {
            this.context = context;
            this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        public LocationControl oneFix() {
            oneFix = true;
            return this;
        }

        public LocationControl config(LocationParams params) {
            this.params = params;
            return this;
        }

        public LocationState state() {
            return new LocationState(context);
        }

        // Throws SecurityException without the location permission, as the platform does.
        public void start(final OnLocationUpdatedListener listener) {
            stop();
            String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            platformListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (oneFix) {
                        stop();
                    }
                    listener.onLocationUpdated(location);
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String p) {
                }

                @Override
                public void onProviderDisabled(String p) {
                }
            };
            locationManager.requestLocationUpdates(provider, params.getInterval(), params.getDistance(),
                    platformListener, Looper.getMainLooper());
        }

        public void stop() {
            if (platformListener != null) {
                locationManager.removeUpdates(platformListener);
                platformListener = null;
            }
        }

        // The newest of the providers' last fixes, or null.
        public Location getLastLocation() {
            Location best = null;
            for (String provider : locationManager.getProviders(true)) {
                try {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException ignored) {
                }
            }
            return best;
        }
    }
}
