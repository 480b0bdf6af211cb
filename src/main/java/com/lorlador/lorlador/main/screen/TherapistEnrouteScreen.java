/*
 * Drives the screen shown while a booked provider travels to the client. It builds on
 * TherapistWaitingScreen and hosts a map child fragment whose callbacks come back here.
 * clientStateUpdated is the hub: it hands off to another screen for an active consult, a
 * finalizing booking, a missing appointment or a later status, and otherwise refreshes the ETA,
 * map, pin overlay, titles and analytics. userLocation is shared state: updateLocationView sets it
 * from the appointment's client location, and isArriving, updateMapPosition and updatePinPosition
 * read it. The map callbacks re-place the pin when the camera moves and center the map once it is
 * ready.
 */
package com.lorlador.lorlador.main.screen;

import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.PictureDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.chat.SupportChatHelper;
import com.lorlador.lorlador.chat.info.SupportChatContextBuilder;
import com.lorlador.lorlador.chat.info.context.AppointmentChatPayload;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.databinding.ScreenTherapistEnRouteBinding;
import com.lorlador.lorlador.location.LocationHelper;
import com.lorlador.lorlador.main.helper.StateHelper;
import com.lorlador.lorlador.main.screen.map.RMDACMapFragment;
import com.lorlador.lorlador.main.screen.util.MainScreenUIBuilder;
import com.lorlador.lorlador.messages.MessagesActivity;
import com.lorlador.lorlador.messages.manager.MessagesManager;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.telemed.model.ConsultState;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.util.CurrencyUtils;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.ToolbarUtil;
import com.lorlador.lorlador.zen_location.db.ClientLocation;

/**
 *   Therapist En-Route Screen.
 */
public class TherapistEnrouteScreen extends TherapistWaitingScreen implements RMDACMapFragment.RMDACMapFragmentCallback {

    // == Views ==
    private ScreenTherapistEnRouteBinding binding;
    /**
     * Map child fragment. createView reuses it under the "map_fragment" tag after recreation.
     * updateAppointmentStatus dereferences it without a check, so createView must assign it before
     * any state update reaches that method.
     */
    RMDACMapFragment mapFragment;
    private View titleView;
    /**
     * Last analytics screen name handled. It starts as null so the first update always counts as
     * new. Comparison is case-insensitive, so repeated state updates with the same status send no
     * duplicate events.
     */
    private String lastTrackTitle;

    // == Data ==
    Location userLocation = LocationHelper.createInvalidLocation();

    // == Lifecycle ==

    @Override
    public int getLayoutId() {
        return R.layout.screen_therapist_en_route;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the base class decides where the root goes. The field is
        // kept so later updates can reach the views, and clientStateUpdated treats null as "no
        // view yet".
        binding = ScreenTherapistEnRouteBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);

