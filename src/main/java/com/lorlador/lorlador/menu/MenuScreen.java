/*
 * Runs the dashboard fragment. It builds a tab strip and two ViewPager2 pagers, one for the header
 * and one for the menu, that users cannot swipe; each child fragment is kept in a map keyed by its
 * pager position. createView wires things in this order: click listeners, header pager, location
 * switch, any cached corporate work details, tabs, then menu pager. Taps and callbacks from the
 * children come back through the listener methods and open activities, screens or dialogs. Event
 * buses are registered in onStart and dropped in onStop, and the selected tab is saved into the
 * arguments on pause and restored by initTabs.
 */
package com.lorlador.lorlador.menu;

import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.assessment.AssessmentHelper;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.db.GroupAppointment;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.corporate_health.CorporateEventActivity;
import com.lorlador.lorlador.corporate_health.HealthCheckerActivity;
import com.lorlador.lorlador.corporate_health.api.data.CorporatePartnerData;
import com.lorlador.lorlador.corporate_health.manager.CorporateHealthManager;
import com.lorlador.lorlador.corporate_health.manager.CorporateManager;
import com.lorlador.lorlador.corporate_health.model.CorporatePartner;
import com.lorlador.lorlador.corporate_health.model.CorporateWorkDetail;
import com.lorlador.lorlador.databinding.ScreenMenuBinding;
import com.lorlador.lorlador.featured.api.data.FeaturedCategoryData;
import com.lorlador.lorlador.featured.model.FeaturedBooking;
import com.lorlador.lorlador.interstitials.promotions.helper.InAppPromotionsManager;
import com.lorlador.lorlador.location.LocationHelper;
import com.lorlador.lorlador.main.helper.StateHelper;
import com.lorlador.lorlador.main.screen.BaseBookingScreen;
import com.lorlador.lorlador.menu.dialog.AllowLocationTrackingDialog;
import com.lorlador.lorlador.menu.dialog.CorporateDisclaimerDialog;
import com.lorlador.lorlador.menu.dialog.DisableLocationTrackingDialog;
import com.lorlador.lorlador.menu.medical.screen.HealthPassScreen;
import com.lorlador.lorlador.menu.medical.screen.MyHealthScreen;
import com.lorlador.lorlador.menu.screen.ChildMenuListener;
import com.lorlador.lorlador.menu.screen.CorporateHeaderScreen;
import com.lorlador.lorlador.menu.screen.CorporateMenuScreen;
import com.lorlador.lorlador.menu.screen.LorladorHeaderScreen;
import com.lorlador.lorlador.menu.screen.LorladorMenuScreen;
import com.lorlador.lorlador.notifications.NotificationListActivity;
import com.lorlador.lorlador.oobe.OOBEActivity;
import com.lorlador.lorlador.profiles.BookingProfilesActivity;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.selection.ServiceInfoActivity;
import com.lorlador.lorlador.selection.screen.ServiceOptionsScreen;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.telemed.manager.LiveConsultsManager;
import com.lorlador.lorlador.telemed.model.ConsultState;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.whitelabel.manager.WhitelabelManager;
import com.lorlador.lorlador.whitelabel.screen.WhiteLabelPinDetailDialogScreen;
import com.lorlador.lorlador.zen_location.LocationRequestActivity;
import com.lorlador.lorlador.zen_location.LocationSelectActivity;
import com.lorlador.lorlador.zen_location.api.data.SelectedCity;
import com.lorlador.lorlador.zen_location.db.ClientLocation;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Dashboard fragment with a Lorlador tab and, once a corporate partner is known, a corporate tab.
 * Each tab drives position 0 or 1 of both the header pager and the menu pager. Whenever booking or
 * consult state demands it, this screen hands off to the matching flow screen.
 */
public class MenuScreen extends BaseBookingScreen implements ChildMenuListener, LorladorMenuScreen.Listener, CorporateMenuScreen.Listener {

