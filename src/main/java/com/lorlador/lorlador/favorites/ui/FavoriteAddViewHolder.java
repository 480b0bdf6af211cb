/*
 * Shows a provider row in the list for adding favorites: the full name, an optional "Favorited by"
 * line and a photo. The photo first uses the cached URL, loaded by Picasso from its offline cache
 * only, or a shared SVG placeholder. It then asks ServicesManager to fetch the URL and redraws
 * when the URL arrives, if the holder still shows that provider. The favorited-by text comes from
 * getFavoritesText, keyed by the holder's tag.
 */
package com.lorlador.lorlador.favorites.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderFavoritesAddItemBinding;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.SVGUtil;

public class FavoriteAddViewHolder extends ViewHolder<Provider> {
    /**
     * Static, so it is shared by all instances; built from the SVG asset at 40 by 40 on first use
     * and reused afterwards.
     */
    private static BitmapDrawable placeholder;

    /**
     * Provider currently shown; async photo callbacks compare against it so a recycled holder
     * ignores results for an earlier provider.
     */
    private long providerId;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_favorites_add_item;
    }

    @Override
    protected ViewBinding initializeViewBinding(View itemView) {
        return ViewholderFavoritesAddItemBinding.bind(itemView);
    }

    @Override
    public void updateObject(Provider provider) {
        ViewholderFavoritesAddItemBinding views = (ViewholderFavoritesAddItemBinding) binding;
        views.name.setText(provider.getFullName());
        // The tag is cast to Integer and unboxed, so it must hold an Integer before binding.
        CharSequence favorites = getFavoritesText((Integer) getTag());
        if (!TextUtils.isEmpty(favorites)) {
            views.profiles.setText(String.format("Favorited by: %s", favorites));
        }
        // Hidden when the text is null or empty, so a rebound row does not show a stale line.
        views.profiles
                .setVisibility(TextUtils.isEmpty(favorites) ? View.GONE : View.VISIBLE);

        loadProviderPhoto(provider.getId());
    }

    @SuppressWarnings("deprecation")
    private void updatePhoto(String url, BitmapDrawable placeholder) {
        ViewholderFavoritesAddItemBinding views = (ViewholderFavoritesAddItemBinding) binding;
        if (views.photo == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // OFFLINE makes Picasso serve the URL only from its caches, with no network; the
            // placeholder shows while loading.
            Picasso.with(views.photo.getContext())
                    .load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(placeholder)
                    .into(views.photo);
        } else {
            // With no URL, the placeholder is shown directly.
            views.photo.setImageDrawable(placeholder);
        }
    }

    private void loadProviderPhoto(long id) {
        this.providerId = id;
        Context context = ((ViewholderFavoritesAddItemBinding) binding).photo.getContext();
        if (placeholder == null) {
            placeholder = new BitmapDrawable(context.getResources(), SVGUtil
                    .bitmapFromAsset(context, "LorladorStyleKit/icon_favorite_avatar.svg", 40.0F, 40.0F, 1));
        }
        updatePhoto(ServicesManager.getSharedInstance().getCachedProviderPhotoUrl(id),
                placeholder);
        ServicesManager.FetchPhotoCallback callback = new ServicesManager.FetchPhotoCallback() {
            @Override
            public void onFinish(String result, String error) {
                // Ignores a null result and any result that arrives after the holder moved to
                // another provider id; error is not read.
                if (result != null && providerId == id) {
                    updatePhoto(result, placeholder);
                }
            }
        };
        ServicesManager.getSharedInstance().fetchProviderPhotoUrl(id, callback);
    }

    /**
     * Returns null here, which keeps the profiles line hidden; rank is the holder's tag.
     */
    protected CharSequence getFavoritesText(int rank) {
        return null;
    }
}
