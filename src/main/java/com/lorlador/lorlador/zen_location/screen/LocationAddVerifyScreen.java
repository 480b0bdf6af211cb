/*
 * Lets the user confirm where the new location is by moving a map under a fixed pin. Every camera
 * change writes the camera target into the shared AddClientLocationHelper info and asks
 * ZenLocationManager.loadGeoLocation for an address. updateAddress shows and saves that address. A
 * place chosen on the search screen takes priority over the geocoded result until a later camera
 * change or a successful geocode replaces it. The locate button fetches the device position once
 * and recenters on it. Proceed is enabled only while the saved address is non-empty, and it opens
 * LocationAddDetailsScreen.
 */
package com.lorlador.lorlador.zen_location.screen;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenLocationAddVerifyBinding;
import com.lorlador.lorlador.location.LocationHelper;
import com.lorlador.lorlador.location.LocationManager;
import com.lorlador.lorlador.permissions.AppPermissionsHelper;
import com.lorlador.lorlador.permissions.rules.LocationPermissionRule;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.MapUtil;
import com.lorlador.lorlador.util.ToolbarUtil;
import com.lorlador.lorlador.zen_location.api.data.SelectedCity;
import com.lorlador.lorlador.zen_location.db.GeoLocation;
import com.lorlador.lorlador.zen_location.db.SearchedLocation;
import com.lorlador.lorlador.zen_location.helper.AddClientLocationHelper;
import com.lorlador.lorlador.zen_location.info.ClientLocationInfo;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;

public class LocationAddVerifyScreen extends AppScreen {

    private ScreenLocationAddVerifyBinding binding;
    private GoogleMap googleMap;
    private AppPermissionsHelper locationPermissionsHelper;
    private Location userLocation;
    /**
     * Set by moveCamera once a ready map exists; setupMap uses it to center on userLocation only
     * the first time and to redisplay or re-request the address after that.
     */
    private boolean hasCentered;
    /**
     * Set by checkSearch so the next camera-change callback keeps searchedLocation; that callback
     * resets it to false every time.
     */
    private boolean updatingFromPlace;
    /**
     * Result chosen on the search screen; when set, updateAddress prefers it over geoLocation for
     * the displayed and saved fields.
     */
    private SearchedLocation searchedLocation;
    /**
     * Latest reverse-geocode result for the camera target; it is set to null while a new lookup is
     * pending.
     */
    private GeoLocation geoLocation;
    /**
     * First position returned by fetchCurrentLocation; later locate taps reuse it instead of
     * fetching again. A timeout leaves it null, so the next tap tries again.
     */
    private Location lastQueriedLocation = null;

    @Override
    public int getLayoutId() {
        return R.layout.screen_location_add_verify;
    }

