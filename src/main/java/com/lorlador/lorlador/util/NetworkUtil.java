package com.lorlador.lorlador.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

/**
 * Utility class for checking network availability.
 * 
 * Key features:
 * - Modern API support (Android 6.0+) using NetworkCapabilities
 * - Legacy API fallback for older devices
 * - Transport-specific validation (WiFi, Cellular, etc.)
 * - Comprehensive error handling and logging
 */
public final class NetworkUtil {

    /**
     * All checks answer false instead of throwing, so callers can treat any failure as offline.
     */
    private static final String TAG = "NetworkUtil";

    /**
     * Checks if the device currently has network access.
     * 
     * This method performs comprehensive network validation using the most appropriate
     * API based on the device's Android version:
     * - Android 6.0+ (API 23+): Uses NetworkCapabilities for accurate validation
     * - Below Android 6.0: Uses legacy NetworkInfo API as fallback
     * 
     * The method validates:
     * - Active network exists
     * - Network has valid transport layer (WiFi, Cellular, Ethernet, etc.)
     * - For modern API, also validates network capabilities
     * 
     * @param context Application context for accessing ConnectivityManager
     * @return true if network is available and functional, false otherwise
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context is reported as offline rather than raising.
        if (context == null) {
            Log.e(TAG, "Context is null");
            return false;
        }

        try {
            ConnectivityManager connectivityManager = 
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager == null) {
                Log.e(TAG, "ConnectivityManager is null - unable to check network state");
                return false;
            }

            // Use modern API for Android 6.0+ (API 23+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return checkNetworkAvailabilityModern(connectivityManager);
            } else {
                // Fallback to legacy API for older Android versions
                return checkNetworkAvailabilityLegacy(connectivityManager);
            }
        } catch (SecurityException e) {
            // Reading network state needs the ACCESS_NETWORK_STATE permission; without it the
            // check reports offline.
            Log.e(TAG, "SecurityException when accessing network state - missing ACCESS_NETWORK_STATE permission", e);
            return false;
        } catch (Exception e) {
            Log.e(TAG, "Unexpected error checking network availability", e);
            return false;
        }
    }

    /**
     * Checks network availability using modern NetworkCapabilities API.
     * Used on Android 6.0+ devices for more accurate network validation.
     * 
     * @param connectivityManager The ConnectivityManager instance
     * @return true if network has valid transport and capabilities
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static boolean checkNetworkAvailabilityModern(ConnectivityManager connectivityManager) {
        // Any of the four transports below counts as available. Capabilities such as internet
        // access are not tested, so a Wi-Fi link with no route out still returns true.
        try {
            Network activeNetwork = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 
                connectivityManager.getActiveNetwork() : null;
            if (activeNetwork == null) {
                Log.d(TAG, "No active network found");
                return false;
            }

            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (capabilities == null) {
                Log.d(TAG, "No network capabilities found for active network");
                return false;
            }

            // Check for valid transport types
            boolean hasValidTransport = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                      capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                      capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                      capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);

            // A network carried only by another transport, such as a VPN alone, is reported as
            // unavailable.
            if (!hasValidTransport) {
                Log.d(TAG, "Network available but no valid transport found");
                return false;
            }

            Log.d(TAG, "Network available with valid transport");
            return true;

        } catch (SecurityException e) {
            Log.e(TAG, "SecurityException in modern network check", e);
            return false;
        } catch (Exception e) {
            Log.e(TAG, "Error in modern network availability check", e);
            return false;
        }
    }

    /**
     * Checks network availability using legacy NetworkInfo API.
     * Used as fallback for devices running Android versions below 6.0 (API 23).
     * 
     * @param connectivityManager The ConnectivityManager instance
     * @return true if active network exists and is connected
     */
    @SuppressWarnings("deprecation")
    private static boolean checkNetworkAvailabilityLegacy(ConnectivityManager connectivityManager) {
        // On older devices only the connected flag of the active network is consulted; the type is
        // logged but does not affect the result.
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            
            if (activeNetworkInfo == null) {
                Log.d(TAG, "No active network info found (legacy API)");
                return false;
            }

            boolean isConnected = activeNetworkInfo.isConnected();
            Log.d(TAG, "Legacy network check - connected: " + isConnected + 
                  ", type: " + activeNetworkInfo.getTypeName());
            return isConnected;

        } catch (SecurityException e) {
            Log.e(TAG, "SecurityException in legacy network check", e);
            return false;
        } catch (Exception e) {
            Log.e(TAG, "Error in legacy network availability check", e);
            return false;
        }
    }

    /**
     * Provides detailed network availability status for debugging purposes.
     * This method returns comprehensive information about the network state
     * beyond just availability, including transport types.
     * 
     * @param context Application context for accessing ConnectivityManager
     * @return NetworkAvailabilityResult containing detailed status information
     */
    public static NetworkAvailabilityResult checkNetworkAvailabilityDetailed(Context context) {
        // Mirrors isNetworkAvailable but returns a reason string instead of only logging, so every
        // failure path yields a result and nothing throws.
        if (context == null) {
            return new NetworkAvailabilityResult(false, "Context is null");
        }

        try {
            ConnectivityManager connectivityManager = 
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager == null) {
                return new NetworkAvailabilityResult(false, "ConnectivityManager is null");
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return checkNetworkAvailabilityDetailedModern(connectivityManager);
            } else {
                return checkNetworkAvailabilityDetailedLegacy(connectivityManager);
            }

        } catch (SecurityException e) {
            // getMessage() may be null, giving details such as "SecurityException: null".
            return new NetworkAvailabilityResult(false, "SecurityException: " + e.getMessage());
        } catch (Exception e) {
            return new NetworkAvailabilityResult(false, "Unexpected error: " + e.getMessage());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static NetworkAvailabilityResult checkNetworkAvailabilityDetailedModern(ConnectivityManager connectivityManager) {
        try {
            Network activeNetwork = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 
                connectivityManager.getActiveNetwork() : null;
            if (activeNetwork == null) {
                return new NetworkAvailabilityResult(false, "No active network");
            }

            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (capabilities == null) {
                return new NetworkAvailabilityResult(false, "No network capabilities");
            }

            // Each name carries a trailing space that is trimmed below; Wi-Fi plus cellular gives
            // "Available via: WiFi Cellular".
            StringBuilder transportInfo = new StringBuilder();
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                transportInfo.append("WiFi ");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                transportInfo.append("Cellular ");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                transportInfo.append("Ethernet ");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                transportInfo.append("Bluetooth ");
            }

            // Availability is derived from the same text that is shown, so the boolean and the
            // details cannot drift apart.
            boolean hasValidTransport = transportInfo.length() > 0;
            String details = hasValidTransport ? 
                "Available via: " + transportInfo.toString().trim() : 
                "No valid transport found";

            return new NetworkAvailabilityResult(hasValidTransport, details);

        } catch (Exception e) {
            return new NetworkAvailabilityResult(false, "Modern API error: " + e.getMessage());
        }
    }

    @SuppressWarnings("deprecation")
    private static NetworkAvailabilityResult checkNetworkAvailabilityDetailedLegacy(ConnectivityManager connectivityManager) {
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            
            if (activeNetworkInfo == null) {
                return new NetworkAvailabilityResult(false, "No active network info");
            }

            boolean isConnected = activeNetworkInfo.isConnected();
            // getTypeName() gives the legacy type label, for example "Connected via WIFI".
            String details = (isConnected ? "Connected" : "Disconnected") +
                " via " + activeNetworkInfo.getTypeName();

            return new NetworkAvailabilityResult(isConnected, details);

        } catch (Exception e) {
            return new NetworkAvailabilityResult(false, "Legacy API error: " + e.getMessage());
        }
    }

    /**
     * Result class for detailed network availability checking.
     */
    public static class NetworkAvailabilityResult {
        /**
         * Immutable value holder; details is meant for display and logs, not for parsing.
         */
        private final boolean isAvailable;
        private final String details;

        public NetworkAvailabilityResult(boolean isAvailable, String details) {
            this.isAvailable = isAvailable;
            this.details = details;
        }

        public boolean isAvailable() {
            return isAvailable;
        }

        public String getDetails() {
            return details;
        }

        @Override
        public String toString() {
            return "NetworkAvailabilityResult{" +
                    "isAvailable=" + isAvailable +
                    ", details='" + details + '\'' +
                    '}';
        }
    }
}
