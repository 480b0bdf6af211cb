/*
 * Runs the service selection step of booking, where the user builds either a single session or a
 * group of sessions before moving on to the map. The screen keeps one BookingOptions model, a
 * filtered list of service types and a HomeState. Every holder or summary event writes into the
 * model first, then refreshes the views from it. Service data is reloaded for the selected city's
 * coordinates, and the model's entries are reconciled with the new list by replacing unknown type
 * ids and trimming add-ons. Call order matters: newInstance sets the category before
 * initializeData reads it, and initializeData builds singleHolder and the model before createView
 * runs initSessionTab, which attaches them to the views.
 */
package com.lorlador.lorlador.selection.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.google.android.material.tabs.TabLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.util.GenderUtil;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.chat.SupportChatHelper;
import com.lorlador.lorlador.chat.info.SupportChatContextBuilder;
import com.lorlador.lorlador.chat.info.context.BookingOptionsChatPayload;
import com.lorlador.lorlador.chat.info.context.SideMenuChatContextHelper;
import com.lorlador.lorlador.databinding.ScreenServiceOptionsBinding;
import com.lorlador.lorlador.location.LocationHelper;
import com.lorlador.lorlador.location.LocationManager;
import com.lorlador.lorlador.main.MapActivity;
import com.lorlador.lorlador.main.dialog.GenderRequiredDialog;
import com.lorlador.lorlador.main.dialog.PackageMissingDialog;
import com.lorlador.lorlador.main.overlay.ServiceUnavailableDialogScreen;
import com.lorlador.lorlador.main.screen.MapViewScreen;
import com.lorlador.lorlador.main.screen.model.AddOnTypeOptions;
import com.lorlador.lorlador.main.screen.model.BookingOptions;
import com.lorlador.lorlador.main.screen.model.DurationType;
import com.lorlador.lorlador.main.screen.model.GenderType;
import com.lorlador.lorlador.main.screen.model.ServiceOptions;
import com.lorlador.lorlador.main.screen.model.SessionType;
import com.lorlador.lorlador.main.screen.sections.GroupSummaryViewHolder;
import com.lorlador.lorlador.main.screen.sections.ServiceOptionsViewHolder;
import com.lorlador.lorlador.main.screen.sections.SingleSummaryViewHolder;
import com.lorlador.lorlador.main.screen.util.MainScreenUIBuilder;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentManager;
import com.lorlador.lorlador.profiles.BookingProfilesActivity;
import com.lorlador.lorlador.services.db.AvailabilityType;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.db.PackagePrice;
import com.lorlador.lorlador.services.db.ServiceTrianglifyData;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.trianglify.models.Palette;
import com.lorlador.lorlador.ui.activity.TransitionDrawerActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.ui.util.ViewUtils;
import com.lorlador.lorlador.zen_location.LocationRequestActivity;
import com.lorlador.lorlador.zen_location.api.data.SelectedCity;
import com.lorlador.lorlador.zen_location.db.ClientLocation;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Receives events from the option holders and both summary views. Holder events end in
 * serviceOptionHolderUpdated, which keeps the matching summary in step with the model.
 */
