/*
 * Binds a booking profile row: the display name, and an icon picked by whether the profile is the
 * user's own and by gender. The three placeholders come from the constructor, so callers can share
 * one set across holders. For the user's own profile the myself placeholder shows first; if the
 * user is logged in and has a photo URL, Picasso then loads that photo from its offline cache. For
 * other profiles, any pending Picasso load on the icon is cancelled and the placeholder for the
 * gender is shown.
 */
package com.lorlador.lorlador.favorites.ui;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.databinding.ViewholderFavoriteProfileListItemBinding;
import com.lorlador.lorlador.profiles.info.BookingProfileInfo;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public class FavoriteProfileViewHolder extends ViewHolder<BookingProfileInfo> {

    private BitmapDrawable myselfPlaceholder, femalePlaceholder, malePlaceholder;

    /**
     * Profile last bound; updatePhoto reads it, so updateObject sets it before that call.
     */
    private BookingProfileInfo info;

    public FavoriteProfileViewHolder(BitmapDrawable myselfPlaceholder,
            BitmapDrawable femalePlaceholder, BitmapDrawable malePlaceholder) {
        this.myselfPlaceholder = myselfPlaceholder;
        this.femalePlaceholder = femalePlaceholder;
        this.malePlaceholder = malePlaceholder;
    }

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_favorite_profile_list_item;
    }

    @Override
    protected ViewBinding initializeViewBinding(View itemView) {
        return ViewholderFavoriteProfileListItemBinding.bind(itemView);
    }

    @Override
    public void updateObject(BookingProfileInfo info) {
        this.info = info;
        updatePhoto();
        ((ViewholderFavoriteProfileListItemBinding) binding).profileName.setText(info.getDisplayName());
    }

    @SuppressWarnings("deprecation")
    private void updatePhoto() {
        ViewholderFavoriteProfileListItemBinding views = (ViewholderFavoriteProfileListItemBinding) binding;
        if (views.profileIcon == null) {
            return;
        }
        if (info.isMyself()) {
            // Set first so the icon is right even when no photo gets loaded.
            views.profileIcon.setImageDrawable(myselfPlaceholder);

            if (AccountManager.getSharedInstance().isLoggedIn()) {
                User user = AccountManager.getSharedInstance().getCurrentUser();
                if (!TextUtils.isEmpty(user.getPhotoUrl())) {
                    // noFade drops Picasso's fade-in, and OFFLINE means only a cached copy of the
                    // photo is shown.
                    Picasso.with(views.profileIcon.getContext())
                            .load(user.getPhotoUrl())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .placeholder(myselfPlaceholder)
                            .noFade()
                            .into(views.profileIcon);
                }
            }
        } else {
            // Cancelling first stops a photo request left from an earlier binding of this holder
            // as the user's own profile from replacing the gendered icon.
            Picasso.with(views.profileIcon.getContext()).cancelRequest(views.profileIcon);
            switch (info.getGender()) {
                case Female:
                    views.profileIcon.setImageDrawable(femalePlaceholder);
                    break;
                case Male:
                    views.profileIcon.setImageDrawable(malePlaceholder);
                    break;
                // Any other gender leaves whatever drawable the icon already shows.
                default:
                    break;
            }
        }
    }
}
