/*
 * Binds a FavoriteService to a row that shows its name and icon.
 */
package com.lorlador.lorlador.favorites.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderFavoritesServiceItemBinding;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public class FavoriteServiceViewHolder extends ViewHolder<FavoriteService> {
    @Override
    protected int getResourceId() {
        return R.layout.viewholder_favorites_service_item;
    }

    @Override
    protected ViewBinding initializeViewBinding(View itemView) {
        return ViewholderFavoritesServiceItemBinding.bind(itemView);
    }

    @Override
    public void updateObject(FavoriteService service) {
        ViewholderFavoritesServiceItemBinding views = (ViewholderFavoritesServiceItemBinding) binding;

        // With a URL, Picasso loads the icon from its cache only and without a fade-in.
        if (!TextUtils.isEmpty(service.iconUrl)) {
            Picasso.with(views.icon.getContext())
                    .load(service.iconUrl)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .noFade()
                    .into(views.icon);
        } else {
            // With no URL, the icon is cleared so a recycled row does not keep another service's
            // image.
            views.icon.setImageDrawable(null);
        }
        views.name.setText(service.name);
    }
}