    @Override
    public void initializeData(Bundle arguments) {
        this.setHasOptionsMenu(true);

        locationPermissionsHelper = new AppPermissionsHelper(this, LocationPermissionRule.forLocationVerify());

        // Falls back to an invalid placeholder so userLocation is never null; centerPin does
        // nothing while it stays invalid.
        userLocation = LocationManager.getSharedInstance().getLastKnownLocation();
        if (userLocation == null) {
            userLocation = LocationHelper.createInvalidLocation();
        }

        ClientLocationInfo info = AddClientLocationHelper.getInfo();
        // Start point priority: coordinates already stored in the info, then the selected city,
        // then the last known device location left from above.
        if (LocationHelper.isLocationValid(info.getLatitude(), info.getLongitude())) {
            userLocation.setLatitude(info.getLatitude());
            userLocation.setLongitude(info.getLongitude());
        } else {
            // Use the selected location
            SelectedCity selectedCity = ZenLocationManager.getSharedInstance().getSelectedCity();

            if (selectedCity != null) {
                userLocation.setLatitude(selectedCity.getLatitude());
                userLocation.setLongitude(selectedCity.getLongitude());
            }
        }
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);
        getAppActivity().setCenterTitle(toolbar.getResources().getString(R.string.str_location_add_verify));
        ToolbarUtil.installBackButton(toolbar, getAppActivity());
    }

    @Override
    public void createView(View rootView, Bundle savedState) {
        super.createView(rootView, savedState);
        binding = ScreenLocationAddVerifyBinding.bind(rootView);

        // Setup the map. Add the map as a child fragment.
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Finding the map fragment by tag reuses one already held by the child fragment manager,
        // so a second map is not added. In that case hasCentered keeps its earlier value.
        SupportMapFragment mapFragment = (SupportMapFragment) childFragmentManager.findFragmentByTag("map_fragment");

        if (mapFragment == null) {
            GoogleMapOptions mapOptions = new GoogleMapOptions();
            mapOptions.compassEnabled(false).ambientEnabled(false).rotateGesturesEnabled(false).tiltGesturesEnabled(false);
            // Initial camera is zoom 17 on userLocation, before the map is ready for moveCamera.
            mapOptions.camera(CameraPosition.fromLatLngZoom(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()), 17f));

            mapFragment = SupportMapFragment.newInstance(mapOptions);

            childFragmentManager.beginTransaction().add(R.id.mapContainer, mapFragment, "map_fragment").commit();

            hasCentered = false;
        }

        mapFragment.getMapAsync((googleMap) -> {
            // The map is delivered asynchronously; the result is ignored if this screen's view was
            // destroyed in the meantime.
            if (getView() == null) return;
            setupMap(googleMap);
        });

        // Screen event handling
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search screen starts from the info's current coordinates. Its callback
                // applies the chosen place, refreshes the address lines, then pops the search
                // screen with a back press.
                Transition.nextScreen(LocationAddVerifyScreen.this, LocationAddSearchScreen.newInstance(
                        AddClientLocationHelper.getInfo().getLatitude(),
                        AddClientLocationHelper.getInfo().getLongitude(),
                        ((screen, location) -> {
                            checkSearch(location);

                            updateAddress();

                            getAppActivity().onBackPressed();
                        })
                        )
                );
            }
        });

        binding.locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a tap, evaluate runs the permission rule and then the location-settings check
                // before processLocation; each createView also runs the passiveEvaluate variant
                // automatically.
                locationPermissionsHelper.evaluate(helper -> {
                   LocationManager.getSharedInstance().evaluateLocationEnabled(LocationAddVerifyScreen.this, "location_settings", () -> {
                       processLocation();
                   });
                });
            }
        });

        binding.proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocationAddDetailsScreen screen = new LocationAddDetailsScreen();
                Bundle args = new Bundle();
                // The details screen receives "side_menu" under the same "screen" key that
                // LocationBaseScreen.setScreen writes.
                args.putString("screen","side_menu");
                screen.setArguments(args);
                Transition.nextScreen(LocationAddVerifyScreen.this,screen);

                LorladorAnalytics.getSharedInstance().trackVerifiedLocation();
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().onBackPressed();
            }
        });

        LorladorAnalytics.getSharedInstance().trackScreen("Verify Location");

        locationPermissionsHelper.passiveEvaluate(helper -> {
            LocationManager.getSharedInstance().evaluateLocationEnabled(this, "location_settings", () -> {
                processLocation();
            });
        });
    }

    private void processLocation() {
        // Reuses the first fetched position so repeated taps just recenter without showing the
        // indicator.
        if (lastQueriedLocation != null) {
            userLocation = lastQueriedLocation;
            centerPin();
            return;
        }

        showActivityIndicator("Loading location");
        LocationManager.getSharedInstance().fetchCurrentLocation(requireActivity(), new LocationManager.LocationCallback() {
            @Override
            public void onLocationTimeout(Location lastKnownLocation) {
                // On timeout the indicator is hidden and the camera stays put; the supplied last
                // known location is not used.
                if (getView() == null) return;
                hideActivityIndicator();
            }

            @Override
            public void onLocationRetrieved(Location currentLocation) {
                if (getView() == null) return;

                hideActivityIndicator();

                lastQueriedLocation = currentLocation;
                userLocation = currentLocation;
                centerPin();
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // Other Handling
    ///////////////////////////////////////////////////////////////////////////

    private void checkSearch(SearchedLocation location) {
        LorladorAnalytics.getSharedInstance().trackSearchedLocation();
        searchedLocation = location;
        // Set before moving so the camera-change callback this move causes keeps searchedLocation
        // instead of clearing it.
        updatingFromPlace = true;
        moveCamera(location.getLatitude(), location.getLongitude());
    }

    private void setupMap(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // Every camera change, whether from a drag or from moveCamera, stores the target in the
        // info. It clears searchedLocation unless the change came from a search, then starts a new
        // address lookup.
        googleMap.setOnCameraChangeListener((position) -> {
            if (getView() == null) return;

            AddClientLocationHelper.getInfo().setLatitude(position.target.latitude);
            AddClientLocationHelper.getInfo().setLongitude(position.target.longitude);

            if (!updatingFromPlace) {
                searchedLocation = null;
            }
            updatingFromPlace = false;

            requestAddress();
        });

        // The first time a map is set up it centers on userLocation. Later setups keep the
        // existing camera and redisplay a result already held, or look up the current target if
        // there is none.
        if (!hasCentered) {
            centerPin();
        } else {
            if ((geoLocation != null) || (searchedLocation != null)) {
                updateAddress();
            } else {
                requestAddress();
            }
        }
    }

    private void centerPin() {
        // An invalid location, such as the placeholder with no city or stored coordinates, leaves
        // the camera where it is.
        if (!LocationHelper.isLocationValid(userLocation)) return;

        moveCamera(userLocation.getLatitude(), userLocation.getLongitude());
    }

    private void moveCamera(double latitude, double longitude) {
        if ((googleMap != null) && (getView() != null)) {
            hasCentered = true;

            LatLng userLatLng = new LatLng(latitude, longitude);

            // Fits a box of radius 250 around the point, in the units MapUtil uses, with 0
            // padding, instead of using a fixed zoom.
            LatLngBounds bounds = MapUtil.boundsWithCenterAndRadius(userLatLng, 250f);
            try {
                // The Maps SDK throws IllegalStateException from a bounds update with no map size
                // if the map has not been laid out yet; the move is then skipped.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
            } catch (IllegalStateException e) {

            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Address Handling
    ///////////////////////////////////////////////////////////////////////////

    private void updateAddress() {
        // Display and model follow one priority: the searched place, else the geocoded address,
        // else placeholder strings and empty values.
        if (getView() == null) return;

        // Update the display
        if (searchedLocation != null) {
            binding.address1.setText(searchedLocation.getName());
            binding.address2.setText(searchedLocation.getAddress());
        } else if (geoLocation != null) {
            binding.address1.setText(geoLocation.getDisplayAddress1());
            if (TextUtils.isEmpty(binding.address1.getText())) {
                binding.address1.setText(R.string.str_location_add_verify_address1);
            }

            // Each empty geocoded line falls back to its placeholder string.
            binding.address2.setText(geoLocation.getDisplayAddress2());
            if (TextUtils.isEmpty(binding.address2.getText())) {
                binding.address2.setText(R.string.str_location_add_verify_address2);
            }

            if (TextUtils.isEmpty(binding.address1.getText())) {
                binding.address1.setText(R.string.str_location_add_verify_address1);
            }

        } else {
            binding.address1.setText(R.string.str_location_add_verify_address1);
            binding.address2.setText(R.string.str_location_add_verify_address2);
        }

        // Save to the model
        if (searchedLocation != null) {
            // This saved address alone decides whether proceed is enabled below.
            AddClientLocationHelper.getInfo().setAddress(searchedLocation.getAddress());
        } else if (geoLocation != null) {
            AddClientLocationHelper.getInfo().setAddress(geoLocation.getAddress());
        } else {
            AddClientLocationHelper.getInfo().setAddress("");
        }

        // For the "home" type the result's name or street goes into the street name. Every other
        // type stores it as the location name instead.
        if ("home".equals(AddClientLocationHelper.getInfo().getType())) {
            if (searchedLocation != null) {
                AddClientLocationHelper.getInfo().setStreetName(searchedLocation.getName());
            } else if (geoLocation != null) {
                AddClientLocationHelper.getInfo().setStreetName(geoLocation.getStreet());
            } else {
                AddClientLocationHelper.getInfo().setStreetName("");
            }
        } else {
            if (searchedLocation != null) {
                AddClientLocationHelper.getInfo().setName(searchedLocation.getName());
            } else if (geoLocation != null) {
                AddClientLocationHelper.getInfo().setName(geoLocation.getName());
            } else {
                AddClientLocationHelper.getInfo().setName("");
            }
        }

        // Set the city
        if (geoLocation != null) {
            AddClientLocationHelper.getInfo().setLocality(geoLocation.getCity());
        } else {
            AddClientLocationHelper.getInfo().setLocality("");
        }

        // Example: with no searched place and a null geocode, the address is "", so proceed is
        // disabled and its icon is drawn at alpha 0.5.
        boolean isNotValid = TextUtils.isEmpty(AddClientLocationHelper.getInfo().getAddress());
        binding.proceedButton.setEnabled(!isNotValid);
        binding.proceedButtonIcon.setAlpha(isNotValid ? 0.5f : 1.0f);

        // Auto-center if we have a searched location
        if (searchedLocation != null) {
            // Each refresh that shows a searched place also recenters the camera on that place.
            moveCamera(searchedLocation.getLatitude(), searchedLocation.getLongitude());
        }
    }

    private void requestAddress() {
        // Does nothing until the map exists and reports a camera position.
        if ((googleMap != null) && (googleMap.getCameraPosition() != null)) {
            // The old geocode is dropped and the display refreshed before the lookup, so the
            // previous point's address is not shown for the new target meanwhile.
            geoLocation = null;
            updateAddress();

            LatLng latLng = googleMap.getCameraPosition().target;

            ZenLocationManager.getSharedInstance().loadGeoLocation(latLng.latitude, latLng.longitude, (newLocation, errorMessage) -> {
                if ((getView() == null)) return;

                this.geoLocation = newLocation;
                // A successful geocode takes over from any searched place.
                if (geoLocation != null) {
                    searchedLocation = null;
                }

                if (errorMessage != null) {
                    // On error a toast is shown; if newLocation is also null, the fields fall back
                    // to placeholders and proceed is disabled.
                    Toast.makeText(getActivity(), "Unable to search your address.", Toast.LENGTH_SHORT).show();
                }

                updateAddress();
            });
        }
    }

}
