/*
 * Drives the booking map screen: it shows the service location on a map, polls for nearby
 * providers every five seconds, and turns the user's book-now or book-later request into a server
 * call. The lifecycle sets the order. initializeViewBinding binds the views and initializeData
 * loads the cached bookingOptions. createView builds the map holder and the map fragment. onStart
 * starts provider polling and onResume reloads the location and services. onStop cancels the
 * polling timer. The mutable bookingOptions is shared by all flows and is refreshed from the
 * location and payment managers by updateBookingOptionTransients before it is read. Server errors
 * are mapped to dialogs, either by substrings of the lowercased error message or by error codes.
 */
package com.lorlador.lorlador.main.screen;

import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.model.LatLng;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.analytics.PathwayHelper;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.AndroidApp;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.db.GroupAppointment;
import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.chat.info.context.BookingOptionsChatPayload;
import com.lorlador.lorlador.chat.info.context.SideMenuChatContextHelper;
import com.lorlador.lorlador.databinding.ScreenMapViewBinding;
import com.lorlador.lorlador.interstitials.eligible.manager.EligiblePromosManager;
import com.lorlador.lorlador.location.LocationHelper;
import com.lorlador.lorlador.location.LocationManager;
import com.lorlador.lorlador.login.dialog.ForcedFBLoginDialog;
import com.lorlador.lorlador.main.BaseMainActivity;
import com.lorlador.lorlador.main.dialog.PaymentErrorBaseDialog;
import com.lorlador.lorlador.main.dialog.PaymentOutstandingDialog;
import com.lorlador.lorlador.main.dialog.ServiceUnavailableOnDemandDialog;
import com.lorlador.lorlador.main.helper.StateHelper;
import com.lorlador.lorlador.main.overlay.LocationNotSupportedDialogScreen;
import com.lorlador.lorlador.main.overlay.SpaClosedDialogScreen;
import com.lorlador.lorlador.main.screen.map.RMDACMapFragment;
import com.lorlador.lorlador.main.screen.model.AddOnTypeOptions;
import com.lorlador.lorlador.main.screen.model.BookingOptions;
import com.lorlador.lorlador.main.screen.model.GenderType;
import com.lorlador.lorlador.main.screen.model.ServiceOptions;
import com.lorlador.lorlador.main.screen.model.SessionType;
import com.lorlador.lorlador.main.screen.sections.MapViewViewHolder;
import com.lorlador.lorlador.main.screen.sections.SingleSummaryViewHolder;
import com.lorlador.lorlador.main.screen.ui.SessionItemViewHolder;
import com.lorlador.lorlador.main.screen.util.MainScreenUIBuilder;
import com.lorlador.lorlador.medical.screen.MedicalIdRequiredDialog;
import com.lorlador.lorlador.oobe.OOBEActivity;
import com.lorlador.lorlador.payment.PaymentsActivity;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.promo.PromoActivity;
import com.lorlador.lorlador.promo.screen.PromoScreen;
import com.lorlador.lorlador.referral.helper.ReferralHelper;
import com.lorlador.lorlador.scheduling.ScheduledBookingActivity;
import com.lorlador.lorlador.scheduling.db.ScheduleItem;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.screening.ScreeningActivity;
import com.lorlador.lorlador.screening.manager.ScreeningManager;
import com.lorlador.lorlador.services.db.AvailabilityType;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.telemed.model.ConsultState;
import com.lorlador.lorlador.ui.activity.TransitionDrawerActivity;
import com.lorlador.lorlador.ui.dialog.ScheduledBookingDialog;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorBottomDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.listener.OnFlingGestureListener;
import com.lorlador.lorlador.util.CurrencyUtils;
import com.lorlador.lorlador.zen_location.ClientLocationActivity;
import com.lorlador.lorlador.zen_location.api.data.SelectedCity;
import com.lorlador.lorlador.zen_location.db.ClientLocation;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the MapViewViewHolder callback, so button taps and gestures in the holder arrive through
 * the mapView* methods below. Several of those methods are also called directly with a null
 * holder, which they ignore.
 */
