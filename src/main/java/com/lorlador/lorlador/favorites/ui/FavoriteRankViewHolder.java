/*
 * Row for a ranked favorite provider, with swipe-to-reveal remove and share buttons.
 * createAndHoldView wires the swipe layout and buttons once, and updateObject fills in the name, a
 * rank label from the tag, an optional "Shared by" line and the photo. Button clicks and the start
 * of a swipe go to abstract hooks that subclasses implement using the holder's position;
 * hideDelete closes the swipe. The photo takes the same cached-then-fetched path as the add list,
 * but here Picasso may use the network, and the old request is cancelled when no URL is known.
 */
package com.lorlador.lorlador.favorites.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderFavoritesRankItemBinding;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.AppTextUtils;
import com.lorlador.lorlador.util.SVGUtil;

public abstract class FavoriteRankViewHolder extends ViewHolder<FavoriteRank> {

    /**
     * Static placeholder shared by all instances of this class, built from the SVG asset the first
     * time a photo is loaded.
     */
    private static BitmapDrawable placeholder;

    /**
     * Provider currently shown; the fetch callback checks it so late results for a previous
     * provider are dropped.
     */
    private long providerId;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_favorites_rank_item;
    }

    @Override
    protected ViewBinding initializeViewBinding(View itemView) {
        return ViewholderFavoritesRankItemBinding.bind(itemView);
    }

    @Override
    public void createAndHoldView(Context context) {
        // Super creates the view and binding first; the listeners below need binding to be set.
        super.createAndHoldView(context);

        final ViewholderFavoritesRankItemBinding views = (ViewholderFavoritesRankItemBinding) binding;

        // Both opening and closing call onShowDelete, so the hook fires at the start of a swipe in
        // either direction.
        views.swipe.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                onShowDelete();
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                onShowDelete();
            }

            @Override
            public void onOpen(SwipeLayout layout) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }

            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }
        });

        // The position comes from the tag when clicked, so a rebound holder reports its current
        // position.
        views.remove.setOnClickListener(v -> removeButtonClicked());
        views.share.setOnClickListener(v -> shareButtonClicked());
    }

    @Override
    public void updateObject(FavoriteRank rank) {
        ViewholderFavoritesRankItemBinding views = (ViewholderFavoritesRankItemBinding) binding;
        views.name.setText(rank.name);
        // The tag is the zero-based position and the label is one-based: position 0 gives
        // rankText(1).
        views.rankText.setText(AppTextUtils.rankText((Integer) getTag() + 1));
        views.sharedBy
                .setText(TextUtils.isEmpty(rank.sharedBy) ? null : String.format("Shared by: %s", rank.sharedBy));
        // length() checks the text just set, so a null or empty sharer hides the line.
        views.sharedBy.setVisibility(views.sharedBy.length() > 0 ? View.VISIBLE : View.GONE);

        loadProviderPhoto(rank.providerId);
    }

    void removeButtonClicked() {
        removeClicked((Integer) getTag());
    }

    void shareButtonClicked() {
        shareClicked((Integer) getTag());
    }

    protected abstract void removeClicked(int position);

    protected abstract void shareClicked(int position);

    /**
     * Called when the swipe layout starts opening or closing.
     */
    protected abstract void onShowDelete();

    public void hideDelete(boolean smooth) {
        ViewholderFavoritesRankItemBinding views = (ViewholderFavoritesRankItemBinding) binding;
        // Skips closing when the binding has no swipe view.
        if (views.swipe != null) {
            views.swipe.close(smooth, false);
        }
    }

    @SuppressWarnings("deprecation")
    private void updatePhoto(String url, BitmapDrawable placeholder) {
        ViewholderFavoritesRankItemBinding views = (ViewholderFavoritesRankItemBinding) binding;
        if (views.photo == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // Unlike the add list, there is no offline policy here, so Picasso may fetch over the
            // network.
            Picasso.with(views.photo.getContext())
                    .load(url)
                    .placeholder(placeholder)
                    .into(views.photo);
        } else {
            // Cancelling first keeps an older load for a previous provider from replacing the
            // placeholder.
            Picasso.with(views.photo.getContext()).cancelRequest(views.photo);
            views.photo.setImageDrawable(placeholder);
        }
    }

    private void loadProviderPhoto(long id) {
        this.providerId = id;
        Context context = ((ViewholderFavoritesRankItemBinding) binding).photo.getContext();
        if (placeholder == null) {
            placeholder = new BitmapDrawable(context.getResources(), SVGUtil
                    .bitmapFromAsset(context, "LorladorStyleKit/icon_favorite_avatar.svg", 40.0F, 40.0F, 1));
        }
        updatePhoto(ServicesManager.getSharedInstance().getCachedProviderPhotoUrl(id),
                placeholder);
        ServicesManager.FetchPhotoCallback callback = new ServicesManager.FetchPhotoCallback() {
            @Override
            public void onFinish(String result, String error) {
                // Applies only a non-null URL for the provider still shown; the error string is
                // ignored.
                if (result != null && providerId == id) {
                    updatePhoto(result, placeholder);
                }
            }
        };
        ServicesManager.getSharedInstance().fetchProviderPhotoUrl(id, callback);
    }
}
