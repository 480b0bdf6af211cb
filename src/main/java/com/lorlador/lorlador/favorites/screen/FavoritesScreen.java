/*
 * Shows the user's booking profiles, lets them pick one, and sets that profile's booking search
 * option through a tab-style pager, while listing one favorite-service row per cached service
 * type. initializeData sets up the profile adapter and starts on the myself profile, and
 * createView wires the popup, pager, list and header to that state. Choosing a page updates the UI
 * at once, then saves the option through BookingProfilesManager after a one-second delay,
 * reverting if the save fails. Dragging the pager cancels both the pending delayed save and any
 * request in flight. All handlers share the current profile in info, the binding and the two
 * cancellation tokens.
 */
package com.lorlador.lorlador.favorites.screen;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.databinding.ScreenFavoritesBinding;
import com.lorlador.lorlador.favorites.ui.FavoriteProfileViewHolder;
import com.lorlador.lorlador.favorites.ui.FavoriteService;
import com.lorlador.lorlador.favorites.ui.FavoriteServiceViewHolder;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.info.BookingProfileInfo;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.adapter.EmptyPagerAdapter;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.pager.OnPageChangeListenerAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

public class FavoritesScreen extends AppScreen {

    /**
     * The screen takes no parameters, so it is given an empty argument bundle.
     */
    public static FavoritesScreen newInstance() {
        FavoritesScreen screen = new FavoritesScreen();
        screen.setArguments(new Bundle());
        return screen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_favorites;
    }