    /**
     * View binding assigned in createView; anything that touches views relies on it, which is why
     * the async callbacks below check getView() before using it.
     */
    private ScreenMenuBinding binding;
    /**
     * Last location accepted by newValidLocationReceived. It starts invalid, and
     * massageLocationsUpdated does no resolution until a valid location replaces it; it may later
     * be swapped for the resolved client location's coordinates.
     */
    private Location userLocation = LocationHelper.createInvalidLocation();
    /**
     * Id of the client location last read from ZenLocationManager. It starts at 0 and is compared
     * with the manager's current id so an unchanged selection skips the resolution work.
     */
    private long selectedLocationId;
    /**
     * Partner from the latest applied work detail, null until one is known. Its presence decides
     * whether initTabs adds the corporate tab and whether the disclaimer can be shown.
     */
    private CorporatePartner corporateDetail;

    /**
     * Header pages created by HeaderAdapter, keyed by position (0 Lorlador, 1 corporate). A
     * position has an entry only after the pager has created that page, so every lookup must allow
     * null.
     */
    private final HashMap<Integer, Fragment> headerMap = new HashMap<>();
    private final HashMap<Integer, Fragment> menuMap = new HashMap<>();

    /**
     * Created in initializeData and used only for the COVID consultation action in
     * handleFeatureBooking.
     */
    private AssessmentHelper assessmentHelper;
    /**
     * Partner data passed to ServiceInfoActivity launches. It is set together with corporateDetail
     * in updateCorporateView and is null until then.
     */
    private CorporatePartnerData corpDetailData;

    @Override
    public int getLayoutId() {
        return R.layout.screen_menu;
    }