public class ServiceOptionsScreen extends AppScreen implements
        ServiceOptionsViewHolder.Callback,
        SingleSummaryViewHolder.Listener,
        GroupSummaryViewHolder.Listener
{
    /**
     * INITIAL shows the single options container and OTHER shows the group container with its
     * summary. MAP turns off group summary edit mode, and shouldShowLockIcon hides lock icons
     * while in that state.
     */
    private enum HomeState
    {
        INITIAL,
        OTHER,
        MAP
    }

    /**
     * Most methods check this for null before touching views, because async callbacks and dialog
     * listeners can run when no view is bound.
     */
    private ScreenServiceOptionsBinding binding;
    /**
     * Created in initializeData, attached to singleOptionsContainer in initSessionTab and released
     * in cleanupData. Other methods compare it by identity to tell the single session holder apart
     * from group holders.
     */
    private ServiceOptionsViewHolder singleHolder;

    /**
     * Loaded from the cache and reset in initializeData, replaced with a fresh instance when the
     * Single tab is selected, and cached again before navigation.
     */
    private BookingOptions bookingOptions;
    /**
     * Set only by newInstance; updateCachedServices reads it through getCachedCategory to choose
     * which cached service types to load.
     */
    private ServiceType.Category cachedCategory;

    private HomeState currentState;
    /**
     * Holders report positions in this list, so serviceOptionsDidChangeIdx maps index n to
     * serviceTypeList.get(n); every holder must be given the same filtered list.
     */
    private List<BookingService> serviceTypeList;

    /**
     * 0 means no location has been checked; store status is fetched only when the selected
     * location id differs from this value.
     */
    private long lastCheckedLocationId = 0;
    /**
     * Returned by the availability checks when the chosen type is TIME_NOT_AVAILABLE. It is set
     * after a scheduled booking is confirmed and cleared on view creation, tab change and service
     * type change.
     */
    private boolean lockBookNow;

    /**
     * Registered in onResume and cleared in onPause, so the side menu chat asks this screen for a
     * payload only while it is resumed.
     */
    private final SideMenuChatContextHelper.BookingOptionsChatPayloadGenerator chatPayloadGenerator =
            new SideMenuChatContextHelper.BookingOptionsChatPayloadGenerator()
    {
        @Override
        public BookingOptionsChatPayload generateBookingOptionsChatPayload()
        {
            return generateChatPayload();
        }
    };

    /**
     * The category is stored in a field and not in fragment arguments; initializeData depends on
     * it through getCachedCategory.
     */
    public static ServiceOptionsScreen newInstance(ServiceType.Category category)
    {
        ServiceOptionsScreen screen = new ServiceOptionsScreen();
        screen.cachedCategory = category;

        return screen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated root is not attached here (false) because the fragment framework adds the
        // returned view to the container itself.
        binding = ScreenServiceOptionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setupClickListeners();
    }

    private void setupClickListeners()
    {
        binding.lorladorBtn.setOnClickListener(view -> homeButtonClicked());
        binding.homeIndicator.setOnClickListener(view -> homeOnClick());
    }

    @Override
    public void initializeData(Bundle savedInstanceState)
    {
        super.initializeData(savedInstanceState);

        // Restoring the cached options and then resetting them keeps the same object while
        // clearing its selections; a new instance covers the case where nothing is cached.
        bookingOptions = BookingOptions.getCachedBookingOptions(getActivity());

        if (bookingOptions == null)
        {
            bookingOptions = new BookingOptions();
        }

        bookingOptions.resetOptions();

        // Gives setCurrentState a defined previous state, which it compares with the new one to
        // decide which containers fade.
        currentState = HomeState.OTHER;

        // Must run before the holder gets the list, because it builds serviceTypeList and also
        // repairs type ids and add-ons in bookingOptions.
        updateCachedServices();

        singleHolder = new ServiceOptionsViewHolder(getActivity(), this);
        singleHolder.setServiceTypeList(serviceTypeList);

        // Starts the service reload for the current city and may open the location request
        // activity.
        reloadLocation();
    }

    @Override
    public void cleanupData()
    {
        // The holder lives as long as the screen, so its add-on loop is stopped here.
        if (singleHolder != null) singleHolder.releaseView();
        super.cleanupData();
    }

    @Override
    public void createView(View rootView, Bundle savedInstanceState)
    {
        super.createView(rootView, savedInstanceState);

        // Each new view starts unlocked, so a lock from an earlier view does not carry over.
        lockBookNow = false;

        // Relies on bookingOptions and singleHolder from initializeData already existing.
        initSessionTab();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // On a successful reload of user details, refreshes the location and payment fields.
        // getView() is checked first because the callback can arrive after the view is destroyed.
        AccountManager.getSharedInstance().reloadUserDetails((success, error) ->
        {
            if(getView() == null) return;

            if(success)
            {
                updateCostAndPromoCode();
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Update chat payload information;
        SideMenuChatContextHelper.setOptionsGenerator(chatPayloadGenerator);
        // Refreshes the single holder's list in case data changed while the screen was paused.
        if(singleHolder != null) singleHolder.updateAdapter();

        // Reloads on each resume, so a city chosen in another activity, such as the location
        // request, takes effect on return.
        reloadLocation();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Clear chat payload information;
        SideMenuChatContextHelper.setOptionsGenerator(null);
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    private void homeButtonClicked()
    {
        // Opens the drawer only when the host activity supports it; otherwise the click does
        // nothing.
        if (getActivity() instanceof TransitionDrawerActivity)
        {
            ((TransitionDrawerActivity) getActivity()).openDrawer(GravityCompat.START);
        }
    }
    /**
     * The listener is added before the tabs, so adding the Single tab to the empty TabLayout
     * selects it and runs onTabSelected during setup. That run replaces bookingOptions with a
     * fresh instance. The state set at the top therefore only matters until that callback fires.
     */
    private void initSessionTab()
    {
        if (bookingOptions.getSessionType() == SessionType.Single)
        {
            setCurrentState(HomeState.INITIAL, true);
        }
        else
        {
            setCurrentState(HomeState.OTHER, true);
        }

        final TabLayout sessionTab = binding.sessionTab;
        sessionTab.setTabTextColors(getResources().getColor(R.color.lightText), getResources().getColor(R.color.lightText));
        sessionTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.lightText));

        sessionTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Any tab switch clears the book-now lock so the new session type starts unlocked.
                lockBookNow = false;

                SessionType sessionType = null;

                if (tab.getText() != null)
                {
                    // The session type comes from comparing the tab text with the localized
                    // str_single string, ignoring case. Any other text maps to Group, and a tab
                    // without text leaves it null.
                    sessionType = tab.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_single))
                            ? SessionType.Single
                            : SessionType.Group;
                }

                bookingOptions.setSessionType(sessionType);

                // Choosing Single discards all previous selections, group entries included.
                // currentState is set to OTHER so that setCurrentState(INITIAL) below sees a
                // change from OTHER and fades the single container in.
                if (sessionType != null && sessionType == SessionType.Single)
                {
                    bookingOptions = new BookingOptions();
                    bookingOptions.resetOptions();
                    currentState = HomeState.OTHER;

                    if (binding != null)
                    {
                        binding.groupSummaryView.setListener(ServiceOptionsScreen.this);
                        binding.groupSummaryView.setServiceOptionsList(bookingOptions.getOtherServiceOptions());
                        binding.groupSummaryView.setSelectedIndex(bookingOptions.getOtherServiceOptionsIndex());
                    }

                    // Runs again so the fresh options get a valid fallback type id and trimmed
                    // add-ons from the current list.
                    updateCachedServices();

                    if (singleHolder != null) singleHolder.updateObject(bookingOptions.getServiceOptions());
                    if (binding != null) binding.singleSummaryView.updateObject(bookingOptions.getServiceOptions());
                }

                // Choosing Group restores the stored group index in the container without
                // animation, then reloads the summary and the profile display of the entry now
                // shown.
                if (bookingOptions.getSessionType() == SessionType.Group && binding != null)
                {
                    int selectedIndex = bookingOptions.getOtherServiceOptionsIndex();
                    binding.groupOptionsContainer.setSelectedIndex(selectedIndex, false);
                    binding.groupSummaryView.reload();
                    binding.groupSummaryView.setSelectedIndex(selectedIndex);

                    binding.groupOptionsContainer.getCurrentHolder().reloadProfileSpecificDisplay();

                    bookingOptions.setOtherServiceOptionsIndex(selectedIndex);
                }

                if (bookingOptions.getSessionType() == SessionType.Single)
                {
                    setCurrentState(HomeState.INITIAL, true);
                }
                else
                {
                    setCurrentState(HomeState.OTHER, true);
                }

                LorladorAnalytics.getSharedInstance().trackSelectedSessionType(bookingOptions.getSessionType().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
                // Empty
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
                // Empty
            }
        });

        // Tab order is Single at 0 and Group at 1; the loop below uses that order when it sets
        // custom view text.
        sessionTab.addTab(sessionTab.newTab().setText(getResources().getString(R.string.str_single)));
        sessionTab.addTab(sessionTab.newTab().setText(getResources().getString(R.string.str_group)));

        for (int i = 0; i < sessionTab.getTabCount(); i++)
        {
            // Each tab gets a custom view inflated without a parent; TabLayout attaches it when
            // setCustomView is called.
            View vCustomTabView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_session_type_typeface, null);
            TextView sessionTypeName = vCustomTabView.findViewById(R.id.sessionTypeTab);

            if (i == 0)
            {
                sessionTypeName.setText(getResources().getString(R.string.str_single));
            }
            else
            {
                sessionTypeName.setText(getResources().getString(R.string.str_group));
            }

            // getTabAt is inside 0..count-1 here, so the non-null check passes; a null tab would
            // throw NullPointerException.
            Objects.requireNonNull(sessionTab.getTabAt(i)).setCustomView(vCustomTabView);
        }

        if (binding != null)
        {
            if (singleHolder != null)
            {
                // An Android view can have only one parent, so the holder view is detached from
                // any earlier container before being added. A view that is already in
                // singleOptionsContainer is left where it is.
                if (singleHolder.getView().getParent() != binding.singleOptionsContainer)
                {
                    singleHolder.removeFromParent();
                    binding.singleOptionsContainer.addView(singleHolder.getView());
                }
            }

            if (singleHolder != null)
            {
                singleHolder.updateObject(bookingOptions.getServiceOptions());
            }

            // Connects both summaries and the group container to this screen and fills them from
            // the model: the group container gets the filtered service list, the group entries and
            // the stored index, with no animation.
            binding.singleSummaryView.setListener(this);
            binding.singleSummaryView.updateObject(bookingOptions.getServiceOptions());

            binding.groupSummaryView.setListener(this);
            binding.groupSummaryView.setServiceOptionsList(bookingOptions.getOtherServiceOptions());
            binding.groupSummaryView.setSelectedIndex(bookingOptions.getOtherServiceOptionsIndex());

            binding.groupOptionsContainer.setCallback(this);
            binding.groupOptionsContainer.setServiceTypeList(serviceTypeList);
            binding.groupOptionsContainer.setServiceOptionsList(bookingOptions.getOtherServiceOptions());
            binding.groupOptionsContainer.setSelectedIndex(bookingOptions.getOtherServiceOptionsIndex(), false);
        }
    }

    /**
     * Example: OTHER to MAP turns off edit mode and reloads the group summary. The single
     * container stays as it is because neither state is INITIAL, while the group container fades
     * out because only the old state is OTHER. With animated false, every container transition
     * runs and views snap to their final visibility.
     */
    private void setCurrentState(HomeState state, boolean animated)
    {
        HomeState oldState = currentState;

        currentState = state;

        if (binding != null)
        {
            binding.groupSummaryView.setEditMode(state != HomeState.MAP);

            if ((oldState == HomeState.OTHER && state == HomeState.MAP)
                    || (state == HomeState.OTHER && oldState == HomeState.MAP))
            {
                binding.groupSummaryView.reload();
            }
        }

        if (!animated || (oldState == HomeState.INITIAL) != (state == HomeState.INITIAL))
        {
            if (binding != null)
            {
                MainScreenUIBuilder.transitionFadeStateView(binding.singleOptionsContainer, state == HomeState.INITIAL, animated);
            }
        }

        if (binding != null)
        {
            // The single summary is hidden in every state, without animation.
            MainScreenUIBuilder.transitionFadeStateView(binding.singleSummaryView, false, false);
        }

        if (!animated || (oldState == HomeState.OTHER) != (state == HomeState.OTHER))
        {
            if (binding != null)
            {
                MainScreenUIBuilder.transitionFadeStateView(binding.groupOptionsContainer, state == HomeState.OTHER, animated);
            }
        }

        if (binding != null)
        {
            // The group summary fades in only for OTHER, including when the state does not change.
            MainScreenUIBuilder.transitionFadeStateView(binding.groupSummaryView, state == HomeState.OTHER, animated);
        }

        if (binding != null)
        {
            // The basket background appears only behind the group summary in OTHER.
            binding.groupSummaryView.showBasketBackground(state == HomeState.OTHER);
        }

        // On entering INITIAL, the lock is cleared when the single entry's type is
        // TIME_NOT_AVAILABLE.
        if (state == HomeState.INITIAL)
        {
            if (singleHolder != null &&
                    singleHolder.getObject() != null &&
                    singleHolder.getObject().getType() != null &&
                    singleHolder.getObject().getType().getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE)
            {
                lockBookNow = false;
            }
        }

        if (state == HomeState.OTHER)
        {
            // The add button is shown each time OTHER is entered;
            // serviceOptionsIsUnavailableOnDemand can hide it again.
            if (binding != null) binding.groupSummaryView.showAddButton();
        }
    }

    /**
     * Refreshes location and payment fields first so the payload matches what the user currently
     * has selected, then pairs it with the active promo info.
     */
    private BookingOptionsChatPayload generateChatPayload()
    {
        updateBookingOptionTransients();

        return new BookingOptionsChatPayload(bookingOptions, AccountManager.getSharedInstance().getActivePromoInfo());
    }

    /**
     * Coordinates come from the selected ClientLocation, or (0, 0) with location id -1 when none
     * is selected. A last known device location then overrides the coordinates but keeps the id.
     * Example: selected location id 7 at (a, b) plus a device fix at (c, d) gives id 7 at (c, d).
     */
    private void updateBookingOptionTransients()
    {
        ClientLocation location = ZenLocationManager.getSharedInstance().getSelectedLocation();

        if (location != null)
        {
            bookingOptions.setLatitude(location.getLatitude());
            bookingOptions.setLongitude(location.getLongitude());
            bookingOptions.setMassageLocationId(location.getLocationId());
        }
        else
        {
            bookingOptions.setLatitude(0);
            bookingOptions.setLongitude(0);
            bookingOptions.setMassageLocationId(-1);
        }

        android.location.Location cachedLocation = LocationManager.getSharedInstance().getLastKnownLocation();

        if (cachedLocation != null)
        {
            bookingOptions.setLatitude(cachedLocation.getLatitude());
            bookingOptions.setLongitude(cachedLocation.getLongitude());
        }

        PaymentMethod paymentMethod = PaymentManager.getSharedInstance().getDefaultPaymentMethod();
        // The token is null when there is no default payment method.
        bookingOptions.setPaymentMethodToken(paymentMethod != null ? paymentMethod.getToken() : null);
    }

    // GroupSummaryViewHolder.Listener Implementation

    @Override
    public boolean shouldAllowIndexChange(GroupSummaryViewHolder viewHolder)
    {
        // With no service types there is nothing to switch to, and the type lookups in the checks
        // below would have no list to match against.
        if (serviceTypeList.size() == 0) return false;

        if(binding == null || binding.groupOptionsContainer == null) return false;

        ServiceOptionsViewHolder currentHolder = binding.groupOptionsContainer.getCurrentHolder();

        // Each check that fails shows its dialog, except when the type is missing or unavailable,
        // and vetoes the change. Order: gender, package, medical test.
        if (showGenderRequiredDialog(currentHolder)) return false;
        if(showPackageMissingDialog(currentHolder)) return false;
        if(showMedicalTestMissingDialog(currentHolder)) return false;

        // Outside OTHER any index change is allowed; in OTHER the current group entry must be
        // available.
        return currentState != HomeState.OTHER || (binding != null && binding.groupSummaryView != null && binding.groupSummaryView.isCurrentIndexAvailable());
    }

    @Override
    public void onAddServiceOptions(GroupSummaryViewHolder viewHolder, View originView)
    {
        // The new entry's type is set to serviceTypeList.get(0), so an empty list must stop here.
        if (serviceTypeList.size() == 0) return;
        if(binding == null) return;
        if(binding.groupOptionsContainer == null) return;

        ServiceOptionsViewHolder currentHolder = binding.groupOptionsContainer.getCurrentHolder();
        // The entry is created only after a profile is picked; if the picker never returns a
        // profile, nothing is added.
        currentHolder.showProfilePreference(profileId ->
        {
            bookingOptions.addOtherServiceOption(profileId).setTypeId(serviceTypeList.get(0).getId());

            List<ServiceOptions> serviceOptionsList = bookingOptions.getOtherServiceOptions();

            if (binding != null)
            {
                binding.groupOptionsContainer.setServiceOptionsList(serviceOptionsList);
                binding.groupOptionsContainer.setRevealPoint(ViewUtils.relativeCenter(binding.serviceOptionsContainer, originView));
                // The new entry is last, so its index is size - 1. Example: two existing entries
                // give a new one at index 2, which the container reveals from the tapped view and
                // the summary selects.
                binding.groupOptionsContainer.setSelectedIndex(serviceOptionsList.size() - 1, true);

                bookingOptions.setOtherServiceOptionsIndex(serviceOptionsList.size() - 1);

                binding.groupSummaryView.setSelectedIndex(serviceOptionsList.size() - 1);
                binding.groupSummaryView.setServiceOptionsList(bookingOptions.getOtherServiceOptions());
                binding.groupSummaryView.reload();

                binding.groupOptionsContainer.getCurrentHolder().reloadProfileSpecificDisplay();
            }

            // The tutorial is shown only the first time a group entry is added; the flag is kept
            // in bookingOptions.
            if(!bookingOptions.isAddedGroupSession())
            {
                bookingOptions.setAddedGroupSession(true);
                viewHolder.showDelayedTutorial();
            }
        }, true);
    }

    @Override
    public void onSelectServiceOptions(GroupSummaryViewHolder viewHolder, View originView, ServiceOptions serviceOption, int index)
    {
        // In OTHER the container animates to the tapped entry from its origin. In MAP it switches
        // without animation and then returns to OTHER. Other states ignore the tap.
        if (currentState == HomeState.OTHER)
        {
            if (binding != null)
            {
                binding.groupOptionsContainer.setRevealPoint(ViewUtils.relativeCenter(binding.serviceOptionsContainer, originView));
                binding.groupOptionsContainer.setSelectedIndex(index, true);

                bookingOptions.setOtherServiceOptionsIndex(index);

                binding.groupSummaryView.setServiceOptionsList(bookingOptions.getOtherServiceOptions());
                binding.groupSummaryView.reload();

                binding.groupOptionsContainer.getCurrentHolder().reloadProfileSpecificDisplay();
            }
        }
        else if (currentState == HomeState.MAP)
        {
            if (binding != null)
            {
                binding.groupOptionsContainer.setSelectedIndex(index, false);
                bookingOptions.setOtherServiceOptionsIndex(index);

                setCurrentState(HomeState.OTHER, true);
            }
        }
    }

    @Override
    public void onRemoveServiceOptions(GroupSummaryViewHolder viewHolder, View originView, ServiceOptions serviceOptions, int index)
    {
        List<ServiceOptions> serviceOptionsList = bookingOptions.getOtherServiceOptions();
        // The entry is removed from the model before the null check, so the model stays correct
        // even when no view is bound.
        serviceOptionsList.remove(index);

        if(binding == null) return;

        int selectedIndex = binding.groupOptionsContainer.getSelectedIndex();
        // The selection is clamped to the new last index. Example: three entries with index 2
        // selected, remove index 2, size becomes 2, index becomes min(2, 1) = 1. Removing the only
        // entry gives -1.
        selectedIndex = Math.min(selectedIndex, serviceOptionsList.size() - 1);

        binding.groupSummaryView.setSelectedIndex(selectedIndex);
        binding.groupSummaryView.setServiceOptionsList(serviceOptionsList);

        binding.groupOptionsContainer.setServiceOptionsList(serviceOptionsList);
        binding.groupOptionsContainer.setRevealPoint(ViewUtils.relativeCenter(binding.serviceOptionsContainer, originView));
        binding.groupOptionsContainer.setSelectedIndex(selectedIndex, true);

        bookingOptions.setOtherServiceOptionsIndex(selectedIndex);
    }

    // SingleSummaryViewHolder.Listener Implementation

    @Override
    public void onGoBack(SingleSummaryViewHolder viewHolder)
    {
        // Empty. We just need to implement this to use SingleSummaryView.
    }

    // Holder Implementation

    @Override
    public boolean shouldShowLockIcon(int index)
    {
        // The index is ignored. Locks show unless the state is MAP, the single holder is missing
        // or its scheduled booking message is visible.
        return currentState != HomeState.MAP && singleHolder != null && !singleHolder.isScheduledBookingMessageVisible();
    }

    @Override
    public ServiceType.Category getCachedCategory()
    {
        return cachedCategory;
    }

    private void updateCachedServices()
    {
        // Loads the cached types for this screen's category and drops entries named
        // service.vaccination or service.iv_therapy. Both holders then index into the filtered
        // list.
        List<BookingService> serviceTypeList = ServicesManager.getSharedInstance().getCachedServiceTypes(getCachedCategory());
        Set<String> invalidServiceTypes = new HashSet<>(Arrays.asList(
                "service.vaccination",
                "service.iv_therapy"
        ));

        List<BookingService> properServiceTypeList = new ArrayList<>();

        for(BookingService serviceType : serviceTypeList)
        {
            if(!invalidServiceTypes.contains(serviceType.getName()))
            {
                properServiceTypeList.add(serviceType);
            }
        }

        this.serviceTypeList = properServiceTypeList;

        // Repairing type ids before trimming add-ons keeps each option's type id set before
        // setAddOns receives it.
        cleanOrphanedServices();
        cleanOrphanedAddons();
    }

    /**
     * Checks the single entry and every group entry. Any whose type id is not in serviceTypeList
     * (getTypeIdx below 0) is moved to the first listed service. With an empty list nothing
     * changes.
     */
    private void cleanOrphanedServices()
    {
        BookingService fallbackService = null;

        if (serviceTypeList.size() > 0)
        {
            fallbackService = serviceTypeList.get(0);
        }

        if (fallbackService != null)
        {
            List<ServiceOptions> serviceOptionsList = new ArrayList<>();
            serviceOptionsList.add(bookingOptions.getServiceOptions());
            serviceOptionsList.addAll(bookingOptions.getOtherServiceOptions());

            for (ServiceOptions serviceOptions : serviceOptionsList)
            {
                int typeIndex = serviceOptions.getTypeIdx(serviceTypeList);
                if (typeIndex < 0)
                {
                    serviceOptions.setTypeId(fallbackService.getId());
                }
            }
        }
    }

    /**
     * For each entry, keeps add-ons whose type is known and available, in their original order,
     * and cuts the list to the server's maximum. Example: max 2 with [A, unavailable B, C, D]
     * keeps [A, C].
     */
    private void cleanOrphanedAddons()
    {
        int maxAddOns = ServicesManager.getSharedInstance().getCachedServiceInfo().getMaxAddons();

        List<ServiceOptions> serviceOptionsList = new ArrayList<>();
        serviceOptionsList.add(bookingOptions.getServiceOptions());
        serviceOptionsList.addAll(bookingOptions.getOtherServiceOptions());

        for (ServiceOptions serviceOptions : serviceOptionsList)
        {
            List<AddOnTypeOptions> existingAddOns = new ArrayList<>();

            for (AddOnTypeOptions addon : serviceOptions.getAddOns())
            {
                if(addon.getType() == null || !addon.getType().isAvailable()) continue;

                existingAddOns.add(addon);
            }

            if(existingAddOns.size() > maxAddOns)
            {
                existingAddOns = existingAddOns.subList(0, maxAddOns);
            }

            serviceOptions.setAddOns(serviceOptions.getTypeId(), existingAddOns);
        }
    }

    /**
     * Only refreshes the transient location and payment fields; called after user details reload.
     */
    private void updateCostAndPromoCode()
    {
        updateBookingOptionTransients();
    }

    private void reloadLocation()
    {
        updateLocation();

        // After starting the reload, opens the location request activity when the location manager
        // says a location is needed.
        if (ZenLocationManager.getSharedInstance().shouldRequestForLocation())
        {
            requireActivity().startActivity(LocationRequestActivity.getLaunchIntent(requireActivity()));
        }
    }

    /**
     * Reloads service data for the given coordinates when a location is selected, the list is
     * empty or a location was passed. On success the list, holders and store status are refreshed.
     * On failure an analytics event is logged and the current list is kept.
     */
    private void updateServices(android.location.Location location)
    {
        ClientLocation selectedLocation = ZenLocationManager
                .getSharedInstance()
                .getSelectedLocation();
        boolean locationUpdated = selectedLocation != null || serviceTypeList.size() <= 0 || location != null;

        if(!locationUpdated) return;

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        ServicesManager.getSharedInstance().reloadServiceData(latitude, longitude, (success, error) ->
        {
            // The reload is async, so results are dropped if the view is already gone.
            if(getView() == null) return;

            if(!success)
            {
                LorladorAnalytics.getSharedInstance().trackNoServicesErrorScreenDisplayed("Retrieval error");
                return;
            }

            updateCachedServices();
            updateSectionCachedServices();
            checkStoreIfOpenInServer();
        });
    }

    private void updateLocation()
    {
        SelectedCity selectedCity = ZenLocationManager.getSharedInstance().getSelectedCity();

        // Uses the selected city's coordinates, or an invalid location from LocationHelper when no
        // city is chosen.
        updateServices(selectedCity != null ? selectedCity.asLocation(): LocationHelper.createInvalidLocation());
        // Pushes the current cached list to the views right away, so they are filled before the
        // async reload finishes.
        updateSectionCachedServices();
    }

    /**
     * Hands the same serviceTypeList to both holders and refreshes the summaries from the model;
     * called after every cache update so index-based lookups stay aligned.
     */
    private void updateSectionCachedServices()
    {
        if(singleHolder != null)
        {
            singleHolder.setServiceTypeList(serviceTypeList);
            singleHolder.updateAdapter();
        }

        if(binding != null && binding.singleSummaryView != null)
        {
            binding.singleSummaryView.updateObject(bookingOptions.getServiceOptions());
        }

        if(binding != null && binding.groupOptionsContainer != null)
        {
            binding.groupOptionsContainer.setServiceTypeList(serviceTypeList);
        }

        if(binding != null && binding.groupSummaryView != null)
        {
            binding.groupSummaryView.setServiceOptionsList(bookingOptions.getOtherServiceOptions());
        }
    }

    private void checkStoreIfOpenInServer()
    {
        ZenLocationManager zenLocationManager = ZenLocationManager.getSharedInstance();
        ClientLocation clientLocation = zenLocationManager.getSelectedLocation();

        // With no selected location the id resets to 0, so selecting the same location again later
        // triggers a new fetch.
        if (clientLocation == null)
        {
            lastCheckedLocationId = 0;
            return;
        }

        // Fetches store status only when the selected location changed since the last check;
        // repeated reloads for one location do not fetch again.
        if (lastCheckedLocationId != clientLocation.getLocationId())
        {
            ServicesManager.StoreStatusCallback callback = new ServicesManager.StoreStatusCallback()
            {
                @Override
                public void onSuccess(boolean isStoreOpen, String storeName, String message)
                {
                }

                @Override
                public void onError(String message)
                {
                }
            };
            ServicesManager.getSharedInstance().fetchStoreStatus(clientLocation.getLocationId(), callback);
        }

        lastCheckedLocationId = clientLocation.getLocationId();
    }

    private boolean showGenderRequiredDialog(final ServiceOptionsViewHolder optionsViewHolder)
    {
        // Unknown gender blocks the action and shows a dialog; once the dialog reports back, the
        // summary and the holder's profile display are refreshed. Returns true when the dialog was
        // shown so callers stop.
        boolean genderUnknown = GenderUtil.isUnknown(AccountManager.getSharedInstance().getCurrentUser().getGenderRaw());

        if (genderUnknown)
        {
            GenderRequiredDialog
                    .newInstance()
                    .listener(() ->
                    {
                        serviceOptionHolderUpdated(optionsViewHolder);
                        optionsViewHolder.reloadProfileSpecificDisplay();
                    })
                    .showSafe(getChildFragmentManager(), "gender_required_dialog");
            return true;
        }

        return false;
    }

    private void serviceOptionHolderUpdated(ServiceOptionsViewHolder viewHolder)
    {
        ServiceOptions options = viewHolder.getObject();

        // The identity check routes single holder changes to the single summary and any other
        // holder's changes to the group summary list.
        if (viewHolder == singleHolder)
        {
            if (binding != null && binding.singleSummaryView != null) binding.singleSummaryView.updateObject(options);
        }
        else
        {
            if (binding != null && binding.groupSummaryView != null) binding.groupSummaryView.setServiceOptionsList(bookingOptions.getOtherServiceOptions());
        }
    }

    private boolean showPackageMissingDialog(ServiceOptionsViewHolder optionsViewHolder)
    {
        ServiceOptions options = optionsViewHolder.getObject();
        BookingService serviceType = options.getType();

        // A missing or unavailable type returns true without a dialog, so callers stop with no
        // prompt.
        if (serviceType == null || !serviceType.isAvailable())
        {
            return true;
        }

        // Package-priced services need a chosen package; the dialog's action opens package
        // selection on the same holder.
        if (serviceType.getPricing() == ServiceType.Pricing.Package && options.getServicePackage() == null)
        {
            PackageMissingDialog.newInstance(serviceType)
                    .listener(optionsViewHolder::showPackageSelection)
                    .showSafe(getChildFragmentManager(), "package_missing_dialog");

            return true;
        }

        return false;
    }

    private boolean showMedicalTestMissingDialog(ServiceOptionsViewHolder optionsViewHolder)
    {
        ServiceOptions options = optionsViewHolder.getObject();
        BookingService serviceType = options.getType();

        if (serviceType == null || !serviceType.isAvailable())
        {
            return true;
        }

        // ExtPackage pricing needs at least one external package id or item id; with both lists
        // empty, the medical test error dialog is shown.
        if (serviceType.getPricing() == ServiceType.Pricing.ExtPackage &&
                options.getExtPackageIds().size() == 0 && options.getExtPackageItemIds().size() == 0)
        {
            MainScreenUIBuilder.displayMedicalTestErrorDialog(this);

            return true;
        }

        return false;
    }
    // Callback Implementation

    @Override
    public void serviceOptionsDidChangeIdx(ServiceOptionsViewHolder viewHolder, int index)
    {
        if(getView() == null) return;

        // The holder's index refers to the filtered serviceTypeList, so the type id comes from
        // that list and is written into the holder's entry.
        ServiceType serviceType = serviceTypeList.get(index);

        ServiceOptions serviceOptions = viewHolder.getObject();
        serviceOptions.setTypeId(serviceType.getId());
        lockBookNow = false;

        serviceOptionHolderUpdated(viewHolder);

        if (binding != null)
        {
            // A type change clears the lock on the current group entry as well as lockBookNow.
            binding.groupSummaryView.showLockOnCurrentIndex(false);
        }

        // getType reflects the type id just set. For pricing other than Duration, the overlay is
        // shown with variance, palette and cell size chosen by the new type's category and index;
        // Duration pricing hides it.
        if (serviceOptions.getType().getPricing() != ServiceType.Pricing.Duration)
        {
            if (binding != null)
            {
                binding.overlayTrianglifyView.setVisibility(View.VISIBLE);
                binding.overlayTrianglifyView
                        .setVariance(ServiceTrianglifyData.getVariance(getActivity(), serviceType.getCategory(), index))
                        .setPalette(new Palette(ServiceTrianglifyData.getTexture(serviceType.getCategory(), index)))
                        .setCellSize(ServiceTrianglifyData.getCellSize(getActivity(), serviceType.getCategory(), index));
                binding.overlayTrianglifyView.smartUpdate();
            }
        }
        else
        {
            if (binding != null) binding.overlayTrianglifyView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void serviceOptionsDidChangeAddOns(ServiceOptionsViewHolder viewHolder, List<AddOnTypeOptions> addOns)
    {
        if(getView() == null) return;
        if(binding == null || binding.groupSummaryView == null) return;

        // The lock state is read before serviceOptionHolderUpdated resets the group summary list
        // and is restored afterwards.
        boolean showLock = binding.groupSummaryView.isLocked();

        ServiceOptions serviceOptions = viewHolder.getObject();
        serviceOptions.setAddOns(serviceOptions.getTypeId(), addOns);

        serviceOptionHolderUpdated(viewHolder);

        binding.groupSummaryView.showLockOnCurrentIndex(showLock);
    }

    @Override
    public void serviceOptionsDidChangeGender(ServiceOptionsViewHolder viewHolder, GenderType genderType)
    {
        viewHolder.getObject().setGenderType(genderType);
        serviceOptionHolderUpdated(viewHolder);
    }

    @Override
    public void serviceOptionsDidChangeDuration(ServiceOptionsViewHolder viewHolder, DurationType durationType)
    {
        viewHolder.getObject().setDurationType(durationType);
        serviceOptionHolderUpdated(viewHolder);
    }

    @Override
    public void serviceOptionsDidChangePackage(ServiceOptionsViewHolder viewHolder, PackagePrice packagePrice)
    {
        ServiceOptions serviceOptions = viewHolder.getObject();
        // The package is stored together with the entry's current type id.
        serviceOptions.setServicePackage(serviceOptions.getTypeId(), packagePrice);

        serviceOptionHolderUpdated(viewHolder);
    }

    @Override
    public boolean serviceOptionIsAvailable()
    {
        // In OTHER, availability comes from the group summary's current entry. For a single entry
        // whose type is TIME_NOT_AVAILABLE, the result is lockBookNow; in every other case it is
        // true.
        if (currentState == HomeState.OTHER)
        {
            return binding != null && binding.groupSummaryView != null
                    && binding.groupSummaryView.isCurrentIndexAvailable();
        }

        if (singleHolder != null)
        {
            if (singleHolder.getObject() != null &&
                    singleHolder.getObject().getType() != null &&
                    singleHolder.getObject().getType().getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE)
            {
                return lockBookNow;
            }
        }

        return true;
    }

    @Override
    public boolean serviceOptionIsAvailableToProceed()
    {
        if(getView() == null) return false;

        // Like serviceOptionIsAvailable, but a single entry also needs a non-null, available type,
        // and a missing view or holder gives false.
        if (currentState == HomeState.OTHER)
        {
            return binding != null &&
                    binding.groupSummaryView != null &&
                    binding.groupSummaryView.isAvailableToProceed();
        }

        if(singleHolder != null)
        {
            if(singleHolder.getObject() == null || singleHolder.getObject().getType() == null)
            {
                return false;
            }

            if(singleHolder.getObject().getType().getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE)
            {
                return lockBookNow;
            }

            return singleHolder.getObject().getType().isAvailable();
        }

        return false;
    }

    @Override
    public void serviceOptionsIsUnavailableOnDemand(boolean isUnavailableOnDemand)
    {
        // Only group sessions react; the add button is hidden while the selection cannot be booked
        // on demand and shown again otherwise.
        if (bookingOptions.getSessionType() == SessionType.Group)
        {
            if (binding != null && binding.groupSummaryView != null)
            {
                if (isUnavailableOnDemand)
                {
                    binding.groupSummaryView.showAddButton(false);
                }
                else
                {
                    binding.groupSummaryView.showAddButton(true);
                }
            }
        }
    }

    @Override
    public void serviceOptionsDidChangeProfile(ServiceOptionsViewHolder viewHolder, long updatedProfileId)
    {
        // bookingOptions applies the new profile to the entry before the summary is refreshed.
        bookingOptions.updateBookingProfile(viewHolder.getObject(), updatedProfileId);

        serviceOptionHolderUpdated(viewHolder);
    }

    @Override
    public void serviceOptionsDidGoBack(ServiceOptionsViewHolder viewHolder)
    {
        // Empty. We just need to implement this to use ServiceOptionsView
    }

    @Override
    public void serviceOptionsDidProceed(ServiceOptionsViewHolder viewHolder)
    {
        BookingService serviceType = viewHolder.getObject().getType();

        // A missing or unavailable type stops here without any dialog.
        if (serviceType == null || !serviceType.isAvailable())
        {
            return;
        }

        // For a single session, the lock follows the TIME_NOT_AVAILABLE type. For a group session
        // it is replaced by whether the group summary reports the selection as unavailable.
        lockBookNow = serviceType.getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE;

        if (currentState == HomeState.OTHER)
        {
            lockBookNow = binding == null || binding.groupSummaryView == null
                    || !binding.groupSummaryView.isAvailable();
        }

        // Checks run in this order and the first one that shows a dialog ends the flow:
        // unavailable entry, gender, package, medical test, mobile number.
        if (showServiceUnavailableDialog()) return;
        if (showGenderRequiredDialog(viewHolder)) return;
        if(showPackageMissingDialog(viewHolder)) return;
        if(showMedicalTestMissingDialog(viewHolder)) return;
        if(MainScreenUIBuilder.displayMobileNumberDialog(this)) return;

        if (viewHolder == singleHolder)
        {
            BookingOptions.cacheBookingOptions(getContext(), bookingOptions);
            Transition.nextScreenAddSlideInBottom(this, MapViewScreen.newInstance(), true, "MapViewScreen");
        }
        else
        {
            // A group booking needs at least two entries. Example: one entry shows the session
            // error dialog and stays on this screen.
            if (bookingOptions.getOtherServiceOptions().size() < 2)
            {
                MainScreenUIBuilder.displaySessionErrorDialog(this);

                return;
            }

            BookingOptions.cacheBookingOptions(getContext(), bookingOptions);
            Transition.nextScreenAddSlideInBottom(this, MapViewScreen.newInstance(), true, "MapViewScreen");
        }
    }

    /**
     * A non-negative index points to an unavailable entry. The dialog's action jumps there: for a
     * group, that entry is selected without a reveal point and OTHER is shown; for a single
     * session, INITIAL is shown.
     */
    private boolean showServiceUnavailableDialog()
    {
        final int index = bookingOptions.getUnavailableServiceIndex();

        if(index >= 0)
        {
            ServiceUnavailableDialogScreen
                    .newInstance(() ->
                    {
                        if(bookingOptions.getSessionType() == SessionType.Group)
                        {
                            if(binding != null)
                            {
                                binding.groupOptionsContainer.setRevealPoint(null);
                                binding.groupOptionsContainer.setSelectedIndex(index, true);

                                bookingOptions.setOtherServiceOptionsIndex(index);
                                setCurrentState(HomeState.OTHER, true);
                            }
                        }
                        else
                        {
                            setCurrentState(HomeState.INITIAL, true);
                        }
                    })
                    .showSafe(getChildFragmentManager(), "service_unavailable_dialog");

            return true;
        }

        return false;
    }

    @Override
    public boolean serviceOptionsDidConfirmScheduledBooking(ServiceOptionsViewHolder viewHolder)
    {
        // Returns true on each path that stops here: a missing type, a blocking dialog, or the
        // single session launch. It returns false only after a group entry has been locked.
        if (viewHolder.getObject().getType() == null)
        {
            return true;
        }

        if (showGenderRequiredDialog(viewHolder)) return true;
        if(showPackageMissingDialog(viewHolder)) return true;
        if(showMedicalTestMissingDialog(viewHolder)) return true;
        if(MainScreenUIBuilder.displayMobileNumberDialog(this)) return true;

        if (viewHolder == singleHolder)
        {
            // For a single session, the lock is shown on the summary, the options are cached and
            // the map activity is started.
            lockBookNow = true;

            if (binding != null) binding.singleSummaryView.showLock(lockBookNow);

            BookingOptions.cacheBookingOptions(getContext(), bookingOptions);
            MapActivity.launch(requireActivity());

            return true;
        }

        // For a group, the current entry is locked and the add button is shown so the user can add
        // more entries.
        lockBookNow = true;
        if (binding != null)
        {
            binding.groupSummaryView.showLockOnCurrentIndex(lockBookNow);
            binding.groupSummaryView.showAddButton(true);
        }

        return false;
    }

    @Override
    public void serviceOptionsCreateMedicalID()
    {
        // Opens the booking profiles activity, where the user can create the required profile.
        startActivity(BookingProfilesActivity.getLaunchIntent(getActivity()));
    }

    @Override
    public void serviceOptionsOpenSupport(ServiceOptionsViewHolder viewHolder)
    {
        if(getView() == null) return;

        ServiceOptions options = viewHolder.getObject();

        // Support is opened in the category of the entry's current type, with a payload refreshed
        // through generateChatPayload.
        ServiceType.Category category = options.getType().getCategory();

        SupportChatHelper.launch(getAppActivity(), category, SupportChatContextBuilder
                .create("Service Selection")
                .withPayload(generateChatPayload())
                .build());
    }

    @Override
    public int getLayoutId()
    {
        // The layout is inflated through the view binding in onCreateView, and 0 is returned here
        // as the id.
        return 0;
    }

    @Override
    public AppScreen getAppScreen()
    {
        return this;
    }

    private void homeOnClick()
    {
        // The home indicator acts like the system back action of the host activity.
        requireActivity().onBackPressed();
    }
}