    @Override
    public void initializeData(@Nullable Bundle savedInstanceState) {
        // createView reads info and profilesAdapter, so both must already be set when the view is
        // built.
        profilesAdapter = new ProfilesAdapter();
        info = new BookingProfileInfo(BookingProfilesManager.MyselfBookingProfile);
        // The popup list is refreshed whether or not the reload succeeds; the error text is
        // ignored here.
        BookingProfilesManager.getSharedInstance().reloadProfiles(new BaseManager.FinishCallback() {
            @Override
            public void onFinish(boolean success, String error) {
                updateProfilesList();
            }
        });
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);
        this.getAppActivity().setCenterTitle(getActivity().getString(R.string.str_favorites));
        ToolbarUtil.installBackButton(toolbar, getAppActivity());
    }

    @Override
    public void createView(View view, @Nullable final Bundle savedInstanceState) {
        binding = ScreenFavoritesBinding.bind(view);

        Context context = view.getContext();
        // Each placeholder is rendered at 25 by 25 from an SVG asset. They are shared with every
        // FavoriteProfileViewHolder, so they must exist before the popup is first shown.
        myselfPlaceholder = new BitmapDrawable(context.getResources(), SVGUtil.bitmapFromAsset(
            context, "LorladorStyleKit/menu_avatar_placeholder.svg", 25f, 25f, 1));
        femalePlaceholder = new BitmapDrawable(context.getResources(), SVGUtil.bitmapFromAsset(
            context, "LorladorStyleKit/icon_gender_female.svg", 25f, 25f, 1));
        malePlaceholder = new BitmapDrawable(context.getResources(), SVGUtil.bitmapFromAsset(
            context, "LorladorStyleKit/icon_gender_male.svg", 25f, 25f, 1));

        binding.profileName.setText(info.getDisplayName());

        profilesListPopupWindow = new ListPopupWindow(getActivity());
        profilesListPopupWindow.setAdapter(profilesAdapter);
        profilesListPopupWindow.setAnchorView(binding.profileButton);
        profilesListPopupWindow.setModal(true);
        profilesListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is ProfilesAdapter's item id, which is the profile id, so it can be
                // passed straight to the cache lookup.
                setBookingProfileWithId(id);
                profilesListPopupWindow.dismiss();
            }
        });

        // Treat the detail view as pager decor rather than a page
        ((ViewPager.LayoutParams) binding.pagerDetail.getLayoutParams()).isDecor = true;

        // The pages are empty and the pager serves only as an option selector. Titles are read by
        // position, so the string array needs at least as many entries as BookingSearchOption has
        // values.
        binding.pager.setAdapter(new EmptyPagerAdapter() {
            @Override
            public CharSequence getPageTitle(int position) {
                String[] options = getResources().getStringArray(R.array.str_arr_service_option);
                return options[position];
            }

            @Override
            public int getCount() {
                return BookingSearchOption.values().length;
            }
        });
        // Listeners are cleared and the current page is set before the listener is added, so
        // restoring the stored option does not start a save.
        binding.pager.clearOnPageChangeListeners();
        binding.pager.setCurrentItem(info.getBookingSearchOption().ordinal(), false);
        binding.pager.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
            @Override
            public void onPageSelected(int position) {
                BookingSearchOption option = BookingSearchOption.values()[position];
                // This guard stops a save when the pager is moved to match info. For example,
                // setBookingProfileWithId sets info first and then moves the pager, so the
                // selected option already equals info's option.
                if (info.getBookingSearchOption() != option) {
                    saveBookingSearchOption(option);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A new drag drops the pending save, so while the user is still swiping only the
                // page selected last is saved.
                if (state == ViewPager.SCROLL_STATE_DRAGGING)
                    FavoritesScreen.this.cancelActiveRequest();
            }
        });
        searchOptionChanged();

        binding.listView.setAdapter(servicesAdapter = new ServicesAdapter());
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the current profile id and the service row's id, which comes from
                // ServicesAdapter.
                Transition.nextScreen(FavoritesScreen.this,
                    FavoritesRankScreen.newInstance(info.getId(), id));
            }
        });

        // The header is taken out of its layout, since a view can have only one parent, and added
        // to the list as a non-selectable row. ListView wraps the adapter, so click positions
        // count the header, but ids still come from ServicesAdapter.
        View header = view.findViewById(R.id.header);
        if (header != null) {
            if (header.getParent() != null)
                ((ViewGroup) header.getParent()).removeView(header);

            // A ListView child needs AbsListView layout params; view type 0 is the last argument.
            header.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT,
                0));
            binding.listView.addHeaderView(header, null, false);
        }

        binding.profileButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                profilesListPopupWindow.show();
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        LorladorAnalytics.getSharedInstance().trackScreen("Favorites");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on every resume, so any changes in the managers' cached profiles, services or
        // login state since the last visit are shown.
        updatePhoto();
        updateProfilesList();
        updateServicesList();
    }

    private void setBookingProfileWithId(long id) {
        BookingProfile newProfile = BookingProfilesManager.getSharedInstance().getCachedProfile(id);

        // Moving the pager below does not trigger a save, because info already holds the new
        // profile's option. Both lists are rebuilt because the popup leaves out the current
        // profile and the service rows depend on its gender.
        info = new BookingProfileInfo(newProfile);
        if (binding.profileName != null)
            binding.profileName.setText(info.getDisplayName());
        updatePhoto();
        if (binding.pager != null)
            binding.pager.setCurrentItem(info.getBookingSearchOption().ordinal());

        searchOptionChanged();

        updateProfilesList();
        updateServicesList();
    }

    private void updatePhoto() {
        if (binding.profileIcon == null)
            return;

        // For the myself profile the placeholder is set first. A logged-in user's photo is then
        // loaded only from Picasso's cache (OFFLINE policy), never from the network.
        if (info.isMyself()) {
            binding.profileIcon.setImageDrawable(myselfPlaceholder);

            if (!AccountManager.getSharedInstance().isLoggedIn())
                return; // Account don't logged in, don't display online photo.

            User me = AccountManager.getSharedInstance().getCurrentUser();
            if (TextUtils.isEmpty(me.getPhotoUrl()))
                return; // User don't have photo, ignore display online photo.

            Picasso.with(binding.profileIcon.getContext())
                .load(me.getPhotoUrl())
                .networkPolicy(NetworkPolicy.OFFLINE)
                .placeholder(myselfPlaceholder)
                .noFade()
                .into(binding.profileIcon);
            return;
        }

        // Any gender other than Male or Female leaves the icon as it was.
        switch (info.getGender()) {
            case Male:
                binding.profileIcon.setImageDrawable(malePlaceholder);
                break;
            case Female:
                binding.profileIcon.setImageDrawable(femalePlaceholder);
                break;
            default:
                break;
        }
    }

    private void updateProfilesList() {
        // Builds the popup entries from every cached profile except the current one, matched by
        // id.
        List<BookingProfile> profiles = BookingProfilesManager.getSharedInstance().getMyselfCachedProfiles();
        List<BookingProfileInfo> infoList = new ArrayList<>(profiles.size() - 1);
        for (BookingProfile bookingProfile : profiles) {
            if (bookingProfile.getId() == info.getId())
                continue;
            infoList.add(new BookingProfileInfo(bookingProfile));
        }

        profilesAdapter.updateList(infoList);
        profilesAdapter.notifyDataSetChanged();
    }

    private void updateServicesList() {
        // Builds one row per cached service type, each tied to the current profile's gender.
        List<BookingService> serviceTypesList = ServicesManager.getSharedInstance().getCachedServiceTypesList();
        List<FavoriteService> list = new ArrayList<>(serviceTypesList.size());

        for (ServiceType type : serviceTypesList) {
            list.add(new FavoriteService(type, info.getGender()));
        }

        servicesAdapter.updateList(list);
        servicesAdapter.notifyDataSetChanged();
    }

    private void searchOptionChanged() {
        if (binding.bookingPreferenceMessage == null)
            return;

        // The message array is indexed by option ordinal, in the same order as the pager titles.
        String[] messages = getResources().getStringArray(R.array.str_arr_service_option_message);
        binding.bookingPreferenceMessage.setText(messages[info.getBookingSearchOption().ordinal()]);
    }

    private void saveBookingSearchOption(BookingSearchOption newSearchOption) {
        // prevOption is captured for rollback. The UI changes at once, but the network update runs
        // only after BookingSearchOptionSaveDelay. For example, a page chosen at t=0 is saved at
        // t=1000 ms unless a drag cancels it first.
        final BookingSearchOption prevOption = info.getBookingSearchOption();

        // Change UI
        info.setBookingSearchOption(newSearchOption);
        searchOptionChanged();
        binding.bookingPreferenceProgress.setVisibility(View.VISIBLE);


        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (binding.bookingPreferenceProgress != null)
                    binding.bookingPreferenceProgress.setVisibility(View.VISIBLE);

                networkingRequestCancellationToken = BookingProfilesManager.getSharedInstance()
                    .updateProfile(info, new BaseManager.FinishCallback() {
                    @Override
                    public void onFinish(boolean success, String error) {
                        // A null view means the view is gone, so no binding views are touched.
                        if (getView() == null)
                            return;
                        binding.bookingPreferenceProgress.setVisibility(View.GONE);

                        // Both stages are finished, so neither token may be cancelled later.
                        networkingRequestCancellationToken = null;
                        saveDelayedCancellationToken = null;

                        // No rollback happens on success, on a null error, or on an error equal to
                        // "Canceled" ignoring case. Other errors are shown, then info, pager and
                        // message return to prevOption. Setting info before the pager means the
                        // listener's guard skips a new save.
                        if (success || error == null) return;
                        if (error.equalsIgnoreCase("Canceled")) return;

                        showError("Save Error", error);

                        info.setBookingSearchOption(prevOption);
                        binding.pager.setCurrentItem(prevOption.ordinal());
                        searchOptionChanged();
                    }
                });
            }
        };
        // Wrapping the handler removal in a token lets cancelActiveRequest handle the delayed
        // stage and the network stage the same way.
        handler.postDelayed(runnable, BookingSearchOptionSaveDelay);
        saveDelayedCancellationToken = new BaseManager.CancellationToken() {
            @Override
            public void cancel() {
                handler.removeCallbacks(runnable);
            }
        };
    }

    /**
     * Each token is nulled after cancelling, so repeated calls do nothing.
     */
    private void cancelActiveRequest() {
        if (networkingRequestCancellationToken != null) {
            networkingRequestCancellationToken.cancel();
            networkingRequestCancellationToken = null;
        }

        if (saveDelayedCancellationToken != null) {
            saveDelayedCancellationToken.cancel();
            saveDelayedCancellationToken = null;
        }
    }

    private void showError(String title, String error) {
        // Shown on the child fragment manager under the tag "ProfileError".
        LorladorErrorDialog.createBasicErrorMessage(title, error).showSafe(getChildFragmentManager(),
            "ProfileError");
    }


    /**
     * The delay is in milliseconds.
     */
    public static final long BookingSearchOptionSaveDelay = 1000L; // 1s

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * screen.
     */
    private Handler handler = new Handler();
    private ScreenFavoritesBinding binding;

    private BitmapDrawable femalePlaceholder;
    private BitmapDrawable malePlaceholder;
    private BitmapDrawable myselfPlaceholder;

    /**
     * This token is set while the profile update request is in flight.
     */
    private BaseManager.CancellationToken networkingRequestCancellationToken;
    /**
     * This token is set while the delayed save runnable is still queued on the handler.
     */
    private BaseManager.CancellationToken saveDelayedCancellationToken;

    private ProfilesAdapter profilesAdapter;
    private ListPopupWindow profilesListPopupWindow;
    private ServicesAdapter servicesAdapter;
    /**
     * The currently shown profile, read by every update method and by the save callback.
     */
    private BookingProfileInfo info;


    /**
     * Backs the profile popup. getItemId returns the profile id, which the popup click passes to
     * setBookingProfileWithId.
     */
    private class ProfilesAdapter extends ViewHolderArrayAdapter<BookingProfileInfo> {

        ProfilesAdapter() {
            super(new ArrayList<BookingProfileInfo>());
        }

        @Override
        public ViewHolder<BookingProfileInfo> getNewViewHolder(int viewType) {
            // Every holder gets the same shared placeholder drawables.
            return new FavoriteProfileViewHolder(myselfPlaceholder, femalePlaceholder,
                malePlaceholder);
        }

        @Override
        public long getItemId(int position) {
            return super.getItem(position).getId();
        }
    }

    /**
     * Backs the services list. getItemId returns FavoriteService.id, which is passed to the rank
     * screen.
     */
    private class ServicesAdapter extends ViewHolderArrayAdapter<FavoriteService> {
        ServicesAdapter() {
            super(new ArrayList<FavoriteService>());
        }

        @Override
        public ViewHolder<FavoriteService> getNewViewHolder(int viewType) {
            return new FavoriteServiceViewHolder();
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).id;
        }
    }
}
