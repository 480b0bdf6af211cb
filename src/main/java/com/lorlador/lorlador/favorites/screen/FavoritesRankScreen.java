/*
 * Lists one profile's favorite providers for one service type in rank order, and lets the user
 * drag rows to reorder them, reveal and confirm a delete, share a favorite, or open
 * FavoritesAddScreen. Each onResume renders from the cache, reloads the favorites through
 * ServicesManager and renders again when the reload finishes. Reorders are applied to the local
 * list first and sent afterwards, while deletes are sent first and re-rendered from the cache on
 * success. The list field mirrors the adapter's rows and is what the position-based view holder
 * callbacks index into. hideDeleteButThis keeps the delete button revealed on at most one visible
 * row.
 */
package com.lorlador.lorlador.favorites.screen;

import android.content.DialogInterface;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenFavoritesRankBinding;
import com.lorlador.lorlador.favorites.dialog.ShareFavoriteDialog;
import com.lorlador.lorlador.favorites.ui.AppDragSortListView;
import com.lorlador.lorlador.favorites.ui.FavoriteRank;
import com.lorlador.lorlador.favorites.ui.FavoriteRankViewHolder;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.db.ProviderFavorite;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoritesRankScreen extends AppScreen {

    /**
     * Initializes a new instance
     *
     * @param profileId The ID of the profile
     * @param serviceTypeId The ID of the service type
     *
     * @return FavoritesRankScreen The screen
     */
    public static FavoritesRankScreen newInstance(final long profileId, final long serviceTypeId) {
        final FavoritesRankScreen screen = new FavoritesRankScreen();

        // getProfileId and getServiceTypeId read these values back, returning 0 for a missing key.
        screen.getSafeArguments().putLong("profileId", profileId);
        screen.getSafeArguments().putLong("serviceTypeId", serviceTypeId);

        return screen;
    }

    /**
     * Retrieves the profile id from the arguments. If profileId is not set, 0 is returned.
     *
     * @return long The profile id
     */
    private long getProfileId() {
        return getSafeArguments().getLong("profileId", 0);
    }

    /**
     * Retrieves the service type id from the arguments. If serviceTypeId
     * is not set, 0 is returned.
     *
     * @return long The service type id
     */
    private long getServiceTypeId() {
        return getSafeArguments().getLong("serviceTypeId", 0);
    }

    private InternalAdapter adapter;
    /**
     * The rows in display order, holding the same contents as the adapter; the drop listener and
     * the view holder callbacks index it by position, so it must be replaced whenever the adapter
     * contents are.
     */
    private List<FavoriteRank> list;
    /**
     * While true, a resume that finds no cached favorites hides the content, the empty view and
     * the add button until the reload completes; the flag is cleared the first time that happens,
     * and a non-empty cache leaves it set.
     */
    private boolean hideScreensInitially;
    private ScreenFavoritesRankBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.screen_favorites_rank;
    }

    @Override
    public void initializeData(final Bundle savedData) {
        super.initializeData(savedData);

        hideScreensInitially = true;
    }

    @Override
    public void initializeToolbar(final Toolbar toolbar) {
        super.initializeToolbar(toolbar);
        final ServicesManager servicesManager = ServicesManager.getSharedInstance();
        final ServiceType serviceType = servicesManager.getCachedServiceType(getServiceTypeId());
        // A service type missing from the cache gives an empty name, and trim removes any leading
        // or trailing whitespace the format leaves around it.
        final String serviceTypeName = serviceType != null ? serviceType.getDisplayName() : "";
        final String title = getAppActivity().getResources().getString(R.string.str_favorites_rank_title_format,
                serviceTypeName).trim();
        getAppActivity().setCenterTitle(title);
        ToolbarUtil.installBackButton(toolbar, getAppActivity());
    }

    @Override
    public void createView(final View view, final Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        binding = ScreenFavoritesRankBinding.bind(view);
        setupClickListeners();
        final AppDragSortListView listView = view.findViewById(R.id.list_view);
        listView.setAdapter(adapter = new InternalAdapter());
        // The row moves in the local list and is redrawn before the server call, and the rank sent
        // is 1-based, for example a drop from position 3 to 0 sends rank 1; reorderFavorite
        // re-renders from the cache only if the call fails.
        listView.setDropListener((oldPos, newPos) -> {
            FavoriteRank item = list.remove(oldPos);
            list.add(newPos, item);
            adapter.updateList(list);
            adapter.notifyDataSetChanged();
            reorderFavorite(item.id, newPos + 1);
        });
        // Passing null as the holder matches no row, so every visible row hides its delete button.
        listView.setListener(position -> {
            if (getView() == null) {
                return;
            }
            hideDeleteButThis(null, false);
        });
        final ServicesManager servicesManager = ServicesManager.getSharedInstance();
        final ServiceType serviceType = servicesManager.getCachedServiceType(getServiceTypeId());
        if (serviceType != null) {
            LorladorAnalytics.getSharedInstance().trackScreen("Favorites - " + serviceType.getDisplayName());
        }
    }

    private void setupClickListeners() {
        binding.addButton.setOnClickListener(v -> addButtonClicked());
        binding.backButton.setOnClickListener(v -> backButtonPressed());
    }

	@Override
	public void onResume() {
        super.onResume();
        final ServicesManager servicesManager = ServicesManager.getSharedInstance();
        if (hideScreensInitially && servicesManager.getCachedFavorites(getProfileId(), getServiceTypeId()).isEmpty()) {
            hideScreensInitially = false;
            binding.contentView.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
            binding.addButton.setVisibility(View.GONE);
        } else {
            updateList();
        }
        // The reload runs on every resume; its callback ignores the result once the view is gone
        // and otherwise re-renders from the cache whether or not the reload succeeded.
        binding.progress.setVisibility(View.VISIBLE);
        final BaseManager.FinishCallback callback = (success, errorMessage) -> {
            if (getView() == null) {
                return;
            }
            binding.progress.setVisibility(View.GONE);
            updateList();
        };
        ServicesManager.getSharedInstance().reloadFavorites(getProfileId(), getServiceTypeId(), callback);
    }

    private void addButtonClicked() {
        Transition.nextScreen(this,
                FavoritesAddScreen.newInstance(getProfileId(), getServiceTypeId()),
                "Favorites Add Screen");
    }

    private void backButtonPressed() {
        getAppActivity().onBackPressed();
    }

    /**
     * Updates the list using the cache
     */
    private void updateList() {
        // Pairs each cached favorite with its cached provider as a FavoriteRank, so this never
        // waits for the network and shows whatever the last reload or change left in the cache.
        final ServicesManager servicesManager = ServicesManager.getSharedInstance();
        final List<ProviderFavorite> favorites =
                servicesManager.getCachedFavorites(getProfileId(), getServiceTypeId());
        List<FavoriteRank> ranks = new ArrayList<>(favorites.size());

        for (ProviderFavorite favorite : favorites) {
            final Provider provider =
                    servicesManager.getCachedProvider(favorite.getProviderId());
            FavoriteRank rank = new FavoriteRank(favorite, provider);
            ranks.add(rank);
        }

        // Sorts by ascending rank, so favorites with ranks 3, 1 and 2 display as 1, 2 and 3.
        Collections.sort(ranks, (a, b) -> (int)(a.rank - b.rank));
        // The field is replaced before the adapter so that position lookups from the view holders
        // always see the same rows the adapter shows.
        this.list = ranks;
        adapter.updateList(ranks);
        adapter.notifyDataSetChanged();
        binding.contentView.setVisibility(!ranks.isEmpty() ? View.VISIBLE : View.GONE);
        binding.emptyView.getRoot().setVisibility(ranks.isEmpty() ? View.VISIBLE : View.GONE);
        // The add button is hidden once there are MAX_FAVORITES (10) or more favorites.
        binding.addButton.setVisibility(ranks.size() >= ServicesManager.MAX_FAVORITES ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the currently attached child views are checked, so rows scrolled off-screen are not
     * reached. When a child is a ViewGroup with a first child, the tag is read from that first
     * child, and every FavoriteRankViewHolder found other than holder hides its delete.
     */
    private void hideDeleteButThis(final FavoriteRankViewHolder holder, boolean smooth) {
        AppDragSortListView listView = binding.listView;
        for (int i = 0; i < listView.getChildCount(); ++i) {
            View child = listView.getChildAt(i);
            if (child instanceof ViewGroup && (
                    ((ViewGroup)child).getChildAt(0) != null)) {
                child = ((ViewGroup)child).getChildAt(0);
            }
            final Object o = child.getTag();
            if (o instanceof FavoriteRankViewHolder) {
                FavoriteRankViewHolder h = (FavoriteRankViewHolder)o;
                if (h != holder) {
                    h.hideDelete(smooth);
                }
            }
        }
    }

    /**
     * Only the positive button leads to removeFavorite; the negative button and onCancel do
     * nothing.
     */
    private void confirmRemoveFavorite(final long id) {
        final PictureDrawable drawable = SVGUtil.drawableFromAsset(getActivity(),
                "LorladorStyleKit/icon_cancel.svg");
        new LorladorAlertDialog()
                .setTitle("DELETE FAVORITE?")
                .setMessage("This provider will not be prioritized anymore when you book for this service.")
                .setIcon(drawable)
                .setNegativeButton("CANCEL")
                .setPositiveButton("DELETE")
                .setListener(new LorladorAlertDialog.Listener() {
                    @Override
                    public void onClick(final int which, final String url) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            removeFavorite(id);
                        }
                    }
                    @Override
                    public void onCancel() {}
                })
                .showSafe(getChildFragmentManager(), "FavoritesRankScreenDelete");
    }

    /**
     * The indicator blocks further actions until the callback; on success the list is rebuilt from
     * the cache and on failure an error dialog is shown over the unchanged list.
     */
    private void removeFavorite(long id) {
        showActivityIndicator();
        final BaseManager.FinishCallback callback = (success, errorMessage) -> {
            if (getActivity() == null) {
                return;
            }
            hideActivityIndicator();
            if (success) {
                updateList();
            } else {
                LorladorErrorDialog
                        .createBasicErrorMessage("Delete", errorMessage)
                        .showSafe(this, "FavoritesRankScreenDeleteError");
            }
        };
        ServicesManager.getSharedInstance().removeFavorite(getProfileId(), id, callback);
    }

    /**
     * A service type missing from the cache is shared with an empty name, and an
     * IllegalStateException thrown while showing the dialog is caught, so the share then does
     * nothing.
     */
    private void showShare(final FavoriteRank favorite) {
        long serviceTypeId = getServiceTypeId();
        final ServicesManager servicesManager = ServicesManager.getSharedInstance();
        final ServiceType serviceType = servicesManager.getCachedServiceType(serviceTypeId);
        String serviceTypeName = "";
        if (serviceType != null) {
            serviceTypeName = serviceType.getDisplayName();
        }
        ShareFavoriteDialog dialog = ShareFavoriteDialog.newInstance(favorite.providerId,
                favorite.name,
                serviceTypeId,
                serviceTypeName);
        try {
            dialog.showSafe(getChildFragmentManager(), "share_favorite_dialog");
        } catch (IllegalStateException e) {

        }
    }

    /**
     * No activity indicator is shown because the new order is already on screen; on failure the
     * list is rebuilt from the cache, replacing the local reorder.
     */
    private void reorderFavorite(long id, long pos) {
        final BaseManager.FinishCallback callback = (success, errorMessage) -> {
            if (getActivity() == null) {
                return;
            }
            if (!success) {
                updateList();
            }
        };
        ServicesManager.getSharedInstance().reorderFavorite(getProfileId(), id, pos, callback);
    }

    /**
     * The ListView's adapter
     */
    private class InternalAdapter extends ViewHolderArrayAdapter<FavoriteRank> {

        @Override
        public ViewHolder<FavoriteRank> getNewViewHolder(final int viewType) {
            return new FavoriteRankViewHolder() {
                @Override
                protected void removeClicked(final int position) {
                    // The position indexes the screen's list field, which holds the same rows in
                    // the same order as the adapter.
                    confirmRemoveFavorite(FavoritesRankScreen.this.list.get(position).id);
                }

                @Override
                protected void shareClicked(final int position) {
                    showShare(FavoritesRankScreen.this.list.get(position));
                }

                @Override
                protected void onShowDelete() {
                    // The binding check skips the work when the screen has no binding. Otherwise
                    // touches in progress on the list are cancelled and every other visible row's
                    // delete button is hidden with animation, so only this row keeps it shown.
                    if (FavoritesRankScreen.this.binding != null) {
                        FavoritesRankScreen.this.binding.listView.cancelTouches();
                        hideDeleteButThis(this, true);
                    }
                }
            };
        }
    }

}
