/*
 * Renders one incoming link request row. The row shows the requester's display name, the
 * relationship taken from the requester's booking profile, and the request's creation date in
 * month/day/year form. The photo comes from the requester's profile, and the gender fallback comes
 * from the requester's user info. The dots marker is always hidden.
 */
package com.lorlador.lorlador.profiles.ui;

import android.text.TextUtils;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.databinding.ViewholderLinkRequestListItemBinding;
import com.lorlador.lorlador.personal_info.model.PersonalInfoLinkRequest;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.PicassoUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LinkRequestViewHolder extends ViewHolder<PersonalInfoLinkRequest> {
    private ViewholderLinkRequestListItemBinding binding;
    BookingProfile profile;
    /**
     * One formatter is shared by every holder. It uses the US locale so that the digit format does
     * not follow the device settings.
     */
    private static final DateFormat DATE_FORMAT =
            new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_link_request_list_item;
    }

    @Override
    protected ViewholderLinkRequestListItemBinding initializeViewBinding(View view) {
        binding = ViewholderLinkRequestListItemBinding.bind(view);
        return binding;
    }


    @Override
    public void updateObject(PersonalInfoLinkRequest obj) {
        // The requester profile is stored before the binding check so that getProfileId works even
        // when no binding exists.
        profile = obj.getRequestOwnerProfile();

        if (binding == null) { return; }

        updatePhoto(obj);

        binding.name.setText(obj.getRequestOwnerUserInfo().getDisplayName());
        binding.relationship.setText(obj.getRequestOwnerProfile().getBookingProfileSubType() != null ?
                obj.getRequestOwnerProfile().getBookingProfileSubType().name() : obj.getRequestOwnerProfile().getBookingProfileType().name());
        binding.dateCreated.setText(DATE_FORMAT.format(obj.getDateCreated()));

        binding.dots.setVisibility(View.GONE);
    }

    public long getProfileId(){ return profile.getId(); }

    private void updatePhoto(PersonalInfoLinkRequest obj) {
        if (binding == null || binding.myselfIcon == null) { return; }

        // Changes nothing unless the user is logged in.
        if (AccountManager.getSharedInstance().isLoggedIn()) {
            // Picasso load our photo.
            if (!TextUtils.isEmpty(obj.getRequestOwnerProfile().getPhotoUrl())) {
                // The cache is tried first; a requester photo not yet cached is fetched from the network.
                PicassoUtil.loadCachedFirst(binding.myselfIcon, obj.getRequestOwnerProfile().getPhotoUrl(), null, true);
                binding.femaleIcon.setVisibility(View.GONE);
                binding.maleIcon.setVisibility(View.GONE);
            } else {
                // The gender fallback reads from the requester's user info, not from the booking
                // profile that supplied the photo URL.
                binding.myselfIcon.setImageBitmap(null);
                // Show profile default gender
                binding.femaleIcon.setVisibility(Gender.Female == obj.getRequestOwnerUserInfo().getGender() ?
                        View.VISIBLE : View.GONE);
                binding.maleIcon.setVisibility(Gender.Male == obj.getRequestOwnerUserInfo().getGender() ?
                        View.VISIBLE : View.GONE);
            }
        }
    }

}
