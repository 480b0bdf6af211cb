/*
 * Shows a booked provider preparing or on stand-by and keeps the screen matched to the live
 * booking. createView sets up insets, buttons and a child map fragment, then calls
 * clientStateUpdated. That method moves to another screen when the consult state or appointment
 * status no longer fits; otherwise it refreshes the titles, schedule text, ETA, map camera and pin
 * overlay. The field userLocation is shared state: updateLocationView writes it, and
 * updateMapPosition and updatePinPosition read it. Map callbacks re-place the pin whenever the
 * camera moves or the map becomes ready.
 */
package com.lorlador.lorlador.main.screen;

import android.app.AlertDialog;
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
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.chat.SupportChatHelper;
import com.lorlador.lorlador.chat.info.SupportChatContextBuilder;
import com.lorlador.lorlador.chat.info.context.AppointmentChatPayload;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.databinding.ScreenTherapistPrepBinding;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TherapistPrepScreen extends TherapistWaitingScreen implements RMDACMapFragment.RMDACMapFragmentCallback  {

    /**
     * Holds whatever LocationHelper.createInvalidLocation returns until updateLocationView finds a
     * client location on the appointment. If the appointment has no location, camera centering and
     * pin placement keep using this initial value.
     */
    Location userLocation = LocationHelper.createInvalidLocation();



    @Override
    public int getLayoutId() {
        return R.layout.screen_therapist_prep;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // Stored in the typed field so the other methods can reach views directly, and returned so
        // the base class gets the same binding.
        binding = ScreenTherapistPrepBinding.inflate(inflater, parent, false);
        return binding;
    }

    /**
     * Formats times like "3:05PM" for a 15:05 schedule date. Locale.US fixes the AM/PM marker
     * whatever the device language.
     */
    private DateFormat TIME_FORMAT = new SimpleDateFormat("h:mmaa", Locale.US);
    /**
     * The last screen name sent to analytics, so trackScreen fires only when the name changes and
     * not on every state refresh.
     */
    private String lastTrackTitle;
    private ScreenTherapistPrepBinding binding;
    private View titleView;

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);
        // Starts with an empty top line and the preparing string; clientStateUpdated later fills
        // in the provider name and may switch the title to stand-by.
        titleView = ToolbarUtil.createTitleWithTop(getActivity(), "", getString(R.string.str_therapist_preparing));
        getAppActivity().getTitleView().addView(titleView);
    }

    /**
     * Assigned in createView and dereferenced without a null check by updateAppointmentStatus and
     * updateMapPosition, so both need createView to have run first.
     */
    RMDACMapFragment mapFragment;

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        // Pads only the bottom of the root by the system bar inset, so the bottom controls sit
        // above the navigation bar; the other padding is kept.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            int bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);
            return insets;
        });
        // Asks for insets to be dispatched so the listener runs even if insets were already
        // delivered before it was set.
        ViewCompat.requestApplyInsets(binding.getRoot());

        setupClickListeners();

        // Reuse existing map fragment or create new one
        mapFragment = (RMDACMapFragment)getChildFragmentManager().findFragmentByTag("map_fragment");
        // The tag lookup reuses a fragment the child manager already holds, such as one restored
        // with this screen, instead of adding a second map.
        if (mapFragment == null){
            mapFragment = new RMDACMapFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The "map_fragment" tag is what the lookup above searches for on the next createView.
            transaction.replace(binding.mapContainer.getId(), mapFragment, "map_fragment").commit();
        }

        // Set up callbacks
        mapFragment.setCallback(this);

        // Renders the current state once, without waiting for the first state change.
        clientStateUpdated();
    }

    private void setupClickListeners() {
        binding.homeButton.setOnClickListener(v -> homeButtonClicked());
        binding.getRoot().findViewById(R.id.cancelButton).setOnClickListener(v -> cancelButtonClicked());
        binding.getRoot().findViewById(R.id.supportButton).setOnClickListener(v -> supportButtonClicked());
    }

    /**
     * Shows "--" and leaves userLocation unchanged when there is no appointment or no request
     * location. Otherwise it stores the coordinates and shows the label in upper case, or the
     * location type when the label is empty.
     */
    private void updateLocationView() {
        Appointment appointment = getAppointment();
        ClientLocation location = appointment != null ? appointment.getRequest().getLocation() : null;
        if (location == null) {
            ((TextView)binding.pinView.getRoot().findViewById(R.id.locationInPinTextView)).setText("--");
            return;
        }

        userLocation = LocationHelper.createLocation(location.getLatitude(), location.getLongitude());
        if (!TextUtils.isEmpty(location.getLabel())) {
            ((TextView)binding.pinView.getRoot().findViewById(R.id.locationInPinTextView)).setText(location.getLabel().toUpperCase());
        } else {
            ((TextView)binding.pinView.getRoot().findViewById(R.id.locationInPinTextView)).setText(location.getType().toUpperCase());
        }
    }

    @Override
    protected void clientStateUpdated() {
        // Returns early if the view has not been created yet, since everything below writes to
        // views.
        if (binding == null) return;

        ConsultState state = LiveConsultsManager.getSharedInstance().getState();
        // Any consult state other than STATE_FREE hands off to the consultation screen before the
        // appointment is even read.
        if (state != ConsultState.STATE_FREE) {
            StateHelper.showConsultationScreen(this);
            return;
        }

        // The appointment may be about to be finalized
        if (shouldAboutToFinalizeAppointments()) {
            // The booking manager is restarted before leaving for the main screen.
            BookingManager.getSharedInstance().restart();
            StateHelper.showMainScreen(this);
            return;
        }

        Appointment appointment = getAppointment();
        if (appointment == null) {
            StateHelper.showAppointmentScreen(this);
            return;
        }

        // A Waiting appointment stays here only while isPreparing is true; otherwise it falls
        // through and leaves for the appointment screen along with the later statuses. The aborted
        // statuses show their dialog and still render below, as does any status the switch does
        // not list.
        switch (appointment.getStatus()) {
            case Waiting:
                if (appointment.isPreparing())
                    break;

            case Arrived:
            case Started:
            case Paused:
            case Rating:
            case Finished:
                StateHelper.showAppointmentScreen(this);
                return;

            case ClientAborted:
                MainScreenUIBuilder.displayClientCancelledAppointment(this);
                break;
            case ProviderAborted:
                MainScreenUIBuilder.displayTherapistCancelledAppointment(this);
                break;
        }

        updateAppointmentStatus();

        String trackTitle;
        String screenTitle;
        // Stand-by changes both the analytics name and the visible title; both titles are
        // otherwise built the same way.
        if (appointment.isOnStandBy()) {
            trackTitle = "Provider On Stand-By";
            screenTitle = getString(R.string.str_therapist_standby);
        } else {
            trackTitle = "Provider Preparing";
            screenTitle = getString(R.string.str_therapist_preparing);
        }
        binding.headerTitle.setText(screenTitle);

        // Update the Toolbar
        ToolbarUtil.updateTitleWithTop(
                titleView,
                appointment.getBookingProfile().getDisplayName(),
                screenTitle);
        binding.bookingProfileName.setText(appointment.getBookingProfile().getDisplayName());

        // Case-insensitive comparison; the first call, when lastTrackTitle is null, always tracks.
        if (lastTrackTitle == null || !lastTrackTitle.equalsIgnoreCase(trackTitle)) {
            lastTrackTitle = trackTitle;

            if (!TextUtils.isEmpty(lastTrackTitle)) {
                LorladorAnalytics.getSharedInstance().trackScreen(lastTrackTitle);
            }
        }

        // If a background push left an appointment id and the booking manager finds that
        // appointment active, the messages screen is opened for it.
        String originatingAppointmentId = MessagesManager.getSharedInstance().getReceivedBackgroundPushAppointmentId();
        Appointment activeAppointment = BookingManager.getSharedInstance().findActiveAppointment(originatingAppointmentId);
        if (activeAppointment != null) {
            startActivity(MessagesActivity.getLaunchIntent(getActivity(), originatingAppointmentId));
        }
    }

    private void updateAppointmentStatus() {
        Appointment appointment = getAppointment();
        if (binding == null || appointment == null) {
            return;
        }

        // The schedule line is visible only on stand-by with a schedule date, but its text is set
        // whenever a date exists, so it is current if stand-by starts later.
        binding.scheduleText.setVisibility(appointment.isOnStandBy() && appointment.getScheduleDate() != null ? View.VISIBLE : View.GONE);
        if (appointment.getScheduleDate() != null) {
            binding.scheduleText.setText(String.format("Estimated to arrive before %s", TIME_FORMAT.format(appointment.getScheduleDate())));
        }

        // The ETA is in seconds and shown in whole minutes: 125 gives "2", 45 gives "<1", and 0
        // gives "--".
        setEstimateView(appointment.getProviderETA());

        // This must run before the map calls below, because they read the userLocation it sets.
        updateLocationView();

        mapFragment.updateProviders(appointment.getProvider(), appointment.getProviderLat(), appointment.getProviderLng());
        updateMapPosition(true);
        // If the map is not ready yet, updatePinPosition returns early, and mapFragmentMapReady
        // places the pin later.
        updatePinPosition(mapFragment.getGoogleMap());
        // The preparing view and the en-route/location views are opposites: stand-by shows the
        // latter, preparing shows the former.
        binding.pinView.getRoot().findViewById(R.id.preparingView).setVisibility(appointment.isOnStandBy() ? View.GONE : View.VISIBLE);
        binding.pinView.getRoot().findViewById(R.id.enrouteView).setVisibility(appointment.isOnStandBy() ? View.VISIBLE : View.GONE);
        binding.pinView.getRoot().findViewById(R.id.locationInPinView).setVisibility(appointment.isOnStandBy() ? View.VISIBLE : View.GONE);

        updateProviderView();
    }

    /**
     * Both estimate views are made visible first, so each return path leaves them shown with the
     * same text.
     */
    private void setEstimateView(long estimatedTimeOfArrival) {
        binding.pinView.getRoot().findViewById(R.id.estimateMins).setVisibility(View.VISIBLE);
        binding.pinView.getRoot().findViewById(R.id.estimateMins2).setVisibility(View.VISIBLE);

        if (estimatedTimeOfArrival == 0) {
            ((TextView)binding.pinView.getRoot().findViewById(R.id.estimateMins)).setText("--");
            ((TextView)binding.pinView.getRoot().findViewById(R.id.estimateMins2)).setText("--");
            return;
        }

        // Integer division truncates, so 119 seconds shows "1". Negative values also land in the
        // "<1" branch.
        if (estimatedTimeOfArrival < 60) {
            ((TextView)binding.pinView.getRoot().findViewById(R.id.estimateMins)).setText("<1");
            ((TextView)binding.pinView.getRoot().findViewById(R.id.estimateMins2)).setText("<1");
        } else {
            ((TextView)binding.pinView.getRoot().findViewById(R.id.estimateMins)).setText(String.valueOf(estimatedTimeOfArrival / 60));
            ((TextView)binding.pinView.getRoot().findViewById(R.id.estimateMins2)).setText(String.valueOf(estimatedTimeOfArrival / 60));
        }
    }

    /**
     * The activity indicator is hidden in the callback whatever the outcome. On failure the error
     * is shown only if the appointment still exists and is not ClientAborted, because
     * clientStateUpdated already shows a cancelled message for that status.
     */
    private void cancelBooking() {
        Appointment appointment = getAppointment();
        if (appointment == null) return;

        showActivityIndicator();
        BookingManager.getSharedInstance().cancelAppointment(appointment, (success, error) -> {
            hideActivityIndicator();

            if (success) {
                MainScreenUIBuilder.displayCancelledAppointment(this);
            } else if (getAppointment() != null && getAppointment().getStatus() != Appointment.State.ClientAborted) {
                LorladorErrorDialog.createBasicErrorMessage("Cancel Appointment", error)
                        .showSafe(this, "cancel_dialog");
            }
        });
    }

    void updatePinPosition(GoogleMap googleMap) {
        // Does nothing until the root has a width, meaning layout has happened, and the map
        // exists; before that the projection cannot be placed on screen.
        if (binding == null || binding.getRoot().getWidth() <= 0 || googleMap == null)
            return;

        LatLng latLng = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());

        // Projects the client location to pixels and anchors the pin's bottom center there. For
        // example, a point at (300, 500) with a 120x160 pin gives a left margin of 240 and a top
        // margin of 340. This assumes the layout params hold fixed pixel sizes.
        Point screenPos = googleMap.getProjection().toScreenLocation(latLng);
        binding.pinView.getRoot().setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)binding.pinView.getRoot().getLayoutParams();
        params.leftMargin = screenPos.x - (params.width / 2);
        params.topMargin = screenPos.y - params.height;
        binding.pinView.getRoot().requestLayout();
    }

    /**
     * Centers the camera on the average of the client and provider coordinates. The span passed is
     * four times their distance in meters, so 1000 m apart gives 4000, keeping both points well
     * inside the view.
     */
    void updateMapPosition(boolean animated) {
        Appointment appointment = getAppointment();
        if (appointment == null) return;

        Location providerLocation = LocationHelper.createLocation(appointment.getProviderLat(), appointment.getProviderLng());
        double zoomLat = (userLocation.getLatitude() + providerLocation.getLatitude()) / 2.0;
        double zoomLng = (userLocation.getLongitude() + providerLocation.getLongitude()) / 2.0;
        float mutableDistance = userLocation.distanceTo(providerLocation);

        float bufferZone = 4.0f;
        mutableDistance *= bufferZone;
        mapFragment.centerMapOnLocation(LocationHelper.createLocation(zoomLat, zoomLng), mutableDistance, animated);
    }

    //* Button helpers
    // ------------------------------------------------------------------------------------

    private void homeButtonClicked() {
        openSideMenu();
    }

    private void cancelButtonClicked() {
        LorladorAnalytics.getSharedInstance().trackScreen("Cancel Massage Confirmation");

        // With no appointment the fee is 0, which takes the "may apply" wording.
        double cancelFee = getAppointment() != null ? getAppointment().getCancelChargeAmount() : 0;
        String cancelFeeStructureString = null;

        // Show the exact cancellation fee only when one is set
        if (cancelFee > 0) {
            String cancelAppointmentMessage = "The provider for this session is now prepping.";

            cancelFeeStructureString = String.format("%s A cancellation fee of %s will apply",
                    cancelAppointmentMessage, CurrencyUtils.formatExactAmount(cancelFee));
        } else {
            String cancelAppointmentMessage = "The provider for this session is now prepping.";

            cancelFeeStructureString = String.format("%s A cancellation fee may apply.", cancelAppointmentMessage);
        }

        PictureDrawable drawable = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_cancel.svg");
        // Only the positive button starts cancelBooking; dismissing the dialog or choosing NO does
        // nothing.
        LorladorAlertDialog alertDialog = (new LorladorAlertDialog())
                .setCanCancel(true)
                .setTitle("ARE YOU SURE YOU WANT TO CANCEL?")
                .setIcon(drawable)
                .setMessage(cancelFeeStructureString)
                .setPositiveButton("YES")
                .setNegativeButton("NO")
                .setListener(new LorladorAlertDialog.Listener() {
                    @Override
                    public void onClick(int which, String value) {
                        if (which == AlertDialog.BUTTON_POSITIVE) {
                            cancelBooking();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // Shown through the child fragment manager under the same tag used for the cancel error
        // dialog.
        alertDialog.showSafe(getChildFragmentManager(), "cancel_dialog");
    }

    private void supportButtonClicked() {
        Appointment appointment = getAppointment();
        // With no appointment, both ids passed to the chat payload are null. Long.parseLong throws
        // if the appointment id is not numeric.
        String requestId = appointment != null ? appointment.getRequest().getId() : null;
        Long appointmenId = appointment != null ? Long.parseLong(appointment.getId()) : null;

        SupportChatHelper.launch(getAppActivity(), SupportChatChannel.CUSTOMER,
                SupportChatContextBuilder.create("Booking Waiting For Provider")
                        .withPayload(new AppointmentChatPayload(requestId, appointmenId))
                        .build());
    }

    @Override
    public void mapFragmentCameraChanged(RMDACMapFragment fragment, GoogleMap map) {
        // Keeps the pin overlay fixed to the client location as the camera pans or zooms.
        updatePinPosition(map);
    }

    @Override
    public void mapFragmentMapReady(RMDACMapFragment fragment, GoogleMap googleMap) {
        if (binding.mapContainer != null) {
            // Adds 42dp of top map padding, converted to pixels by screen density (84 px at
            // density 2.0). This is applied even when there is no appointment.
            googleMap.setPadding(0, Math.round(42f * binding.mapContainer.getResources().getDisplayMetrics().density), 0, 0);
        }
        if (getAppointment() == null)
            return;

        // The first camera placement is not animated, and the pin is placed right away with the
        // map that is now ready.
        updateMapPosition(false);
        updatePinPosition(googleMap);
    }
}