    @Override
    protected void clientStateUpdated() {
        // Dialogs and screen transitions below need a live fragment view.
        if (getView() == null) {
            return;
        }
        if (LiveConsultsManager.getSharedInstance().getState() != ConsultState.STATE_FREE) {
            StateHelper.showConsultationScreen(this);
            return;
        }
        final BookingManager bookingManager = BookingManager.getSharedInstance();
        // An authentication failure forces logout. The dialog cannot be cancelled, and its button
        // clears the user, opens onboarding and finishes the host activity.
        if (bookingManager.isAuthenticationFailure()) {
            LorladorErrorDialog.createBasicErrorMessage(getString(R.string.app_name), "Session expired, please log in again")
                    .setCanCancel(false)
                    .setListener(new LorladorAlertDialog.Listener() {
                        @Override
                        public void onClick(int buttonId, String tag) {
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
        // A group appointment wins over a single one. An Active group shows an appointment screen
        // when StateHelper finds an active item; any other group status restarts booking.
        if (bookingManager.getGroupAppointment() != null) {
            hideActivityIndicator();
            final GroupAppointment groupAppointment = bookingManager.getGroupAppointment();
            if (groupAppointment.getStatus() == GroupAppointment.State.Active) {
                // if there is no active services, then we restart
                if (!StateHelper.findActiveAppointmentAndShowScreen(this, groupAppointment.getGroupItemList())) {
                    BookingManager.getSharedInstance().restart();
                }
            } else {
                BookingManager.getSharedInstance().restart();
            }
        } else if (bookingManager.getSingleAppointment() != null) {
            hideActivityIndicator();
            final Appointment appointment = bookingManager.getSingleAppointment();
            // Finished resets booking. Every listed in-progress or aborted status, Waiting through
            // ProviderAborted, opens the appointment screen; statuses not listed fall out of the
            // switch and do nothing.
            switch (appointment.getStatus()) {
                case Finished:
                    BookingManager.getSharedInstance().restart();
                    break;
                case Waiting:
                case Arrived:
                case Started:
                case Paused:
                case Rating:
                case ClientAborted:
                case ProviderAborted:
                    StateHelper.showAppointmentScreen(this, appointment);
                    break;
            }
        } else if (bookingManager.getGroupBooking() != null) {
            hideActivityIndicator();
            StateHelper.showLocatingGroupTherapistScreen(this);
        } else if (bookingManager.getSingleBooking() != null) {
            hideActivityIndicator();
            StateHelper.showLocatingTherapistScreen(this);
        }
    }

    @Override
    public void initializeData(Bundle bundle) {
        super.initializeData(bundle);
        assessmentHelper = new AssessmentHelper(this);
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenMenuBinding.bind(view);

        setupClickListeners();

        initHeader();
        initLocationSwitch();
        reloadedCorporateWorkDetails();
        initTabs();
        initMenuContent();
        LorladorAnalytics.getSharedInstance().trackScreen("Dashboard");
    }

    private void setupClickListeners() {
        binding.lorladorBtn.setOnClickListener(view -> lorladorBtnOnClick());
        binding.cityLayout.setOnClickListener(view -> cityOnClick());
        binding.iconNotification.setOnClickListener(view -> iconNotificationClicked());
        binding.profileFrame.setOnClickListener(view -> profileOnClick());
    }

    @Override
    public void onStart() {
        super.onStart();
        WhitelabelManager.getSharedInstance().getEventBus().register(this);
        InAppPromotionsManager.getSharedInstance().getEventBus().register(this);
        CorporateHealthManager.getSharedInstance().getEventBus().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initPhoto();
        // load pin detail
        WhitelabelManager.getSharedInstance().loadPinDetail();
        showPromotions();
    }

    @Override
    protected void onResumeWithLayout() {
        super.onResumeWithLayout();
        reloadLocation();
    }

    @Override
    public void onPause() {
        Bundle arg = new Bundle();
        arg.putInt("selectedTab", binding.tabMenu.getSelectedTabPosition());
        setArguments(arg);
        super.onPause();
    }

    @Override
    public void onStop() {
        WhitelabelManager.getSharedInstance().getEventBus().unregister(this);
        InAppPromotionsManager.getSharedInstance().getEventBus().unregister(this);
        CorporateHealthManager.getSharedInstance().getEventBus().unregister(this);
        super.onStop();
    }

    /**
     * Tabs alone drive the header pager, so swiping is turned off. The offset listener fades the
     * profile frame and corporate banner as the app bar collapses.
     */
    private void initHeader() {
        binding.headerViewPager.setAdapter(new HeaderAdapter(this));
        binding.headerViewPager.setUserInputEnabled(false);
        binding.headerViewPager.setCurrentItem(0);

        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset runs from 0 down to minus the scroll range, so the fade ends halfway.
            // With a range of 200 and an offset of -50: 1 - 0.25 * 2 = 0.5. At -100 or below,
            // alpha is clamped to 0.
            final float alpha = Math.max(0f, 1f - ((float)verticalOffset / (float)-appBarLayout.getTotalScrollRange()) * 2f);

            binding.profileFrame.setAlpha(alpha);
            // Once alpha drops to 0.5, which is a quarter collapsed, the faded frame stops taking
            // clicks and focus.
            binding.profileFrame.setEnabled(alpha > 0.5f);
            binding.profileFrame.setClickable(binding.profileFrame.isEnabled());
            binding.profileFrame.setFocusable(binding.profileFrame.isEnabled());
            binding.imgBannerCorp.setAlpha(alpha);
        });
    }

    /**
     * Shows the cached photo at once. For a logged-in user it then reloads the photo and redraws
     * only on success and only while the view still exists.
     */
    private void initPhoto() {
        updatePhoto();
        final AccountManager accountManager = AccountManager.getSharedInstance();
        if (accountManager.isLoggedIn()) {
            accountManager.reloadCurrentUserPhoto((success, error) -> {
                if (getView() == null) return;
                if (success) {
                    updatePhoto();
                }
            });
        }
    }

    /**
     * The SVG placeholder serves as the loading image for a URL and as the final image when the
     * user has no photo URL.
     */
    private void updatePhoto() {
        final String photoUrl = AccountManager.getSharedInstance().getCurrentUser().getPhotoUrl();

        final PictureDrawable pictureDrawable = SVGUtil.drawableFromAsset(getContext(), "LorladorStyleKit/menu_avatar_placeholder.svg");
        if (!TextUtils.isEmpty(photoUrl)) {
            Picasso.with(binding.profileIcon.getContext())
                    .load(photoUrl)
                    .placeholder(pictureDrawable)
                    .into(binding.profileIcon);
        } else {
            binding.profileIcon.setImageDrawable(pictureDrawable);
        }
    }

    /**
     * Both fields are overwritten before the null check, so a work detail without a partner clears
     * corporateDetail. With a partner, the banner is loaded, or cleared when there is no banner
     * URL.
     */
    private void updateCorporateView(CorporateWorkDetail workDetail) {
        corporateDetail = workDetail.getCorporatePartner();
        corpDetailData = workDetail.getCorpPartnerData();

        if (corporateDetail == null) return;

        if (!TextUtils.isEmpty(corporateDetail.getBannerUrl())) {
            Picasso.with(getContext())
                    .load(corporateDetail.getBannerUrl())
                    .into(binding.imgBannerCorp);
        } else {
            binding.imgBannerCorp.setImageDrawable(null);
        }
    }

    /**
     * A tap opens the dialog for the current tracking state; after confirmation,
     * toggleLocationSwitch sets the checked state from CorporateManager.
     */
    private void initLocationSwitch() {
        binding.swLocation.setOnClickListener(v -> {
            if (isLocationTrackingOn()) {
                showLocationTrackingDisableDialog();
            } else {
                showLocationTrackingAllowDialog(null);
            }
        });
    }

    /**
     * Makes the switch mirror the tracking state that CorporateManager reports.
     */
    private void toggleLocationSwitch() {
        binding.swLocation.setChecked(isLocationTrackingOn());
    }

    /**
     * Starts a fetch of corporate work details; updateLocation calls it on every location refresh.
     */
    public void reloadPagers() {
        reloadCorporateWorkDetails();
    }

    /**
     * Featured categories read once in initMenuContent and handed to the Lorlador menu page
     * through getLorladorMenuScreenData.
     */
    private List<FeaturedCategoryData> featuredCategory;

    private void initMenuContent() {
        // Read before the adapter is set, so the list is present by the time the pager creates the
        // Lorlador menu page.
        featuredCategory = ServicesManager.getSharedInstance().getFeaturedCategories();

        binding.menuViewPager.setAdapter(new MenuAdapter(this));
        binding.menuViewPager.setUserInputEnabled(false);
        binding.menuViewPager.setCurrentItem(0);
    }

    /**
     * Tab to restore, read from the arguments saved in onPause; -1 means nothing was saved and the
     * first tab is used.
     */
    private int tabIndex = -1;
    /**
     * Kept as one instance so initTabs can remove and re-add it without stacking duplicate
     * callbacks. User selections pass initial as false, which lets the disclaimer appear.
     */
    private final TabLayout.OnTabSelectedListener menuTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tabSelected(tab, false);
        }
        @Override
        public void onTabUnselected(TabLayout.Tab tab) { }

        @Override
        public void onTabReselected(TabLayout.Tab tab) { }
    };

