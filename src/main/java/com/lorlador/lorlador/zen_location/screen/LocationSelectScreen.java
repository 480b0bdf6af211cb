/*
 * Offers three ways to choose where the user is: searching for a city, using the device's current
 * position, or reusing a saved client location. Each choice is written to the shared location
 * manager and then finishes the activity. On every resume the screen reloads the selected city and
 * refreshes the current-location row. It also starts a silent location fetch when permission and
 * location services are already on, and picks a saved location to show. A fetched position is
 * reverse-geocoded into a city, and loadingLocation together with userLocationCity decide what the
 * current-location row says. A tap on that row runs the permission flow and then selects the
 * resolved city.
 */
package com.lorlador.lorlador.zen_location.screen;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenLocationSelectBinding;
import com.lorlador.lorlador.location.LocationManager;
import com.lorlador.lorlador.permissions.AppPermissionsHelper;
import com.lorlador.lorlador.permissions.rules.LocationPermissionRule;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.AppTextUtils;
import com.lorlador.lorlador.util.ToastUtil;
import com.lorlador.lorlador.zen_location.api.data.SelectedCity;
import com.lorlador.lorlador.zen_location.db.ClientLocation;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;

import java.util.List;

public class LocationSelectScreen extends AppScreen {

    public static LocationSelectScreen newInstance() {
        return new LocationSelectScreen();
    }

    private ScreenLocationSelectBinding binding;

    /**
     * City read from the manager on each resume, used to find the nearest saved location.
     */
    private SelectedCity selectedCity;
    /**
     * City resolved from the device position; it stays null until a reverse-geocode succeeds.
     */
    private SelectedCity userLocationCity;
    /**
     * Saved location shown in the saved-location row, chosen in updateClientLocation.
     */
    private ClientLocation selectedLocation;

    private AppPermissionsHelper locationPermissionsHelper;

    @Override
    public int getLayoutId() {
        return R.layout.screen_location_select;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);

