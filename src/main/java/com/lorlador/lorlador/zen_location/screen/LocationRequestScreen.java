/*
 * Asks the user to share their location or pick a city, and finishes the activity once a city is
 * chosen. On start it quietly checks whether permission is granted and location services are on;
 * if so, it fetches the device location, reverse-geocodes it and keeps the result in
 * userLocationCity without closing. The agree button uses that stored city at once, or otherwise
 * runs the full permission and settings flow, which selects the city and finishes when it
 * succeeds. If an earlier city exists, the screen offers it as the last location; otherwise the
 * second button leads to picking a city, through saved client locations when there are any or a
 * city search when there are none.
 */
package com.lorlador.lorlador.zen_location.screen;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenLocationRequestBinding;
import com.lorlador.lorlador.location.LocationManager;
import com.lorlador.lorlador.permissions.AppPermissionsHelper;
import com.lorlador.lorlador.permissions.rules.LocationPermissionRule;
import com.lorlador.lorlador.ui.listener.BackPressListener;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.AppTextUtils;
import com.lorlador.lorlador.util.ToastUtil;
import com.lorlador.lorlador.zen_location.api.data.SelectedCity;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;

public class LocationRequestScreen extends AppScreen implements BackPressListener {

    private ScreenLocationRequestBinding binding;
    /**
     * Filled by a passive lookup; non-null means the agree button can select without fetching
     * again.
     */
    private SelectedCity userLocationCity;
    /**
     * Read once in initializeData and fixed for the screen's life; it decides both the layout in
     * setView and what the enter-location button does.
     */
    private SelectedCity lastCity;
    private AppPermissionsHelper locationPermissionsHelper;

    public static LocationRequestScreen newInstance() {
        LocationRequestScreen newScreen = new LocationRequestScreen();
        return newScreen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_location_request;
    }

    @Override
    public void initializeData(@Nullable Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);

        // Built before createView so the button handlers and onStart can use it.
        locationPermissionsHelper = new AppPermissionsHelper(this, LocationPermissionRule.forService());
        lastCity = ZenLocationManager.getSharedInstance().getSelectedCity();
    }

    @Override
    public void createView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenLocationRequestBinding.bind(view);

        setView();

        binding.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userLocationCity != null) {
                    selectLocationCity(userLocationCity);
                } else {
                    initiateLocationPermissionChecks(false);
                }
            }
        });

        binding.btnEnterLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lastCity != null) {
                    // Re-selects the existing city rather than setting a new one, then closes the
                    // activity.
                    ZenLocationManager.getSharedInstance().markLatestCitySelection();
                    requireActivity().finish();
                } else {
                    changeClicked();
                }
            }
        });

        binding.change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ZenLocationManager.getSharedInstance().hasClientLocations()) {
                    Transition.nextScreen(LocationRequestScreen.this, LocationSelectScreen.newInstance());
                } else {
                    // The search screen reports a city through this callback, which selects it and
                    // finishes this activity.
                    Transition.nextScreen(LocationRequestScreen.this, LocationSearchCityScreen.newInstance((screen, selectedCity) -> selectLocationCity(selectedCity)));
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from system settings with location enabled triggers
        // a quiet lookup.
        initiateLocationPermissionChecks(true);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    private void setView() {
        if (lastCity != null) {
            binding.titleMenu.setText(getResources().getString(R.string.str_is_this_your_location));
            binding.titleDesc.setVisibility(View.VISIBLE);
            binding.locationIcon.setVisibility(View.GONE);
            binding.locationDesc.setVisibility(View.GONE);
            binding.lastLocationLabel.setVisibility(View.VISIBLE);
            binding.lastLocationLayout.setVisibility(View.VISIBLE);
            binding.lastLocation.setText(lastCity.getName());
            binding.btnEnterLocation.setText(getResources().getString(R.string.str_use_last_location));
        } else {
            binding.titleMenu.setText(getResources().getString(R.string.str_location_access_is_important));
            binding.titleDesc.setVisibility(View.GONE);
            binding.locationIcon.setVisibility(View.VISIBLE);
            binding.locationDesc.setVisibility(View.VISIBLE);
            binding.lastLocationLabel.setVisibility(View.GONE);
            binding.lastLocationLayout.setVisibility(View.GONE);
            binding.btnEnterLocation.setText(getResources().getString(R.string.str_select_city));
        }
    }

    private void selectLocationCity(@NonNull SelectedCity city) {
        ZenLocationManager.getSharedInstance().setSelectedCity(city);
        requireActivity().finish();
    }

    /**
     * Passive mode never prompts: it proceeds only when permission is already granted and location
     * is on. Active mode asks for permission, then for location settings, and fetches only after
     * both succeed.
     */
    private void initiateLocationPermissionChecks(final boolean passive) {
        if (passive) {
            if (locationPermissionsHelper.hasAllPermissions() &&
                    LocationManager.getSharedInstance().isLocationEnabled()) {

                initiateLocation(true);
            }
        } else {
            locationPermissionsHelper.evaluate(helper -> LocationManager.getSharedInstance().evaluateLocationEnabled(this, "location_settings", () ->
                    initiateLocation(false))
            );
        }
    }

    private void initiateLocation(final boolean passive) {
        // The indicator covers the device fetch; queryLocation either hides it or shows it again
        // for the geocoding step.
        showActivityIndicator("Loading location");

        LocationManager.getSharedInstance()
                .fetchCurrentLocation(requireActivity(), new LocationManager.LocationCallback() {

                    @Override
                    public void onLocationTimeout(Location location) {
                        // Async results can arrive after the view is destroyed; returning early
                        // avoids touching a missing binding or activity.
                        if (getView() == null) {
                            return;
                        }

                        // A timeout still passes its location on, which may be null and is handled
                        // in queryLocation.
                        queryLocation(location, passive);
                    }

                    @Override
                    public void onLocationRetrieved(@NonNull Location location) {
                        if (getView() == null) {
                            return;
                        }

                        queryLocation(location, passive);
                    }
                });
    }

    private void queryLocation(@Nullable Location location, boolean passive) {
        // A null location hides the indicator and returns before the lookup.
        if (location == null) {
            hideActivityIndicator();
            return;
        }

        showActivityIndicator("Loading location");

        ZenLocationManager.getSharedInstance().loadGeoLocation(location.getLatitude(),
                location.getLongitude(), (geoLocation, errorMessage) -> {

                    if (getView() == null) {
                        return;
                    }

                    hideActivityIndicator();

                    if (geoLocation == null) {
                        // A null or empty error message falls back to a generic text through
                        // AppTextUtils.safe.
                        ToastUtil.show(requireActivity(), AppTextUtils.safe(errorMessage,
                                "Unable to retrieve your location"), Toast.LENGTH_SHORT);
                        return;
                    }

                    // The city is built from the device coordinates plus the address text returned
                    // by the lookup.
                    SelectedCity selectedCity = SelectedCity.fromLocation(
                            location, geoLocation.getAddress());
                    userLocationCity = selectedCity;
                    // A passive lookup only stores the city for a later tap, while an active one,
                    // started by the user, selects it and finishes immediately.
                    if (!passive) {
                        selectLocationCity(selectedCity);
                    }
                });
    }

    private void changeClicked() {
        if (ZenLocationManager.getSharedInstance().hasClientLocations()) {
            Transition.nextScreen(this, LocationSelectScreen.newInstance());
        } else {
            Transition.nextScreen(this, LocationSearchCityScreen.newInstance((screen, selectedCity) -> selectLocationCity(selectedCity)));
        }
    }
}
