/*
 * Runs the home booking screen, moving the user through three states held in currentState: INITIAL
 * edits one session, OTHER edits a list of group sessions, and MAP shows nearby providers, ETA,
 * location and payment before booking on demand or verifying a scheduled booking. bookingOptions
 * is the shared model; the section view holders report edits through the callbacks below, and
 * serviceOptionHolderUpdated copies each change to the summaries and the map holder. Location
 * fixes arrive through newLocationReceived, update userLocation, reload services and feed a
 * provider-polling timer that runs only in MAP. initializeData must build the holders before
 * createView attaches them. Each event-bus registration in initializeData and onStart is undone in
 * cleanupData and onStop.
 */
package com.lorlador.lorlador.main.screen;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.account.util.GenderUtil;
import com.lorlador.lorlador.analytics.PathwayHelper;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.AndroidApp;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.db.GroupAppointment;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.call.manager.CallsManager;
import com.lorlador.lorlador.chat.SupportChatHelper;
import com.lorlador.lorlador.chat.info.SupportChatContextBuilder;
import com.lorlador.lorlador.chat.info.context.BookingOptionsChatPayload;
import com.lorlador.lorlador.chat.info.context.SideMenuChatContextHelper;
import com.lorlador.lorlador.corporate_health.CorporateEventActivity;
import com.lorlador.lorlador.corporate_health.HealthCheckerActivity;
import com.lorlador.lorlador.corporate_health.manager.CorporateHealthManager;
import com.lorlador.lorlador.corporate_health.model.CorporateWorkDetail;
import com.lorlador.lorlador.interstitials.eligible.manager.EligiblePromosManager;
import com.lorlador.lorlador.interstitials.promotions.helper.InAppPromotionsManager;
import com.lorlador.lorlador.location.LocationHelper;
import com.lorlador.lorlador.location.LocationManager;
import com.lorlador.lorlador.login.dialog.ForcedFBLoginDialog;
import com.lorlador.lorlador.main.BaseMainActivity;
import com.lorlador.lorlador.main.dialog.GenderRequiredDialog;
import com.lorlador.lorlador.main.dialog.PackageMissingDialog;
import com.lorlador.lorlador.main.dialog.PaymentErrorBaseDialog;
import com.lorlador.lorlador.main.dialog.PaymentOutstandingDialog;
import com.lorlador.lorlador.main.dialog.ServiceUnavailableOnDemandDialog;
import com.lorlador.lorlador.main.helper.StateHelper;
import com.lorlador.lorlador.main.overlay.LocationNotSupportedDialogScreen;
import com.lorlador.lorlador.main.overlay.ServiceUnavailableDialogScreen;
import com.lorlador.lorlador.main.overlay.SpaClosedDialogScreen;
import com.lorlador.lorlador.main.screen.map.RMDACMapFragment;
import com.lorlador.lorlador.main.screen.model.AddOnTypeOptions;
import com.lorlador.lorlador.main.screen.model.BookingOptions;
import com.lorlador.lorlador.main.screen.model.DurationType;
import com.lorlador.lorlador.main.screen.model.GenderType;
import com.lorlador.lorlador.main.screen.model.MainRouting;
import com.lorlador.lorlador.main.screen.model.ServiceOptions;
import com.lorlador.lorlador.main.screen.model.SessionType;
import com.lorlador.lorlador.main.screen.sections.GroupSummaryViewHolder;
import com.lorlador.lorlador.main.screen.sections.MapViewViewHolder;
import com.lorlador.lorlador.main.screen.sections.ServiceOptionsViewHolder;
import com.lorlador.lorlador.main.screen.sections.SingleSummaryViewHolder;
import com.lorlador.lorlador.main.screen.ui.MainSessionTypeView;
import com.lorlador.lorlador.main.screen.ui.MyHealthTransitionView;
import com.lorlador.lorlador.main.screen.ui.ServiceSwapView;
import com.lorlador.lorlador.main.screen.util.MainScreenUIBuilder;
import com.lorlador.lorlador.medical.MedicalActivity;
import com.lorlador.lorlador.menu.MenuScreen;
import com.lorlador.lorlador.menu.medical.screen.HealthPassScreen;
import com.lorlador.lorlador.menu.medical.screen.MyHealthScreen;
import com.lorlador.lorlador.oobe.OOBEActivity;
import com.lorlador.lorlador.payment.PaymentsActivity;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.profiles.BookingProfilesActivity;
import com.lorlador.lorlador.profiles.MedicalProfileCreationActivity;
import com.lorlador.lorlador.profiles.RequestLinkActivity;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.BookingProfileLinkStatus;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.promo.PromoActivity;
import com.lorlador.lorlador.promo.screen.PromoScreen;
import com.lorlador.lorlador.referral.helper.ReferralHelper;
import com.lorlador.lorlador.scheduling.ScheduledBookingActivity;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.screening.ScreeningActivity;
import com.lorlador.lorlador.screening.manager.ScreeningManager;
import com.lorlador.lorlador.services.db.AvailabilityType;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.db.PackagePrice;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.db.ServiceTrianglifyData;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.telemed.model.ConsultState;
import com.lorlador.lorlador.trianglify.models.Palette;
import com.lorlador.lorlador.trianglify.views.TrianglifyView;
import com.lorlador.lorlador.ui.dialog.AppAlertDialog;
import com.lorlador.lorlador.ui.dialog.AppDialogListener;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorBottomDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.dialog.LorladorGradientDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.util.ViewUtils;
import com.lorlador.lorlador.ui.widget.PopUpMessageView;
import com.lorlador.lorlador.util.AnimationUtil;
import com.lorlador.lorlador.util.CurrencyUtils;
import com.lorlador.lorlador.util.ToolbarUtil;
import com.lorlador.lorlador.zen_location.ClientLocationActivity;
import com.lorlador.lorlador.zen_location.db.ClientLocation;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The screen is the callback target for all four section holders and the location source for its
 * LocationHelper, so the holders and the helper report back here instead of changing each other
 * directly.
 */