        this.locationPermissionsHelper = new AppPermissionsHelper(this, LocationPermissionRule.forService());
    }

    @Override
    public void createView(View v, Bundle savedInstanceState) {
        super.createView(v, savedInstanceState);

        binding = ScreenLocationSelectBinding.bind(v);

        // Starts as loading, so once permission and location services are on the row shows the
        // loading text until the first fetch ends.
        loadingLocation = true;

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        binding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen's pick goes through selectLocationCity, which stores it and
                // finishes this activity.
                Transition.nextScreen(LocationSelectScreen.this, LocationSearchCityScreen.newInstance((LocationSearchCityScreen screen, SelectedCity city) -> {
                    selectLocationCity(city);
                }));
            }
        });
        binding.currentLocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A city that is already found is used at once. Otherwise the tap runs the
                // permission and settings prompts and then fetches the position.
                if (userLocationCity != null)
                    selectLocationCity(userLocationCity);
                else
                    initiateLocationPermissionChecks(false);
            }
        });
        binding.savedLocationsHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Transition.nextScreen(LocationSelectScreen.this, new LocationListScreen("side_menu"));
            }
        });
        binding.savedLocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the saved location makes it the selected one and closes the activity;
                // nothing happens when no location was picked.
                if (selectedLocation != null) {
                    ZenLocationManager.getSharedInstance().setSelectedLocation(selectedLocation);

                    requireActivity().finish();
                }
            }
        });
        binding.savedLocationsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Transition.nextScreen(LocationSelectScreen.this, new LocationAddTypeScreen());
            }
        });
    }

    /* LIFECYCLE METHODS */

    @Override
    public void onResume() {
        super.onResume();

        selectedCity = ZenLocationManager.getSharedInstance().getSelectedCity();
        updateGpsLocation();

        // This passive check fetches only when permission is granted and location services are on.
        // It never prompts and never shows the indicator.
        initiateLocationPermissionChecks(true);
        updateClientLocation();
    }

    /* FUNCTIONAL METHODS */

    private void selectLocationCity(SelectedCity city) {
        ZenLocationManager.getSharedInstance().setSelectedCity(city);
        
        requireActivity().finish();
    }

    /**
     * True while a fetch or reverse-geocode is in progress; together with userLocationCity it
     * picks the row's text.
     */
    private boolean loadingLocation;

    private void updateGpsLocation() {
        // The Allow button stays visible unless the permissions are granted and location services
        // are on.
        boolean enablePermission = true;

        if (locationPermissionsHelper.hasAllPermissions() && LocationManager.getSharedInstance().isLocationEnabled())
            enablePermission = false;

        binding.currentLocationAllow.setVisibility(enablePermission ? View.VISIBLE : View.GONE);

        // Missing permission or disabled services take priority over loading, loading takes
        // priority over failure, and only a resolved city shows its name. For example, permission
        // granted, services on and a fetch that ended with no data give the unable text.
        if (enablePermission)
            binding.currentLocationText.setText(R.string.str_location_disabled);
        else if (loadingLocation)
            binding.currentLocationText.setText(R.string.str_location_loading);
        else if (userLocationCity == null)
            binding.currentLocationText.setText(R.string.str_location_loading_unable);
        else
            binding.currentLocationText.setText(userLocationCity.getName());
    }

    private void initiateLocationPermissionChecks(boolean passiveCheck) {
        if (passiveCheck) {
            if (locationPermissionsHelper.hasAllPermissions()) {
                if (LocationManager.getSharedInstance().isLocationEnabled()) {
                    initiateLocation(true);
                }
            }
        } else {
            // The permission result is not inspected: the row is redrawn, then the
            // location-settings check runs, and its callback starts an active fetch.
            locationPermissionsHelper.evaluate(result -> {
                updateGpsLocation();

                LocationManager.getSharedInstance().evaluateLocationEnabled(LocationSelectScreen.this, "location_settings", () -> {
                    initiateLocation(false);
                });
            });
        }
    }

    private void initiateLocation(boolean passiveCheck) {
        // Clearing the old city first makes the row show loading rather than a stale name.
        userLocationCity = null;
        loadingLocation = true;
        updateGpsLocation();

        // Only a user tap shows the blocking indicator; the fetch started on resume stays silent.
        if (!passiveCheck)
            showActivityIndicator("Loading location");

        LocationManager.getSharedInstance().fetchCurrentLocation(requireActivity(), new LocationManager.LocationCallback() {
            @Override
            public void onLocationTimeout(Location location) {
                if (getView() == null)
                    return;

                // On timeout a last known position, if there is one, is still geocoded. With none,
                // the row falls to the unable text.
                if (location == null) {
                    loadingLocation = false;
                    updateGpsLocation();

                    hideActivityIndicator();
                } else {
                    queryLocation(location, passiveCheck);
                }
            }

            @Override
            public void onLocationRetrieved(Location location) {
                if (getView() == null)
                    return;

                queryLocation(location, passiveCheck);
            }
        });
    }

    private void queryLocation(Location location, boolean passiveCheck) {
        // loadingLocation is still true here, so the redraw keeps showing the loading text during
        // the lookup.
        userLocationCity = null;
        updateGpsLocation();

        // Reverse-geocodes the coordinates through the location manager; the returned address
        // becomes the city's name source.
        ZenLocationManager.getSharedInstance().loadGeoLocation(location.getLatitude(), location.getLongitude(), (data, error) -> {
            if (getView() == null)
                return;

            loadingLocation = false;
            // A failed lookup leaves userLocationCity null, so the row shows the unable text.
            userLocationCity = data == null ? null : SelectedCity.fromLocation(location, data.getAddress());
            updateGpsLocation();

            hideActivityIndicator();

            // Only an active request reports failure with a toast, using the error text or a
            // default. Only an active request selects the city and closes the screen.
            if (data == null) {
                if (!passiveCheck)
                    ToastUtil.show(requireActivity(), AppTextUtils.safe(error, "Unable to retrieve your location"), Toast.LENGTH_SHORT);
            } else {
                if (!passiveCheck)
                    selectLocationCity(userLocationCity);
            }
        });
    }

    private void updateClientLocation() {
        selectedLocation = ZenLocationManager.getSharedInstance().getSelectedLocation();

        // Fallback order: the stored selected location, else the saved location nearest the
        // selected city, else the last cached location, else none.
        if (selectedLocation == null) {
            if (selectedCity != null) {
                selectedLocation = ZenLocationManager.getSharedInstance().getNearestLocation(selectedCity.getLatitude(), selectedCity.getLongitude());
            } else {
                List<ClientLocation> cachedLocations = ZenLocationManager.getSharedInstance().getCachedLocations();
                selectedLocation = cachedLocations.isEmpty() ? null : cachedLocations.get(cachedLocations.size() - 1);
            }
        }

        // With no location the header is disabled, so the full list cannot be opened, and both the
        // row and the view-all label are hidden.
        binding.savedLocationsHeader.setEnabled(selectedLocation != null);
        binding.savedLocationsViewAll.setVisibility(selectedLocation != null ? View.VISIBLE : View.GONE);

        binding.savedLocationView.setVisibility(selectedLocation != null ? View.VISIBLE : View.GONE);

        if (selectedLocation != null) {
            binding.savedLocationLabel.setText(selectedLocation.getLabel());
            binding.savedLocationAddress.setText(selectedLocation.getAddress());

            // Maps each known type to its icon, for example "hotel" to the hotel icon. Any other
            // type leaves the icon as it was.
            switch (selectedLocation.getType()) {
                case "home":
                    binding.savedLocationIcon.setVisibility(View.VISIBLE);
                    binding.savedLocationIcon.setImageResource(R.drawable.icon_location_house);
                    break;
                case "office":
                    binding.savedLocationIcon.setVisibility(View.VISIBLE);
                    binding.savedLocationIcon.setImageResource(R.drawable.icon_location_office);
                    break;
                case "hotel":
                    binding.savedLocationIcon.setVisibility(View.VISIBLE);
                    binding.savedLocationIcon.setImageResource(R.drawable.icon_location_hotel);
                    break;
                case "condo":
                    binding.savedLocationIcon.setVisibility(View.VISIBLE);
                    binding.savedLocationIcon.setImageResource(R.drawable.icon_location_condo);
                    break;
            }
        }
    }

}