    /**
     * Rebuilds the tabs from scratch and can run again once corporate details arrive. The listener
     * is detached while tabs are removed and added, so those changes do not reach tabSelected;
     * then the saved or first tab is selected by hand with initial true.
     */
    private void initTabs() {
        binding.tabMenu.removeOnTabSelectedListener(menuTabListener);
        binding.tabMenu.setSelectedTabIndicatorColor(getResources().getColor(R.color.gray));

        binding.tabMenu.removeAllTabs();

        binding.tabMenu.addTab(binding.tabMenu.newTab().setText(getResources().getString(R.string.lorlador)));
        if (corporateDetail != null) {
            binding.tabMenu.addTab(binding.tabMenu.newTab().setText(getResources().getString(R.string.str_corporate)));
        }

        // Gives each tab a custom TextView inflated from tab_dashboard_typeface that carries the
        // tab's text.
        for (int i=0;i<binding.tabMenu.getTabCount();i++) {
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tab_dashboard_typeface,null);
            TabLayout.Tab tab = binding.tabMenu.getTabAt(i);
            if (tab != null) {
                tv.setText(tab.getText());
                tab.setCustomView(tv);
            }
        }

        // setup ui with previously stored state
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("selectedTab", -1);
        }
        // initial setup
        final TabLayout.Tab tab = binding.tabMenu.getTabAt(tabIndex > -1 ? tabIndex : 0);
        if (tab != null) {
            tab.select();
            tabSelected(tab, true);
        }
        binding.tabMenu.addOnTabSelectedListener(menuTabListener);
    }

    /**
     * Both pagers always move to the same position, so header and menu stay paired. The Lorlador
     * tab shows city, notifications and profile; the corporate tab swaps them for the location
     * switch and banner.
     */
    private void tabSelected(TabLayout.Tab tab, boolean initial) {
        // Tabs are identified by their text. Any tab not titled with the lorlador string is handled
        // as the corporate tab at pager position 1.
        if (tab.getText() != null && tab.getText().toString().equalsIgnoreCase(getResources().getString(R.string.lorlador))) {
            binding.headerViewPager.setCurrentItem(0);
            binding.menuViewPager.setCurrentItem(0);
            binding.cityLayout.setVisibility(View.VISIBLE);
            binding.iconNotification.setVisibility(View.VISIBLE);
            binding.profileFrame.setVisibility(View.VISIBLE);
            binding.contLocationSwitch.setVisibility(View.GONE);
            binding.imgBannerCorp.setVisibility(View.GONE);
        } else {
            // The disclaimer appears only for user selections, not when initTabs selects a tab.
            if (!initial)
                showOverlayDisclaimerDialog();
            binding.headerViewPager.setCurrentItem(1);
            binding.menuViewPager.setCurrentItem(1);
            binding.cityLayout.setVisibility(View.GONE);
            binding.iconNotification.setVisibility(View.GONE);
            binding.profileFrame.setVisibility(View.GONE);
            binding.contLocationSwitch.setVisibility(View.VISIBLE);
            binding.imgBannerCorp.setVisibility(View.VISIBLE);
        }
        trackTabSelected();
    }

    /**
     * Sends the selected tab's title to analytics, plus the partner's name and label for any
     * non-Lorlador tab, so corporateDetail must be set whenever that tab is selected. A missing
     * tab or title throws from Objects.requireNonNull instead of being skipped.
     */
    public void trackTabSelected() {
        if (Objects.requireNonNull(binding.tabMenu.getTabAt(binding.tabMenu.getSelectedTabPosition())).getText() != null
                && Objects.requireNonNull(Objects.requireNonNull(binding.tabMenu.getTabAt(binding.tabMenu.getSelectedTabPosition())).getText()).
                toString().equalsIgnoreCase(getResources().getString(R.string.lorlador))) {
            LorladorAnalytics.getSharedInstance().trackTabSelected(Objects.requireNonNull(Objects.requireNonNull(binding.tabMenu.getTabAt(binding.tabMenu.getSelectedTabPosition())).getText()).toString(), null, null);
        } else {
            LorladorAnalytics.getSharedInstance().trackTabSelected(Objects.requireNonNull(Objects.requireNonNull(binding.tabMenu.getTabAt(binding.tabMenu.getSelectedTabPosition())).getText()).toString(), corporateDetail.getName(), corporateDetail.getLabel());
        }
    }

    /**
     * Fixed two-page adapter that records each page it creates in headerMap, so the outer screen
     * can call into it. Any position other than 0 or 1 falls back to the Lorlador header.
     */
    class HeaderAdapter extends FragmentStateAdapter {

        public HeaderAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0: {
                    final LorladorHeaderScreen screen = new LorladorHeaderScreen();
                    // If the adapter creates a page again, the new instance replaces the earlier
                    // map entry for that position.
                    headerMap.put(position, screen);
                    return screen;
                }
                case 1: {
                    final CorporateHeaderScreen screen = new CorporateHeaderScreen();
                    headerMap.put(position, screen);
                    return screen;
                }
                default: {
                    final LorladorHeaderScreen screen = new LorladorHeaderScreen();
                    headerMap.put(position, screen);
                    return screen;
                }
            }
        }

        @Override
        public int getItemCount() {
            // Two pages even when only the Lorlador tab exists; in that case tabSelected never
            // moves the pager to position 1.
            return 2;
        }
    }

    /**
     * Same shape as HeaderAdapter for the menu pager. Pages go into menuMap, which updateLocation
     * and reloadedCorporateWorkDetails read by position.
     */
    class MenuAdapter extends FragmentStateAdapter {

        public MenuAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0: {
                    final LorladorMenuScreen screen = new LorladorMenuScreen();
                    menuMap.put(position, screen);
                    return screen;
                }
                case 1: {
                    final CorporateMenuScreen screen = new CorporateMenuScreen();
                    menuMap.put(position, screen);
                    return screen;
                }
                default: {
                    final LorladorMenuScreen screen = new LorladorMenuScreen();
                    menuMap.put(position, screen);
                    return screen;
                }
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    /**
     * Applies the cached city first, then opens the location request activity when
     * ZenLocationManager asks for it.
     */
    private void reloadLocation() {
        updateLocation();

        // ask for location permission if enabled
        if (ZenLocationManager.getSharedInstance().shouldRequestForLocation()) {
            requireActivity().startActivity(LocationRequestActivity.getLaunchIntent(requireActivity()));
        }
    }

    /**
     * Pushes the cached city to the label, to the Lorlador page's featured bookings and to
     * location resolution, and also starts a corporate reload. Without a city, the label shows a
     * loading text and featured bookings load with coordinates 0, 0.
     */
    private void updateLocation() {
        final SelectedCity cachedSelectedCity = ZenLocationManager.getSharedInstance().getSelectedCity();
        binding.city.setText(cachedSelectedCity != null ? cachedSelectedCity.getName() : "Loading location...");

        // Null until the menu pager has created page 0; featured bookings are then not reloaded
        // here.
        final LorladorMenuScreen lorladorMenuScreen = (LorladorMenuScreen) menuMap.get(0);
        if (cachedSelectedCity != null) {
            if (lorladorMenuScreen != null) {
                lorladorMenuScreen.reloadFeaturedBookings(cachedSelectedCity.getLatitude(), cachedSelectedCity.getLongitude());
            }
        } else { // load with empty location
            if (lorladorMenuScreen != null) {
                lorladorMenuScreen.reloadFeaturedBookings(0d, 0d);
            }
        }
        reloadPagers();
        // With no city an invalid location is passed, and massageLocationsUpdated stores it but
        // does no resolution.
        newValidLocationReceived(cachedSelectedCity != null ? cachedSelectedCity.asLocation() : LocationHelper.createInvalidLocation());
    }

    private void newValidLocationReceived(Location location) {
        // if lat long is the same then we don't need to do anything
        if (userLocation.getLatitude() == location.getLatitude() && userLocation.getLongitude() == location.getLongitude()) return;

        userLocation = location;
        massageLocationsUpdated();
    }

    /**
     * Resolves the client location that applies: the manager's selected one when its id is above
     * -1 and it is found, otherwise the nearest cached one, which is also stored as selected.
     * userLocation then takes that location's coordinates. The id is recorded before the
     * cached-list check, so a later call with the same id returns early even if nothing was
     * resolved.
     */
    private void massageLocationsUpdated() {
        // if we already have the selected location, there is nothing to process
        if (selectedLocationId == ZenLocationManager.getSharedInstance().getSelectedLocationId()) return;

        // we can only validate locations if we have user GPS location
        if (!LocationHelper.isLocationValid(userLocation)) return;

        selectedLocationId = ZenLocationManager.getSharedInstance().getSelectedLocationId();

        // we have cached locations, so we can run our analysis to see which location is preferred based on GPS location
        if (ZenLocationManager.getSharedInstance().getCachedLocations().size() <= 0) return;

        ClientLocation clientLocation = null;
        if (selectedLocationId > -1) {
            clientLocation = ZenLocationManager.getSharedInstance().getSelectedLocation();
        }
        if (clientLocation == null) {
            // fall back to the nearest cached location
            clientLocation = ZenLocationManager.getSharedInstance().getFirstNearLocation(userLocation.getLatitude(), userLocation.getLongitude());
            // With no nearby cached location, both userLocation and the selection stay as they
            // were.
            if (clientLocation == null) return;
            ZenLocationManager.getSharedInstance().setSelectedLocation(clientLocation);
        }

        // done preparing, set the resolved location
        userLocation = LocationHelper.createLocation(clientLocation.getLatitude(), clientLocation.getLongitude());
    }

    /**
     * Read from CorporateManager on every call, so the switch and the Health Pass gate see the
     * current value.
     */
    private boolean isLocationTrackingOn() {
        return CorporateManager.getSharedInstance().isTrackingLocation(getContext());
    }

    /**
     * On confirm this screen only resyncs the switch; cancel does nothing.
     */
    private void showLocationTrackingDisableDialog() {
        new DisableLocationTrackingDialog()
                .listener(new DisableLocationTrackingDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        toggleLocationSwitch();
                    }

                    @Override
                    public void onCancel() {}
                })
                .showSafe(this,"location_dialog");
    }

    /**
     * whenComplete runs only after confirmation, which lets onHealthPassOpened try itself again;
     * cancel drops it.
     */
    private void showLocationTrackingAllowDialog(Runnable whenComplete) {
        new AllowLocationTrackingDialog()
                .listener(new AllowLocationTrackingDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        toggleLocationSwitch();
                        if (whenComplete != null) {
                            whenComplete.run();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .showSafe(this,"location_dialog");
    }

    private void showOverlayDisclaimerDialog() {
        // The dialog is given the partner's label, so it is skipped while no partner is known.
        if (corporateDetail == null) return;

        new CorporateDisclaimerDialog()
                .partnerLabel(corporateDetail.getLabel())
                .showWhenNecessary(this, "corporate_disclaimer");
    }

    /**
     * Fetches work details through CorporateManager, then applies them through
     * reloadedCorporateWorkDetails, but only on success with a partner present. Tabs are rebuilt
     * only while fewer than two exist, so the corporate tab is added once and a screen that
     * already shows it keeps its selection.
     */
    private void reloadCorporateWorkDetails() {
        if (getView() == null) return;

        CorporateManager.getSharedInstance().reloadWorkDetails((success, error) -> {
            // The view may be gone by the time the callback runs, and everything below uses the
            // binding.
            if (getView() == null) return;

            final CorporateWorkDetail workDetail = CorporateManager.getSharedInstance().getWorkDetail();

            if (success && workDetail != null && workDetail.getCorporatePartner() != null) {
                // Sets corporateDetail first, which initTabs needs for the corporate tab.
                reloadedCorporateWorkDetails();

                // refresh tabs
                if (binding.tabMenu.getTabCount() < 2) {
                    initTabs();
                }
            }
        });
    }

    /**
     * Applies the work detail CorporateManager already holds, without fetching. It updates fields
     * and banner, passes the detail to the corporate menu and header pages if they exist, and
     * resyncs the location switch. Nothing changes when no detail or partner is cached.
     */
    public void reloadedCorporateWorkDetails() {
        final CorporateWorkDetail workDetail = CorporateManager.getSharedInstance().getWorkDetail();

        final CorporateMenuScreen menuScreen = (CorporateMenuScreen) menuMap.get(1);
        final CorporateHeaderScreen headerScreen = (CorporateHeaderScreen) headerMap.get(1);

        if (workDetail != null && workDetail.getCorporatePartner() != null) {
            if (workDetail.getCorporatePartner() != null) {
                updateCorporateView(workDetail);
                if (menuScreen != null) menuScreen.reloadCorpServicesPager(workDetail);
            }

            if (headerScreen != null) headerScreen.setSwipeHealthPassVisibility(workDetail);
            toggleLocationSwitch();
        }
    }

    /**
     * Keeps at most one pin dialog: an existing dialog under this tag, or no cached pin detail,
     * stops it. The dialog is shown as not cancelable, so back and outside taps do not close it.
     */
    private void checkWhiteLabelPin() {
        if (getChildFragmentManager().findFragmentByTag("whiteLabelPinDetailDialog") != null) return;

        if (WhitelabelManager.getSharedInstance().getCachedPinDetail() == null) return;

        WhiteLabelPinDetailDialogScreen detailDialogScreen = WhiteLabelPinDetailDialogScreen.newInstance(WhitelabelManager.getSharedInstance().getCachedPinDetail());
        detailDialogScreen.setCancelable(false);
        detailDialogScreen.showSafe(getChildFragmentManager(), "whiteLabelPinDetailDialog");
    }

    private void lorladorBtnOnClick() {
        openSideMenu();
    }

    /**
     * Header taps reuse the overridden listener methods, so they open the same activities as the
     * child screens' callbacks.
     */
    private void cityOnClick() {
        onAddCityClicked();
    }

    private void iconNotificationClicked() {
        NotificationListActivity.launch(getAppActivity());
    }

    private void profileOnClick() {
        onProfileFrameClicked();
    }

    /**
     * My Health and Health Pass slide in from the top, while category options are added sliding in
     * from the bottom.
     */
    @Override
    public void onMyHealthOpened() {
        Transition.nextScreenSlideInTop(this, MyHealthScreen.newInstance());
    }

    @Override
    public void onCategorySelected(ServiceType.Category category) {
        Transition.nextScreenAddSlideInBottom(this, ServiceOptionsScreen.newInstance(category), true, "ServiceOptionScreen");
    }

    /**
     * Opens the shop URL in an external viewer and logs the click only after the launch returns.
     * An empty URL returns early, and an exception from the launch is caught, so nothing is opened
     * or logged.
     */
    @Override
    public void onShopLinkSelected() {
        final String url = IdentificationManager.getSharedInstance().getDashLinkToShopUrl();
        if (TextUtils.isEmpty(url)) return;
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            requireActivity().startActivity(intent);
            LorladorAnalytics.getSharedInstance().trackEvent("Ecommerce Button Clicked", Prop.start().opt("url", url).end());
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public void onHealthCheckingOpened() {
        HealthCheckerActivity.launch(getAppActivity());
    }

    @Override
    public void onHealthNewsOpened() {

    }

    @Override
    public void onHealthPassOpened() {
        // Health Pass needs location tracking. Without it, the allow dialog is shown, and on
        // confirmation this method runs again and opens the screen if tracking is now on.
        if (isLocationTrackingOn()) {
            Transition.nextScreenSlideInTop(this, HealthPassScreen.newInstance(CorporateManager.getSharedInstance().getWorkDetail()));
        } else {
            showLocationTrackingAllowDialog(this::onHealthPassOpened);
        }
    }

    @Override
    public void onAddCityClicked() {
        requireActivity().startActivity(LocationSelectActivity.getLaunchIntent(requireActivity()));
    }

    @Override
    public void onProfileFrameClicked() {
        BookingProfilesActivity.launch(getAppActivity());
    }

    @Override
    public void onCorporateHealthOpened() {
        startActivity(CorporateEventActivity.getLaunchIntent(getActivity()));
    }

    @Override
    public void onEventMainThread(Object event) {
        // Receives events from the buses registered in onStart. A pin detail update may open the
        // pin dialog, and a corporate event list update reapplies the cached work details; any
        // other event goes only to the base class.
        super.onEventMainThread(event);

        if (event instanceof WhitelabelManager.PinDetailUpdated) {
            checkWhiteLabelPin();
        } else if (event instanceof CorporateHealthManager.CorporateEventListUpdated) {
            reloadedCorporateWorkDetails();
        }
    }

    /***** LorladorMenuScreen Listener ***************/
    @Override
    public void handleFeatureBooking(FeaturedBooking featuredBooking, boolean isSubBooking, FeaturedCategoryData categoryData) {
        // Only a web link without drilldowns is opened here. A web link with drilldowns falls
        // through to the drilldown handling below, and any other action opens service info unless
        // in drilldown mode.
        if (featuredBooking.getActionType() == FeaturedBooking.ActionType.WEB_LINK) {
            if (featuredBooking.getFeaturedWebLink() == null) return;
            if (!featuredBooking.getFeaturedWebLink().isShowDrilldowns()) {
                final String url = featuredBooking.getFeaturedWebLink().getWebLinkUrl();
                if (TextUtils.isEmpty(url)) return;
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    requireActivity().startActivity(intent);
                    // Logged only after startActivity returns, so a launch that throws is caught
                    // below and never tracked.
                    LorladorAnalytics.getSharedInstance().trackEvent("Opened Dashboard Web Link", Prop.start().opt("url", url)
                            .set("category_name", categoryData.getName())
                            .set("category_label", categoryData.getLabel())
                            .set("entry_name", featuredBooking.getName())
                            .set("entry_label", featuredBooking.getLabel())
                            .end());
                } catch (Exception e) {
                    // do nothing
                }
                return;
            }
        }
        // if we are in drilldown mode then we need to perform actions from consult page
        if (isSubBooking) {
            // The COVID consultation runs the assessment for the Myself profile and ignores its
            // result. Telemedicine opens service info with no category and the last flag true, and
            // any other action type does nothing in drilldown mode.
            if (featuredBooking.getActionType() == FeaturedBooking.ActionType.BOOK_CONSULTATION_COVID) {
                assessmentHelper.show(featuredBooking, BookingProfilesManager.MyselfBookingProfile, result -> { } );
            } else if (featuredBooking.getActionType() == FeaturedBooking.ActionType.BOOK_TELEMEDICINE) {
                // launch service info
                ServiceInfoActivity.launch(requireActivity(), featuredBooking, null, corpDetailData, 0, true);
            }
        } else {
            // launch service info
            ServiceInfoActivity.launch(requireActivity(), featuredBooking, categoryData, corpDetailData,0, false);
        }
    }

    /**
     * Returns the list read in initMenuContent, or null if asked for before that ran.
     */
    @Override
    public List<FeaturedCategoryData> getLorladorMenuScreenData() {
        return featuredCategory;
    }
}
