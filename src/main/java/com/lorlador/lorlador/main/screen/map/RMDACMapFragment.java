/*
 * Shows providers as pins on a Google map whose gestures and marker taps are switched off, and
 * moves its camera to a centre point sized in meters. The map is created only after the view is
 * first laid out with a non-zero size, and camera requests made before then are held in pending
 * fields and replayed when the map is ready. updateProviders keeps markerMap in step with a
 * provider list, choosing each pin's icon from type, favourite flag and gender, and
 * centerMapWithBestFit uses those markers and the last requested centre to pick a zoom. A
 * registered callback hears when the map is ready and whenever the camera settles.
 */
package com.lorlador.lorlador.main.screen.map;

import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.db.ProviderType;
import com.lorlador.lorlador.util.MapUtil;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.UIUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Map fragment for RMDAC
 */
public class RMDACMapFragment extends SupportMapFragment {

    /**
     * Receives the map once it is ready and again each time camera movement comes to rest.
     */
    public interface RMDACMapFragmentCallback {
        void mapFragmentMapReady(RMDACMapFragment fragment, GoogleMap map);
        void mapFragmentCameraChanged(RMDACMapFragment fragment, GoogleMap map);
    }

    private GoogleMap googleMap = null;
    private RMDACMapFragmentCallback callback;

    /**
     * Pending camera request, set while the map or its view cannot move yet, cleared once a move
     * is issued, and replayed by initializeMap when centerLocation is non-null.
     */
    private LatLng centerLocation;
    private float zoomMeters;
    private boolean animated;
    private int padding;

    /**
     * Pin icons for one provider type; each updateIcons call that has a view rewrites all four.
     */
    private BitmapDescriptor maleIcon = null;
    private BitmapDescriptor maleFavoriteIcon = null;
    private BitmapDescriptor femaleIcon = null;
    private BitmapDescriptor femaleFavoriteIcon = null;

    /**
     * Pin side in pixels; zero until updateIcons first runs with a view, which makes the default
     * camera padding zero as well.
     */
    private int pinSize;
    /**
     * Markers now on the map, keyed by provider id.
     */
    private HashMap<Long, Marker> markerMap = new HashMap<>();

    /**
     * Centre of the latest centerMapOnLocation call, whether or not the move was carried out;
     * centerMapWithBestFit measures from it.
     */
    private LatLng lastCenter;

    protected void updateIcons(ProviderType type) {

        // Without a view, the icons and pinSize keep their previous values.
        if (this.getView() == null) return;

        // Example: at density 2.0 the pins are 64 px square, and the default padding in
        // centerMapOnLocation becomes 32 px.
        int size = pinSize = (int)(getResources().getDisplayMetrics().density * 32.0f);

        String maleIconName = null, femaleIconName = null, maleFavoriteName = null, femaleFavoriteName = null;

        // HealthWorker and HealthTherapist share the health set; any type not listed falls through
        // to the wellness set.
        switch (type) {
            case Nurse:
                maleIconName = "icon_provider_med_available_m";
                femaleIconName = "icon_provider_med_available";
                maleFavoriteName = "icon_provider_med_favorite_m";
                femaleFavoriteName = "icon_provider_med_favorite";
                break;
            case HealthWorker:
            case HealthTherapist:
                maleIconName = "icon_provider_health_available_m";
                femaleIconName = "icon_provider_health_available";
                maleFavoriteName = "icon_provider_health_favorite_m";
                femaleFavoriteName = "icon_provider_health_favorite";
                break;
            case MedicalTechnologist:
                maleIconName = "icon_provider_medtech_available_m";
                femaleIconName = "icon_provider_medtech_available";
                maleFavoriteName = "icon_provider_medtech_favorite_m";
                femaleFavoriteName = "icon_provider_medtech_favorite";
                break;
            default:
                maleIconName = "icon_provider_wellness_available_m";
                femaleIconName = "icon_provider_wellness_available";
                maleFavoriteName = "icon_provider_wellness_favorite_m";
                femaleFavoriteName = "icon_provider_wellness_favorite";
                break;
        }

        final FragmentActivity activity = this.getActivity();
        this.maleIcon = BitmapDescriptorFactory.fromBitmap(SVGUtil.bitmapFromAsset(activity, this.icon(maleIconName), size, size));
        this.maleFavoriteIcon = BitmapDescriptorFactory.fromBitmap(SVGUtil.bitmapFromAsset(activity, this.icon(maleFavoriteName), size, size));
        this.femaleIcon = BitmapDescriptorFactory.fromBitmap(SVGUtil.bitmapFromAsset(activity, this.icon(femaleIconName), size, size));
        this.femaleFavoriteIcon = BitmapDescriptorFactory.fromBitmap(SVGUtil.bitmapFromAsset(activity, this.icon(femaleFavoriteName), size, size));
    }