        // toolbar title view
        titleView = ToolbarUtil.createTitleWithTop(getActivity(), "", getString(R.string.str_therapist_en_route));
        // The title view starts with an empty top line. clientStateUpdated later fills it with the
        // booking profile's display name through updateTitleWithTop.
        getAppActivity().getTitleView().addView(titleView);
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        // apply bottom system bar insets as padding
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, windowInsets) -> {
            // Only the bottom system-bar inset becomes padding, and the other three paddings are
            // kept. The insets are returned unconsumed, so child views still receive them.
            int bottomInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);
            return windowInsets;
        });
        // Forces the listener above to run now instead of waiting for the next inset dispatch.
        ViewCompat.requestApplyInsets(binding.getRoot());

        // setup view
        setupClickListeners();

        // create map fragment (only if doesn't exist)
        mapFragment = (RMDACMapFragment) getChildFragmentManager().findFragmentByTag("map_fragment");
        // After a configuration change the fragment manager already holds the old map fragment.
        // Creating a new one only when the tag lookup fails avoids stacking a second map in the
        // container.
        if (null == mapFragment) {
            mapFragment = new RMDACMapFragment();
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(binding.mapContainer.getId(), mapFragment, "map_fragment")
                    .commit();
        }
        // The callback is set on both new and reused fragments, so camera and ready events reach
        // this screen either way.
        mapFragment.setCallback(this);

        // sync state with current app state
        clientStateUpdated();
    }

    // == UI ==

    private void setupClickListeners() {
        // The cancel and support buttons are looked up by id on the root rather than through
        // binding fields.
        binding.homeButton.setOnClickListener(view -> homeButtonClicked());
        binding.getRoot().findViewById(R.id.cancelButton).setOnClickListener(view -> cancelButtonClicked());
        binding.getRoot().findViewById(R.id.supportButton).setOnClickListener(view -> supportButtonClicked());
    }

    private void updateLocationView() {
        // extract non-null location if exists
        Appointment appointment = getAppointment();
        // Assumes getRequest() is non-null whenever an appointment exists.
        ClientLocation clientLocation = (null != appointment) ? appointment.getRequest().getLocation() : null;

        // update location text view
        TextView locationTextView = binding.pinView.getRoot().findViewById(R.id.locationInPinTextView);
        // Without a client location only the text changes. userLocation keeps its previous value,
        // which at first is the invalid location, so isArriving stays false.
        if (null == clientLocation) {
            locationTextView.setText("--");
        } else {
            // update user location
            userLocation = LocationHelper.createLocation(clientLocation.getLatitude(), clientLocation.getLongitude());

            // update text view
            if (!TextUtils.isEmpty(clientLocation.getLabel())) {
                // A non-empty label is preferred; otherwise the location type is shown, both
                // upper-cased.
                locationTextView.setText(clientLocation.getLabel().toUpperCase());
            } else {
                locationTextView.setText(clientLocation.getType().toUpperCase());
            }
        }
    }

    /**
     * The header text follows isArriving, so it switches from "en route" to "arriving" once the
     * provider is within 100 m.
     */
    private String getWaitingTitle() {
        String result;
        if (isArriving()) {
            result = getString(R.string.str_therapist_arriving);
        } else {
            result = getString(R.string.str_therapist_en_route);
        }
        return result;
    }

    /**
     * Location.distanceTo measures in metres. For example, 80 m gives true, while exactly 100 m
     * gives false. The result is false while userLocation is still invalid or there is no
     * appointment.
     */
    private boolean isArriving() {
        Appointment appointment = getAppointment();
        boolean isArriving = false;
        if (LocationHelper.isLocationValid(userLocation) && null != appointment) {
            Location providerLocation = LocationHelper.createLocation(
                appointment.getProviderLat(), appointment.getProviderLng());
            float distToProvider = userLocation.distanceTo(providerLocation);
            isArriving = distToProvider < 100.0f;
        }
        return isArriving;
    }

    // == Updates ==

    @Override
    protected void clientStateUpdated() {
        // Events can arrive before the view is inflated or after it is torn down. With no binding
        // there is nothing to update.
        if (null == binding) {
            return;
        }
        // Any consult state other than STATE_FREE takes priority over the booking, and the screen
        // switches to the consultation.
        if (LiveConsultsManager.getSharedInstance().getState() != ConsultState.STATE_FREE) {
            StateHelper.showConsultationScreen(this);
            return;
        }

        // check if we might be about to finalize an appointment
        boolean aboutToFinalizeAppointment = shouldAboutToFinalizeAppointments();
        // In this case the booking manager is restarted before going to the main screen, so the
        // next screen starts from fresh booking state.
        if (aboutToFinalizeAppointment) {
            BookingManager.getSharedInstance().restart();
            StateHelper.showMainScreen(this);
            return;
        }

        // is there an active appointment we're waiting on? otherwise show the appointment screen
        Appointment appointment = getAppointment();
        if (null == appointment) {
            StateHelper.showAppointmentScreen(this);
            return;
        }

        // handle various appointment states
        switch (appointment.getStatus()) {
            case Waiting:
                // A Waiting appointment that is still preparing belongs on the appointment screen;
                // one that is no longer preparing stays here.
                if (appointment.isPreparing()) {
                    StateHelper.showAppointmentScreen(this);
                    return;
                }
                break;
            case Started:
            case Paused:
            case Rating:
            case Finished:
                StateHelper.showAppointmentScreen(this);
                return;
            // Both abort statuses show their message but only break, so the rest of the method
            // still updates this screen. Arrived and any other status also fall through to the
            // updates.
            case ClientAborted:
                MainScreenUIBuilder.displayClientCancelledAppointment(this);
                break;
            case ProviderAborted:
                MainScreenUIBuilder.displayTherapistCancelledAppointment(this);
                break;
            default:
                break;
        }

        // update appointment status
        updateAppointmentStatus();

        // handle appointment status
        String title = getWaitingTitle();
        // Only Waiting and Arrived produce a tracking name. Any other status leaves it empty,
        // which sends no event but still resets lastTrackTitle.
        String trackTitle = "";
        switch (appointment.getStatus()) {
            case Waiting:
                // The title is chosen by the same 100 m rule as getWaitingTitle.
                trackTitle = (isArriving() ? "Provider Arriving" : "Provider en route");
                break;
            case Arrived:
                // update title
                title = getString(R.string.str_therapist_arrived);
                // Arrived overrides the distance-based title, even if isArriving would still be
                // false.
                trackTitle = "Provider Arrived";
                break;
            default:
                break;
        }

        // update title
        binding.headerTitle.setText(title);

        // update title view
        ToolbarUtil.updateTitleWithTop(titleView, appointment.getBookingProfile().getDisplayName(), title);
        binding.bookingProfileName.setText(appointment.getBookingProfile().getDisplayName());

        // track screen view if new
        if ((null == lastTrackTitle) || !lastTrackTitle.equalsIgnoreCase(trackTitle)) {
            // Stored even when empty. A later non-empty name therefore counts as new and is
            // tracked again.
            lastTrackTitle = trackTitle;
            if (!TextUtils.isEmpty(trackTitle)) {
                LorladorAnalytics.getSharedInstance().trackScreen(trackTitle);
            }
        }

        // handle opening message center after background push received
        String apptId = MessagesManager.getSharedInstance().getReceivedBackgroundPushAppointmentId();
        // Messages open only if the id from a background push matches an active appointment; a
        // null or stale id opens nothing.
        if (null != BookingManager.getSharedInstance().findActiveAppointment(apptId)) {
            startActivity(MessagesActivity.getLaunchIntent(getActivity(), apptId));
        }
    }

    /**
     * Refreshes the pin overlay, map and provider view for the current appointment.
     * clientStateUpdated calls it after its routing checks.
     */
    private void updateAppointmentStatus() {
        // early out if no view or no appointments
        Appointment appointment = getAppointment();
        if ((null == binding) || (null == appointment)) {
            return;
        }

        // update estimate mins
        setEstimateView(appointment.getProviderETA());

        // update provider view status
        boolean preparing = (appointment.getStatus() == Appointment.State.Waiting);

        // update provider location
        mapFragment.updateProviders(appointment.getProvider(), appointment.getProviderLat(), appointment.getProviderLng());
        // Map and pin are positioned with the client location stored by updateLocationView,
        // which runs first.
        updateLocationView();
        // Animated here because this runs on live updates. The initial placement in
        // mapFragmentMapReady is not animated.
        updateMapPosition(true);
        // getGoogleMap() may return null before the map is ready, and updatePinPosition then
        // returns early. mapFragmentMapReady places the pin later.
        updatePinPosition(mapFragment.getGoogleMap());

        // update approximate pin view
        binding.pinView.getRoot().findViewById(R.id.preparingView).setVisibility(View.GONE);
        binding.pinView.getRoot().findViewById(R.id.enrouteView).setVisibility(View.VISIBLE);
        // The local "preparing" flag is true for any Waiting status. In that case the client
        // location label inside the pin is hidden, and it is shown for Arrived and other statuses.
        binding.pinView.getRoot().findViewById(R.id.locationInPinView).setVisibility(preparing ? View.GONE : View.VISIBLE);

        // update provider view
        updateProviderView();
    }

    /**
     * The estimate is treated as seconds and shown as whole minutes. For example, 0 gives "--", 45
     * gives "<1", and 150 gives "2" through integer division. Any negative value also shows "<1".
     * Both pin text views always get the same text.
     */
    private void setEstimateView(long estimate) {
        binding.pinView.getRoot().findViewById(R.id.estimateMins).setVisibility(View.VISIBLE);
        binding.pinView.getRoot().findViewById(R.id.estimateMins2).setVisibility(View.VISIBLE);
        if (0 == estimate) {
            ((TextView)binding.pinView.getRoot().findViewById(R.id.estimateMins)).setText("--");
            ((TextView)binding.pinView.getRoot().findViewById(R.id.estimateMins2)).setText("--");
        } else if (estimate < 60) {
            ((TextView)binding.pinView.getRoot().findViewById(R.id.estimateMins)).setText("<1");
            ((TextView)binding.pinView.getRoot().findViewById(R.id.estimateMins2)).setText("<1");
        } else {
            ((TextView)binding.pinView.getRoot().findViewById(R.id.estimateMins)).setText(String.valueOf(estimate / 60));
            ((TextView)binding.pinView.getRoot().findViewById(R.id.estimateMins2)).setText(String.valueOf(estimate / 60));
        }
    }

    // == Actions ==

    private void cancelBooking() {
        // early out if no appointment
        Appointment appointment = getAppointment();
        if (null == appointment) {
            return;
        }

        // cancel the appointment
        showActivityIndicator();
        // Completion of the cancel request arrives in the callback, which hides the indicator
        // again whether it succeeded or failed.
        BookingManager.getSharedInstance().cancelAppointment(appointment, new BaseManager.FinishCallback() {
            @Override
            public void onFinish(boolean success, String error) {
                hideActivityIndicator();
                if (success) {
                    MainScreenUIBuilder.displayCancelledAppointment(TherapistEnrouteScreen.this);
                } else if (null != getAppointment() && getAppointment().getStatus() != Appointment.State.ClientAborted) {
                    LorladorErrorDialog.createBasicErrorMessage("Cancel Appointment", error).showSafe(TherapistEnrouteScreen.this, "cancel_dialog");
                }
            }
        });
    }

    // == Map Positions ==

    void updatePinPosition(GoogleMap googleMap) {
        // A root width of 0 means the layout has not run, so the projection would not match the
        // visible map.
        if (null == binding || binding.getRoot().getWidth() <= 0 || null == googleMap) {
            return;
        }
        Projection projection = googleMap.getProjection();
        // Converts the client's coordinates to pixel coordinates on the map view.
        Point centerPoint = projection.toScreenLocation(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()));
        binding.pinView.getRoot().setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.pinView.getRoot().getLayoutParams();
        // The pin is anchored by its bottom-center. For example, a screen point of (500, 800) with
        // a 200×120 pin gives a left margin of 400 and a top margin of 680.
        layoutParams.leftMargin = centerPoint.x - (layoutParams.width / 2);
        layoutParams.topMargin = centerPoint.y - layoutParams.height;
        binding.pinView.getRoot().requestLayout();
    }

    /**
     * Centers the map halfway between client and provider. The center is the plain average of the
     * two latitudes and the two longitudes.
     */
    void updateMapPosition(boolean animated) {
        // early out if no appointment
        Appointment appointment = getAppointment();
        if (null == appointment) {
            return;
        }

        // determine provider location
        Location providerLocation = LocationHelper.createLocation(appointment.getProviderLat(), appointment.getProviderLng());

        // determine center of map
        double centerLat = (userLocation.getLatitude() + providerLocation.getLatitude()) / 2.0;
        // The zoom argument is four times the client-to-provider distance in metres. For example,
        // 500 m apart gives 2000, and centerMapOnLocation interprets that value.
        double centerLng = (userLocation.getLongitude() + providerLocation.getLongitude()) / 2.0;

        // determine zoom of map
        float zoom = userLocation.distanceTo(providerLocation) * 4;

        // update map position
        Location centerLocation = LocationHelper.createLocation(centerLat, centerLng);
        mapFragment.centerMapOnLocation(centerLocation, zoom, animated);
    }

    // == Button Actions ==

    private void homeButtonClicked() {
        openSideMenu();
    }

    private void cancelButtonClicked() {
        // prompt the user before canceling
        LorladorAnalytics.getSharedInstance().trackScreen("Cancel Massage Confirmation");
        // The message is built in three steps: status sentence, then fee sentence, then the
        // dialog.
        String message;
        Appointment appointment = getAppointment();
        // Arrived status is checked before the distance test, so an arrived provider gets the "at
        // your location" text even if the coordinates disagree.
        if ((null != appointment) && appointment.getStatus() == Appointment.State.Arrived) {
            message = "The provider for this session is now at your location.";
        } else if (isArriving()) {
            message = "The provider for this session is now arriving.";
        } else {
            message = "The provider for this session is on the way to you.";
        }
        // Any positive fee is stated as an exact amount. Zero, or no appointment, falls back to
        // "may apply".
        double cancelFee = (null != getAppointment()) ? getAppointment().getCancelChargeAmount() : 0.0d;
        if (cancelFee > 0.0d) {
            message = String.format("%s A cancellation fee of %s will apply",
                    message, CurrencyUtils.formatExactAmount(cancelFee));
        } else {
            message = String.format("%s A cancellation fee may apply.", message);
        }
        // Icon for the confirmation dialog, loaded from an SVG asset.
        PictureDrawable drawable = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_cancel.svg");
        new LorladorAlertDialog()
                .setCanCancel(true)
                .setTitle("ARE YOU SURE YOU WANT TO CANCEL?")
                .setIcon(drawable)
                .setMessage(message)
                .setPositiveButton("YES")
                .setNegativeButton("NO")
                .setListener(new LorladorAlertDialog.Listener() {
                    @Override
                    public void onClick(int which, String args) {
                        // Only the positive "YES" button cancels. Any other button does nothing.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            cancelBooking();
                        }
                    }

                    // Dismissing the dialog is a deliberate no-op, so the booking stays unchanged.
                    @Override
                    public void onCancel() {
                    }
                })
                .showSafe(getChildFragmentManager(), "cancel_dialog");
    }

    private void supportButtonClicked() {
        Appointment appointment = getAppointment();
        // Without an appointment, both ids are null and the chat still opens with a context title.
        String requestId = (null != appointment) ? appointment.getRequest().getId() : null;
        // The appointment id is stored as a string. Long.parseLong throws NumberFormatException if
        // it is not numeric.
        Long appointmentId = (null != appointment) ? Long.parseLong(appointment.getId()) : null;
        SupportChatHelper.launch(getAppActivity(), SupportChatChannel.CUSTOMER,
                SupportChatContextBuilder
                        .create("Booking Waiting For Provider")
                        .withPayload(new AppointmentChatPayload(requestId, appointmentId))
                        .build());
    }

    //////////////////////////////////// === RMDACMapFragmentCallback === ///////////////////////////////

    @Override
    public void mapFragmentCameraChanged(RMDACMapFragment fragment, GoogleMap googleMap) {
        // Every camera move shifts the projection, so the pin overlay is re-placed to stay over
        // the client's location.
        updatePinPosition(googleMap);
    }

    /**
     * Runs once the map can be drawn on. It adds the provider marker, centers without animation
     * and places the pin, because calls made earlier found no map to act on.
     */
    @Override
    public void mapFragmentMapReady(RMDACMapFragment fragment, GoogleMap googleMap) {
        // early out if no appointment
        Appointment appointment = getAppointment();
        if (null == appointment) {
            return;
        }

        // update providers immediate after map is ready
        fragment.updateProviders(appointment.getProvider(), appointment.getProviderLat(), appointment.getProviderLng());

        // now center map so it's updated properly when initially loaded
        updateMapPosition(false);
        updatePinPosition(googleMap);
    }
}
