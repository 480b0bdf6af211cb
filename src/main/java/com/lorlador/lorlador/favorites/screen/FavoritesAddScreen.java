/*
 * Shows the top-rated providers for one service type that the screen's profile has not yet
 * favorited, and adds a tapped provider as that profile's favorite. Each onResume fetches the
 * providers, and updateList drops any whose ID is among the profile's cached favorites.
 * updateProfileLookUp builds, for each provider ID, a comma-joined list of the other cached
 * profiles that already favorite it, and the adapter's view holders read that as their favorites
 * text. Only on the first resume after initializeData are the other profiles' favorites reloaded,
 * and each reload rebuilds that lookup. A successful add shows a confirmation dialog that
 * navigates back when dismissed, or navigates back at once if the screen is no longer resumed.
 */
package com.lorlador.lorlador.favorites.screen;

import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.Toolbar;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenFavoritesAddBinding;
import com.lorlador.lorlador.favorites.ui.FavoriteAddViewHolder;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.db.ProviderFavorite;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.dialog.LorladorInfoDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FavoritesAddScreen extends AppScreen {

    /**
     * Initializes a new instance
     *
     * @param profileId The ID of the profile
     * @param serviceTypeId The ID of the service type
     *
     * @return FavoritesAddScreen The FavoritesAddScreen
     */
    public static FavoritesAddScreen newInstance(final long profileId, final long serviceTypeId) {
        final FavoritesAddScreen screen = new FavoritesAddScreen();

        // The arguments are set before the fragment is attached, and getProfileId and
        // getServiceTypeId read them back with a default of 0 when a key is missing.
        screen.setArguments(new Bundle());
        screen.getArguments().putLong("profileId", profileId);
        screen.getArguments().putLong("serviceTypeId", serviceTypeId);

        return screen;
    }

    /**
     * Retrieves the profile id from the arguments. If profileId is not set, 0 is returned.
     *
     * @return long The profile id
     */
    private long getProfileId() {
        return getArguments().getLong("profileId", 0);
    }

    /**
     * Retrieves the service type id from the arguments. If serviceTypeId
     * is not set, 0 is returned.
     *
     * @return long The service type id
     */
    private long getServiceTypeId() {
        return getArguments().getLong("serviceTypeId", 0);
    }

    private InternalAdapter adapter;
    /**
     * Set by initializeData and cleared by the first onResume, so the reload of other profiles'
     * favorites runs once per initializeData instead of on every resume.
     */
    private boolean initial;
    /**
     * Maps a provider ID to the display names of the other profiles whose cached favorites include
     * it, for example profiles Ann and Bo both favoriting provider 7 give 7 -> "Ann, Bo"; the
     * screen's own profile is never included.
     */
    private Map<Long, StringBuilder> profileStringMap;
    private ScreenFavoritesAddBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.screen_favorites_add;
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);

        getAppActivity().setCenterTitle(getActivity().getString(R.string.str_serviced_providers));
        ToolbarUtil.installBackButton(toolbar, getAppActivity());
    }

    @Override
    public void initializeData(Bundle arguments) {
        initial = true;
        profileStringMap = new HashMap<>();
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        binding = ScreenFavoritesAddBinding.bind(view);
        // The click handler receives the row id, which InternalAdapter.getItemId makes the
        // provider ID, so the position is not used to find the provider.
        binding.listView.setAdapter(adapter = new InternalAdapter());
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, final long id) {
                addFavorite(getProfileId(), id, getServiceTypeId());
            }
        });
        // All three areas stay hidden until the first provider fetch completes, and updateList
        // then decides which to show.
        binding.contentView.setVisibility(View.GONE);
        binding.allView.getRoot().setVisibility(View.GONE);
        binding.emptyView.getRoot().setVisibility(View.GONE);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The button inside the empty view finishes the whole activity, while backButton only pops
        // this screen.
        binding.emptyView.getRoot().findViewById(R.id.book_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        LorladorAnalytics.getSharedInstance().trackScreen("Serviced Providers");
    }

    @Override
	public void onResume() {
        super.onResume();
        ServicesManager servicesManager = ServicesManager.getSharedInstance();
        // The fetch runs on every resume; the callback returns early when the view has been
        // destroyed, because binding would then hold views that are no longer shown.
        binding.progress.setVisibility(View.VISIBLE);
        servicesManager.fetchTopRatedProviders(getServiceTypeId(), new ServicesManager.ProvidersCallback() {
            @Override
            public void onFinish(final List<Provider> providers, final String errorMessage) {
                if (getView() == null) {
                    return;
                }
                binding.progress.setVisibility(View.GONE);
                updateList(providers);
            }
        });
        // The lookup is built from the cache right away, so favorites text can appear before any
        // reload below finishes.
        updateProfileLookUp();
        if (!initial) {
            return;
        }
        initial = false;
        final long profileId = getProfileId();
        final long serviceTypeId = getServiceTypeId();
        List<BookingProfile> cachedProfiles = BookingProfilesManager.getSharedInstance().getMyselfCachedProfiles();
        // The screen's own profile is skipped here because updateList removes its favorites from
        // the list instead of labeling them.
        for (BookingProfile profile : cachedProfiles) {
            if (profile.getId() == profileId) {
                continue;
            }
            // The callback rebuilds the whole lookup whether or not the reload succeeded, so with
            // three other profiles the lookup is rebuilt three more times.
            servicesManager.reloadFavorites(profile.getId(), serviceTypeId, new BaseManager.FinishCallback() {
                @Override
                public void onFinish(final boolean success, final String errorMessage) {
                    updateProfileLookUp();
                }
            });
        }
    }

    /**
     * Rebuilds profileStringMap from scratch using only cached data, walking profiles in the order
     * getMyselfCachedProfiles returns them, then refreshes the rows so each one's favorites text
     * is read again.
     */
    private void updateProfileLookUp() {
        profileStringMap.clear();
        final long profileId = getProfileId();
        final long serviceTypeId = getServiceTypeId();
        final ServicesManager servicesManager = ServicesManager.getSharedInstance();
        final List<BookingProfile> cachedProfiles = BookingProfilesManager.getSharedInstance().getMyselfCachedProfiles();
        for (BookingProfile profile : cachedProfiles) {
            if (profile.getId() == profileId) {
                continue;
            }
            final List<ProviderFavorite> cachedFavorites = servicesManager.getCachedFavorites(profile.getId(), serviceTypeId);
            for (ProviderFavorite favorite : cachedFavorites) {
                StringBuilder builder = profileStringMap.get(favorite.getProviderId());
                // The first name for a provider starts a new builder without a separator, and each
                // later name is preceded by ", ".
                if (builder == null) {
                    builder = new StringBuilder();
                } else {
                    builder.append(", ");
                }
                builder.append(profile.getDisplayName());
                profileStringMap.put(favorite.getProviderId(), builder);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A set of the profile's favorite provider IDs makes each membership check constant time; a
     * null providers list, as from a failed fetch, leaves the list empty.
     */
    private void updateList(final List<Provider> providers) {
        final ServicesManager servicesManager = ServicesManager.getSharedInstance();
        final List<Provider> list = new ArrayList<>();
        final List<ProviderFavorite> favorites = new ArrayList<>(servicesManager.getCachedFavorites(getProfileId(),
                getServiceTypeId()));
        final Set<Long> set = new HashSet<>();
        for (ProviderFavorite favorite : favorites) {
            set.add(favorite.getProviderId());
        }
        if (providers != null) {
            for (Provider provider : providers) {
                if (!set.contains(provider.getId())) {
                    list.add(provider);
                }
            }
        }
        adapter.updateList(list);
        // When providers are returned and some are not favorites, only contentView shows; when
        // every provider is already a favorite, contentView and allView show; when providers is
        // null or empty, allView and emptyView are both set visible.
        binding.contentView.setVisibility(providers != null && providers.size() > 0 ? View.VISIBLE : View.GONE);
        binding.allView.getRoot().setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        binding.emptyView.getRoot().setVisibility(providers == null || providers.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The activity indicator stays up until the callback, which returns early without touching
     * views when the fragment has no activity.
     */
    private void addFavorite(final long profileId, final long providerId, final long serviceTypeId) {
        showActivityIndicator();
        final BaseManager.FinishCallback callback = new BaseManager.FinishCallback() {
            @Override
            public void onFinish(final boolean success, final String errorMessage) {
                if (getActivity() == null) {
                    return;
                }
                hideActivityIndicator();
                if (success) {
                    // When the screen is not resumed, the confirmation dialog is skipped and
                    // navigation goes straight back.
                    if (isResumed()) {
                        showDialogAndDismiss();
                    } else {
                        getActivity().onBackPressed();
                    }
                } else {
                    LorladorErrorDialog
                            .createBasicErrorMessage("Add", errorMessage)
                            .showSafe(FavoritesAddScreen.this, "AddError");
                }
            }
        };
        ServicesManager.getSharedInstance().addFavorite(profileId, providerId, serviceTypeId, null, callback);
    }

    private void showDialogAndDismiss() {
        final PictureDrawable drawable = SVGUtil.drawableFromAsset(getActivity(),
                "LorladorStyleKit/icon_favorite_star.svg");
        // Back navigation happens in onDismiss, so the previous screen returns only after the user
        // closes the confirmation.
        new LorladorInfoDialog()
                .setTitle("Added to favorites")
                .setIcon(drawable)
                .setListener(new LorladorInfoDialog.Listener() {
                    @Override
                    public void onDismiss(final LorladorInfoDialog dialog) {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                })
                .showSafe(getChildFragmentManager(), "AddDialog");
    }

    /**
     * The ListView's adapter
     */
    private class InternalAdapter extends ViewHolderArrayAdapter<Provider> {

        /**
         * Constructs a new adapter instance
         */
        public InternalAdapter() {
            // The adapter starts empty, and rows appear once updateList passes in the filtered
            // providers.
            super(new ArrayList<Provider>());
        }

        @Override
        public void updateList(final List<Provider> list) {
            super.updateList(list);
            // The data-set notification follows the list swap so the ListView redraws with the new
            // rows.
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(final int position) {
            // Row ids are provider IDs; both the item click handler and getFavoritesText depend on
            // this.
            return getItem(position).getId();
        }

        @Override
        public ViewHolder<Provider> getNewViewHolder(final int viewType) {
            return new FavoriteAddViewHolder() {
                @Override
                protected CharSequence getFavoritesText(final int position) {
                    // The result is null when no other profile favorites the provider, and
                    // FavoriteAddViewHolder decides how a null text is shown.
                    return profileStringMap.get(InternalAdapter.this.getItemId(position));
                }
            };
        }
    }

}