public class MainScreen extends BaseBookingScreen
        implements ServiceOptionsViewHolder.Callback,
        SingleSummaryViewHolder.Listener,
        GroupSummaryViewHolder.Listener,
        MapViewViewHolder.MapViewViewHolderCallback,
        LocationHelper.Source {

    /**
     * Request code passed with the location permission request, so that onRequestPermissionsResult
     * can tell this result apart from any other permission result the fragment receives.
     */
    private static final int RC_HANDLE_LOCATION_PERM = 9001;

    /**
     * Writes a static field, so the chosen category is shared by every MainScreen instance and
     * outlives view recreation within the process. It does not reload anything itself;
     * isCategorySelected follows it with updateCachedServices and updateSectionCachedServices so
     * that the service list is filtered for the new category.
     */
    public static void updateCategory(ServiceType.Category category) {
        MainScreen.cachedCategory = category;
    }

    /**
     * Returns the static category, which stays null until updateCategory has been called;
     * updateCachedServices passes this value straight to ServicesManager when it fetches the
     * cached service types.
     */
    @Override
    public ServiceType.Category getCachedCategory() {
        return cachedCategory;
    }

    /**
     * Applies the routing at once. If this runs before initializeData, updateRouting returns early
     * without clearing routing, and the call in initializeData applies it later, so a routing set
     * early is not lost.
     */
    public void setRouting(MainRouting routing) {
        this.routing = routing;
        updateRouting();
    }

    /**
     * Order matters: bookingOptions must exist before updateCachedServices, because the orphan
     * cleanup rewrites its service options. The filtered serviceTypeList must exist before the
     * single holder gets it. The map holder's view must exist before the map fragment is added
     * into its container.
     */
    @Override
    public void initializeData(Bundle savedInstanceState) {
        PaymentManager.getSharedInstance().getEventBus().register(this);
        ZenLocationManager.getSharedInstance().getEventBus().register(this);

        // Reset our location pointers. These will be updated when the methods that depend on them are called.
        selectedLocationId = -2L;
        // Request our cached booking options.
        bookingOptions = BookingOptions.getCachedBookingOptions(getActivity());
        // Create a new object otherwise.
        if (bookingOptions == null) {
            bookingOptions = new BookingOptions();
        }
        // resetOptions runs on cached and new objects alike, so whatever it clears never carries
        // over from an earlier session. selectedLocationId was set to -2 above so the first
        // massageLocationsUpdated call sees a change; the manager reports -1 when nothing is
        // selected.
        bookingOptions.resetOptions();

        // Builds the filtered service list and repairs bookingOptions against it; then
        // updateRouting may preselect a routed service type, which only works once both the list
        // and the options exist.
        updateCachedServices();
        updateRouting();

        // Construct detail views.
        singleHolder = new ServiceOptionsViewHolder(getActivity(), this);
        singleHolder.setServiceTypeList(serviceTypeList);

        // The map holder's view is created here but attached to mapViewContainer only in
        // createView, which reparents it whenever it is found under another parent.
        mapHolder = new MapViewViewHolder(this);
        mapHolder.createAndHoldView(getActivity());

        // The map fragment is looked up by tag first, so a fragment that the child fragment
        // manager restored is reused instead of a second one being added. The tag used by add
        // below must stay "map_fragment" for this lookup to match.
        mapFragment = (RMDACMapFragment) getChildFragmentManager().findFragmentByTag("map_fragment");

        if (mapFragment == null) {
            mapFragment = new RMDACMapFragment();
            Location location = LocationManager.getSharedInstance().getLastKnownLocation();
            if (location != null) {
                // Only a newly created fragment is centered on the last known device location, if
                // one exists; a restored fragment keeps its own camera.
                mapFragment.centerMapOnLocation(location, 3000f, false);
            }

            getChildFragmentManager().beginTransaction()
                    .add(mapHolder.getMapContainerId(), mapFragment, "map_fragment")
                    .commit();
        }

        // Request the user's current location.
        helper.requestLocation();

        // The book-now lock starts cleared. serviceOptionsDidProceed and
        // serviceOptionsDidConfirmScheduledBooking set it when the user must book later, and
        // mapViewConfirmBooking reads it.
        lockBookNow = false;
    }

    /**
     * Booking choices are written to the cache only while a user is logged in. The two event-bus
     * registrations made in initializeData are removed here, keeping each subscription paired with
     * its setup.
     */
    @Override
    public void cleanupData() {
        if (bookingOptions != null && AccountManager.getSharedInstance().isLoggedIn()) {
            BookingOptions.cacheBookingOptions(getActivity(), bookingOptions);
        }
        PaymentManager.getSharedInstance().getEventBus().unregister(this);
        ZenLocationManager.getSharedInstance().getEventBus().unregister(this);

        super.cleanupData();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs every time the screen starts, before the account details reload is requested.
        ReferralHelper.evaluateReferrals();

        // Attempt to reload the user's details.
        AccountManager.getSharedInstance().reloadUserDetails((success, error) -> {
            if (getView() == null) {
                return;
            }
            if (success) {
                updateCostAndPromoCode();
            }
        });

        // Cost and promo are refreshed at once from the data already held, and again from the
        // reload callback above if that succeeds.
        updateCostAndPromoCode();
        mapHolder.updateFavoritesBanner();
        // With a null location, updateServices does nothing when there is no saved location and
        // services are already loaded; otherwise it reloads for the saved location, or for
        // coordinates 0,0 when neither a saved location nor a fix exists.
        updateServices(null);

        // With no saved location and a valid fix, the map is centered on the device position;
        // otherwise massageLocationsUpdated picks the selected saved location, or a saved one near
        // the fix, and centers there.
        if (ZenLocationManager.getSharedInstance().getSelectedLocation() == null &&
                LocationHelper.isLocationValid(userLocation)) {
            updateUserPin();
        } else {
            massageLocationsUpdated();
        }

        paymentMethodsUpdated();
        // startSearchTherapists returns at once unless the location is valid and the state is MAP,
        // so polling resumes on start only when the map stage is showing.
        startSearchTherapists();

        // Promotions are shown before the three buses below are registered; onStop unregisters
        // these same three.
        showPromotions();
        InAppPromotionsManager.getSharedInstance().getEventBus().register(this);
        EligiblePromosManager.getSharedInstance().getEventBus().register(this);
        CorporateHealthManager.getSharedInstance().getEventBus().register(this);
    }

    @Override
    public void onResume() {
        // Re-checks the state after returning from the menu or another screen, because service
        // availability may have changed while the screen was hidden.
        super.onResume();

        // Refreshes the booking buttons container each time the screen resumes.
        mapHolder.updateBookingButtonsContainer();

        // The menu's pagers are reloaded and its location switch is re-synced with the real
        // tracking state, which settings changes outside the app may have altered.
        if (menuScreen != null) {
            menuScreen.reloadPagers();
            onLocationTrackingUpdated();
        }

        // Update the STATE to reflect menu dismissal, etc.
        if (currentState == HomeState.MAP) {
            // In a group session the map stage is left for group editing when the group can no
            // longer proceed.
            if (bookingOptions.getSessionType() == SessionType.Group) {
                // Check for time availability.
                if (!groupSummaryView.isAvailableToProceed()) {
                    setCurrentState(HomeState.OTHER, true);
                }
            } else {
                // This return skips every step below, including the adapter refresh and location
                // tracking resume.
                if (singleHolder == null) {
                    return;
                }

                // Check for time availability.
                if (singleHolder.getObject().getType() != null &&
                        singleHolder.getObject().getType().getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE &&
                        !lockBookNow) {
                    setCurrentState(HomeState.INITIAL, true);
                }
            }
        }

        // Update the adapter.
        singleHolder.updateAdapter();

        // Start tracking location again.
        helper.resume();

        // Update upcoming sessions view list view
        myHealthScreen.updateMyHealthScreen();

        // The side menu's chat draws booking options from this generator only while the screen is
        // resumed; onPause clears it, so a paused screen never supplies a payload.
        SideMenuChatContextHelper.setOptionsGenerator(chatPayloadGenerator);
        // The corporate health manager is restarted on every resume.
        CorporateHealthManager.getSharedInstance().restart();
    }

    /**
     * Mirrors onResume: the chat generator is removed and location tracking is paused before the
     * base class pauses.
     */
    @Override
    public void onPause() {
        SideMenuChatContextHelper.setOptionsGenerator(null);

        // Stop tracking location.
        helper.pause();
        super.onPause();
    }

    /**
     * Unregisters the buses registered in onStart and stops the polling timer, so no provider
     * fetches run while the screen is stopped; onStart starts polling again through
     * startSearchTherapists.
     */
    @Override
    public void onStop() {
        InAppPromotionsManager.getSharedInstance().getEventBus().unregister(this);
        EligiblePromosManager.getSharedInstance().getEventBus().unregister(this);
        CorporateHealthManager.getSharedInstance().getEventBus().unregister(this);
        stopSearchTherapists();

        super.onStop();
    }

    /**
     * Sets up views each time a view is created. The holders it attaches were built in
     * initializeData, so that must have run first.
     */
    @Override
    public void createView(View rootView, Bundle savedInstanceState) {
        // For consistency checking.
        if (getView() == null) {
            return;
        }

        // Default shared preferences; used only to remember that the service-selection tutorial
        // has been shown.
        prefs = PreferenceManager.getDefaultSharedPreferences(AndroidApp.getAppContext());

        // Set up view listeners, where necessary.
        homeButton.setOnClickListener(v -> openSideMenu());

        // Each category's overlay texture uses pattern index 0 of its category; all three are
        // hidden below with alpha reset to fully opaque.
        wellnessOverlayTexture.setVariance(ServiceTrianglifyData.getVariance(getAppActivity(),
                ServiceType.Category.Wellness, 0))
                .setPalette(new Palette(ServiceTrianglifyData.getTexture(ServiceType.Category.Wellness, 0)))
                .setCellSize(ServiceTrianglifyData.getCellSize(getAppActivity(),
                        ServiceType.Category.Wellness, 0));

        healthOverlayTexture.setVariance(ServiceTrianglifyData.getVariance(getAppActivity(),
                ServiceType.Category.Health, 0))
                .setPalette(new Palette(ServiceTrianglifyData.getTexture(ServiceType.Category.Health, 0)))
                .setCellSize(ServiceTrianglifyData.getCellSize(getAppActivity(),
                        ServiceType.Category.Health, 0));

        medicalOverlayTexture.setVariance(ServiceTrianglifyData.getVariance(getAppActivity(),
                ServiceType.Category.Medical, 0))
                .setPalette(new Palette(ServiceTrianglifyData.getTexture(ServiceType.Category.Medical, 0)))
                .setCellSize(ServiceTrianglifyData.getCellSize(getAppActivity(),
                        ServiceType.Category.Medical, 0));

        wellnessOverlayTexture.setVisibility(View.GONE);
        wellnessOverlayTexture.setAlpha(1f);
        healthOverlayTexture.setVisibility(View.GONE);
        healthOverlayTexture.setAlpha(1f);
        medicalOverlayTexture.setVisibility(View.GONE);
        medicalOverlayTexture.setAlpha(1f);

        // The animating flag is shared by the listener's methods. It is set while the menu fades
        // out after a category pick and cleared when the fade ends; the My Health and Health Pass
        // handlers do nothing while it is true.
        menuScreen.setListener(new MenuScreen.Listener() {
            boolean animating = false;

            @Override
            public void isCategorySelected(ServiceType.Category category) {
                // Records the category, selects the first tab (Single), rebuilds the filtered
                // service list and pushes it to every section before the menu fades out.
                animating = true;
                updateCategory(category);
                // Selecting a tab that is already selected goes to onTabReselected, which does
                // nothing, so the session listener only runs when the user was on the Group tab.
                sessionTab.getTabAt(0).select();
                updateCachedServices();
                updateSectionCachedServices();

                menuScreen.animate()
                        .alpha(0f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                animating = false;
                                homeIndicator.setVisibility(View.VISIBLE);
                                homeButton.setVisibility(View.VISIBLE);
                                customToolbar.setVisibility(View.VISIBLE);
                                menuScreen.setVisibility(View.GONE);

                                // The tutorial overlay fades in only if the flag has never been
                                // written. The flag is written true after every category pick, so
                                // the overlay appears at most once per install.
                                if (!prefs.getBoolean("ServiceSelectionTutorialDisplay", false)) {
                                    tutorialOverlay.setAlpha(0f);
                                    tutorialOverlay.setVisibility(View.VISIBLE);
                                    tutorialOverlay.animate().alpha(1f).setListener(null).start();
                                }

                                prefs.edit().putBoolean("ServiceSelectionTutorialDisplay", true).apply();
                            }
                        })
                        .start();
                LorladorAnalytics.getSharedInstance().trackScreen("Dashboard Clicked " + category.name());
                if(singleHolder != null)  {
                    // Tracks the screen name built from the single holder's current service type
                    // display name.
                    LorladorAnalytics.getSharedInstance().trackScreen("Home - " + singleHolder.getObject().getType().getDisplayName());
                }
            }

            @Override
            public void isMyHealthOpened() {
                if (getView() == null) {
                    return;
                }
                // Slides the transition view from one full view height above the screen (y =
                // -measuredHeight) down to y = 0 while fading it to transparent over 500 ms, then
                // hides it. For example, a 1600-pixel view starts at y = -1600.
                if (!animating) {
                    LorladorAnalytics.getSharedInstance().trackScreen("My Health");
                    LorladorAnalytics.getSharedInstance().trackAccessMyHealthInDashboard();
                    healthPassScreen.setVisibility(View.GONE);
                    animating = false;
                    homeButton.setVisibility(View.GONE);
                    myHealthScreen.setAlpha(1f);
                    myHealthScreen.setVisibility(View.VISIBLE);
                    myHealthScreen.animateViewDown(500);
                    menuScreen.onMyHealthPresented(500);
                    transitionView.prepTransitionForLorlador();
                    transitionView.setVisibility(View.VISIBLE);
                    transitionView.setY(-getView().getMeasuredHeight());
                    transitionView.animate().alpha(0f).y(0).setDuration(500).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            transitionView.setVisibility(View.GONE);
                        }
                    }).start();
                }
            }

            @Override
            public void isHealthPassOpened() {
                if (getView() == null) {
                    return;
                }
                // Works like isMyHealthOpened but shows the health pass screen and prepares the
                // transition view for the corporate style.
                if (!animating) {
                    LorladorAnalytics.getSharedInstance().trackScreen("Health Pass Swiped");
                    myHealthScreen.setVisibility(View.GONE);
                    animating = false;
                    homeButton.setVisibility(View.GONE);
                    healthPassScreen.setAlpha(1f);
                    healthPassScreen.setVisibility(View.VISIBLE);
                    healthPassScreen.animateViewDown(500);
                    menuScreen.onMyHealthPresented(500);
                    transitionView.prepTransitionForCorporate();
                    transitionView.setVisibility(View.VISIBLE);
                    transitionView.setY(-getView().getMeasuredHeight());
                    transitionView.animate().alpha(0f).y(0).setDuration(500).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            transitionView.setVisibility(View.GONE);
                        }
                    }).start();
                }
            }

            @Override
            public void isCorporateReloaded(CorporateWorkDetail workDetail) {
                // Ignored when the view or the health pass screen is missing. The transition view
                // takes the corporate partner's background color, or "#ffffff" when the work
                // detail has no partner.
                if (getView() == null || healthPassScreen == null) {
                    return;
                }
                healthPassScreen.setWorkDetail(workDetail);
                transitionView.setColor(workDetail.getCorporatePartner() == null ? "#ffffff" : workDetail.getCorporatePartner().getBackgroundColor());
            }

            @Override
            public void onLocationTurnedOff() {
                onLocationTrackingTurnedOff();
            }

            // Returns false when tracking could not start yet because a permission request or the
            // GPS-settings dialog was shown instead.
            @Override
            public boolean onLocationTurnedOn() {
                return onLocationTrackingTurnedOn();
            }

            @Override
            public void isHealthCheckingOpened() {
                // Opens the health checker screen from the menu.
                HealthCheckerActivity.launch(getAppActivity());
            }

            @Override
            public void isHealthNewsOpened() {

            }

            @Override
            public void isCorporateHealthOpened() {
                startActivity(CorporateEventActivity.getLaunchIntent(getActivity()));
            }

            @Override
            public AppScreen getAppScreen() {
                return MainScreen.this;
            }
        });
        // Swiping My Health up dismisses it and restores the home button, leaving the home
        // indicator invisible; swipes are always allowed.
        myHealthScreen.setListener(new MyHealthScreen.Listener() {
            @Override
            public void onSwipeUp() {
                menuScreen.onMyHealthDismissed(500);
                transitionView.onMyHealthDismissed(500, null);
                homeButton.setVisibility(View.VISIBLE);
                homeIndicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public boolean isSwipeAllowed() {
                return true;
            }
        });
        // Passes finalSlug to the transition view's dismissal; the home button and indicator
        // change only after a 400 ms delay, posted on a Handler bound to the current (main)
        // thread's looper.
        healthPassScreen.setListener(new HealthPassScreen.Listener() {
            @Override
            public void onSwipeUp(String finalSlug) {
                menuScreen.onMyHealthDismissed(500);
                transitionView.onMyHealthDismissed(500, finalSlug);
                new Handler().postDelayed(() -> {
                    homeButton.setVisibility(View.VISIBLE);
                    homeIndicator.setVisibility(View.INVISIBLE);
                }, 400);
            }

            @Override
            public AppScreen getReferenceScreen() {
                return MainScreen.this;
            }
        });

        // Create the top header view and add it to the activity.

        // Header view is referenced directly.
        headerViewContainer = (ViewGroup) getAppActivity().getTitleView();
        // On every layout change of the header container, the title gets right padding equal to
        // the container's left edge.
        headerViewContainer.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                headerTitle.setPadding(0, 0, left, 0));

        // The spacer is as wide as the display and fills the container's height; updateToolbar
        // adds it to the header container.
        headerSpacer = new View(rootView.getContext());
        headerSpacer.setLayoutParams(new FrameLayout.LayoutParams(rootView.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.MATCH_PARENT));

        if (headerView == null) {
            // The session-type header view is created once and kept in a field, so view recreation
            // reuses it with its listener replaced below.
            headerView = new MainSessionTypeView(rootView.getContext());
            headerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Header taps change the session type only outside MAP; in MAP the tap is ignored after
        // the book-now lock is cleared.
        headerView.setListener((type, offset) -> {
            lockBookNow = false;
            // Animate state back if playing!
            if (currentState == HomeState.MAP) {
                return;
            }

            bookingOptions.setSessionType(type);
            sessionType.setText(type.getDisplayRes());

            // For a group session, the options container and summary are moved back to the stored
            // group index so both show the same option.
            if (bookingOptions.getSessionType() == SessionType.Group) {
                // Add group elements!
                int idx = bookingOptions.getOtherServiceOptionsIndex();
                groupOptionsContainer.setSelectedIndex(idx, false);
                groupSummaryView.reload();
                groupSummaryView.setSelectedIndex(idx);

                bookingOptions.setOtherServiceOptionsIndex(idx);
            }

            mapHolder.updateObject(bookingOptions);

            popUp.setTitle(bookingOptions.getSessionType().getNotesRes());
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) popUp.getLayoutParams();
            // The popup's left margin puts its arrow under the tapped header item: container x
            // plus the tap offset minus the arrow offset. For example, x = 0, offset = 200 and
            // arrow offset 24 give a margin of 176.
            params.leftMargin = Math.round(headerViewContainer.getX() + offset - popUp.getArrowOffset());
            popUp.requestLayout();
            popUp.popUp();

            // Single goes to INITIAL and group to OTHER, with animation.
            if (bookingOptions.getSessionType() == SessionType.Single) {
                setCurrentState(HomeState.INITIAL, true);
            } else {
                setCurrentState(HomeState.OTHER, true);
            }

            LorladorAnalytics.getSharedInstance().trackSelectedSessionType(bookingOptions.getSessionType().toString());
        });

        // Create the title if it hasn't been created yet.
        if (headerTitle == null) {
            // The title view is built once and reused across view recreations.
            headerTitle = ToolbarUtil.createTitle(getActivity());
        }

        popUp.clearAnimation();

        // Normal and selected tab text use the same light color, so the selection shows only
        // through the indicator line.
        sessionTab.setTabTextColors(getResources().getColor(R.color.lightText), getResources().getColor(R.color.lightText));
        sessionTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.lightText));

        sessionTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                lockBookNow = false;
                // The type is read from the tab text: a case-insensitive match with the Single
                // string gives Single, any other text gives Group, and a tab without text leaves
                // the type null.
                SessionType type = null;
                // Animate state back if playing!
                if (currentState == HomeState.MAP) {
                    return;
                }

                if(tab.getText() != null) {
                    if (tab.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_single))) {
                        type = SessionType.Single;

                    } else {
                        type = SessionType.Group;
                    }
                }

                bookingOptions.setSessionType(type);

                // Besides restoring the group index, the tab path also reloads the current
                // holder's profile-specific display.
                if (bookingOptions.getSessionType() == SessionType.Group) {
                    // Add group elements!
                    int idx = bookingOptions.getOtherServiceOptionsIndex();
                    groupOptionsContainer.setSelectedIndex(idx, false);
                    groupSummaryView.reload();
                    groupSummaryView.setSelectedIndex(idx);
                    groupOptionsContainer.getCurrentHolder().reloadProfileSpecificDisplay();
                    bookingOptions.setOtherServiceOptionsIndex(idx);
                }

                mapHolder.updateObject(bookingOptions);

                if (bookingOptions.getSessionType() == SessionType.Single) {
                    setCurrentState(HomeState.INITIAL, true);
                } else {
                    setCurrentState(HomeState.OTHER, true);
                }

                LorladorAnalytics.getSharedInstance().trackSelectedSessionType(bookingOptions.getSessionType().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The listener is registered before the tabs are added. Adding the first tab to an empty
        // TabLayout selects it, so the listener runs and, unless the state is MAP, sets the
        // session type to Single and goes to INITIAL.
        sessionTab.addTab(sessionTab.newTab().setText(getResources().getString(R.string.str_single)));
        sessionTab.addTab(sessionTab.newTab().setText(getResources().getString(R.string.str_group)));

        // Each tab gets an inflated custom view whose label is set again by position: index 0 is
        // Single and every other index is Group.
        for (int i = 0; i < sessionTab.getTabCount(); i++) {
            View tab = LayoutInflater.from(getActivity()).inflate(R.layout.tab_session_type_typeface, null);
            TextView textView = (TextView) tab.findViewById(R.id.sessionTypeTab);
            if (i == 0) {
                textView.setText(getResources().getString(R.string.str_single));
            } else {
                textView.setText(getResources().getString(R.string.str_group));
            }

            sessionTab.getTabAt(i).setCustomView(tab);
        }

        // Make sure our views are attached to their correct parents, if necessary.
        if (singleHolder.getView().getParent() != singleOptionsContainer) {
            singleHolder.removeFromParent();
            singleOptionsContainer.addView(singleHolder.getView());
        }

        // Each section is then bound to the current bookingOptions so that the new views show the
        // restored or routed choices.
        singleHolder.updateObject(bookingOptions.getServiceOptions());

        // Attach callbacks, etc. to our child view holders.
        singleSummaryView.setListener(this);
        singleSummaryView.updateObject(bookingOptions.getServiceOptions());

        groupSummaryView.setListener(this);
        groupSummaryView.setServiceOptionsList(bookingOptions.getOtherServiceOptions());
        // Group summary rows are editable in every state except MAP.
        groupSummaryView.setEditMode(currentState != HomeState.MAP);
        groupSummaryView.setSelectedIndex(bookingOptions.getOtherServiceOptionsIndex());

        groupOptionsContainer.setCallback(this);
        groupOptionsContainer.setServiceTypeList(serviceTypeList);
        groupOptionsContainer.setServiceOptionsList(bookingOptions.getOtherServiceOptions());
        groupOptionsContainer.setSelectedIndex(bookingOptions.getOtherServiceOptionsIndex(), false);

        if (mapHolder.getView().getParent() != mapViewContainer) {
            mapHolder.removeFromParent();
            mapViewContainer.addView(mapHolder.getView());
        }

        mapHolder.updateObject(bookingOptions);

        // When returning to an existing MAP state, the menu stays hidden so the map is not
        // covered.
        if (currentState == HomeState.MAP) {
            menuScreen.setVisibility(View.GONE);
        }

        // Re-applies the current state without animation. With animated false every transition
        // branch in setCurrentState runs, so all containers are set to match the state.
        setCurrentState(currentState, false);

        setupDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the location request is handled, and only the first result is checked, which
        // belongs to the coarse-location permission requested first.
        if (requestCode == RC_HANDLE_LOCATION_PERM) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onLocationTrackingTurnedOn();
            }
        }
    }

    /**
     * Tracking starts only after two checks: permission, then system location setting. When
     * permission is missing, the request is sent and a later grant comes back through
     * onRequestPermissionsResult, which calls this method again.
     */
    private boolean onLocationTrackingTurnedOn() {
        if (!LocationHelper.isLocationPermitted(getAppActivity())) {
            requestLocationPermission();
            return false;
        }
        if (!LocationManager.getSharedInstance().isLocationEnabled()) {
            // When the system location setting is off, the positive button opens the location
            // settings and cancel does nothing; tracking is not started in either case.
            AppAlertDialog.newInstance(true)
                    .setTitle("GPS Required")
                    .setMessage(getAppActivity().getString(R.string.app_name).concat(" needs the Location Settings enabled."))
                    .setListener(new AppDialogListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE)
                                LocationHelper.showLocationSettings(getAppActivity());
                        }

                        @Override
                        public void onCancel(DialogInterface dialog) { }
                    })
                    .setPositiveButton("SETTINGS")
                    .setNegativeButton("Cancel")
                    .showSafe(getAppActivity().getSupportFragmentManager(), "gps_dialog");
            return false;
        }
        LocationManager.getSharedInstance().startLocationTracking(getAppActivity());
        onLocationTrackingUpdated();
        return true;
    }

    private void onLocationTrackingTurnedOff() {
        LocationManager.getSharedInstance().stopLocationTracking();
        onLocationTrackingUpdated();
    }

    /**
     * Sets the menu switch from the tracking state the LocationManager actually reports, not from
     * the last request.
     */
    private void onLocationTrackingUpdated() {
        menuScreen.toggleLocationSwitch(LocationManager.getSharedInstance().isTrackingLocation(getAppActivity()));
    }

    /**
     * The dialog height is half the display height, for example 960 pixels on a 1920-pixel screen.
     * It can only be set once the view has been laid out, so a one-shot global layout listener
     * sets it and removes itself.
     */
    private void setupDialog() {
        baseDialogMedicalIdRequired.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (getView() == null) {
                            return;
                        }

                        final ViewGroup.LayoutParams params = baseDialogMedicalIdRequired.getLayoutParams();
                        params.height = (getResources().getDisplayMetrics().heightPixels) / 2;
                        baseDialogMedicalIdRequired.setLayoutParams(params);
                        // INVISIBLE keeps both views in the layout while hidden; the personal-info
                        // error later fades contDialog in and slides this panel up.
                        baseDialogMedicalIdRequired.setVisibility(View.INVISIBLE);

                        contDialog.setVisibility(View.INVISIBLE);

                        baseDialogMedicalIdRequired.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    private void requestLocationPermission() {
        // Coarse and fine location are requested together. Using the fragment's requestPermissions
        // sends the result to this fragment's onRequestPermissionsResult.
        final String[] permissions = new String[] { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION };
        requestPermissions(permissions, RC_HANDLE_LOCATION_PERM);
    }

    /**
     * Updates the list of cached services.
     */
    private void updateCachedServices() {
        // Clean up our cached service list (if possible).
        List<BookingService> cachedServices = ServicesManager.getSharedInstance().getCachedServiceTypes(getCachedCategory());
        // Services with these two exact names are removed from the cached list for the current
        // category; the remaining services keep their order.
        Set<String> ignorableServiceNames = new HashSet<>(Arrays.asList(
                "service.vaccination",
                "service.iv_therapy"));

        List<BookingService> filteredServices = new ArrayList<>();

        for (BookingService service : cachedServices) {
            if (!ignorableServiceNames.contains(service.getName())) {
                filteredServices.add(service);
            }
        }

        // The field now points to a new list; sections keep the old list until
        // updateSectionCachedServices passes this one on.
        serviceTypeList = filteredServices;

        // Service types are repaired before add-ons, so setAddOns in cleanOrphanedAddons receives
        // the already-repaired type id.
        cleanOrphanedServices();
        cleanOrphanedAddons();
    }

    /**
     * Notifies all child dependencies to update their service type list.
     */
    private void updateSectionCachedServices() {
        // The single holder is updated without a null check, so this must not run before
        // initializeData has created it; the other sections are checked for null.
        singleHolder.setServiceTypeList(serviceTypeList);
        singleHolder.updateAdapter();
        if (singleSummaryView != null) {
            singleSummaryView.updateObject(bookingOptions.getServiceOptions());
        }
        if (groupOptionsContainer != null) {
            groupOptionsContainer.setServiceTypeList(serviceTypeList);
        }
        if (groupSummaryView != null) {
            groupSummaryView.setServiceOptionsList(bookingOptions.getOtherServiceOptions());
        }
    }

    /**
     * Updates the booking options for any missing or unavailable service.
     */
    private void cleanOrphanedServices() {
        // Load our first available service.
        BookingService firstService = (serviceTypeList.size() > 0) ? serviceTypeList.get(0) : null;

        // With an empty list nothing changes. Otherwise every option, single or group, whose type
        // id is not in the list gets the first service. For example, with services 7 and 9, an
        // option of type 12 becomes type 7.
        if (firstService != null) {
            List<ServiceOptions> allOptions = new ArrayList<>();
            allOptions.add(bookingOptions.getServiceOptions());
            allOptions.addAll(bookingOptions.getOtherServiceOptions());

            // Clear out any unidentified types.
            for (ServiceOptions iterationOptions : allOptions) {
                if (iterationOptions.getTypeIdx(serviceTypeList) < 0) {
                    iterationOptions.setTypeId(firstService.getId());
                }
            }
        }
    }

    /**
     * Updates the bookings options to a maximum of allowable add-ons.
     */
    private void cleanOrphanedAddons() {
        // Clean out any extra add-ons!
        int maxAddons = ServicesManager.getSharedInstance().getCachedServiceInfo().getMaxAddons();

        // The single session's options and every group option are cleaned the same way.
        List<ServiceOptions> allOptions = new ArrayList<>();
        allOptions.add(bookingOptions.getServiceOptions());
        allOptions.addAll(bookingOptions.getOtherServiceOptions());

        // Only add-ons with a non-null, available type are kept, in order, and the result is cut
        // to the maximum count. For example, four available add-ons with a maximum of 2 keep the
        // first two.
        for (ServiceOptions iterationOptions : allOptions) {
            List<AddOnTypeOptions> newAddons = new ArrayList<>();
            for (AddOnTypeOptions addOnTypeOptions : iterationOptions.getAddOns()) {
                if (addOnTypeOptions.getType() != null && addOnTypeOptions.getType().isAvailable()) {
                    newAddons.add(addOnTypeOptions);
                }
            }
            if (newAddons.size() > maxAddons) {
                newAddons = newAddons.subList(0, maxAddons);
            }

            // The cleaned list is written back under the option's current type id.
            iterationOptions.setAddOns(iterationOptions.getTypeId(), newAddons);
        }
    }

    /**
     * Title, subtitle and every content inset are cleared so the custom header views can use the
     * full toolbar width; the header is then installed without animation.
     */
    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);

        // Manage padding based on our new text locations.
        toolbar.setTitle(null);
        toolbar.setSubtitle(null);

        toolbar.setContentInsetStartWithNavigation(0);
        toolbar.setContentInsetEndWithActions(0);
        toolbar.setContentInsetsAbsolute(0, 0);

        updateToolbar(false);
    }

    @Override
    public boolean onBackPressed() {
        // An open booking-details panel is closed first, and that press is consumed.
        if (this.mapHolder.isBookingDetailsVisible()) {
            this.mapHolder.setBookingDetailsVisible(false, true);
            return true;
        }

        // The screen closes only on a second press within BACK_PRESSED_DELAY. For example, presses
        // at 0 s and 1.5 s close it, while a press at 2.5 s only shows the toast again because the
        // flag was reset at 2 s.
        if (!backPressed) {
            backPressed = true;
            backPressedToast = Toast.makeText(getContext(), R.string.str_double_tap_back, Toast.LENGTH_SHORT);
            backPressedToast.show();

            new Handler().postDelayed(() -> backPressed = false, BACK_PRESSED_DELAY);

            // Do nothing when the back button is pressed the first time.
            return true;
        }

        // The hint toast is cancelled so it does not stay on screen after the second press.
        if (backPressedToast != null) {
            backPressedToast.cancel();
            backPressedToast = null;
        }

        return super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This request returns the external package selection. RESULT_SELECT_AND_GO saves the
        // selection the same way as Activity.RESULT_OK and then also proceeds.
        if (requestCode == MedicalActivity.REQUEST_MEDICAL_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK || resultCode == MedicalActivity.RESULT_SELECT_AND_GO) {
                if (data == null) {
                    return;
                }
                // A missing type id reads as 0. requireNonNull throws if either id array is
                // missing from the result.
                long typeId = data.getLongExtra("ServiceTypeId", 0);
                List<Long> extPackageIds = new ArrayList<>();
                for (long id : Objects.requireNonNull(data.getLongArrayExtra("extPackageIds"))) {
                    extPackageIds.add(id);
                }
                List<Long> extPackageItemIds = new ArrayList<>();
                for (long id : Objects.requireNonNull(data.getLongArrayExtra("extPackageItemIds"))) {
                    extPackageItemIds.add(id);
                }

                // The selection goes to the single options or to the group option currently
                // selected, under the returned type id.
                if (bookingOptions.getSessionType() == SessionType.Single) {
                    bookingOptions.getServiceOptions().setExtPackageIds(typeId, extPackageIds);
                    bookingOptions.getServiceOptions().setExtPackageItemIds(typeId, extPackageItemIds);
                } else {
                    int idx = bookingOptions.getOtherServiceOptionsIndex();
                    bookingOptions.getOtherServiceOptions().get(idx).setExtPackageIds(typeId, extPackageIds);
                    bookingOptions.getOtherServiceOptions().get(idx).setExtPackageItemIds(typeId, extPackageItemIds);
                }

                // RESULT_SELECT_AND_GO then runs the same proceed flow as the proceed button, for
                // the holder of the active session type.
                if (resultCode == MedicalActivity.RESULT_SELECT_AND_GO) {
                    serviceOptionsDidProceed(bookingOptions.getSessionType() == SessionType.Single ? singleHolder : groupOptionsContainer.getCurrentHolder());
                }
            }
        }

    }

    /**
     * Applies a pending routing once, then refreshes the UI. showSingle wins over showGroup. A
     * service name is looked up among cached types and set on the single options or on the first
     * group option; an unknown name shows a toast using the label, or "Service" when no label is
     * given.
     */
    private void updateRouting() {
        if (bookingOptions == null) {
            return;
        }
        int showingServiceType = 0;

        if (routing != null) {
            if (routing.showSingle) {
                bookingOptions.setSessionType(SessionType.Single);
            } else if (routing.showGroup) {
                bookingOptions.setSessionType(SessionType.Group);
            }

            if (!TextUtils.isEmpty(routing.showServiceType)) {
                ServiceType matchingService = ServicesManager.getSharedInstance()
                        .getCachedServiceTypeByName(routing.showServiceType);

                if (matchingService != null) {
                    if (bookingOptions.getSessionType() == SessionType.Single) {
                        bookingOptions.getServiceOptions().setTypeId(matchingService.getId());
                    } else if (bookingOptions.getSessionType() == SessionType.Group) {
                        bookingOptions.getOtherServiceOptions().get(0).setTypeId(matchingService.getId());
                    }
                    showingServiceType = 1;
                } else {
                    String routedName = routing.showServiceTypeLabel;

                    if (TextUtils.isEmpty(routedName)) {
                        routedName = "Service";
                    }

                    // we have an error.
                    Toast.makeText(getActivity(),
                            String.format("%s is currently unavailable in your location.", routedName),
                            Toast.LENGTH_LONG).show();
                }
            }

            // The routing is cleared once applied, so later calls, from initializeData for
            // example, do not apply it again.
            routing = null;
        }

        // Without a view only the model changes; createView later binds the sections to
        // bookingOptions and re-applies the state.
        if (getView() == null) {
            return;
        }

        // Sections are refreshed only when a routed service was actually applied.
        if (showingServiceType != 0) {
            if (bookingOptions.getSessionType() == SessionType.Single) {
                singleHolder.updateObject(bookingOptions.getServiceOptions());
                singleSummaryView.updateObject(bookingOptions.getServiceOptions());
            } else if (bookingOptions.getSessionType() == SessionType.Group) {
                groupOptionsContainer.setServiceOptionsList(bookingOptions.getOtherServiceOptions());
                groupSummaryView.setServiceOptionsList(bookingOptions.getOtherServiceOptions());
            }

            mapHolder.updateObject(bookingOptions);
        }

        // Always ends in the editing state for the session type: INITIAL for single, OTHER
        // otherwise.
        setCurrentState(bookingOptions.getSessionType() == SessionType.Single ? HomeState.INITIAL : HomeState.OTHER, true);
    }

    private void updateToolbar(boolean animated) {
        if (getActivity() == null) {
            return;
        }
        if (headerViewContainer == null) {
            return;
        }
        // Update our toolbar based on state
        if (headerSpacer.getParent() != headerViewContainer) {
            if (headerSpacer.getParent() != null) {
                ((ViewGroup) headerSpacer.getParent()).removeView(headerSpacer);
            }

            headerViewContainer.addView(headerSpacer);
        }

        // Outside MAP the session-type header slides up in place of the title. In MAP the title
        // reads like "group session", built from the lowercased display name, and replaces the
        // header by sliding down.
        if (currentState != HomeState.MAP) {
            MainScreenUIBuilder.changeToolbarTitle(headerViewContainer, headerView, headerTitle,
                    MainScreenUIBuilder.Direction.Up,
                    animated);
        } else {
            headerTitle.setText(String.format(Locale.US, "%s session",
                    getString(bookingOptions.getSessionType().getDisplayRes()).toLowerCase()));
            MainScreenUIBuilder.changeToolbarTitle(headerViewContainer,
                    headerTitle, headerView,
                    MainScreenUIBuilder.Direction.Down,
                    animated);
        }
    }

    /**
     * Central state switch. With animated false every view is set to match the state. With
     * animated true each transition runs only when its own condition changed. For example, INITIAL
     * to OTHER fades the single options out and the group options in, while the toolbar and map
     * stay untouched because neither state is MAP.
     */
    private void setCurrentState(HomeState state, boolean animated) {
        HomeState oldState = currentState;
        currentState = state;

        sessionType.setText(bookingOptions.getSessionType().getDisplayRes());

        // The toolbar changes only when entering or leaving MAP, or when the state is re-applied
        // without animation.
        if (!animated || ((oldState == HomeState.MAP) != (state == HomeState.MAP))) {
            updateToolbar(animated);
        }

        headerView.setSessionType(bookingOptions.getSessionType());

        helper.showBannersIfNecessary();

        // Track booking service
        if (state == HomeState.INITIAL) {
            LorladorAnalytics.getSharedInstance().trackScreen("Home");
        }

        groupSummaryView.setEditMode(state != HomeState.MAP);

        // Reload our view in an animated state
        if ((oldState == HomeState.OTHER && state == HomeState.MAP) ||
                (state == HomeState.OTHER && oldState == HomeState.MAP)) {
            groupSummaryView.reload();
        }

        if (oldState == HomeState.OTHER && state == HomeState.MAP) {
            groupSummaryView.setAddButtonHidden(true);
        }

        if (oldState == HomeState.MAP && state == HomeState.OTHER) {
            groupSummaryView.setAddButtonHidden(false);
        }

        // Entering MAP refreshes cost and the nearby-location alert and starts provider polling.
        // Any other state shows the popup and stops polling, so the timer runs only in MAP.
        if (state == HomeState.MAP) {
            updateCostAndPromoCode();
            testNearbyLocationAlertDisplay();
            startSearchTherapists();
            popUp.setVisibility(View.GONE);
            popUp.clearAnimation();
            LorladorAnalytics.getSharedInstance().trackScreen("Book a Massage");
        } else {
            popUp.setVisibility(View.VISIBLE);
            stopSearchTherapists();
        }

        // Single options are visible only in INITIAL.
        if (!animated || ((oldState == HomeState.INITIAL) != (state == HomeState.INITIAL)))
            MainScreenUIBuilder.transitionFadeStateView(singleOptionsContainer, state == HomeState.INITIAL, animated);

        // The single summary fades in only on INITIAL to MAP and out on MAP to INITIAL; on every
        // other change it is hidden without animation, so OTHER to MAP never shows it.
        if (state == HomeState.INITIAL && oldState == HomeState.MAP) {
            MainScreenUIBuilder.transitionFadeStateView(singleSummaryView, false, animated);
        } else if (oldState == HomeState.INITIAL && state == HomeState.MAP) {
            MainScreenUIBuilder.transitionFadeStateView(singleSummaryView, true, animated);
        } else {
            MainScreenUIBuilder.transitionFadeStateView(singleSummaryView, false, false);
        }

        // Group options are visible only in OTHER.
        if (!animated || ((oldState == HomeState.OTHER) != (state == HomeState.OTHER)))
            MainScreenUIBuilder.transitionFadeStateView(groupOptionsContainer, state == HomeState.OTHER, animated);

        // The group summary is visible in OTHER, or in MAP when not reached from INITIAL. For
        // example, OTHER to MAP keeps it and INITIAL to MAP hides it.
        MainScreenUIBuilder.transitionFadeStateView(groupSummaryView, state == HomeState.OTHER ||
                (oldState != HomeState.INITIAL && state == HomeState.MAP), animated);

        // On entering or leaving MAP, the group summary container moves by the basket offset and
        // the map container is shown or hidden.
        if (!animated || ((oldState == HomeState.MAP) != (state == HomeState.MAP))) {
            int offset = groupSummaryContainer.getResources().getDimensionPixelSize(R.dimen.main_basket_offset);
            MainScreenUIBuilder.transitionMoveStateView(groupSummaryContainer, offset, state == HomeState.MAP, animated);
            MainScreenUIBuilder.transitionStateView(mapViewContainer, (state == HomeState.MAP), animated);
        }

        selectServiceHeader.setVisibility(state == HomeState.MAP ? View.VISIBLE : View.GONE);

        groupSummaryView.showBasketBackground(state == HomeState.OTHER);

        // Returning to INITIAL with a TIME_NOT_AVAILABLE service clears the book-now lock, so the
        // user must confirm a scheduled booking again.
        if (state == HomeState.INITIAL && singleHolder.getObject() != null && singleHolder.getObject().getType() != null &&
                singleHolder.getObject().getType().getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE) {
            lockBookNow = false;
        }

        if (state == HomeState.MAP && oldState == HomeState.OTHER) {
            groupSummaryView.showAddButton(false);
        }

        if (state == HomeState.OTHER) {
            groupSummaryView.showAddButton();
        }

        if (state == HomeState.MAP) {
            // The summary background has a top margin equal to the basket height offset only when
            // coming from INITIAL. It shows the single holder's pattern in that case, and
            // otherwise the current group holder's pattern for the selected group option's service
            // index.
            triangleBackgroundSummary.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) triangleBackgroundSummary.getLayoutParams();
            params.topMargin = oldState == HomeState.INITIAL ? (int) getResources().getDimension(R.dimen.main_basket_height_offset)
                    : 0;
            triangleBackgroundSummary.setLayoutParams(params);

            if (singleHolder != null && oldState == HomeState.INITIAL) {
                triangleBackgroundSummary.setImageBitmap(singleHolder.getServiceTrianglifyPattern());
            } else {
                int idx = bookingOptions.getOtherServiceOptionsIndex();
                int rsIdx = bookingOptions.getOtherServiceOptions().get(idx).getTypeIdx(serviceTypeList);
                triangleBackgroundSummary.setImageBitmap(groupOptionsContainer.getCurrentHolder().getServiceTrianglifyPattern(rsIdx));
            }
        }

        // The toolbar is hidden in MAP or while the menu shows. The home button is GONE only when
        // the menu is INVISIBLE, and the home indicator hides while the menu is visible.
        customToolbar.setVisibility(state == HomeState.MAP || menuScreen.getVisibility() == View.VISIBLE ?
                View.INVISIBLE : View.VISIBLE);
        homeButton.setVisibility(menuScreen.getVisibility() == View.VISIBLE ? View.VISIBLE :
                menuScreen.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        homeIndicator.setVisibility(menuScreen.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * True while the map container still runs a view animation; onGoBack and mapViewDidSwipeDown
     * ignore requests during that time.
     */
    private boolean isStateAnimating() {
        return mapViewContainer.getAnimation() != null && !mapViewContainer.getAnimation().hasEnded();
    }


    /*
     *
     * BEGIN LocationHelper.Source
     *
     */

    @Override
    public ViewGroup getBannerContainer() {
        // Return different containers, depending on the state.
        switch (currentState) {
            // Banners appear in the map holder's message area in MAP, and above the service
            // options in the editing states.
            case MAP:
                return mapHolder.getAppMsgContainer();
            default:
                return serviceOptionsContainer;
        }
    }

    @Override
    public Location getUserLocation() {
        // Starts as an invalid location and may later hold a saved location's coordinates rather
        // than the device fix.
        return userLocation;
    }

    @Override
    public void newLocationReceived(Location location) {

        // Update our services if necessary.
        if (ZenLocationManager.getSharedInstance().getSelectedLocation() == null) {
            // Without a saved location, services are reloaded for every incoming fix, including
            // invalid ones, before the validity check below.
            updateServices(location);
        }


        // Return if location is not valid
        if (!LocationHelper.isLocationValid(location)) {
            return;
        }

        // The remaining steps run only for valid fixes: store the fix, restart polling if in MAP,
        // center the pin, and re-check the nearby alert and saved locations.
        newValidLocationReceived(location);

        // Update our therapists.
        startSearchTherapists();

        // Update map user pin and center.
        updateUserPin();

        // Evaluate whether or not we should display our nearby location alert.
        testNearbyLocationAlertDisplay();
        massageLocationsUpdated();
    }

    private void newValidLocationReceived(final Location location) {
        // Exact coordinate equality counts as no change, so a repeated fix does not trigger a new
        // reverse geocode.
        if (userLocation.getLatitude() == location.getLatitude() &&
                userLocation.getLongitude() == location.getLongitude()) {
            // no updates needed.
            return;
        }
        userLocation = location;

        // This can replace userLocation with a saved location's coordinates and select it, in
        // which case the reverse geocode below is skipped.
        massageLocationsUpdated();

        if (ZenLocationManager.getSharedInstance().getSelectedLocation() == null) {
            // Address fields are cleared first and filled only if the asynchronous geocode returns
            // a result while the view still exists.
            mapHolder.updateLocationFieldsUsingAddress(null);

            ZenLocationManager.getSharedInstance().loadGeoLocation(userLocation.getLatitude(), userLocation.getLongitude(), (geoLocation, error) -> {
                if (getView() == null) {
                    return;
                }
                if (geoLocation != null) {
                    mapHolder.updateLocationFieldsUsingAddress(geoLocation.getAddress());
                }
            });

        }
    }

    /*
     *
     * END LocationHelper.Source
     *
     */

    private void startSearchTherapists() {
        // Needs a valid location and the MAP state; otherwise it returns without touching the
        // timer.
        if (!LocationHelper.isLocationValid(userLocation)) {
            // Still waiting for location.
            return;
        }

        if (currentState != HomeState.MAP) {
            return;
        }

        EligiblePromosManager.getSharedInstance().checkAndShowPromos(this, "eligible_promo");

        List<ServiceOptions> optionsList = new ArrayList<>();
        if (bookingOptions.getSessionType() == SessionType.Single) {
            optionsList.add(bookingOptions.getServiceOptions());
        } else if (bookingOptions.getSessionType() == SessionType.Group) {
            optionsList.addAll(bookingOptions.getOtherServiceOptions());
        }

        Set<GenderType> therapistGenderTypes = new HashSet<>();
        Set<Long> serviceTypeIds = new HashSet<>();

        for (ServiceOptions options : optionsList) {
            therapistGenderTypes.add(options.getGenderType());
            serviceTypeIds.add(options.getTypeId());
        }

        // Preferred gender: ANY if any option allows any; FEMALE or MALE if only that one appears;
        // otherwise ANY. For example, {FEMALE} gives FEMALE, and {FEMALE, MALE} gives ANY.
        GenderType preferredGenderType = GenderType.ANY;
        if (therapistGenderTypes.contains(GenderType.ANY)) {
            preferredGenderType = GenderType.ANY;
        } else if (therapistGenderTypes.contains(GenderType.FEMALE) &&
                !therapistGenderTypes.contains(GenderType.MALE)) {
            preferredGenderType = GenderType.FEMALE;
        } else if (!therapistGenderTypes.contains(GenderType.FEMALE) &&
                therapistGenderTypes.contains(GenderType.MALE)) {
            preferredGenderType = GenderType.MALE;
        }
        String serviceIds;
        // Ids are joined as a bracketed list, for example {3, 8} becomes "3,8," and then "[3,8]"
        // after the trailing comma is cut; an empty set gives "[]". HashSet order is not defined,
        // so the order can vary.
        if (serviceTypeIds.size() > 0) {
            StringBuilder idsBuilder = new StringBuilder();
            for (Long serviceTypeId : serviceTypeIds) {
                idsBuilder.append(serviceTypeId).append(",");
            }
            String joinedIds = idsBuilder.toString();
            joinedIds = joinedIds.substring(0, joinedIds.length() - 1);
            serviceIds = String.format("[%s]", joinedIds);
        } else {
            serviceIds = "[]";
        }

        AccountManager.getSharedInstance().notifyServerScreenTracking("Book A Massage", null,
                "latitude", String.valueOf(userLocation.getLatitude()),
                "longitude", String.valueOf(userLocation.getLongitude()),
                "gender", preferredGenderType.serverStr,
                "service_ids", serviceIds);

        // Old pins and ETA are cleared before the new search, so stale providers are not shown for
        // other options.
        providersList.clear();
        updateTherapistPins();
        updateEstimatedTime(0);

        if (nearbyTimer == null) {
            // providersList was just cleared, so this gives -1 and the estimate view starts at -1
            // until the first response.
            lastETA = providersList.size() > 0 ? 0 : -1;
            mapHolder.setEstimateView(providersList.size() > 0 ? 0 : -1);

            // Only one timer runs at a time. The first search runs at once, then every 5000 ms
            // after a 5000 ms delay. TimerTask runs on the timer's background thread, so each tick
            // is posted to the main handler.
            nearbyTimer = new Timer();
            nearbyTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    AndroidApp.getMainHandler().post(MainScreen.this::searchTherapists);
                }
            }, 5000, 5000);

            searchTherapists();
        }
    }

    private void stopSearchTherapists() {
        // The last ETA is reported only when a timer was actually running. The field is nulled
        // because a cancelled Timer cannot be rescheduled, so the next start creates a new one.
        if (nearbyTimer != null) {
            nearbyTimer.cancel();

            LorladorAnalytics.getSharedInstance().trackDisplayedBookingETAMap(lastETA);
        }
        nearbyTimer = null;
    }

    private void searchTherapists() {
        // Ticks are dropped while a request is pending; both callbacks clear the flag, so a failed
        // request does not block later ticks.
        if (searchingTherapists) {
            return;
        }
        searchingTherapists = true;

        List<ServiceOptions> optionsList = new ArrayList<>();
        if (bookingOptions.getSessionType() == SessionType.Single) {
            optionsList.add(bookingOptions.getServiceOptions());
        } else if (bookingOptions.getSessionType() == SessionType.Group) {
            optionsList.addAll(bookingOptions.getOtherServiceOptions());
        }

        Set<GenderType> therapistGenderTypes = new HashSet<>();
        Set<Long> serviceTypeIds = new HashSet<>();

        Set<Long> bookingProfileIds = new HashSet<>();

        for (ServiceOptions options : optionsList) {
            // Booking profile ids are collected too and sent with the service ids and the
            // preferred gender, worked out the same way as in startSearchTherapists.
            bookingProfileIds.add(options.getBookingProfile().getId());
            therapistGenderTypes.add(options.getGenderType());
            serviceTypeIds.add(options.getTypeId());
        }

        GenderType preferredGenderType = GenderType.ANY;
        if (therapistGenderTypes.contains(GenderType.ANY)) {
            preferredGenderType = GenderType.ANY;
        } else if (therapistGenderTypes.contains(GenderType.FEMALE) &&
                !therapistGenderTypes.contains(GenderType.MALE)) {
            preferredGenderType = GenderType.FEMALE;
        } else if (!therapistGenderTypes.contains(GenderType.FEMALE) &&
                therapistGenderTypes.contains(GenderType.MALE)) {
            preferredGenderType = GenderType.MALE;
        }

        ServicesManager.getSharedInstance().fetchNearbyProviders(userLocation.getLatitude(), userLocation.getLongitude(),
                bookingProfileIds, serviceTypeIds, preferredGenderType, new ServicesManager.NearbyProvidersCallback() {
                    @Override
                    public void onSuccess(List<Provider> providers, double etaWaitTime,
                                          double searchRadius, String searchRadiusUnit) {
                        // A successful response replaces the whole provider list, then pins and
                        // ETA are refreshed.
                        providersList.clear();
                        providersList.addAll(providers);

                        updateTherapistPins();
                        updateEstimatedTime(etaWaitTime);

                        searchingTherapists = false;
                    }

                    @Override
                    public void onError(String error) {
                        // On error, pins are cleared and the estimate shows -1.
                        providersList.clear();
                        updateTherapistPins();
                        mapHolder.setEstimateView(-1);
                        lastETA = -1;

                        searchingTherapists = false;
                    }
                });
    }

    private void updateTherapistPins() {
        // Every update refits the camera to the new set of providers.
        mapFragment.updateProviders(providersList);
        mapFragment.centerMapWithBestFit();
    }

    private void updateEstimatedTime(double etaWaitTime) {
        // A positive ETA is truncated to a whole value, for example 7.8 becomes 7. Otherwise
        // lastETA is -1 and the view shows 0 when providers exist, or -1 when none do.
        if (etaWaitTime > 0) {
            lastETA = (long) etaWaitTime;
            mapHolder.setEstimateView(lastETA);
        } else {
            if (providersList.size() > 0) {
                lastETA = -1;
                mapHolder.setEstimateView(0);
            } else {
                lastETA = -1;
                mapHolder.setEstimateView(-1);
            }
        }
    }

    private void testNearbyLocationAlertDisplay() {
        if (currentState != HomeState.MAP) {
            return;
        }
        if (!LocationHelper.isLocationValid(userLocation)) {
            return;
        }
        // Refreshing selectedLocationId here also changes what massageLocationsUpdated later
        // counts as a change.
        selectedLocationId = ZenLocationManager.getSharedInstance().getSelectedLocationId();

        if (ZenLocationManager.getSharedInstance().getCachedLocations().size() <= 0) {
            return;
        }

        // The alert shows only when no saved location is selected (-1) and none of the cached
        // saved locations is near the current position; otherwise it is hidden.
        if (selectedLocationId == -1 &&
                ZenLocationManager.getSharedInstance()
                        .getFirstNearLocation(userLocation.getLatitude(), userLocation.getLongitude()) == null) {
            // DISPLAY
            displayLocationAlert();
        } else {
            // HIDE
            hideLocationAlert();
        }
    }

    private void displayLocationAlert() {
        // The second argument tells the map holder whether the screen is in MAP.
        mapHolder.showAlertDialog(true, currentState == HomeState.MAP);
    }

    private void hideLocationAlert() {
        mapHolder.showAlertDialog(false, currentState == HomeState.MAP);
    }

    private void updateServices(Location location) {
        // Skips the reload when there is no saved location, services are already loaded, and no
        // new fix was given.
        if (ZenLocationManager.getSharedInstance().getSelectedLocation() == null &&
                serviceTypeList.size() > 0 && location == null) {
            return;
        }

        double latitude = 0;
        double longitude = 0;

        // A selected saved location takes priority over the fix; with neither, coordinates stay
        // 0,0.
        if (ZenLocationManager.getSharedInstance().getSelectedLocation() != null) {
            ClientLocation selectedLocation = ZenLocationManager.getSharedInstance().getSelectedLocation();

            latitude = selectedLocation.getLatitude();
            longitude = selectedLocation.getLongitude();
        } else if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }


        ServicesManager.getSharedInstance().reloadServiceData(latitude, longitude, (success, error) -> {
            if (getView() == null) {
                return;
            }
            // A failed reload is tracked and leaves the current services unchanged.
            if (!success) {
                LorladorAnalytics.getSharedInstance().trackNoServicesErrorScreenDisplayed("Retrieval error");
                return;
            }
            updateCachedServices();
            updateSectionCachedServices();
            // In MAP the reloaded services are checked against the current choices: an unavailable
            // service shows a dialog whose action returns to editing that option, and this path
            // skips the store check below.
            if (currentState == HomeState.MAP) {
                // Check the current availability of our view.
                int serviceTypeIdx = bookingOptions.getUnavailableServiceIndex();

                if (serviceTypeIdx >= 0) {

                    ServiceUnavailableDialogScreen.newInstance(() -> {
                        if (bookingOptions.getSessionType() == SessionType.Group) {
                            groupSummaryView.setSelectedIndex(serviceTypeIdx);
                            groupOptionsContainer.setRevealPoint(null);
                            groupOptionsContainer.setSelectedIndex(serviceTypeIdx, true);
                            bookingOptions.setOtherServiceOptionsIndex(serviceTypeIdx);
                            setCurrentState(HomeState.OTHER, true);
                        } else {
                            setCurrentState(HomeState.INITIAL, true);
                        }
                    }).showSafe(getChildFragmentManager(), "location_not_supported_view");
                    return;
                }

                // Otherwise the screen returns to editing when the current session cannot be
                // booked now, as in onResume.
                if (bookingOptions.getSessionType() == SessionType.Group) {
                    // Check for time availability.
                    if (!groupSummaryView.isAvailableToProceed()) {
                        setCurrentState(HomeState.OTHER, true);
                    }
                } else {
                    // Check for time availability.
                    if (singleHolder.getObject().getType().getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE &&
                            !lockBookNow) {
                        setCurrentState(HomeState.INITIAL, true);
                    }
                }
            }
            // The spa open check runs after each successful reload that reaches this point.
            checkStoreIfOpenInServer();
        });
    }

    private void paymentMethodsUpdated() {
        // IF we have a mapholder, update it.
        if (mapHolder != null) {
            mapHolder.updatePaymentMethod();
        }
    }

    private void massageLocationsUpdated() {
        // Work is done only when the selected saved location id has changed. With the same id,
        // only the address label is refreshed, and only when a location is selected.
        if (selectedLocationId == ZenLocationManager.getSharedInstance().getSelectedLocationId()) {
            if (ZenLocationManager.getSharedInstance().getSelectedLocationId() != -1) {
                updateAddressLabelUsingSelectedLocation();
            }

            // No changes needed.
            return;
        }

        // Returns before storing the id, so a later call with a valid position retries the whole
        // update.
        if (!LocationHelper.isLocationValid(userLocation)) {
            return;
        }

        selectedLocationId = ZenLocationManager.getSharedInstance().getSelectedLocationId();

        // The id is stored before this check, so an empty cache makes later calls treat the same
        // id as unchanged.
        if (ZenLocationManager.getSharedInstance().getCachedLocations().size() <= 0) {
            return;
        }

        ClientLocation clientLocation = null;

        // Update the selected location ID.
        if (selectedLocationId > -1) {
            // Grab the selected data.
            clientLocation = ZenLocationManager.getSharedInstance().getSelectedLocation();
        }

        // With no selection, the first saved location near the current position is picked and made
        // the selected one; if none is near, nothing changes.
        if (clientLocation == null) {
            // See if a suggested location is appropriate.
            clientLocation = ZenLocationManager.getSharedInstance().
                    getFirstNearLocation(userLocation.getLatitude(), userLocation.getLongitude());

            if (clientLocation == null) {
                // no updates needed.
                return;
            }

            ZenLocationManager.getSharedInstance().setSelectedLocation(clientLocation);
        }

        // The user position moves to the saved location's coordinates, so the pin and later
        // provider searches use that location.
        userLocation = LocationHelper.createLocation(clientLocation.getLatitude(), clientLocation.getLongitude());

        updateUserPin();
        updateAddressLabelUsingSelectedLocation();

        // Always update.
        hideLocationAlert();

    }

    private void updateUserPin() {
        // Centers on userLocation, then refits to include any provider pins.
        mapFragment.centerMapOnLocation(userLocation, 3000f, false);
        mapFragment.centerMapWithBestFit();
    }

    private void updateAddressLabelUsingSelectedLocation() {
        ClientLocation clientLocation = ZenLocationManager.getSharedInstance().getSelectedLocation();

        if (clientLocation != null) {
            mapHolder.updateLocationFields(clientLocation);
        }
    }

    @Override
    protected void clientStateUpdated() {
        // States are checked in priority order and the first match wins: live consult, expired
        // session, group appointment, single appointment, group booking, single booking.
        if (getView() == null) {
            return;
        }
        // Check if we're in a consult state.
        if (LiveConsultsManager.getSharedInstance().getState() != ConsultState.STATE_FREE) {
            // Show the live consult screen!
            StateHelper.showConsultationScreen(this);
            return;
        }

        // First, check if we're authenticated.
        BookingManager bookingManager = BookingManager.getSharedInstance();

        if (bookingManager.isAuthenticationFailure()) {
            // An expired session shows a non-cancellable dialog; its button logs out, opens
            // onboarding and finishes the activity.
            LorladorErrorDialog
                    .createBasicErrorMessage(getString(R.string.app_name), "Session expired, please log in again")
                    .setCanCancel(false)
                    .setListener(new LorladorAlertDialog.Listener() {
                        @Override
                        public void onClick(int which, String message) {
                            AccountManager.getSharedInstance().logoutUser();
                            OOBEActivity.launch(getAppActivity());
                            getAppActivity().finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .showSafe(getChildFragmentManager(), "auth_alert_dialog");
            return;
        }

        boolean stateHandled = false;

        if (bookingManager.getGroupAppointment() != null) {
            hideActivityIndicator();

            GroupAppointment groupAppointment = bookingManager.getGroupAppointment();

            // Only an active group appointment is routed to its item screen; if none can be shown,
            // the booking manager restarts.
            if (groupAppointment.getStatus() == GroupAppointment.State.Active) {
                stateHandled = StateHelper.findActiveAppointmentAndShowScreen(this, groupAppointment.getGroupItemList());
            }

            if (!stateHandled) {
                // If we can't recover the appointment, restart the manager.
                BookingManager.getSharedInstance().restart();
            }

            return;
        }

        if (bookingManager.getSingleAppointment() != null) {
            hideActivityIndicator();

            Appointment appointment = bookingManager.getSingleAppointment();

            // Listed in-progress statuses show the appointment screen; Finished restarts the
            // manager; any other status does nothing.
            switch (appointment.getStatus()) {
                case Waiting:
                case Arrived:
                case ClientAborted:
                case ProviderAborted:
                case Started:
                case Paused:
                case Rating:
                    StateHelper.showAppointmentScreen(this, appointment);
                    break;
                case Finished:
                    BookingManager.getSharedInstance().restart();
                    break;
            }

            return;
        }

        // Pending bookings that have no appointment yet show the provider search screen for their
        // type.
        if (bookingManager.getGroupBooking() != null) {
            hideActivityIndicator();
            StateHelper.showLocatingGroupTherapistScreen(this);
            // We're still waiting on providers and booking. Display UI.
        } else if (bookingManager.getSingleBooking() != null) {
            hideActivityIndicator();
            StateHelper.showLocatingTherapistScreen(this);
            // We're still waiting on providers and booking. Display UI.
        }
    }

    private void checkStoreIfOpenInServer() {
        ClientLocation currentLorladorLocation = ZenLocationManager.getSharedInstance().getSelectedLocation();
        // Without a saved location the last checked id resets, so choosing the same location again
        // checks again.
        if (currentLorladorLocation == null) {
            lastCheckedLocationId = 0;
            return;
        }

        // The store status is fetched only when the saved location changed since the last check.
        // The id is recorded at once, before the response, so repeated service reloads do not
        // fetch again.
        if (lastCheckedLocationId != currentLorladorLocation.getLocationId()) {
            ServicesManager.StoreStatusCallback storeStatusCallback
                    = new ServicesManager.StoreStatusCallback() {
                @Override
                public void onSuccess(boolean status, String title, String message) {
                    // The closed-store warning shows only when the store is closed, the screen is
                    // resumed and the menu is not visible; errors are ignored.
                    if(!status && isResumed() && menuScreen.getVisibility() != View.VISIBLE) {
                        LorladorErrorDialog.createBasicErrorMessage(title, message)
                                .showSafe(MainScreen.this, "spa_closed_warning");

                        LorladorAnalytics.getSharedInstance().trackScreen("Spa Closed Dialog");
                    }
                }

                @Override
                public void onError(String error) {

                }
            };

            ServicesManager.getSharedInstance().fetchStoreStatus(currentLorladorLocation.getLocationId(),
                    storeStatusCallback);
        }

        lastCheckedLocationId = currentLorladorLocation.getLocationId();
    }

    private void updateCostAndPromoCode() {
        // The transient fields are refreshed first because the map holder's cost and promo display
        // reads them from bookingOptions.
        updateBookingOptionTransients();

        if (mapHolder != null) {
            mapHolder.updateCostAndPromoCode();
        }
    }

    private void updateBookingOptionTransients() {
        // Update property of info.
        ClientLocation clientLocation = ZenLocationManager.getSharedInstance().getSelectedLocation();

        // Coordinates and location id come from the saved location; without one, coordinates are 0
        // and the id is -1.
        if (clientLocation != null) {
            bookingOptions.setLatitude(clientLocation.getLatitude());
            bookingOptions.setLongitude(clientLocation.getLongitude());
            bookingOptions.setMassageLocationId(clientLocation.getLocationId());
        } else {
            bookingOptions.setLatitude(0);
            bookingOptions.setLongitude(0);
            bookingOptions.setMassageLocationId(-1);
        }

        Location currentLocation = LocationManager.getSharedInstance().getLastKnownLocation();
        // A last known device location then replaces the coordinates, while the location id stays
        // that of the saved location.
        if (currentLocation != null) {
            bookingOptions.setLatitude(currentLocation.getLatitude());
            bookingOptions.setLongitude(currentLocation.getLongitude());
        }

        PaymentMethod defaultPaymentMethod = PaymentManager.getSharedInstance().getDefaultPaymentMethod();

        // The default payment method's token, or null when none exists.
        String paymentMethodToken = defaultPaymentMethod != null ? defaultPaymentMethod.getToken() : null;

        bookingOptions.setPaymentMethodToken(paymentMethodToken);
    }

    private boolean evaluateBookingOptions() {
        updateBookingOptionTransients();

        // A booking needs a saved location id above 0 and a non-empty payment token; each failure
        // shows its own dialog and returns false.
        if (bookingOptions.getMassageLocationId() <= 0) {
            MainScreenUIBuilder.displayLocationErrorDialog(this);
            return false;
        }

        if (TextUtils.isEmpty(bookingOptions.getPaymentMethodToken())) {
            MainScreenUIBuilder.displayPaymentErrorDialog(this);
            return false;
        }

        return true;
    }

    private void createBooking() {
        // When the current total reports on-demand as disabled, a dialog with the server's reason
        // is shown instead of booking, worded for group or single sessions.
        if (this.mapHolder.getCurrentBookingTotal() != null &&
                this.mapHolder.getCurrentBookingTotal().getOnDemand().getDisabled()) {
            if (bookingOptions.getSessionType() == SessionType.Group) {
                showMultipleBookingsNotAvailableDialog(this.mapHolder.getCurrentBookingTotal().getOnDemand().getReason());
            } else {
                showBookingNotAvailableDialog(this.mapHolder.getCurrentBookingTotal().getOnDemand().getReason());
            }
        } else {
            createBooking(AccountManager.getSharedInstance().getActivePromoInfo());
        }
    }

    private void createBooking(PromoInfo promoInfo) {
        // Validation runs before the booking flag is checked, so a pending request still lets the
        // validation dialogs appear.
        if (!evaluateBookingOptions()) {
            return;
        }

        if (booking) {
            return;
        }

        // Blocks duplicate submits until a callback clears the flag. Both callbacks clear it
        // before checking the view, so it resets even if the screen is gone.
        booking = true;

        showActivityIndicator();
        BookingManager.CreateBookingCallback callback = new BookingManager.CreateBookingCallback() {
            @Override
            public void onSuccess() {
                booking = false;

                // Connect to the call server.
                CallsManager.getSharedInstance().connect();

                if (getView() == null) {
                    return;
                }
                hideActivityIndicator();

                // We'll move onto displaying bookings accordingly.
                if (BookingManager.getSharedInstance().getGroupBooking() != null) {
                    StateHelper.showLocatingGroupTherapistScreen(MainScreen.this);
                    // We're still waiting on providers and booking. Display UI.
                } else if (BookingManager.getSharedInstance().getSingleBooking() != null) {
                    StateHelper.showLocatingTherapistScreen(MainScreen.this);
                }
            }

            @Override
            public void onError(ResponseError error) {
                booking = false;

                if (getView() == null) {
                    return;
                }
                hideActivityIndicator();

                String errorCode = error.getCode();
                String message = error.getMessage() != null ? error.getMessage() : "";
                String details = error.getDetails();

                // Display our error message & correct based on error code.
                if (message.toLowerCase().contains("current location is not supported")) {
                    LocationNotSupportedDialogScreen locationNotSupportedDialog = LocationNotSupportedDialogScreen.newInstance();
                    locationNotSupportedDialog.showSafe(getChildFragmentManager(), "location_not_supported_view");
                } else if (message.toLowerCase().contains("there was a problem with payment")) {
                    MainScreenUIBuilder.displayPayment2ErrorDialog(MainScreen.this);
                } else if ("BOOKING_FACEBOOK_LINK".equals(error.getCode())) {
                    // After a successful account link, the no-argument createBooking runs again,
                    // so the on-demand check is repeated.
                    showForceFacebookError(() -> createBooking());
                } else if (message.toLowerCase().contains("promotion code has expired")) {
                    // An expired promo is cleared and the cost refreshed before the server's
                    // details are shown.
                    AccountManager.getSharedInstance().clearActivePromo();
                    updateCostAndPromoCode();

                    LorladorErrorDialog.createBasicErrorMessage(null, details)
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if (message.toLowerCase().contains("promotion code cannot be used at this time")) {
                    // CONTINUE rebooks with a null promo, keeping the active promo stored in the
                    // account.
                    new LorladorAlertDialog()
                            .setMessage(details)
                            .setNegativeButton("CANCEL")
                            .setPositiveButton("CONTINUE")
                            .setListener(new LorladorAlertDialog.Listener() {
                                @Override
                                public void onClick(int which, String message) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        createBooking(null);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if (errorCode.contains("REQUEST_NEEDS_SCREENING")){
                    startScreeningRequest();
                } else if ("BOOKING_PRE_ORDER_NOT_AVAILABLE".equals(errorCode)) {
                    // Pre-order errors return to the editing state when OK is pressed.
                    new LorladorBottomDialog()
                            .setTitle("Not Yet Available")
                            .setMessage(message)
                            .setPositiveButton("OK")
                            .setListener(new LorladorBottomDialog.Listener() {
                                @Override
                                public void onClick(int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        mapViewDidSwipeDown(null);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if ("BOOKING_PRE_ORDER_OUT_OF_STOCK".equals(errorCode)) {
                    new LorladorBottomDialog()
                            .setTitle("We Are Out Of Stock")
                            .setMessage(message)
                            .setPositiveButton("OK")
                            .setListener(new LorladorBottomDialog.Listener() {
                                @Override
                                public void onClick(int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        mapViewDidSwipeDown(null);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if (message.toLowerCase().contains("spa closed")) {
                    SpaClosedDialogScreen.newInstance(details)
                            .showSafe(getChildFragmentManager(), "spa_closed_view");
                } else if ("DISABLED_BIN".equalsIgnoreCase(errorCode)) {
                    LorladorErrorDialog.createBasicErrorMessage("Unsupported Bank ", message)
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if ("PENDING_BALANCE_FROM_OTHER_ACCOUNT".equalsIgnoreCase(errorCode)) {
                    // Choosing another payment method makes it the default and then retries;
                    // adding one opens the payments screen.
                    PaymentOutstandingDialog paymentOutstandingDialog =
                            PaymentOutstandingDialog.newInstance(bookingOptions.getPaymentMethodToken(), details)
                                    .paymentSelectListener(new PaymentErrorBaseDialog.SelectListener() {
                                        @Override
                                        public void onSelect(String paymentToken) {
                                            updatePaymentAndRebook(paymentToken, () -> createBooking());
                                        }

                                        @Override
                                        public void onAdd() {
                                            PaymentsActivity.launch(getAppActivity(), true);
                                        }
                                    });

                    paymentOutstandingDialog.showSafe(getChildFragmentManager(), "error_dialog");
                } else if (errorCode.contains("BOOKING_PERSONAL_INFO_REQUIRED")) {
                    // contDialog fades in while the personal-info panel slides up from the bottom
                    // and becomes visible when the slide ends; btnProceed or btnDialogClose
                    // dismisses it.
                    contDialog.setAlpha(0f);
                    contDialog.setVisibility(View.VISIBLE);
                    contDialog.animate().alpha(1f).start();
                    Animation presentAnimation = AnimationUtil.inFromBottomAnimation();
                    presentAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            baseDialogMedicalIdRequired.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    baseDialogMedicalIdRequired.startAnimation(presentAnimation);
                } else {
                    // Any other error shows its message under a generic title.
                    LorladorErrorDialog.createBasicErrorMessage("Book on Demand", message)
                            .showSafe(getChildFragmentManager(), "error_dialog");
                }
            }
        };

        // The booking info is built from bookingOptions at the moment of submission.
        BookingManager.getSharedInstance().createBooking(
                bookingOptions.createBookingInfo(), promoInfo, true, callback);
    }

    private void updatePaymentAndRebook(String token, Runnable completion) {
        PaymentManager manager = PaymentManager.getSharedInstance();
        PaymentMethod method = manager.getPaymentMethod(token);
        // An unknown token does nothing. A token that is already the default runs the completion
        // at once, without a server update.
        if (method == null) {
            return;
        } else if (method.isDefaultMethod()) {
            completion.run();
            return;
        }

        showActivityIndicator();
        manager.updateDefaultPaymentMethod(method, (success, error) -> {
            if (getView() == null) {
                return;
            }
            hideActivityIndicator();
            // The completion runs only after the new default is saved; a failure shows a toast
            // with the error.
            if (success) {
                paymentMethodsUpdated();
                completion.run();
            } else {
                Toast.makeText(getActivity(), "Sorry, " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showBookingNotAvailableDialog(@Nullable String reason) {
        String defaultReason = "Oops, this service is not available now.";
        String formatMessage = "%s But you can still book for later.";
        // The server reason, or the default sentence when empty, is followed by a fixed sentence.
        // For example, reason "Closed now." gives "Closed now. But you can still book for later."
        formatMessage = String.format(formatMessage, TextUtils.isEmpty(reason) ? defaultReason : reason);
        // One button continues with a scheduled booking; the other returns to editing services.
        ServiceUnavailableOnDemandDialog.newInstance(
                new ServiceUnavailableOnDemandDialog.Listener() {
                    @Override
                    public void onConfirmWithScheduledBooking() {
                        mapViewBookLaterClicked(null);
                    }

                    @Override
                    public void onChangeServices() {
                        mapViewDidSwipeDown(null);
                    }
                },
                "SERVICE IS NOT AVAILABLE ON DEMAND",
                formatMessage)
                .showSafe(getFragmentManager(), "ServiceUnavailableOnDemandDialog");
    }

    private void showMultipleBookingsNotAvailableDialog(@Nullable String reason) {
        String defaultReason = "Oops, some of the services in this booking are not available now.";
        String formatMessage = "%s But you can still book for later.";
        // Same as showBookingNotAvailableDialog but worded for several services in one booking.
        formatMessage = String.format(formatMessage, TextUtils.isEmpty(reason) ? defaultReason : reason);
        ServiceUnavailableOnDemandDialog.newInstance(
                new ServiceUnavailableOnDemandDialog.Listener() {
                    @Override
                    public void onConfirmWithScheduledBooking() {
                        mapViewBookLaterClicked(null);
                    }

                    @Override
                    public void onChangeServices() {
                        mapViewDidSwipeDown(null);
                    }
                },
                "SOME SERVICES ARE NOT AVAILABLE ON DEMAND",
                formatMessage)
                .showSafe(getFragmentManager(), "ServiceUnavailableOnDemandDialog");
    }

    private void showForceFacebookError(Runnable completion) {
        if (getActivity() == null) {
            return;
        }

        ForcedFBLoginDialog.newInstance()
                .listener(() -> {
                    // The activity is assumed to be a BaseMainActivity. After linking succeeds the
                    // completion runs; otherwise the error details are shown.
                    BaseMainActivity activity = (BaseMainActivity) getAppActivity();
                    activity.getFacebookAppActivityHelper()
                            .loginAndConnect((success, errorDetails) -> {
                                if (getView() == null) {
                                    return;
                                }

                                if (success) {
                                    // Proceed with booking logic.
                                    completion.run();
                                } else {
                                    // Display our error message.
                                    LorladorErrorDialog.createBasicErrorMessage(null, errorDetails)
                                            .showSafe(getChildFragmentManager(), "error_dialog");
                                }
                            });
                    // The dialog listener returns true.
                    return true;
                })
                .showSafe(getChildFragmentManager(), "error_dialog");
    }

    private boolean showServiceUnavailableDialog() {
        // A non-negative index names the first option whose service is unavailable. The method
        // returns true when it shows the dialog, so its caller stops.
        int serviceTypeIdx = this.bookingOptions.getUnavailableServiceIndex();

        if (serviceTypeIdx >= 0) {
            // For a group, the dialog's action selects the unavailable option without a reveal
            // point and returns to OTHER; a single session returns to INITIAL.
            ServiceUnavailableDialogScreen serviceUnavailableDialog = ServiceUnavailableDialogScreen.newInstance(() -> {
                if (bookingOptions.getSessionType() == SessionType.Group) {
                    groupOptionsContainer.setRevealPoint(null);
                    groupOptionsContainer.setSelectedIndex(serviceTypeIdx, true);
                    bookingOptions.setOtherServiceOptionsIndex(serviceTypeIdx);
                    setCurrentState(HomeState.OTHER, true);
                } else {
                    setCurrentState(HomeState.INITIAL, true);
                }
            });

            serviceUnavailableDialog.showSafe(getChildFragmentManager(), "service_unavailable_dialog");

            return true;
        }

        return false;
    }

    private boolean showGenderRequiredDialog(ServiceOptionsViewHolder holder) {
        // Shown only while the account's raw gender is unknown. After the user sets it, the
        // holder's options are pushed again and its profile display reloads.
        if (GenderUtil.isUnknown(AccountManager.getSharedInstance().getCurrentUser().getGenderRaw())) {
            GenderRequiredDialog.newInstance()
                    .listener(() -> {
                        // We have updated our dialog. Proceed!
                        serviceOptionHolderUpdated(holder);
                        holder.reloadProfileSpecificDisplay(); // updates Gender value and state.
                    })
                    .showSafe(getChildFragmentManager(), "gender_required_dialog");

            return true;
        }

        return false;
    }

    private boolean showPackageMissingDialog(ServiceOptionsViewHolder holder) {
        ServiceOptions options = holder.getObject();
        BookingService bookingService = options.getType();

        // Ignore if missing or unavailable.
        if (bookingService == null || !bookingService.isAvailable()) {
            return true;
        }

        // Package-priced services need a chosen package; the dialog's action opens the holder's
        // package selection.
        if (bookingService.getPricing() == ServiceType.Pricing.Package &&
                options.getServicePackage() == null) {
            PackageMissingDialog.newInstance(bookingService)
                    .listener(() -> {
                        holder.showPackageSelection();
                    })
                    .showSafe(getChildFragmentManager(), "package_missing_dialog");

            return true;
        }

        return false;
    }

    private boolean showMedicalTestMissingDialog(ServiceOptionsViewHolder serviceOptionsHolder) {
        ServiceOptions options = serviceOptionsHolder.getObject();
        BookingService bookingService = options.getType();

        if (bookingService == null || !bookingService.isAvailable()) {
            return true;
        }

        // ExtPackage pricing needs at least one package id or package item id; both lists are
        // filled from onActivityResult.
        if (bookingService.getPricing() == ServiceType.Pricing.ExtPackage &&
                options.getExtPackageIds().size() == 0 &&
                options.getExtPackageItemIds().size() == 0) {
            MainScreenUIBuilder.displayMedicalTestErrorDialog(this);

            return true;
        }

        return false;
    }

    private void serviceOptionHolderUpdated(ServiceOptionsViewHolder holder) {
        ServiceOptions options = holder.getObject();

        // Holders are compared by identity. The single holder refreshes only the single summary;
        // any other holder refreshes the whole group list. The map holder is refreshed in both
        // cases.
        if (holder == singleHolder) {
            if (singleSummaryView != null) {
                singleSummaryView.updateObject(options);
            }
        } else {
            if (groupSummaryView != null) {
                groupSummaryView.setServiceOptionsList(bookingOptions.getOtherServiceOptions());
            }
        }

        mapHolder.updateObject(bookingOptions);
    }

    /*
     *
     * BEGIN ServiceOptionsViewHolder.Callback
     *
     */

    @Override
    public void serviceOptionsDidChangeIdx(ServiceOptionsViewHolder holder, final int index) {
        // The index refers to the filtered serviceTypeList, whose order matches the holder's list.
        if (getView() == null) {
            return;
        }

        ServiceType serviceType = serviceTypeList.get(index);

        ServiceOptions options = holder.getObject();
        options.setTypeId(serviceType.getId());

        // RESET our time availability!
        lockBookNow = false;

        // Changing the service clears the book-now lock and the group lock icon on the current
        // item.
        serviceOptionHolderUpdated(holder);

        groupSummaryView.showLockOnCurrentIndex(false);

        // Non-duration pricing shows an overlay texture built from the service category and its
        // index; duration pricing hides it but keeps its space.
        if (options.getType().getPricing() != ServiceType.Pricing.Duration) {
            overlayTrianglifyView.setVisibility(View.VISIBLE);
            overlayTrianglifyView.setVariance(
                    ServiceTrianglifyData.getVariance(getActivity(),
                            serviceType.getCategory(), index))
                    .setPalette(new Palette(ServiceTrianglifyData.
                            getTexture(serviceType.getCategory(), index)))
                    .setCellSize(ServiceTrianglifyData.
                            getCellSize(getActivity(), serviceType.getCategory(), index));
            overlayTrianglifyView.smartUpdate();
        } else {
            overlayTrianglifyView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void serviceOptionsDidChangeAddOns(ServiceOptionsViewHolder holder, List<AddOnTypeOptions> addOnTypeOptionsList) {
        // Does nothing when the view or the group summary is missing.
        if (getView() == null || groupSummaryView == null) {
            return;
        }

        // Preserve our locked view state: changing Add Ons shouldn't break those completed
        // time-intervals.
        boolean currentLockState = groupSummaryView.isLocked();

        ServiceOptions options = holder.getObject();
        options.setAddOns(options.getTypeId(), addOnTypeOptionsList);

        serviceOptionHolderUpdated(holder);

        groupSummaryView.showLockOnCurrentIndex(currentLockState);
    }

    @Override
    public void serviceOptionsDidChangeGender(ServiceOptionsViewHolder holder, GenderType genderType) {
        ServiceOptions options = holder.getObject();
        options.setGenderType(genderType);
        serviceOptionHolderUpdated(holder);
    }

    @Override
    public void serviceOptionsDidChangeDuration(ServiceOptionsViewHolder holder, DurationType durationType) {
        ServiceOptions options = holder.getObject();
        options.setDurationType(durationType);
        serviceOptionHolderUpdated(holder);
    }

    @Override
    public void serviceOptionsDidChangePackage(ServiceOptionsViewHolder holder, PackagePrice packagePrice) {
        ServiceOptions options = holder.getObject();
        options.setServicePackage(options.getTypeId(), packagePrice);
        serviceOptionHolderUpdated(holder);
    }

    @Override
    public void serviceOptionsDidChangeProfile(ServiceOptionsViewHolder holder, long profileId) {
        // Profile changes go through bookingOptions rather than the options object directly.
        bookingOptions.updateBookingProfile(holder.getObject(), profileId);
        serviceOptionHolderUpdated(holder);
    }

    @Override
    public void serviceOptionsDidProceed(ServiceOptionsViewHolder holder) {
        ServiceOptions options = holder.getObject();

        BookingService bookingService = options.getType();
        // Ignore if missing or unavailable.
        if (bookingService == null || !bookingService.isAvailable()) {
            return;
        }

        // The lock is set before the checks below, so it is updated even when a dialog stops the
        // flow. In OTHER it depends on the group summary's availability.
        lockBookNow = bookingService.getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE;

        if (currentState == HomeState.OTHER) {
            lockBookNow = !groupSummaryView.isAvailable();
        }

        // Check if the service is still available!

        if (showServiceUnavailableDialog()) {
            return;
        }

        if (showGenderRequiredDialog(holder)) {
            return;
        }

        if (showPackageMissingDialog(holder)) {
            return;
        }

        if (showMedicalTestMissingDialog(holder)) {
            return;
        }

        if (MainScreenUIBuilder.displayMobileNumberDialog(this)) {
            return;
        }

        // A single session moves straight to MAP. A group needs at least two options, so one
        // option shows the session error and stays.
        if (holder == singleHolder) {
            setCurrentState(HomeState.MAP, true);
            mapHolder.updateLockIconVisibility(false);
        } else {
            if (bookingOptions.getOtherServiceOptions().size() < 2) {
                // The user has not added more than one service session.
                MainScreenUIBuilder.displaySessionErrorDialog(this);
                return;
            }

            mapHolder.updateLockIconVisibility(lockBookNow);
            setCurrentState(HomeState.MAP, true);
        }
    }

    @Override
    public boolean serviceOptionIsAvailable() {
        // In OTHER, availability is that of the current group item. Otherwise a TIME_NOT_AVAILABLE
        // service counts as available only after book-later was chosen; any other case is true.
        if (currentState == HomeState.OTHER) {
            return groupSummaryView.isCurrentIndexAvailable();
        } else {
            final boolean timeNotAvailable = singleHolder.getObject().getType() != null
                    && singleHolder.getObject().getType().getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE;
            if (timeNotAvailable) {
                return lockBookNow;
            }
        }
        return true;
    }

    @Override
    public boolean serviceOptionIsAvailableToProceed() {
        // Like serviceOptionIsAvailable, but returns false without a view or a service type, and
        // finally requires the service to be available.
        if (getView() == null) {
            return false;
        }

        if (currentState == HomeState.OTHER) {
            return groupSummaryView.isAvailableToProceed();
        } else {
            if (singleHolder == null) {
                return false;
            }
            if (singleHolder.getObject().getType() == null) {
                return false;
            }
            final boolean timeNotAvailable = singleHolder.getObject().getType().getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE;
            if (timeNotAvailable) {
                return lockBookNow;
            }
            return singleHolder.getObject().getType().isAvailable();
        }
    }

    @Override
    public void serviceOptionsIsUnavailableOnDemand(boolean isAvailableToProceed) {
        // Group sessions only: the add-button flag is the inverse of isAvailableToProceed, for
        // example true gives showAddButton(false).
        if (bookingOptions.getSessionType() == SessionType.Group && groupSummaryView != null) {
            if (isAvailableToProceed) {
                groupSummaryView.showAddButton(false);
            } else {
                groupSummaryView.showAddButton(true);
            }
        }
    }

    @Override
    public boolean serviceOptionsDidConfirmScheduledBooking(ServiceOptionsViewHolder holder) {
        // Runs the same completeness checks as proceeding, except the unavailable-service dialog.
        // Returning true means the request was handled here.
        ServiceOptions options = holder.getObject();

        BookingService bookingService = options.getType();

        if (bookingService == null) {
            return true;
        }

        if (showGenderRequiredDialog(holder)) {
            return true;
        }

        if (showPackageMissingDialog(holder)) {
            return true;
        }

        if (showMedicalTestMissingDialog(holder)) {
            return true;
        }

        if (MainScreenUIBuilder.displayMobileNumberDialog(this)) {
            return true;
        }

        // A single session is locked to book-later and moves to MAP.
        if (holder == singleHolder) {
            lockBookNow = true;
            mapHolder.updateLockIconVisibility(true);
            singleSummaryView.showLock(lockBookNow);
            setCurrentState(HomeState.MAP, true);
            return true;
        }

        // A group session locks the current item, shows the add button and stays in OTHER,
        // returning false.
        lockBookNow = true;
        mapHolder.updateLockIconVisibility(true);
        groupSummaryView.showLockOnCurrentIndex(lockBookNow);
        groupSummaryView.showAddButton(true);
        return false;
    }

    @Override
    public void serviceOptionsDidGoBack(ServiceOptionsViewHolder holder) {
        // The menu is faded in over 500 ms. Only after it covers the screen is the single holder
        // reset to index 0 and the state switched to INITIAL without animation.
        menuScreen.setAlpha(0f);
        menuScreen.setVisibility(View.VISIBLE);
        menuScreen.updateUpcomingSchedules();

        customToolbar.setVisibility(View.INVISIBLE);
        // The menu was just made visible, so the home button is shown.
        homeButton.setVisibility(menuScreen.getVisibility() != View.VISIBLE ? View.GONE : View.VISIBLE);
        homeIndicator.setVisibility(View.INVISIBLE);

        menuScreen.animate()
                .alpha(1f)
                .setDuration(500)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Update our single holder.
                        singleHolder.setIndex(0);
                        setCurrentState(HomeState.INITIAL, false);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    @Override
    public void serviceOptionsCreateMedicalID() {
        startActivity(BookingProfilesActivity.getLaunchIntent(getActivity()));
    }

    @Override
    public void serviceOptionsOpenSupport(ServiceOptionsViewHolder holder) {
        if (getView() == null) {
            return;
        }

        ServiceOptions options = holder.getObject();
        // The support chat opens for the current service's category, with a payload of the current
        // booking options.
        SupportChatHelper.launch(getAppActivity(), options.getType().getCategory(),
                SupportChatContextBuilder.create("Service Selection")
                        .withPayload(generateChatPayload())
                        .build());
    }

    private BookingOptionsChatPayload generateChatPayload() {
        // Transients are refreshed first, so the payload carries the current location and payment
        // token.
        this.updateBookingOptionTransients();
        return new BookingOptionsChatPayload(this.bookingOptions, AccountManager
                .getSharedInstance().getActivePromoInfo());
    }

    private SideMenuChatContextHelper.BookingOptionsChatPayloadGenerator
            chatPayloadGenerator = new SideMenuChatContextHelper
            .BookingOptionsChatPayloadGenerator() {
        @Override
        public BookingOptionsChatPayload generateBookingOptionsChatPayload() {
            // No payload is offered while the menu covers the screen.
            return  menuScreen != null && menuScreen.getVisibility() == View.VISIBLE ? null :
                    generateChatPayload();
        }
    };

    /*
     *
     * END ServiceOptionsViewHolder.Callback
     *
     */

    /*
     *
     * BEGIN SingleSummaryViewHolder.Listener
     *
     */

    @Override
    public void onGoBack(SingleSummaryViewHolder holder) {
        // Ignored during a state animation, to avoid starting a second transition.
        if (isStateAnimating()) {
            return;
        }
        setCurrentState(HomeState.INITIAL, true);
    }

    /*
     *
     * END SingleSummaryViewHolder.Listener
     *
     */

    /*
     *
     * BEGIN GroupSummaryViewHolder.Listener
     *
     */

    @Override
    public boolean shouldAllowIndexChange(GroupSummaryViewHolder holder) {
        // Switching items is refused when no services are loaded, when the current item still
        // needs gender, package or medical test input, or, in OTHER, when the current item is
        // unavailable.
        if (serviceTypeList.size() == 0) {
            return false;
        }

        // Ensure that the existing object is complete if necessary.

        ServiceOptionsViewHolder currentServiceOptions = groupOptionsContainer.getCurrentHolder();

        if (showGenderRequiredDialog(currentServiceOptions)) {
            return false;
        }

        if (showPackageMissingDialog(currentServiceOptions)) {
            return false;
        }

        if (showMedicalTestMissingDialog(currentServiceOptions)) {
            return false;
        }

        // Check if availability.
        if (currentState == HomeState.OTHER) {
            if (!groupSummaryView.isCurrentIndexAvailable()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onAddServiceOptions(GroupSummaryViewHolder holder, View view) {
        if (serviceTypeList.size() == 0) {
            return;
        }

        // A profile is chosen first. The new option uses the first service and becomes the
        // selected item, for example index 2 when two items already existed.
        groupOptionsContainer.getCurrentHolder().showProfilePreference((profileId) -> {
            // Create the new options.
            bookingOptions.addOtherServiceOption(profileId).setTypeId(serviceTypeList.get(0).getId()); // uses ID of first available service.
            List<ServiceOptions> otherServiceOptions = bookingOptions.getOtherServiceOptions();

            // Prepare
            mapHolder.updateObject(bookingOptions);
            groupOptionsContainer.setServiceOptionsList(otherServiceOptions);
            groupOptionsContainer.setRevealPoint(ViewUtils.relativeCenter(serviceOptionsContainer, view));
            groupOptionsContainer.setSelectedIndex(otherServiceOptions.size() - 1, true);
            bookingOptions.setOtherServiceOptionsIndex(otherServiceOptions.size() - 1);

            groupSummaryView.setSelectedIndex(otherServiceOptions.size() - 1);
            groupSummaryView.setServiceOptionsList(bookingOptions.getOtherServiceOptions());
            groupSummaryView.reload();
            groupOptionsContainer.getCurrentHolder().reloadProfileSpecificDisplay();

            // We have added another value.
            if (!bookingOptions.isAddedGroupSession()) {
                bookingOptions.setAddedGroupSession(true);
                // Display the tutorial view.
                holder.showDelayedTutorial();
            }
        }, true);
    }

    @Override
    public void onSelectServiceOptions(GroupSummaryViewHolder holder, View view, ServiceOptions selectedItem, int index) {
        // In OTHER the tapped item opens with a reveal animation from the tapped view. In MAP it
        // is selected without animation and the screen returns to OTHER.
        if (currentState == HomeState.OTHER) {
            // Select the current item and update.
            groupOptionsContainer.setRevealPoint(ViewUtils.relativeCenter(serviceOptionsContainer, view));
            groupOptionsContainer.setSelectedIndex(index, true);
            bookingOptions.setOtherServiceOptionsIndex(index);

            groupSummaryView.setServiceOptionsList(bookingOptions.getOtherServiceOptions());
            groupSummaryView.reload();
            groupOptionsContainer.getCurrentHolder().reloadProfileSpecificDisplay();
        } else if (currentState == HomeState.MAP) {
            // Pretend we swiped back.
            groupOptionsContainer.setSelectedIndex(index, false);
            bookingOptions.setOtherServiceOptionsIndex(index);

            setCurrentState(HomeState.OTHER, true);
        }
    }

    @Override
    public void onRemoveServiceOptions(GroupSummaryViewHolder holder, View view, ServiceOptions selectedItem, int index) {
        List<ServiceOptions> otherServiceOptions = bookingOptions.getOtherServiceOptions();

        // Removes from the live list held by bookingOptions, so the model changes before any view
        // updates.
        otherServiceOptions.remove(index);

        // Update the slider.
        mapHolder.updateObject(bookingOptions);

        // The selection stays in range. For example, with items 0, 1 and 2 selected at 2, removing
        // item 0 leaves two items and min(2, 1) gives 1, the same item shifted down.
        index = Math.min(groupOptionsContainer.getSelectedIndex(), otherServiceOptions.size() - 1);
        groupSummaryView.setSelectedIndex(index);

        groupSummaryView.setServiceOptionsList(otherServiceOptions);
        groupOptionsContainer.setServiceOptionsList(otherServiceOptions);
        groupOptionsContainer.setRevealPoint(ViewUtils.relativeCenter(serviceOptionsContainer, view));
        groupOptionsContainer.setSelectedIndex(index, true);

        bookingOptions.setOtherServiceOptionsIndex(index);
    }

    @Override
    public boolean shouldShowLockIcon(int index) {
        // Outside MAP the lock shows unless the single holder shows its scheduled-booking message;
        // in MAP it never shows.
        if (currentState != HomeState.MAP) {
            return !singleHolder.isScheduledBookingMessageVisible();
        }
        return false;
    }

    /*
     *
     * END GroupSummaryViewHolder.Listener
     *
     */

    /*
     *
     * BEGIN MapViewViewHolder.MapViewViewHolderCallback
     *
     */

    @Override
    public void mapViewDidSwipeDown(MapViewViewHolder mapViewViewHolder) {
        if (isStateAnimating()) {
            return;
        }

        // Returns from MAP to editing. For a group, the stored index is applied to both group
        // views first.
        if (bookingOptions.getSessionType() == SessionType.Single) {
            setCurrentState(HomeState.INITIAL, true);
        } else if (bookingOptions.getSessionType() == SessionType.Group) {
            // Revert to the correct values.
            int idx = bookingOptions.getOtherServiceOptionsIndex();
            groupSummaryView.setSelectedIndex(idx);
            groupOptionsContainer.setSelectedIndex(idx, false);
            setCurrentState(HomeState.OTHER, true);
        }
    }

    @Override
    public void mapViewDidUpdateOptions(MapViewViewHolder holder) {
        // The map holder changed the options, so the editing sections are rebound for the active
        // session type.
        if (bookingOptions.getSessionType() == SessionType.Single) {
            singleHolder.updateObject(bookingOptions.getServiceOptions());
            singleSummaryView.updateObject(bookingOptions.getServiceOptions());
        } else if (bookingOptions.getSessionType() == SessionType.Group) {
            groupSummaryView.setServiceOptionsList(bookingOptions.getOtherServiceOptions());
            groupOptionsContainer.setServiceOptionsList(bookingOptions.getOtherServiceOptions());
        }
    }

    @Override
    public void mapViewToggleBookingDetails(MapViewViewHolder mapViewViewHolder, boolean showingDetails) {
        // Lock the drawer while the details are showing.
        if (getActivity() instanceof BaseMainActivity) {
            ((BaseMainActivity) getActivity()).setDrawerLocked(showingDetails);
        }

        if (showingDetails) {
            // Tracks the order details screen when details open and the map screen when they
            // close.
            LorladorAnalytics.getSharedInstance().trackScreen("Order Details");
        } else {
            LorladorAnalytics.getSharedInstance().trackScreen("Book a Massage");
        }
    }

    @Override
    public boolean mapViewConfirmBooking(MapViewViewHolder mapViewViewHolder) {
        // When locked, booking now is refused and a dialog is shown. The group wording is used
        // only when exactly one group item is unavailable on demand; otherwise the single wording
        // is used.
        if (lockBookNow) {
            String title;
            String message;
            // book later
            if (bookingOptions.getSessionType() == SessionType.Group && groupSummaryView.getUnavailableOnDemandCount() == 1) {
                title = "Some services are not available on demand";
                message = "Oops, some of the services in this booking are not available now. But you can still book for later.";
            } else
            {
                title = "Service is not available on demand";
                message = "Oops, this service is not available now. But you can still book for later.";
            }
            ServiceUnavailableOnDemandDialog.newInstance(
                    new ServiceUnavailableOnDemandDialog.Listener() {
                        @Override
                        public void onConfirmWithScheduledBooking() {

                            mapViewBookLaterClicked(null);
                        }

                        @Override
                        public void onChangeServices() {
                            // Changing services jumps to the item reported unavailable for on
                            // demand, or back to INITIAL for a single session.
                            int serviceTypeIdx = bookingOptions.getUnavailableForOnDemand();
                            if (bookingOptions.getSessionType() == SessionType.Group) {
                                groupSummaryView.setSelectedIndex(serviceTypeIdx);
                                groupOptionsContainer.setRevealPoint(null);
                                groupOptionsContainer.setSelectedIndex(serviceTypeIdx, true);
                                bookingOptions.setOtherServiceOptionsIndex(serviceTypeIdx);
                                setCurrentState(HomeState.OTHER, true);

                            } else {
                                setCurrentState(HomeState.INITIAL, true);
                            }
                        }
                    },
                    title,
                    message).showSafe(getFragmentManager(), null);

            return false;
        }

        // Reevaluate options at this point.
        return evaluateBookingOptions();
    }

    @Override
    public void mapViewShowGroupPrimaryPromoDialog(MapViewViewHolder mapViewViewHolder, Runnable completion) {
        MainScreenUIBuilder.displayGroupPrimaryPromoDialog(this, completion);
    }

    @Override
    public void mapViewBookLaterClicked(MapViewViewHolder mapViewViewHolder) {
        verifyScheduledBooking();
    }

    private void verifyScheduledBooking() {
        verifyScheduledBooking(AccountManager.getSharedInstance().getActivePromoInfo());
    }

    private void verifyScheduledBooking(PromoInfo promoInfo) {
        // Uses the same validation and duplicate guard as createBooking.
        if (!evaluateBookingOptions()) {
            return;
        }
        if (booking) {
            return;
        }

        booking = true;
        showActivityIndicator();
        ScheduleManager.VerifyBookingScheduleCallback callback = new ScheduleManager.VerifyBookingScheduleCallback() {
            @Override
            public void onSuccess(NewScheduleInfo scheduleInfo) {
                booking = false;

                if (getView() == null) {
                    return;
                }
                hideActivityIndicator();
                // Dismiss the dialog. It worked!
                mapHolder.setBookingDetailsVisible(false, true);

                // Favorites-only disabled with no fee shows the favorites notice; cancelling
                // returns to editing and confirming opens the scheduled booking screen.
                if (scheduleInfo.isFavoritesOnlyDisabled() && !(scheduleInfo.getTotalBookingFee() > 0)) {
                    LorladorGradientDialog.newInstance(new LorladorGradientDialog.Listener() {
                        @Override
                        public void onCancel() {
                            if (bookingOptions.getSessionType() == SessionType.Single) {
                                setCurrentState(HomeState.INITIAL, true);
                            } else {
                                setCurrentState(HomeState.OTHER, true);

                            }
                        }

                        @Override
                        public void onConfirm() {
                            ScheduledBookingActivity.launch(getAppActivity(), scheduleInfo);
                        }
                    }, "LorladorStyleKit/icon_scheduled_booking_dialog_favorites.svg",

                            "Favorites on Scheduled Booking",
                            "Please note that if your favorites are not available, we will match you with any provider available on your preferred date and time.")
                            .showSafe(getFragmentManager(), "Lorlador Gradient Dialog");

                } else
                    if (!scheduleInfo.isFavoritesOnlyDisabled()
                            && scheduleInfo.getTotalBookingFee() > 0
                        && scheduleInfo.getDuration() < 120) {
                    LorladorGradientDialog.newInstance(new LorladorGradientDialog.Listener() {
                        @Override
                        public void onCancel() {
                            if (bookingOptions.getSessionType() == SessionType.Single) {
                                setCurrentState(HomeState.INITIAL, true);
                            } else {
                                setCurrentState(HomeState.OTHER, true);

                            }
                        }

                        @Override
                        public void onConfirm() {
                            ScheduledBookingActivity.launch(getAppActivity(), scheduleInfo);
                        }
                    }, "LorladorStyleKit/icon_scheduled_booking_less_two_hours2.svg",

                            "Scheduled booking fee",
                            String.format("There is a %s fee for this booking because it is only 60 min or 90 minutes. Booking fee is waived for 2 hour bookings.",CurrencyUtils.formatPrice(scheduleInfo.getTotalBookingFee())),
                            null, null,
                            R.drawable.bg_gradient_blue,0, 0)
                            .showSafe(getFragmentManager(), "Lorlador Gradient Dialog");
                } else if (scheduleInfo.isFavoritesOnlyDisabled()
                        && scheduleInfo.getTotalBookingFee() > 0) {
                    LorladorGradientDialog.newInstance(new LorladorGradientDialog.Listener() {
                        @Override
                        public void onCancel() {
                            if (bookingOptions.getSessionType() == SessionType.Single) {
                                setCurrentState(HomeState.INITIAL, true);
                            } else {
                                setCurrentState(HomeState.OTHER, true);

                            }
                        }

                        @Override
                        public void onConfirm() {
                            ScheduledBookingActivity.launch(getAppActivity(), scheduleInfo);
                        }
                    }, "LorladorStyleKit/icon_scheduled_booking_less_two_hours2.svg",

                            "Scheduled booking fee & favorites",
                            String.format("There is a %s fee for this booking because it is only 60 min or 90 minutes.\n\nAlso note that if your favorites are not available, we will match you with any provider available on your preferred date and time.",CurrencyUtils.formatPrice(scheduleInfo.getTotalBookingFee())),
                            null,null,
                            R.drawable.bg_gradient_blue,
                            0, 0)
                            .showSafe(getFragmentManager(), "Lorlador Gradient Dialog");
                } else {
                    // Proceed!
                    ScheduledBookingActivity.launch(getAppActivity(), scheduleInfo);
                }
            }

            @Override
            public void onError(ResponseError error) {
                booking = false;

                if (getView() == null) {
                    return;
                }
                hideActivityIndicator();

                String errorCode = error.getCode();
                String message = error.getMessage();
                String details = error.getDetails();

                // Display our error message & correct based on error code.
                if (message.toLowerCase().contains("current location is not supported")) {
                    LocationNotSupportedDialogScreen locationNotSupportedDialog = LocationNotSupportedDialogScreen.newInstance();
                    locationNotSupportedDialog.showSafe(getChildFragmentManager(), "location_not_supported_view");
                } else if (message.toLowerCase().contains("there was a problem with payment")) {
                    MainScreenUIBuilder.displayPayment2ErrorDialog(MainScreen.this);
                } else if ("BOOKING_FACEBOOK_LINK".equals(error.getCode())) {
                    showForceFacebookError(() -> verifyScheduledBooking());
                } else if (message.toLowerCase().contains("promotion code has expired")) {
                    AccountManager.getSharedInstance().clearActivePromo();
                    updateCostAndPromoCode();

                    LorladorErrorDialog.createBasicErrorMessage(null, details)
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if (message.toLowerCase().contains("promotion code cannot be used at this time")) {
                    new LorladorAlertDialog()
                            .setMessage(details)
                            .setNegativeButton("CANCEL")
                            .setPositiveButton("CONTINUE")
                            .setListener(new LorladorAlertDialog.Listener() {
                                @Override
                                public void onClick(int which, String message) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        verifyScheduledBooking(null);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if (message.toLowerCase().contains("spa closed")) {
                    SpaClosedDialogScreen.newInstance(details)
                            .showSafe(getChildFragmentManager(), "spa_closed_view");
                } else if ("DISABLED_BIN".equalsIgnoreCase(errorCode)) {
                    LorladorErrorDialog.createBasicErrorMessage("Unsupported Bank ", message)
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if ("PENDING_BALANCE_FROM_OTHER_ACCOUNT".equalsIgnoreCase(errorCode)) {
                    PaymentOutstandingDialog paymentOutstandingDialog =
                            PaymentOutstandingDialog.newInstance(bookingOptions.getPaymentMethodToken(), details)
                                    .paymentSelectListener(new PaymentErrorBaseDialog.SelectListener() {
                                        @Override
                                        public void onSelect(String paymentToken) {
                                            updatePaymentAndRebook(paymentToken, () -> verifyScheduledBooking());
                                        }

                                        @Override
                                        public void onAdd() {
                                            PaymentsActivity.launch(getAppActivity(), true);
                                        }
                                    });

                    paymentOutstandingDialog.showSafe(getChildFragmentManager(), "error_dialog");
                } else if (errorCode.contains("REQUEST_NEEDS_SCREENING")){
                    startScreeningRequest();
                } else if ("BOOKING_PRE_ORDER_NOT_AVAILABLE".equals(errorCode)) {
                    new LorladorBottomDialog()
                            .setTitle("Not Yet Available")
                            .setMessage(message)
                            .setPositiveButton("OK")
                            .setListener(new LorladorBottomDialog.Listener() {
                                @Override
                                public void onClick(int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        mapViewDidSwipeDown(null);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if ("BOOKING_PRE_ORDER_OUT_OF_STOCK".equals(errorCode)) {
                    new LorladorBottomDialog()
                            .setTitle("We Are Out Of Stock")
                            .setMessage(message)
                            .setPositiveButton("OK")
                            .setListener(new LorladorBottomDialog.Listener() {
                                @Override
                                public void onClick(int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        mapViewDidSwipeDown(null);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .showSafe(getChildFragmentManager(), "error_dialog");
                } else if (errorCode.contains("BOOKING_PERSONAL_INFO_REQUIRED")) {
                    contDialog.setAlpha(0f);
                    contDialog.setVisibility(View.VISIBLE);
                    contDialog.animate().alpha(1f).start();
                    Animation presentAnimation = AnimationUtil.inFromBottomAnimation();
                    presentAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            baseDialogMedicalIdRequired.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    baseDialogMedicalIdRequired.startAnimation(presentAnimation);
                } else {
                    LorladorErrorDialog.createBasicErrorMessage("Book Later", message)
                            .showSafe(getChildFragmentManager(), "error_dialog");
                }
            }
        };
        ScheduleManager.getSharedInstance().verifyBookingSchedule(
                bookingOptions.createBookingInfo(), promoInfo,
                callback);
    }

    private void startScreeningRequest() {
        showActivityIndicator();
        // Screening uses the current booking info. Success opens the screening screen; a failure
        // shows its message only when the message is not empty.
        ScreeningManager.getSharedInstance().startScreening(bookingOptions.createBookingInfo(), (success, message) -> {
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

    @Override
    public void mapViewBookNowClicked(MapViewViewHolder mapViewViewHolder) {
        createBooking();
    }

    @Override
    public void mapViewSavedLocationButtonClicked(MapViewViewHolder mapViewViewHolder) {
        // Both location buttons open the saved-location screen with the same source tag.
        ClientLocationActivity.launch(getAppActivity(), "service_screen");
    }

    @Override
    public void mapViewEnterNewLocationClicked(MapViewViewHolder mapViewViewHolder) {
        ClientLocationActivity.launchAdd(getAppActivity());
    }

    @Override
    public void mapViewLocationButtonClicked(MapViewViewHolder holder, View view) {
        ClientLocationActivity.launch(getAppActivity(), "service_screen");
    }

    @Override
    public void mapViewPromosButtonClicked(MapViewViewHolder holder, View view) {
        // The pathway is recorded before the promo screen opens.
        PathwayHelper.set(PromoScreen.class, "Book a Massage");
        startActivity(PromoActivity.getLaunchIntent(getActivity(), null));
    }

    @Override
    public void mapViewPaymentButtonClicked(MapViewViewHolder holder, View view) {
        startActivity(PaymentsActivity.getLaunchIntent(getActivity()));
    }

    /*
     *
     * END MapViewViewHolder.MapViewViewHolderCallback
     *
     */

    @Override
    public void onEventMainThread(Object event) {
        // The base class handles each event first. Payment, location, promo and corporate events
        // then refresh their own parts of the screen.
        super.onEventMainThread(event);

        if (event instanceof PaymentManager.PaymentListUpdated) {
            paymentMethodsUpdated();
        } else if (event instanceof ZenLocationManager.LocationListUpdated) {
            massageLocationsUpdated();
        } else if (event instanceof EligiblePromosManager.PaymentAndPromoUpdated) {
            paymentMethodsUpdated();
            updateCostAndPromoCode();
        } else if (event instanceof CorporateHealthManager.CorporateEventListUpdated) {
            menuScreen.reloadedCorporateWorkDetails();
        }
    }

    @Override
    public AppScreen getAppScreen() {
        return this;
    }

    @OnClick(R.id.homeIndicator)
    void homeIndicatorClicked() {
        // Same as going back from the single holder: the menu reappears and the state resets to
        // INITIAL.
        if(singleHolder != null) {
            serviceOptionsDidGoBack(singleHolder);
        }

    }

    @OnClick(R.id.selectServiceHeader)
    void selectServiceOnClick() {
        mapViewDidSwipeDown(null);
    }

    @OnClick(R.id.tutorialOverlay)
    void tutorialOverlayClicked() {
        // The tutorial overlay fades out and is removed from layout when the fade ends.
        tutorialOverlay.animate()
                .alpha(0f)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        tutorialOverlay.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    @OnClick(R.id.btnProceed)
    void btnProceedClicked() {
        // Collects the booking profile of the single session, or of every group item.
        List<Long> profileIds = new ArrayList<>();
        if (bookingOptions.getSessionType() == SessionType.Single) {
            profileIds.add(bookingOptions.getServiceOptions().getBookingProfile().getId());
        } else {
            for (ServiceOptions options : bookingOptions.getOtherServiceOptions()) {
                profileIds.add(options.getBookingProfile().getId());
            }
        }

        // Ask for the missing details of each unlinked or pending profile.
        for (Long profileId : profileIds) {
            BookingProfile profile = BookingProfilesManager.getSharedInstance().getCachedProfile(profileId);
            // Only profiles with link status None or Pending are handled. Those the user may own
            // but not link open profile creation; all others open a link request. One screen may
            // open per profile.
            if (profile.getLinkStatus() != BookingProfileLinkStatus.None
                    && profile.getLinkStatus() != BookingProfileLinkStatus.Pending) {
                continue;
            }
            if (profile.isAllowedToOwn() && !profile.isAllowedToLink()) {
                MedicalProfileCreationActivity.launch(getAppActivity(), profileId);
                continue;
            }
            RequestLinkActivity.launch(getAppActivity(), profileId);
        }

        closeOverlayDialog();
    }

    @OnClick(R.id.btnDialogClose)
    void btnDialogCloseClicked() {
        closeOverlayDialog();
    }

    private void closeOverlayDialog() {
        // The backdrop fades while the panel slides down; both become GONE after the slide ends.
        contDialog.animate().alpha(0f).start();
        Animation dismissAnimation = AnimationUtil.outToBottomAnimation();
        dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                baseDialogMedicalIdRequired.setVisibility(View.GONE);
                contDialog.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        baseDialogMedicalIdRequired.startAnimation(dismissAnimation);
    }

    // Consumes clicks so they don't reach the views behind the dialog.
    @OnClick(R.id.contDialog)
    void contDialogClicked() {

    }

    @Override
    public int getLayoutId() {
        // Layout resource inflated for this screen.
        return R.layout.screen_main;
    }

    /**
     * Editing states are chosen by session type: INITIAL for a single session, OTHER for a group,
     * and MAP for the booking map stage.
     */
    private enum HomeState {
        INITIAL,
        OTHER,
        MAP
    }

    /**
     * Static, so it is shared by all instances; written only through updateCategory.
     */
    private static ServiceType.Category cachedCategory;

    /**
     * Created with the screen as its source; requestLocation runs in initializeData, and onResume
     * and onPause resume and pause it.
     */
    private LocationHelper helper = new LocationHelper(this);

    /**
     * Views below marked with BindView are bound from the layout; the other fields are set in
     * code.
     */
    @BindView(R.id.homeIndicator) View homeIndicator;
    @BindView(R.id.transitionView) MyHealthTransitionView transitionView;
    @BindView(R.id.customToolbar) View customToolbar;
    @BindView(R.id.lorladorBtn) View homeButton;
    @BindView(R.id.menuScreen) MenuScreen menuScreen;
    @BindView(R.id.myHealthScreen) MyHealthScreen myHealthScreen;
    @BindView(R.id.healthPassScreen) HealthPassScreen healthPassScreen;

    @BindView(R.id.wellnessOverlayTexture) TrianglifyView wellnessOverlayTexture;
    @BindView(R.id.healthOverlayTexture) TrianglifyView healthOverlayTexture;
    @BindView(R.id.medicalOverlayTexture) TrianglifyView medicalOverlayTexture;

    /**
     * Header views are created in createView; headerTitle and headerView are kept across view
     * recreations.
     */
    private View headerSpacer;
    private TextView headerTitle;
    private MainSessionTypeView headerView;
    private ViewGroup headerViewContainer;
    /**
     * Loaded from cache or created new in initializeData, and cached in cleanupData for logged-in
     * users.
     */
    private BookingOptions bookingOptions;
    private RMDACMapFragment mapFragment;

    /**
     * Starts invalid, so searches and alerts wait for a valid fix or a saved location.
     */
    private Location userLocation = LocationHelper.createInvalidLocation();
    /**
     * Last saved location id seen: -1 means none selected and -2 is the starting value.
     */
    private long selectedLocationId;

    /**
     * Filtered services for the current category; set in initializeData and replaced on every
     * updateCachedServices.
     */
    private List<BookingService> serviceTypeList;

    /**
     * Non-null only while provider polling runs.
     */
    private Timer nearbyTimer;

    /**
     * True when the user has chosen to book later for a service that cannot be booked now.
     */
    private boolean lockBookNow;
    /**
     * Null until setCurrentState first runs.
     */
    private HomeState currentState;
    private SharedPreferences prefs;

    /**
     * Pending routing, cleared once applied.
     */
    private MainRouting routing;

    @BindView(R.id.triangleBackgroundSummary) ImageView triangleBackgroundSummary;
    @BindView(R.id.serviceOptionsContainer) ViewGroup serviceOptionsContainer;
    @BindView(R.id.selectServiceHeader) View selectServiceHeader;
    @BindView(R.id.sessionType) TextView sessionType;
    @BindView(R.id.sessionTab) TabLayout sessionTab;
    @BindView(R.id.singleOptionsContainer) ViewGroup singleOptionsContainer;
    @BindView(R.id.groupOptionsContainer) ServiceSwapView groupOptionsContainer;
    @BindView(R.id.groupSummaryContainer) ViewGroup groupSummaryContainer;
    @BindView(R.id.mapViewContainer) ViewGroup mapViewContainer;
    /**
     * Personal-info panel, sized by setupDialog and shown after a booking error.
     */
    @BindView(R.id.baseDialogMedicalIdRequired) View baseDialogMedicalIdRequired;
    @BindView(R.id.contDialog) View contDialog;
    @BindView(R.id.popup) PopUpMessageView popUp;
    @BindView(R.id.tutorialOverlay) View tutorialOverlay;

    // Optional elements
    @BindView(R.id.overlayImgIcon) ImageView overlayImgIcon;
    @BindView(R.id.overlayImgBackground) View overlayImgBackground;
    /**
     * Texture shown behind service options for non-duration pricing.
     */
    @BindView(R.id.overlayTrianglifyView) TrianglifyView overlayTrianglifyView;

    private Toast backPressedToast;

    /**
     * Window in milliseconds for the second back press.
     */
    private static final long BACK_PRESSED_DELAY = 2000;

    /**
     * Saved location id of the last store status check; 0 means none.
     */
    private long lastCheckedLocationId = 0;

    /**
     * Single-session holder, created in initializeData and reattached in createView.
     */
    private ServiceOptionsViewHolder singleHolder;
    @BindView(R.id.singleSummaryView) SingleSummaryViewHolder singleSummaryView;
    @BindView(R.id.groupSummaryView) GroupSummaryViewHolder groupSummaryView;
    private MapViewViewHolder mapHolder;

    /**
     * Set while a provider request is pending.
     */
    private boolean searchingTherapists = false;
    private List<Provider> providersList = new ArrayList<>();

    /**
     * Set while a booking or schedule request is pending.
     */
    private boolean booking;
    private boolean backPressed = false;
    /**
     * ETA reported to analytics when polling stops; -1 means no estimate.
     */
    private long lastETA = -1;
}