public class MapViewScreen extends BaseBookingScreen
        implements MapViewViewHolder.MapViewViewHolderCallback {

    /**
     * The arguments bundle is left empty. All of the screen's state comes from the cached booking
     * options loaded in initializeData and from the shared managers.
     */
    public static MapViewScreen newInstance() {
        Bundle args = new Bundle();
        MapViewScreen fragment = new MapViewScreen();
        fragment.setArguments(args);
        return fragment;
    }

    private RMDACMapFragment mapFragment;
    private MapViewViewHolder mapHolder;
    private TextView sessionType;
    private ViewGroup mapContainer;
    private SingleSummaryViewHolder singleSummaryView;
    private View selectServiceHeader;
    private LinearLayout contGroupView;

    /**
     * Starts as an invalid location, so startSearchTherapists returns early and
     * testNearbyLocationAlertDisplay shows the alert until reloadLocation or
     * massageLocationsUpdated stores a valid one. massageLocationsUpdated may later replace it
     * with the coordinates of the chosen client location.
     */
    private Location userLocation = LocationHelper.createInvalidLocation();
    /**
     * A non-null timer means provider polling is running. startSearchTherapists creates a timer
     * only when this is null, and stopSearchTherapists cancels it and sets it back to null, so at
     * most one timer is scheduled.
     */
    private Timer nearbyTimer;
    private BookingOptions bookingOptions;
    /**
     * booking blocks a second createBooking or verifyScheduledBooking while one is in flight.
     * searchingTherapists blocks overlapping nearby-provider requests when timer ticks arrive
     * faster than responses.
     */
    private boolean booking, searchingTherapists;
    /**
     * The list is cleared and refilled in place on every poll result, then handed to the map
     * fragment for pins and read by updateEstimatedTime to decide between the 0 and -1 estimates.
     */
    private final List<Provider> providersList = new ArrayList<>();
    /**
     * The last client location id this screen acted on, compared in massageLocationsUpdated. As a
     * long field it starts at 0, which differs from the -1 used for "no selection", so the first
     * comparison does not stop early in that case.
     */
    private long selectedLocationId;
    /**
     * Stays null until the first successful services reload, and updateServices skips a reload
     * while it is non-empty, no location is passed and no client location is selected.
     */
    private List<BookingService> serviceTypeList;
    /**
     * Set by updateServices when a displayed service reports TIME_NOT_AVAILABLE. While it is true,
     * mapViewConfirmBooking shows the unavailable dialog instead of validating the booking.
     */
    private boolean lockBookNow = false;
    /**
     * Kept in a field so that onResume registers the same instance with the chat side menu that
     * onPause later replaces with null.
     */
    private final SideMenuChatContextHelper.BookingOptionsChatPayloadGenerator chatPayloadGenerator = this::generateChatPayload;

    /**
     * Refreshes the transients first so that the chat side menu receives the current location,
     * address and payment token along with the active promo.
     */
    private BookingOptionsChatPayload generateChatPayload() {
        updateBookingOptionTransients();
        return new BookingOptionsChatPayload(bookingOptions, AccountManager.getSharedInstance().getActivePromoInfo());
    }

    /**
     * Polling starts in the idle state, so the first searchTherapists call is allowed to send a
     * request.
     */
    public MapViewScreen() {
        searchingTherapists = false;
    }

    @Override
    public  int getLayoutId() {
        return R.layout.screen_map_view;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        ScreenMapViewBinding binding = ScreenMapViewBinding.inflate(inflater, container, false);

        // Pads the root by the system bar insets at top and bottom while keeping its own left and
        // right padding. The insets are returned unconsumed so that child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            int topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
            int bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;

            v.setPadding(
                        v.getPaddingLeft(), topInset, // Preserve left and right padding
                        v.getPaddingRight(), bottomInset);
            return insets;
        });

        // Asks the system to dispatch insets again, so the listener runs even if insets were
        // delivered before it was set.
        ViewCompat.requestApplyInsets(binding.getRoot());

        // Bind views
        mapContainer = binding.mapViewContainer;
        // These references must be set here, because createView and updateServices use them and
        // both run after the binding is inflated.
        singleSummaryView = binding.singleSummaryView;
        selectServiceHeader = binding.selectServiceHeader;
        contGroupView = binding.contGroupView;
        sessionType = binding.sessionType;

        setupClickListeners(binding);

        return binding;
    }

    private void setupClickListeners(ScreenMapViewBinding binding) {
        binding.btnHome.setOnClickListener(v -> homeButtonClicked());
        binding.selectServiceHeader.setOnClickListener(v -> selectServiceHeaderClicked());
    }

    /**
     * bookingOptions must be non-null before createView runs, because createView calls
     * updateBookingOptionTransients and then reads the session type from it.
     */
    @Override
    public void initializeData(Bundle savedInstanceState) {
        // Load existing booking options
        bookingOptions = BookingOptions.getCachedBookingOptions(getContext());
    }

    /**
     * mapHolder is created in createView, so this relies on createView having run first. The order
     * refreshes the booking buttons and the address label, registers the chat payload source,
     * updates cost and promo, and finally calls reloadLocation. reloadLocation may move the map
     * and then starts the services reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapHolder.updateBookingButtonsContainer();
        updateAddressLabelUsingSelectedLocation();

        // Provide the booking options to the chat side menu
        SideMenuChatContextHelper.setOptionsGenerator(chatPayloadGenerator);

        mapHolder.updateCostAndPromoCode();

        reloadLocation();
    }

    /**
     * Runs the nearby-location alert check once the layout exists, so the alert can be shown
     * inside the map holder.
     */
    @Override
    protected void onResumeWithLayout() {
        super.onResumeWithLayout();
        testNearbyLocationAlertDisplay();
    }

    /**
     * With no saved client location but a valid user location, only the pin is recentered.
     * Otherwise massageLocationsUpdated may pick or confirm a client location first. Polling then
     * starts, and it returns early while userLocation is still invalid.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Refresh referral status
        ReferralHelper.evaluateReferrals();

        // Update the render of the favorites area
        mapHolder.updateFavoritesBanner();

        if (ZenLocationManager.getSharedInstance().getSelectedLocation() == null && LocationHelper.isLocationValid(userLocation)) {
            updateUserPin();
        } else {
            massageLocationsUpdated();
        }

        startSearchTherapists();
        mapHolder.updatePaymentMethod();
    }

    /**
     * Removing the payload source stops the chat side menu from asking this screen for options
     * while it is paused.
     */
    @Override
    public void onPause() {
        // Remove generator
        SideMenuChatContextHelper.setOptionsGenerator(null);
        super.onPause();
    }

    /**
     * Cancelling the timer here ends the five-second polling whenever the screen leaves the
     * foreground, and onStart starts it again.
     */
    @Override
    public void onStop() {
        stopSearchTherapists();
        super.onStop();
    }

    /**
     * Reloads the service catalogue for the current coordinates. On success it rebuilds either the
     * group tiles or the single summary and recomputes lockBookNow. A failure only records an
     * analytics event and leaves the UI as it was.
     */
    private void updateServices(Location location) {
        // The fragment's view may already be destroyed when this runs from a lifecycle call, and
        // without it the views below cannot be updated.
        if (getView() == null) {
            return;
        }

        // We'll always want our location from client location
        if (ZenLocationManager.getSharedInstance().getSelectedLocation() == null) {
            // Check if we have existing servicetypelist
            if (serviceTypeList != null && serviceTypeList.size() > 0 && location == null) {
                // Don't send any requests, and return the default list
                return;
            }
        }

        // Coordinates are taken from the selected client location first, then from the passed
        // location, and fall back to 0,0 when neither exists. For example, a selected client
        // location wins even when a city location is passed in.
        double latitude, longitude;
        if (ZenLocationManager.getSharedInstance().getSelectedLocation() != null) {
            ClientLocation cLoc = ZenLocationManager.getSharedInstance().getSelectedLocation();
            latitude = cLoc.getLatitude();
            longitude = cLoc.getLongitude();
        } else if (ZenLocationManager.getSharedInstance().getSelectedLocation() != null) {
            ClientLocation cLoc = ZenLocationManager.getSharedInstance().getSelectedLocation();
            latitude = cLoc.getLatitude();
            longitude = cLoc.getLongitude();
        } else if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        } else {
            // Well, we're in the middle of ocean
            latitude = longitude = 0;
        }

        // Refreshes the booking options and pushes them to the holder before the request, so the
        // screen shows the current location and payment while the reload is pending.
        updateBookingOptionTransients();
        mapHolder.updateObject(bookingOptions);

        ServicesManager.getSharedInstance().reloadServiceData(latitude, longitude, (success, message) -> {
            // The callback arrives asynchronously. If the view was torn down meanwhile, touching
            // the bound views would fail, so the result is dropped.
            if (getView() == null) {
                return;
            }

            if (!success) {
                LorladorAnalytics.getSharedInstance().trackNoServicesErrorScreenDisplayed("Retrieval error");
                return;
            }

            // This must run before the service options are read below, because it rewrites
            // orphaned type ids and trims the add-ons in place.
            updateCachedServices();

            // Reset before the recomputation so that a lock from an earlier catalogue does not
            // carry over.
            lockBookNow = false;
            // More than one other-service option means a group layout with one tile per option and
            // the single summary hidden. With zero or one option the primary option is shown in
            // the single summary and the tile row is hidden.
            if (bookingOptions.getOtherServiceOptions().size() > 1) {
                // Clears the tiles from an earlier reload so that repeated reloads do not stack
                // duplicate tiles.
                if (contGroupView.getChildCount() > 0) {
                    contGroupView.removeAllViews();
                }

                for (ServiceOptions options : bookingOptions.getOtherServiceOptions()) {
                    // These tiles are display only. Holding and selecting do nothing, and
                    // returning false from onHold reports the hold as not handled.
                    SessionItemViewHolder sessionItemViewHolder = new SessionItemViewHolder() {
                        @Override
                        protected boolean onHold(ServiceOptions serviceOptions) { return false; }
                        @Override
                        protected void onSelect(ServiceOptions serviceOptions) {}
                    };

                    sessionItemViewHolder.createAndHoldView(getContext());
                    sessionItemViewHolder.updateObject(options);

                    // Each tile takes its width from the main_basket_height dimension and fills
                    // the row's height.
                    contGroupView.addView(sessionItemViewHolder.getView(),
                        new ViewGroup.LayoutParams(
                                getResources().getDimensionPixelOffset(R.dimen.main_basket_height),
                                ViewGroup.LayoutParams.MATCH_PARENT));

                    // Once any tile is TIME_NOT_AVAILABLE the lock stays on. For example, tiles
                    // that are available, unavailable and then available leave lockBookNow true.
                    if (!lockBookNow) {
                        lockBookNow = options.getType().getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE;
                    }
                }

                singleSummaryView.setVisibility(View.GONE);
            } else {
                ServiceOptions singleOption = bookingOptions.getServiceOptions();
                singleSummaryView.updateObject(singleOption);
                contGroupView.setVisibility(View.GONE);
                lockBookNow = singleOption.getType().getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE;
            }

            // The holder is updated with the final lock state and the cleaned options together,
            // after all tiles are built.
            mapHolder.updateLockIconVisibility(lockBookNow);
            mapHolder.updateObject(bookingOptions);
        });
    }

    /**
     * Caches the freshly loaded service types and then repairs the booking options against them.
     * The two cleaning steps read serviceTypeList and the cached service info, so both must follow
     * the assignment.
     */
    private void updateCachedServices() {
        serviceTypeList = ServicesManager.getSharedInstance().getCachedServiceTypesList();
        cleanOrphanedServices();
        cleanOrphanedAddons();
    }

    /**
     * Any option whose type id is no longer in the catalogue (getTypeIdx returns a negative index)
     * is moved to the first catalogue entry. For example, with catalogue ids [4, 9], an option on
     * type 7 becomes type 4. An empty catalogue leaves every option unchanged.
     */
    private void cleanOrphanedServices() {
        BookingService orphanParent = null;
        if (serviceTypeList.size() > 0) {
            orphanParent = serviceTypeList.get(0);
        }

        if (orphanParent == null) {
            return;
        }

        // The primary option and the other options are combined so that both single and group
        // sessions are repaired in one pass.
        List<ServiceOptions> optionsList = new ArrayList<>();
        optionsList.add(bookingOptions.getServiceOptions());
        optionsList.addAll(bookingOptions.getOtherServiceOptions());

        for (ServiceOptions options : optionsList) {
            // Check if service options is an orphan
            if (options.getTypeIdx(serviceTypeList) < 0) {
                options.setTypeId(orphanParent.getId());
            }
        }
    }

    /**
     * Keeps only the add-ons whose type is present and still available, then truncates them to the
     * server's maximum. For example, with four available add-ons and a maximum of 2, only the
     * first two in their original order are kept.
     */
    private void cleanOrphanedAddons() {
        int maxAddons = ServicesManager.getSharedInstance().getCachedServiceInfo().getMaxAddons();

        List<ServiceOptions> optionsList = new ArrayList<>();
        optionsList.add(bookingOptions.getServiceOptions());
        optionsList.addAll(bookingOptions.getOtherServiceOptions());

        for (ServiceOptions options : optionsList) {
            List<AddOnTypeOptions> availableAddOns = new ArrayList<>();
            for (AddOnTypeOptions addOn : options.getAddOns()) {
                // If the addon type is not available anymore, remove
                if (addOn.getType() != null) {
                    if (addOn.getType().isAvailable()) {
                        availableAddOns.add(addOn);
                    }
                }
            }

            if (availableAddOns.size() > maxAddons) {
                // subList returns a view of the first maxAddons entries of the freshly built list,
                // and that view is what setAddOns receives.
                availableAddOns = availableAddOns.subList(0, maxAddons);
            }

            // The option's current type id is passed with the add-ons, so after
            // cleanOrphanedServices this is any replacement type id.
            options.setAddOns(options.getTypeId(), availableAddOns);
        }
    }

    /**
     * Routes to another screen based on shared booking state, checked in priority order. The order
     * is an active live consult, an authentication failure, a group appointment, a single
     * appointment, a pending group booking and then a pending single booking. When none of these
     * applies the screen stays as it is.
     */
    @Override
    protected void clientStateUpdated() {
        if (getView() == null) {
            return;
        }

        // Any consult state other than free takes precedence over every booking state.
        if (LiveConsultsManager.getSharedInstance().getState() != ConsultState.STATE_FREE) {
            StateHelper.showConsultationScreen(this);
            return;
        }

        BookingManager oManager = BookingManager.getSharedInstance();
        // The dialog cannot be cancelled, so the only way out is its button. That button logs the
        // user out, opens onboarding and finishes the current activity.
        if (oManager.isAuthenticationFailure()) {
            // Show alert and log the user out
            LorladorErrorDialog.createBasicErrorMessage(getString(R.string.app_name), "Session expired, please log in again")
                    .setCanCancel(false)
                    .setListener(new LorladorAlertDialog.Listener() {
                        @Override
                        public void onClick(int button, String message) {
                            AccountManager.getSharedInstance().logoutUser();

                            // Redirect to OOBE with booking
                            OOBEActivity.launch(getAppActivity());
                            getAppActivity().finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).showSafe(getChildFragmentManager(), "auth_alert_dialog");
        } else if (oManager.getGroupAppointment() != null) {
            // First try and find active appointment and display
            hideActivityIndicator();

            // An active group appointment shows the screen of its active item. If no item is
            // active, or the group is not active, the booking manager is restarted and no screen
            // is shown from here.
            GroupAppointment appointment = oManager.getGroupAppointment();
            if (appointment.getStatus() == GroupAppointment.State.Active) {
                if (!StateHelper.findActiveAppointmentAndShowScreen(this, appointment.getGroupItemList())) {
                    // Group request finished but no active appointments
                    BookingManager.getSharedInstance().restart();
                }
            } else {
                // Group request finished but no active appointments
                BookingManager.getSharedInstance().restart();
            }
        } else if (oManager.getSingleAppointment() != null) {
            // Appointment started, ended, or came in
            hideActivityIndicator();

            Appointment a = oManager.getSingleAppointment();
            // Every listed in-progress or rating status opens the appointment screen and Finished
            // restarts the manager. Any status not listed falls out of the switch with no action.
            switch (a.getStatus()) {
                case Waiting:
                case Arrived:
                case ClientAborted:
                case ProviderAborted:
                case Started:
                case Paused:
                case Rating:
                    StateHelper.showAppointmentScreen(this, a);
                    break;
                case Finished:
                    BookingManager.getSharedInstance().restart();
                    break;
            }
        } else if (oManager.getGroupBooking() != null) {
            // Group bookings are pending
            hideActivityIndicator();
            // A pending booking shows the locating screen, group first, matching the priority used
            // after createBooking succeeds.
            StateHelper.showLocatingGroupTherapistScreen(this);
        } else if (oManager.getSingleBooking() != null) {
            // Single booking is pending
            hideActivityIndicator();
            StateHelper.showLocatingTherapistScreen(this);
        }
    }

    /**
     * Builds the map holder and attaches the map fragment. The fragment is looked up by its tag
     * first, so after a recreation the existing fragment is reused and the initial centering and
     * prepareView are not run again.
     */
    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        // Create map holder with history
        updateBookingOptionTransients();
        mapHolder = new MapViewViewHolder(this);
        mapHolder.createAndHoldView(getActivity());
        mapHolder.updateObject(bookingOptions);

        mapContainer.addView(mapHolder.getView());

        // The tag matches the one used in the transaction below, which is what lets a restored
        // fragment be found.
        mapFragment = (RMDACMapFragment) getChildFragmentManager().findFragmentByTag("map_fragment");
        if (mapFragment == null) {
            mapFragment = new RMDACMapFragment();

            // Center on the last known location, if any
            Location location = LocationManager.getSharedInstance().getLastKnownLocation();
            // Centering is requested before the fragment is committed, using the last known device
            // location when there is one.
            if (location != null) {
                mapFragment.centerMapOnLocation(location, 3000.0f, false);
            }

            // The map is placed inside a container that belongs to the holder's view, so the
            // holder must have been added to mapContainer first.
            getChildFragmentManager().beginTransaction()
                    .replace(mapHolder.getMapContainerId(), mapFragment, "map_fragment")
                    .commit();

            mapHolder.prepareView();
        }

        // The label shows the session type's enum constant name as is.
        sessionType.setText(bookingOptions.getSessionType().name());

        // Add any listeners as required
        singleSummaryView.setListener(holder -> {});

        // A top-to-bottom fling on the header leaves the screen the same way the back button does.
        OnFlingGestureListener onFlingGestureListener = new OnFlingGestureListener() {
            @Override
            public void onTopToBottom() {
                getAppActivity().onBackPressed();
            }
        };

        // The header reports the inverse of the gesture listener's result as its own touch result.
        selectServiceHeader.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !onFlingGestureListener.onTouch(v, event);
            }
        });
    }

    /**
     * Uses the selected city, when present, as the new user location, and then reloads services
     * for that location. With no city, null is passed, which lets updateServices skip the request
     * when services are already cached and no client location is selected.
     */
    private void reloadLocation() {
        SelectedCity selection = ZenLocationManager.getSharedInstance().getSelectedCity();
        Location loc = null;
        if (selection != null) {
            loc = selection.asLocation();
            newValidLocationReceived(loc);
        }
        updateServices(loc);
    }

    /**
     * Centers on userLocation and then refits the view. The best-fit call comes second so that it
     * can override the plain centering.
     */
    private void updateUserPin() {
        mapFragment.centerMapOnLocation(userLocation, 3000.0f, false);
        mapFragment.centerMapWithBestFit();
    }

    /**
     * Shows the location alert when there is no valid location, no cached client locations, or no
     * selection (-1) and no cached location near the user. Otherwise the alert is hidden.
     */
    private void testNearbyLocationAlertDisplay() {
        // Ensure we have valid location
        if (!LocationHelper.isLocationValid(userLocation)) {
            displayLocationAlert();
            return;
        }
        // Test for zen location availability
        selectedLocationId = ZenLocationManager.getSharedInstance().getSelectedLocationId();
        if (ZenLocationManager.getSharedInstance().getCachedLocations().size() <= 0) {
            displayLocationAlert();
        } else if (selectedLocationId == -1 && ZenLocationManager.getSharedInstance().getFirstNearLocation(userLocation.getLatitude(), userLocation.getLongitude()) == null) {
            displayLocationAlert();
        } else {
            hideLocationAlert();
        }
    }

    private void displayLocationAlert() {
        mapHolder.showAlertDialog(true, true);
    }

    private void hideLocationAlert() {
        mapHolder.showAlertDialog(false, true);
    }

    /**
     * Leaves the screen with the slide-to-bottom animation. The dialog handlers below reuse this
     * method with a null holder.
     */
    @Override
    public void mapViewDidSwipeDown(MapViewViewHolder holder) {
        getAppActivity().onBackPressed();
        getAppActivity().overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

    @Override
    public void mapViewDidUpdateOptions(MapViewViewHolder holder) {

    }

    /**
     * Returns whether the holder may proceed with the booking. A locked screen shows the
     * unavailable dialog and returns false, with group wording when the session type is Group.
     * Otherwise the result comes from evaluateBookingOptions, which shows its own error dialog on
     * failure.
     */
    @Override
    public boolean mapViewConfirmBooking(MapViewViewHolder holder) {
        if (lockBookNow) {
            String title = getString(R.string.str_unavailable_single_service);
            String description = getString(R.string.str_unavailable_single_service_msg);

            if (bookingOptions.getSessionType() == SessionType.Group) {
                title = getString(R.string.str_unavailable_group_service);
                description = getString(R.string.str_unavailable_group_service_msg);
            }

            ServiceUnavailableOnDemandDialog.newInstance(
                    new ServiceUnavailableOnDemandDialog.Listener() {
                        @Override
                        public void onChangeServices() {
                            // Changing services goes back to the previous screen without the slide
                            // animation used by mapViewDidSwipeDown.
                            getAppActivity().onBackPressed();
                        }

                        @Override
                        public void onConfirmWithScheduledBooking() {
                            // Falls back to a scheduled booking, which runs the same verification
                            // path as the book-later button.
                            mapViewBookLaterClicked(null);
                        }
                    },
                    title, description).showSafe(getChildFragmentManager(), null);

            return false;
        }

        return evaluateBookingOptions();
    }

    @Override
    public void mapViewToggleBookingDetails(MapViewViewHolder holder, boolean expand) {

    }

    @Override
    public void mapViewShowGroupPrimaryPromoDialog(MapViewViewHolder holder, Runnable onClick) {
        MainScreenUIBuilder.displayGroupPrimaryPromoDialog(this, onClick);
    }

    @Override
    public void mapViewBookLaterClicked(MapViewViewHolder holder) {
        // Scheduling starts with a server check of the proposed booking rather than opening the
        // scheduling screen directly.
        verifyScheduledBooking();
    }

    @Override
    public void mapViewBookNowClicked(MapViewViewHolder holder) {
        createBooking();
    }

    @Override
    public void mapViewSavedLocationButtonClicked(MapViewViewHolder holder) {
        // The saved-location button and the location button open the same client-location picker
        // with the same source label.
        ClientLocationActivity.launch(getAppActivity(), "service_screen");
    }

    @Override
    public void mapViewEnterNewLocationClicked(MapViewViewHolder holder) {
        ClientLocationActivity.launchAdd(getAppActivity());
    }

    @Override
    public void mapViewLocationButtonClicked(MapViewViewHolder holder, View v) {
        ClientLocationActivity.launch(getAppActivity(), "service_screen");
    }

    @Override
    public void mapViewPromosButtonClicked(MapViewViewHolder holder, View v) {
        // The pathway is recorded before the promo activity is started, so the promo screen is
        // attributed to this flow.
        PathwayHelper.set(PromoScreen.class, "Book a Massage");
        startActivity(PromoActivity.getLaunchIntent(getActivity(), null));
    }

    @Override
    public void mapViewPaymentButtonClicked(MapViewViewHolder holder, View v) {
        startActivity(PaymentsActivity.getLaunchIntent(getActivity()));
    }

    /**
     * Acts only when the coordinates differ exactly from the stored ones, so an equal location
     * causes no recentering or geocoding. After storing it, the map is recentered and
     * massageLocationsUpdated may swap userLocation for a client location. When no client location
     * is selected, the address is cleared and then filled from a reverse geocode.
     */
    private void newValidLocationReceived(Location location) {
        // Check if location has really updated
        if (userLocation.getLatitude() != location.getLatitude()
                || userLocation.getLongitude() != location.getLongitude()) {
            userLocation = location;
        } else {
            // Don't need to do anything
            return;
        }

        mapFragment.centerMapOnLocation(new LatLng(location.getLatitude(), location.getLongitude()), 3000.0f, false);

        // Update the location list based on the last provided location
        massageLocationsUpdated();

        // Update the address display using location
        if (ZenLocationManager.getSharedInstance().getSelectedLocation() == null) {
            // The address fields are cleared first, so no stale address shows while the geocode is
            // pending, and again if it returns no data.
            mapHolder.updateLocationFieldsUsingAddress(null);
            ZenLocationManager.getSharedInstance().loadGeoLocation(userLocation.getLatitude(), userLocation.getLongitude(),
                (locationData, message) -> {
                    if (getView() == null) {
                        return;
                    }

                    if (locationData != null) {
                        mapHolder.updateLocationFieldsUsingAddress(locationData.getAddress());
                    }
                });
        }
    }

    /**
     * A last check before booking now. If the holder's current total marks on-demand as disabled,
     * the unavailable dialog is shown with the server's reason and no request is sent. A null
     * total skips the check. Otherwise the booking goes ahead with the account's active promo.
     */
    private void createBooking() {
        if (mapHolder.getCurrentBookingTotal() != null) {
            // Double check if it's not available on demand
            if (mapHolder.getCurrentBookingTotal().getOnDemand().getDisabled()) {
                if (bookingOptions.getSessionType() == SessionType.Group) {
                    showMultipleBookingsNotAvailableDialog(mapHolder.getCurrentBookingTotal().getOnDemand().getReason());
                } else {
                    showBookingNotAvailableDialog(mapHolder.getCurrentBookingTotal().getOnDemand().getReason());
                }

                return;
            }
        }

        createBooking(AccountManager.getSharedInstance().getActivePromoInfo());
    }

    /**
     * A Single session yields the primary option's profile id. Any other session type yields one
     * id per other-service option, in order, with duplicates kept.
     */
    private List<Long> getBookingProfileIds() {
        List<Long> returnList = new ArrayList<>();
        if (bookingOptions.getSessionType() == SessionType.Single) {
            returnList.add(bookingOptions.getServiceOptions().getBookingProfile().getId());
        } else {
            for (ServiceOptions options : bookingOptions.getOtherServiceOptions()) {
                returnList.add(options.getBookingProfile().getId());
            }
        }
        return returnList;
    }

    /**
     * Validates the options, refuses to start while another booking or verification is in flight,
     * and then sends the request. Both callbacks clear the flag before the view check, so a
     * destroyed view cannot leave booking stuck at true.
     */
    private void createBooking(PromoInfo promoInfo) {
        if (!evaluateBookingOptions()) {
            return;
        }

        // Kill other process
        if (booking) {
            return;
        }

        booking = true;
        showActivityIndicator();

        BookingManager.CreateBookingCallback callback = new BookingManager.CreateBookingCallback() {
            @Override
            public void onSuccess() {
                booking = false;
                if (getView() == null) {
                    return;
                }

                hideActivityIndicator();

                // A pending group booking is checked first. With neither booking present, the
                // indicator is hidden and the screen stays as it is.
                if (BookingManager.getSharedInstance().getGroupBooking() != null) {
                    StateHelper.showLocatingGroupTherapistScreen(MapViewScreen.this);
                } else if (BookingManager.getSharedInstance().getSingleBooking() != null) {
                    StateHelper.showLocatingTherapistScreen(MapViewScreen.this);
                }
            }

            @Override
            public void onError(ResponseError error) {
                booking = false;
                if (getView() == null) {
                    return;
                }

                hideActivityIndicator();

                // The branches are tried in order and the first match wins. Message tests use
                // lowercase substrings and the others compare codes. An empty message shows
                // nothing at all, even when the code would have matched a later branch.
                String errCode = error.getCode();
                String errMsg = error.getMessage();
                String errDetails = error.getDetails();
                if (TextUtils.isEmpty(errMsg)) {
                    // Bail!
                } else if (errMsg.toLowerCase().contains("current location is not supported")) {
                    LocationNotSupportedDialogScreen.newInstance()
                            .showSafe(getChildFragmentManager(), "location_not_supported_view");
                } else if (errMsg.toLowerCase().contains("there was a problem with payment")) {
                    MainScreenUIBuilder.displayPayment2ErrorDialog(MapViewScreen.this);
                } else if (Objects.equals("BOOKING_FACEBOOK_LINK", error.getCode())) {
                    // After linking the account, the retry goes through createBooking() again, so
                    // the on-demand check and the active promo are applied afresh.
                    showForceFacebookError(() -> createBooking());
                } else if (errMsg.toLowerCase().contains("promotion code has expired")) {
                    // Clear current promotion code and prompt for creation
                    AccountManager.getSharedInstance().clearActivePromo();
                    // The cleared promo is reflected in the displayed cost before the server's
                    // details are shown.
                    updateCostAndPromoCode();

                    LorladorErrorDialog.createBasicErrorMessage(null, errDetails)
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if (errMsg.toLowerCase().contains("promotion code cannot be used at this time")) {
                    // Allow booking without promotion code
                    new LorladorAlertDialog()
                            .setMessage(errDetails)
                            .setNegativeButton("CANCEL")
                            .setPositiveButton("CONTINUE")
                            .setListener(new LorladorAlertDialog.Listener() {
                                @Override
                                public void onClick(int button, String message) {
                                    if (button == DialogInterface.BUTTON_POSITIVE) {
                                        // Only the positive button retries, and it passes a null
                                        // promo so the booking is sent without one.
                                        createBooking(null);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if (errCode.contains("REQUEST_NEEDS_SCREENING")) {
                    startScreeningRequest();
                } else if (errMsg.toLowerCase().contains("spa closed")) {
                    SpaClosedDialogScreen.newInstance(errDetails)
                            .showSafe(getChildFragmentManager(), "spa_closed_view");
                } else if ("DISABLED_BIN".equalsIgnoreCase(errCode)) {
                    LorladorErrorDialog.createBasicErrorMessage("Unsupported Bank ", errMsg)
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if ("PENDING_BALANCE_FROM_OTHER_ACCOUNT".equalsIgnoreCase(errCode)) {
                    // The dialog is opened with the current payment token. Picking a method makes
                    // it the default and rebooks, and adding a method opens the payments screen
                    // instead.
                    PaymentOutstandingDialog.newInstance(bookingOptions.getPaymentMethodToken(), errDetails)
                            .paymentSelectListener(new PaymentErrorBaseDialog.SelectListener() {
                                @Override
                                public void onSelect(String paymentToken) {
                                    updatePaymentAndRebook(paymentToken, () -> createBooking());
                                }

                                @Override
                                public void onAdd() {
                                    PaymentsActivity.launch(getAppActivity(), true);
                                }
                            })
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if (errCode.contains("BOOKING_PERSONAL_INFO_REQUIRED")) {
                    // Show dialog and allow user to add ID
                    MedicalIdRequiredDialog.newInstance(getBookingProfileIds())
                            .showSafe(getChildFragmentManager(), "id_dialog");
                } else {
                    LorladorErrorDialog.createBasicErrorMessage("Book on Demand", errMsg)
                            .showSafe(getChildFragmentManager(), "error_dialog");
                }
            }
        };

        // The request is built from the current bookingOptions, which evaluateBookingOptions has
        // just refreshed.
        BookingManager.getSharedInstance()
                .createBooking(bookingOptions.createBookingInfo(), promoInfo, true, callback);
    }
    /**
     * Tolerates a missing holder and refreshes the transients so the holder recomputes cost from
     * the current options.
     */
    private void updateCostAndPromoCode() {
        updateBookingOptionTransients();
        if (mapHolder != null) {
            mapHolder.updateCostAndPromoCode();
        }
    }

    /**
     * An empty reason falls back to a stock sentence. For example, an empty reason gives "Oops,
     * this service is not available now. But you can still book for later.", while a server reason
     * replaces the first sentence.
     */
    private void showBookingNotAvailableDialog(String errorMessage) {
        String message = String.format("%s But you can still book for later.",
            TextUtils.isEmpty(errorMessage) ? "Oops, this service is not available now." : errorMessage);

        ServiceUnavailableOnDemandDialog.newInstance(
                new ServiceUnavailableOnDemandDialog.Listener() {
                    @Override
                    public void onChangeServices() {
                        mapViewDidSwipeDown(null);
                    }

                    @Override
                    public void onConfirmWithScheduledBooking() {
                        mapViewBookLaterClicked(null);
                    }
                },
                "SERVICE IS NOT AVAILABLE ON DEMAND", message).showSafe(getChildFragmentManager(), "ServiceUnavailableOnDemandDialog");
    }

    /**
     * Same as the single-service dialog but with group wording, used when the session type is
     * Group.
     */
    private void showMultipleBookingsNotAvailableDialog(String errorMessage) {
        String message = String.format("%s But you can still book for later.",
            TextUtils.isEmpty(errorMessage) ? "Oops, some of the services in this booking are not available now." : errorMessage);

        ServiceUnavailableOnDemandDialog.newInstance(new ServiceUnavailableOnDemandDialog.Listener() {
            @Override
            public void onChangeServices() {
                mapViewDidSwipeDown(null);
            }

            @Override
            public void onConfirmWithScheduledBooking() {
                mapViewBookLaterClicked(null);
            }
        },
                "SOME SERVICES ARE NOT AVAILABLE ON DEMAND", message).showSafe(getChildFragmentManager(), "ServiceUnavailableOnDemandDialog");
    }

    /**
     * Picks the client location the map should use. If the selected id is unchanged, only the
     * address label is refreshed. Otherwise, with a valid user location and cached locations, it
     * uses the selected location or else the nearest one. The nearest one becomes the selection,
     * and the pin then moves to the chosen location.
     */
    private void massageLocationsUpdated() {
        // Step 0: If our selected location is the same, don't do anything
        if (selectedLocationId == ZenLocationManager.getSharedInstance().getSelectedLocationId()) {
            // Ensure we update the address
            if (ZenLocationManager.getSharedInstance().getSelectedLocationId() != -1) {
                updateAddressLabelUsingSelectedLocation();
            }
            return;
        }

        // Step 1: Can we determine location?
        if (!LocationHelper.isLocationValid(userLocation)) {
            return;
        }

        // Step 2: Do we have cached zen locations?
        selectedLocationId = ZenLocationManager.getSharedInstance().getSelectedLocationId();
        if (ZenLocationManager.getSharedInstance().getCachedLocations().size() <= 0) {
            return;
        }

        // Step 3: Do we have a saved location?
        ClientLocation cLoc;
        // Ids from -1 downwards mean nothing is selected.
        if (selectedLocationId > -1) {
            cLoc = ZenLocationManager.getSharedInstance().getSelectedLocation();
        } else {
            cLoc = null;
        }

        if (cLoc == null) {
            // Nope, but pick the nearest location within range, if any. Otherwise, bail out because invalid location
            cLoc = ZenLocationManager.getSharedInstance().getFirstNearLocation(userLocation.getLatitude(), userLocation.getLongitude());
            if (cLoc == null) {
                return;
            }

            // Let's pick this as the default location
            ZenLocationManager.getSharedInstance().setSelectedLocation(cLoc);
        }

        // Reset the location
        userLocation = LocationHelper.createLocation(cLoc.getLatitude(), cLoc.getLongitude());
        updateUserPin();
    }

    private void updateAddressLabelUsingSelectedLocation() {
        ClientLocation location = ZenLocationManager.getSharedInstance().getSelectedLocation();
        if (location != null) {
            mapHolder.updateLocationFields(location);
        }
    }

    /**
     * Refreshes the options and then checks them in order, showing a dialog for the first one that
     * fails. For example, with no client location selected the id is -1, the location error dialog
     * is shown, and the payment token is not checked.
     */
    private boolean evaluateBookingOptions() {
        updateBookingOptionTransients();

        // Check for valid location
        if (bookingOptions.getMassageLocationId() <= 0) {
            MainScreenUIBuilder.displayLocationErrorDialog(this);
            return false;
        } else if (TextUtils.isEmpty(bookingOptions.getPaymentMethodToken())) {
            MainScreenUIBuilder.displayPaymentErrorDialog(this);
            return false;
        }

        return true;
    }

    /**
     * Refreshes the derived booking fields from shared state; call it before reading
     * bookingOptions. The selected location supplies the location id, with -1 when none is
     * selected, and its address. The coordinates are then overwritten by the last known device
     * location whenever one exists. The payment token becomes null when there is no default
     * method, and evaluateBookingOptions rejects that.
     */
    private void updateBookingOptionTransients() {
        // Great, update the booking info stuff based on our referenced zen location id
        ClientLocation cLoc = ZenLocationManager.getSharedInstance().getSelectedLocation();
        if (cLoc != null) {
            bookingOptions.setLatitude(cLoc.getLatitude());
            bookingOptions.setLongitude(cLoc.getLongitude());
            bookingOptions.setMassageLocationId(cLoc.getLocationId());
            // The address is only written when a location is selected, so with no selection the
            // last address stays in the options.
            bookingOptions.setAddress(cLoc.getAddress());
        } else {
            // Set as invalid
            bookingOptions.setLatitude(0);
            bookingOptions.setLongitude(0);
            bookingOptions.setMassageLocationId(-1);
        }

        // Check for fixed location
        Location location = LocationManager.getSharedInstance().getLastKnownLocation();
        if (location != null) {
            bookingOptions.setLatitude(location.getLatitude());
            bookingOptions.setLongitude(location.getLongitude());
        }

        // Lastly update payment method token, if there is one. But if there isn't, set to null
        PaymentMethod defaultPaymentMethod = PaymentManager.getSharedInstance().getDefaultPaymentMethod();
        bookingOptions.setPaymentMethodToken(defaultPaymentMethod != null ? defaultPaymentMethod.getToken() : null);
    }

    /**
     * Book-later entry that uses the account's active promo. The error handlers retry through it,
     * so a retry reads the promo again.
     */
    private void verifyScheduledBooking() {
        verifyScheduledBooking(AccountManager.getSharedInstance().getActivePromoInfo());
    }

    /**
     * Uses the same guard order and flag handling as createBooking(PromoInfo), but sends a
     * schedule verification with a favorites-first search. The server's answer decides whether a
     * fee or favorites dialog appears before the scheduling screen.
     */
    private void verifyScheduledBooking(PromoInfo promoInfo) {
        if (!evaluateBookingOptions()) {
            return;
        }

        // Kill other process
        if (booking) {
            return;
        }

        booking = true;
        showActivityIndicator();

        ScheduleManager.VerifyBookingScheduleCallback callback = new ScheduleManager.VerifyBookingScheduleCallback() {
            @Override
            public void onSuccess(NewScheduleInfo newScheduleInfo) {
                booking = false;
                if (getView() == null) {
                    return;
                }

                hideActivityIndicator();
                // The booking details panel is collapsed before any dialog or screen is opened.
                mapHolder.setBookingDetailsVisible(false, true);

                //Validate booking fee condition and show dialog or just go to App
                double bookingFeeValue = countBookingFee(newScheduleInfo.getScheduleDetail().getItems());
                if (bookingFeeValue > 0.f) {
                    String message;
                    if (newScheduleInfo.getScheduleDetail().getItems().size() > 1) {
                        message = "You will be charged an additional <font color='#77778a'><b>"
                                + CurrencyUtils.formatPrice(bookingFeeValue) + " booking fee.</b></font>";
                    } else {
                        message = "You will be charged a <font color='#77778a'><b>"
                                + CurrencyUtils.formatPrice(bookingFeeValue) + " booking fee.</b></font>";
                    }

                    ScheduledBookingDialog.newInstance(new ScheduledBookingDialog.Listener() {
                                @Override
                                public void onConfirm() {
                                    ScheduledBookingActivity.launch(getAppActivity(), newScheduleInfo);
                                }

                                @Override
                                public void onCancel() { }
                            },
                            newScheduleInfo.isFavoritesOnlyDisabled(), "Advanced Booking Fee", message,
                            newScheduleInfo.getBookingInfo().getServiceInfo(), newScheduleInfo.getBookingInfo().getOtherServiceInfos(),
                            newScheduleInfo.getScheduleDetail().getItems(), newScheduleInfo.getScheduleDetail().getBookingFeeThresholdInMinutes())
                            .showSafe(getChildFragmentManager(), "Lorlador Scheduled Booking Fee Dialog");
                } else if ((bookingFeeValue == 0.f) && (newScheduleInfo.isFavoritesOnlyDisabled())) {
                    ScheduledBookingDialog.newInstance(new ScheduledBookingDialog.Listener() {
                                @Override
                                public void onConfirm() {
                                    ScheduledBookingActivity.launch(getAppActivity(), newScheduleInfo);
                                }

                                @Override
                                public void onCancel() { }
                            },
                            newScheduleInfo.isFavoritesOnlyDisabled(), "Favorites on Advanced Booking", "",
                            newScheduleInfo.getBookingInfo().getServiceInfo(), newScheduleInfo.getBookingInfo().getOtherServiceInfos(),
                            newScheduleInfo.getScheduleDetail().getItems(), newScheduleInfo.getScheduleDetail().getBookingFeeThresholdInMinutes())
                            .showSafe(getChildFragmentManager(), "Lorlador Scheduled Booking Fee Dialog");
                } else {
                    ScheduledBookingActivity.launch(getAppActivity(), newScheduleInfo);
                }
            }

            @Override
            public void onError(ResponseError error) {
                booking = false;
                if (getView() == null) {
                    return;
                }

                hideActivityIndicator();

                // The branches are tried in order and the first match wins. Unlike createBooking,
                // this set also handles the two pre-order codes.
                String errCode = error.getCode();
                String errMsg = error.getMessage();
                String errDetails = error.getDetails();
                if (errMsg == null) {
                    LorladorErrorDialog.createBasicErrorMessage("Book Later", errMsg)
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if (errMsg.toLowerCase().contains("current location is not supported")) {
                    LocationNotSupportedDialogScreen.newInstance()
                            .showSafe(getChildFragmentManager(), "location_not_supported_view");
                } else if (errMsg.toLowerCase().contains("there was a problem with payment")) {
                    MainScreenUIBuilder.displayPayment2ErrorDialog(MapViewScreen.this);
                } else if (Objects.equals("BOOKING_FACEBOOK_LINK", error.getCode())) {
                    // After linking the account, the retry goes through the no-argument overload,
                    // so the active promo is read again.
                    showForceFacebookError(() -> verifyScheduledBooking());
                } else if (errMsg.toLowerCase().contains("promotion code has expired")) {
                    // Clear current promotion code and prompt for creation
                    AccountManager.getSharedInstance().clearActivePromo();
                    mapHolder.updateCostAndPromoCode();

                    LorladorErrorDialog.createBasicErrorMessage(null, errDetails)
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if (errMsg.toLowerCase().contains("promotion code cannot be used at this time")) {
                    // Allow booking without promotion code
                    new LorladorAlertDialog()
                            .setMessage(errDetails)
                            .setNegativeButton("CANCEL")
                            .setPositiveButton("CONTINUE")
                            .setListener(new LorladorAlertDialog.Listener() {
                                @Override
                                public void onClick(int button, String message) {
                                    if (button == DialogInterface.BUTTON_POSITIVE) {
                                        // Only the positive button retries, and it passes a null
                                        // promo so the schedule is verified without one.
                                        verifyScheduledBooking(null);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if (errMsg.toLowerCase().contains("spa closed")) {
                    SpaClosedDialogScreen.newInstance(errDetails)
                            .showSafe(getChildFragmentManager(), "spa_closed_view");
                } else if ("DISABLED_BIN".equalsIgnoreCase(errCode)) {
                    LorladorErrorDialog.createBasicErrorMessage("Unsupported Bank ", errMsg)
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if ("PENDING_BALANCE_FROM_OTHER_ACCOUNT".equalsIgnoreCase(errCode)) {
                    PaymentOutstandingDialog.newInstance(bookingOptions.getPaymentMethodToken(), errDetails)
                            .paymentSelectListener(new PaymentErrorBaseDialog.SelectListener() {
                                @Override
                                public void onSelect(String paymentToken) {
                                    updatePaymentAndRebook(paymentToken, () -> verifyScheduledBooking());
                                }

                                @Override
                                public void onAdd() {
                                    PaymentsActivity.launch(getAppActivity(), true);
                                }
                            })
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if (errCode.contains("REQUEST_NEEDS_SCREENING")) {
                    startScreeningRequest();
                }
                else if ("BOOKING_PRE_ORDER_NOT_AVAILABLE".equals(errCode)){
                    // For the two pre-order codes, the server message is shown in a bottom dialog,
                    // and tapping OK leaves the screen with the slide animation.
                    LorladorBottomDialog zendialog = new LorladorBottomDialog();
                    zendialog.setTitle("Not Yet Available")
                            .setMessage(errMsg)
                            .setPositiveButton("OK")
                            .setListener(new LorladorBottomDialog.Listener() {
                                @Override
                                public void onClick(int button) {
                                    if (button == DialogInterface.BUTTON_POSITIVE) {
                                        mapViewDidSwipeDown(null);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .showSafe(getChildFragmentManager(), "error_dialog");
                }
                else if ("BOOKING_PRE_ORDER_OUT_OF_STOCK".equals(errCode)){
                    LorladorBottomDialog zendialog = new LorladorBottomDialog();
                    zendialog.setTitle("We Are Out Of Stock")
                            .setMessage(errMsg)
                            .setPositiveButton("OK")
                            .setListener(new LorladorBottomDialog.Listener() {
                                @Override
                                public void onClick(int button) {
                                    if (button == DialogInterface.BUTTON_POSITIVE) {
                                        mapViewDidSwipeDown(null);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .showSafe(getChildFragmentManager(), "error_dialog");
                }
                else if (errCode.contains("BOOKING_PERSONAL_INFO_REQUIRED")) {
                    // Show dialog and allow user to add ID
                    MedicalIdRequiredDialog.newInstance(getBookingProfileIds())
                            .showSafe(getChildFragmentManager(), "id_dialog");
                } else {
                    LorladorErrorDialog.createBasicErrorMessage("Book Later", errMsg)
                            .showSafe(getChildFragmentManager(), "error_dialog");
                }
            }
        };

        // The favorites-first search info is attached to the booking info before verification.
        ScheduleManager.getSharedInstance()
                .verifyBookingSchedule(bookingOptions.createBookingInfo().searchInfo(BookingSearchInfo.asFavoritesFirst()),
                        promoInfo,
                        callback);
    }

    /**
     * Needs a valid userLocation, otherwise nothing happens. It checks eligible promos, reports
     * the screen with its search parameters, clears the old pins and then starts polling if no
     * timer exists. Each call after the first while polling still repeats the promo check, the
     * tracking and the reset.
     */
    private void startSearchTherapists() {
        if (!LocationHelper.isLocationValid(userLocation)) {
            return;
        }

        EligiblePromosManager.getSharedInstance().checkAndShowPromos(MapViewScreen.this, "eligible_promo");

        // Track the screen with parameters
        List<ServiceOptions> optionsList = new ArrayList<>();
        // Single uses the primary option and Group uses the other options. Any other session type
        // leaves the list empty, which gives gender ANY and service ids "[]".
        if (bookingOptions.getSessionType() == SessionType.Single) {
            optionsList.add(bookingOptions.getServiceOptions());
        } else if (bookingOptions.getSessionType() == SessionType.Group) {
            optionsList.addAll(bookingOptions.getOtherServiceOptions());
        }

        Set<GenderType> genderSet = new HashSet<>();
        Set<Long> serviceTypeIds = new HashSet<>();
        for (ServiceOptions options : optionsList) {
            genderSet.add(options.getGenderType());
            serviceTypeIds.add(options.getTypeId());
        }

        // The gender is narrowed only when every option asks for the same one. For example,
        // {FEMALE} gives FEMALE, {FEMALE, MALE} gives ANY, and any set containing ANY gives ANY.
        GenderType nearbyGender = GenderType.ANY;
        if (!genderSet.contains(GenderType.ANY)) {
            if (genderSet.contains(GenderType.FEMALE) && !genderSet.contains(GenderType.MALE)) {
                nearbyGender = GenderType.FEMALE;
            } else if (!genderSet.contains(GenderType.FEMALE) && genderSet.contains(GenderType.MALE)) {
                nearbyGender = GenderType.MALE;
            }
        }

        // Ids are joined with commas and the trailing comma is cut off. For example, ids 3 and 7
        // give "[3,7]" or "[7,3]", since HashSet order is unspecified.
        String serviceIds;
        if (serviceTypeIds.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Long id : serviceTypeIds) {
                stringBuilder.append(id);
                stringBuilder.append(",");
            }

            String joinedIds = stringBuilder.toString();
            serviceIds = String.format("[%s]", joinedIds.substring(0, joinedIds.length() - 1));
        } else {
            serviceIds = "[]";
        }

        AccountManager.getSharedInstance().notifyServerScreenTracking("Book A Massage", null,
                "latitude", String.valueOf(userLocation.getLatitude()),
                "longitude", String.valueOf(userLocation.getLongitude()),
                "gender", nearbyGender.serverStr,
                "service_ids", serviceIds);

        // Reset the providers list and kickoff the nearby location search
        providersList.clear();
        // The map is cleared of stale pins before the first new result arrives.
        updateTherapistPins();
        // With the list just cleared, a zero estimate resolves to -1, which means no estimate.
        updateEstimatedTime(0.f);

        // The timer is cancelled in stopSearchTherapists
        if (nearbyTimer == null) {
            // Reset the time graph
            lastETA = providersList.size() > 0 ? 0 : -1;
            mapHolder.setEstimateView(providersList.size() > 0 ? 0 : -1);

            // The task fires on the timer's background thread after 5000 ms and then every 5000
            // ms. Each tick posts searchTherapists to the main thread, so requests and UI updates
            // stay on one thread.
            nearbyTimer = new Timer();
            nearbyTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    AndroidApp.getMainHandler().post(() -> searchTherapists());
                }
            }, 5000, 5000);

            // Kick off the initial search right away
            searchTherapists();
        }
    }

    /**
     * The last estimate is reported to analytics only when a timer was actually running, so
     * repeated calls do not log twice.
     */
    private void stopSearchTherapists() {
        // Release the timer
        if (nearbyTimer != null) {
            nearbyTimer.cancel();
            // Track last reached value by timer
            LorladorAnalytics.getSharedInstance().trackDisplayedBookingETAMap(lastETA);
        }
        nearbyTimer = null;
    }

    /**
     * -1 means no estimate, 0 means providers were found but no pre-order estimate, and a positive
     * value is whole minutes.
     */
    private long lastETA = -1;
    /**
     * Skips the call while a request is outstanding. Both callbacks clear the flag, so the next
     * timer tick can search again. Profile ids, genders and type ids are collected as sets, so
     * repeated values across group options are sent once.
     */
    private void searchTherapists() {
        if (searchingTherapists) {
            return;
        }

        searchingTherapists = true;

        // Compute the services list
        List<ServiceOptions> optionsList = new ArrayList<>();
        if (bookingOptions.getSessionType() == SessionType.Single) {
            optionsList.add(bookingOptions.getServiceOptions());
        } else if (bookingOptions.getSessionType() == SessionType.Group) {
            optionsList.addAll(bookingOptions.getOtherServiceOptions());
        }

        Set<GenderType> genderSet = new HashSet<>();
        Set<Long> serviceTypeIds = new HashSet<>();
        Set<Long> bookingProfileIds = new HashSet<>();
        for (ServiceOptions options : optionsList) {
            bookingProfileIds.add(options.getBookingProfile().getId());
            genderSet.add(options.getGenderType());
            serviceTypeIds.add(options.getTypeId());
        }
        // Narrow the gender only when all services ask for the same one,
        // otherwise search for any gender
        GenderType finalGender = GenderType.ANY;
        if (!genderSet.contains(GenderType.ANY)) {
            if (genderSet.contains(GenderType.FEMALE) && !genderSet.contains(GenderType.MALE)) {
                finalGender = GenderType.FEMALE;
            } else if (!genderSet.contains(GenderType.FEMALE) && genderSet.contains(GenderType.MALE)) {
                finalGender = GenderType.MALE;
            }
        }

        // The search uses userLocation, which massageLocationsUpdated may have moved to the chosen
        // client location.
        ServicesManager.getSharedInstance().fetchNearbyProviders(userLocation.getLatitude(), userLocation.getLongitude(),
                bookingProfileIds, serviceTypeIds, finalGender, new ServicesManager.NearbyProvidersCallback() {
                    @Override
                    public void onSuccess(List<Provider> providers, double preOrderEstimatedMins,
                                          double radius, String mapDisplay) {
                        // Each success replaces the whole list and then redraws the pins and the
                        // estimate from it.
                        providersList.clear();
                        providersList.addAll(providers);
                        updateTherapistPins();
                        updateEstimatedTime(preOrderEstimatedMins);
                        searchingTherapists = false;
                    }

                    @Override
                    public void onError(String message) {
                        // An error clears the pins and forces the no-estimate state regardless of
                        // what was shown before.
                        providersList.clear();
                        updateTherapistPins();

                        // Reset the time graph if error
                        mapHolder.setEstimateView(-1);
                        lastETA = -1;

                        searchingTherapists = false;
                    }
                });
    }

    /**
     * Maps the server estimate and the provider count to the estimate view. For example, 12.7
     * minutes is truncated to 12. An estimate of zero or less gives 0 when providers are listed
     * and -1 when none are. lastETA always tracks the value shown, for analytics in
     * stopSearchTherapists.
     */
    private void updateEstimatedTime(double preOrderEstimatedMins) {
        // Update the view, passing expected time in minutes
        if (preOrderEstimatedMins > 0.f) {
            lastETA = (long) preOrderEstimatedMins;
            mapHolder.setEstimateView((long) preOrderEstimatedMins);
        } else {
            if (providersList.size() <= 0) {
                lastETA = -1;
                mapHolder.setEstimateView(-1);
            } else {
                lastETA = 0;
                mapHolder.setEstimateView(0);
            }
        }
    }

    /**
     * Sends the current booking info to start screening. Success opens the screening activity, and
     * a failure with an empty message only hides the indicator.
     */
    private void startScreeningRequest() {
        showActivityIndicator();

        ScreeningManager.getSharedInstance().startScreening(bookingOptions.createBookingInfo(),
            (success, message) -> {
                if (getView() == null) {
                    return;
                }

                hideActivityIndicator();
                if (success) {
                    ScreeningActivity.launch(getAppActivity());
                } else if (!TextUtils.isEmpty(message)) {
                    LorladorErrorDialog.createBasicErrorMessage(null, message)
                            .showSafe(getChildFragmentManager(), "error_dialog");
                }
            });
    }

    /**
     * Does nothing once the fragment is detached from its activity. Otherwise it shows the forced
     * login dialog, and its listener runs the login-and-connect flow on the hosting
     * BaseMainActivity. On success the given retry runs, so the original booking or verification
     * is attempted again.
     */
    private void showForceFacebookError(Runnable continueBooking) {
        if (getActivity() == null) {
            return;
        }

        ForcedFBLoginDialog.newInstance().listener(() -> {
                    ((BaseMainActivity) getAppActivity()).getFacebookAppActivityHelper()
                            .loginAndConnect((success, message) -> {
                                if (getView() == null) {
                                    return;
                                }

                                if (success) {
                                    continueBooking.run();
                                } else {
                                    LorladorErrorDialog.createBasicErrorMessage(null, message)
                                            .showSafe(getChildFragmentManager(), "error_dialog");
                                }
                            });
                    return true;
                })
                .showSafe(getChildFragmentManager(), "error_dialog");
    }

    /**
     * An unknown payment token does nothing. A method that is already the default rebooks at once
     * without a server call. Otherwise the default is changed first; on failure a toast is shown
     * and no rebook happens.
     */
    private void updatePaymentAndRebook(String token, Runnable rebook) {
        PaymentManager manager = PaymentManager.getSharedInstance();
        PaymentMethod method = manager.getPaymentMethod(token);
        if (method == null) {
            return;
        }

        // If the same payment option, rebook with it
        if (method.isDefaultMethod()) {
            rebook.run();
            return;
        }

        // Display activity
        showActivityIndicator();

        manager.updateDefaultPaymentMethod(method, (success, message) -> {
            if (getView() == null) {
                return;
            }

            hideActivityIndicator();

            if (!success) {
                Toast.makeText(getActivity(), "Sorry, " + message, Toast.LENGTH_SHORT).show();
                return;
            }

            // Update payment method, then proceed
            if (mapHolder != null) {
                // The holder's payment display is refreshed before the rebook. The rebook itself
                // reads the new default through updateBookingOptionTransients.
                mapHolder.updatePaymentMethod();
            }

            rebook.run();
        });
    }

    /**
     * Runs on every poll result, so the map refits around the providers each time the list
     * changes.
     */
    private void updateTherapistPins() {
        mapFragment.updateProviders(providersList);
        mapFragment.centerMapWithBestFit();
    }

    /**
     * Sums the per-item booking fees. An empty list gives 0, which leads verifyScheduledBooking to
     * skip the fee dialog.
     */
    private double countBookingFee(List<ScheduleItem> items) {
        double value = 0f;
        for (ScheduleItem item : items) {
            value += item.getBookingFee();
        }

        return value;
    }

    /**
     * Opens the start drawer only when the hosting activity is a TransitionDrawerActivity,
     * otherwise the tap does nothing.
     */
    void homeButtonClicked() {
        if (getActivity() instanceof TransitionDrawerActivity) {
            ((TransitionDrawerActivity) getActivity()).openDrawer(GravityCompat.START);
        }
    }
    /**
     * Tapping the service header goes back to the previous screen, the same as the downward fling.
     */
    void selectServiceHeaderClicked() {
        getAppActivity().onBackPressed();
    }
}