    private String icon(String base) {
        // Example: "icon_provider_med_available" under the Xmas theme becomes
        // "LorladorStyleKit/icon_provider_med_available_xmas.svg".
        String theme = UIUtil.getTheme() == UIUtil.Theme.Xmas ? "_xmas" : "";
        return String.format(Locale.US, "LorladorStyleKit/%s%s.svg", base, theme);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initialize the map once the view has been laid out with a non-zero size
        (view).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Layout can first report a zero size, so the map is initialized only on a
                // positive width and height, and removing the listener keeps that to once for this
                // view.
                if (right - left > 0 && bottom - top > 0) {
                    RMDACMapFragment.this.initializeMap();
                    v.removeOnLayoutChangeListener(this);
                }
            }
        });
    }

    private void initializeMap() {

        this.getMapAsync(googleMap -> {
            this.googleMap = googleMap;

            // Camera changes are reported only when movement stops, through onCameraChange.
            googleMap.setOnCameraIdleListener(() -> onCameraChange(googleMap.getCameraPosition()));
            googleMap.getUiSettings().setMapToolbarEnabled(false);

            // disable map gestures
            googleMap.getUiSettings().setAllGesturesEnabled(false);

            // disable marker click events
            googleMap.setOnMarkerClickListener(marker -> {
                // Returning true consumes the tap, so the map neither opens an info window nor
                // moves the camera to the marker.
                return true;
            });

            // Replays a centre request made before the map existed.
            if (this.centerLocation != null) {
                this.centerMapOnLocation(this.centerLocation, this.zoomMeters, this.animated, this.padding);
            }

            if (this.callback != null) {
                this.callback.mapFragmentMapReady(this, googleMap);
            }
        });
    }

    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    public void setCallback(RMDACMapFragmentCallback callback) {
        this.callback = callback;
    }

    /**
     * location must be non-null; its coordinates are copied into a LatLng.
     */
    public void centerMapOnLocation(Location location, float zoomMeters, boolean animated) {
        this.centerMapOnLocation(new LatLng(location.getLatitude(), location.getLongitude()), zoomMeters, animated);
    }

    public void centerMapOnLocation(LatLng location, float zoomMeters, boolean animated) {
        // Default padding is half the pin size, so a pin centred on the edge of the bounds is not
        // cut off.
        this.centerMapOnLocation(location, zoomMeters, animated, this.pinSize / 2);
    }

    public void centerMapOnLocation(LatLng location, float zoomMeters, boolean animated, int padding) {

        this.lastCenter = location;

        // A missing map, a detached view or an unmeasured view cannot fit bounds, so the request
        // is stored to be replayed.
        if (this.googleMap == null || this.getView() == null || this.getView().getWidth() == 0) {
            this.centerLocation = location;
            this.zoomMeters = zoomMeters;
            this.animated = animated;
            this.padding = padding;
        } else {

            // Clearing the pending request keeps initializeMap from replaying a move that has
            // already been issued.
            this.centerLocation = null;
            this.zoomMeters = 0;
            this.animated = false;
            this.padding = 0;

            // zoomMeters is the full span, so half of it is the radius; for example 600 m gives
            // 300 m around the centre.
            final LatLngBounds bounds = MapUtil.boundsWithCenterAndRadius(location, zoomMeters / 2);

            try {
                CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, padding);

                if (animated) {
                    this.googleMap.animateCamera(update);
                } else {
                    this.googleMap.moveCamera(update);
                }

            } catch (IllegalStateException e) {
                // When the camera update throws IllegalStateException, the location, zoom and
                // animation flag are stored again as the pending request.
                this.centerLocation = location;
                this.zoomMeters = zoomMeters;
                this.animated = animated;
            }

        }
    }

    /**
     * Zooms around lastCenter to fit the nearest markers within 10 km, using the gaps between
     * their sorted distances; it does nothing before the map is ready, without a centre or
     * markers, or when no usable distance is found.
     */
    public void centerMapWithBestFit() {
        LatLng center = lastCenter;
        if (googleMap == null || getView() == null || getView().getWidth() == 0 || center == null)
            return;

        Collection<Marker> mapMarkers = markerMap.values();

        if (mapMarkers.size() == 0)
            return;

        float[] results = new float[1];

        double lat = center.latitude;
        double lng = center.longitude;

        // get distance away for all the providers on the map
        final List<Float> metersAway = new ArrayList<>(mapMarkers.size());

        for (Marker marker : mapMarkers) {
            double targetLat = marker.getPosition().latitude;
            double targetLng = marker.getPosition().longitude;
            Location.distanceBetween(targetLat, targetLng, lat, lng, results);
            // skip any that are more than 10 km away.
            if (results[0] > (10 * 1_000))
                continue;
            metersAway.add(results[0]);
        }
        // put distances in order from closest to furthest away.
        Collections.sort(metersAway);

        // Example: distances 100, 200, 300 and 1000 m give six pairwise gaps summing 2800, an
        // average near 466.7; i=1 and i=2 take 200 then 300, and at i=3 the gap of 700 exceeds the
        // average with 3/4 included, so finalDistance is 300 and the span 600 m.
        double finalDistance = 0;

        int count = metersAway.size();

        // calculate the average difference between the included providers for all providers.
        if (count > 1) {
            double averageDifference = 0;
            int divisor = 0;
            // Sums the gap over every pair; divisor ends at count*(count-1)/2, for example 6 for
            // four providers.
            for (int firstProviderIdx = 0; firstProviderIdx < count; firstProviderIdx++) {
                for (int secondProviderIdx = firstProviderIdx + 1; secondProviderIdx < count; secondProviderIdx++) {
                    divisor++;
                    averageDifference += metersAway.get(secondProviderIdx) - metersAway.get(firstProviderIdx);
                }
            }

            averageDifference = averageDifference / (double) divisor;

            // take the distance of each further provider until the gap to the previous one is
            // greater than the average difference while 60% or more of the providers are included,
            // or until the third provider has been taken.
            // zoom radius will be that distance X 2.
            for (int i = 1; i < count; i++) {
                // find the share of providers that were included.
                double providersInRange = (double) i / (double) count;
                if ((metersAway.get(i) - metersAway.get(i - 1)) > averageDifference && providersInRange >= .6) {
                    break;
                }
                // Caps the result at the third closest distance; with two or more providers the
                // closest alone is never chosen, since the loop starts at index 1.
                if (i > 2) {
                    break;
                }
                finalDistance = metersAway.get(i);
            }
        } else if (count == 1) {
            finalDistance = metersAway.get(0);
        }

        // The span is twice the distance with a 50 m floor, so 20 m becomes 100 m; a finalDistance
        // of 0, as with no marker within 10 km or a single marker exactly on the centre, leaves
        // the camera alone.
        float zoomLevel = (float) (Math.max(50.0, finalDistance) * 2);
        if (finalDistance > 0)
            centerMapOnLocation(lastCenter, zoomLevel, true);
    }

    /**
     * Because the list holds only this provider, every other pin is removed, and the wrapper puts
     * its pin at lat and lng rather than the provider's stored position.
     */
    public void updateProviders(Provider provider, double lat, double lng) {

        List<Provider> providers = new ArrayList<Provider>();
        providers.add(new ProviderWrap(provider, lat, lng));

        this.updateProviders(providers);
    }

    public void updateProviders(List<Provider> providers) {

        // Calls made before the map is ready are dropped, not queued.
        if (this.googleMap == null) return;

        // if no providers passed in, treat as an empty set of providers
        List<Provider> nonNullProviders = providers != null ? providers : new ArrayList<Provider>();

        // remove pins for providers not in the live provider list anymore
        ArrayList<Long> remove = new ArrayList<Long>();

        // Ids are gathered first and removed afterwards, because removing from markerMap while
        // iterating its keySet would throw ConcurrentModificationException; a null list removes
        // every pin.
        for (Long id : this.markerMap.keySet()) {

            boolean remain = false;

            for (Provider prov : nonNullProviders) {
                if (prov.getId() == id) {
                    remain = true;
                    break;
                }
            }

            if (!remain) {
                remove.add(id);
            }
        }

        for (Long id : remove) {
            Marker marker = this.markerMap.get(id);
            if (marker != null) {
                marker.remove();
            }
            this.markerMap.remove(id);
        }

        for (Provider provider : nonNullProviders) {

            LatLng loc = new LatLng(provider.getLatitude(), provider.getLongitude());
            // Icons are reloaded per provider so each pin uses the icon set of its own type.
            this.updateIcons(provider.getType());

            BitmapDescriptor icon = null;

            if (provider.isFavorite()) {
                icon = this.femaleFavoriteIcon;

                // The gender check ignores case and tolerates null; anything other than male,
                // including null, gets a female icon.
                if ("male".equalsIgnoreCase(provider.getGender())) {
                    icon = this.maleFavoriteIcon;
                }
            } else {
                icon = this.femaleIcon;

                if ("male".equalsIgnoreCase(provider.getGender())) {
                    icon = this.maleIcon;
                }
            }

            // Existing pins are moved and re-iconed rather than recreated; a duplicate id in the
            // list updates the same marker, the last one winning.
            Marker marker = this.markerMap.get(provider.getId());

            if (marker == null) {
                // Anchor 0.5, 0.5 centres the icon on the position.
                Marker m = googleMap.addMarker(new MarkerOptions().icon(icon).anchor(0.5f, 0.5f).position(loc));
                markerMap.put(provider.getId(), m);
            } else {
                marker.setPosition(loc);
                marker.setIcon(icon);
            }
        }
    }

    /**
     * Runs from the camera idle listener and passes the current map to the callback, if one is
     * set.
     */
    protected void onCameraChange(CameraPosition position) {

        if (this.callback != null) {
            this.callback.mapFragmentCameraChanged(this, this.googleMap);
        }
    }
}
