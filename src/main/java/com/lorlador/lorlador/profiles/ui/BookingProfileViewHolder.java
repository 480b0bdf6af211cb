/*
 * Renders one booking profile row. The row shows the profile's name, its relationship (the subtype
 * name if there is one, otherwise the type name), a service-option label, a dots marker for
 * profiles with a positive id, a link icon that depends on link status, and a photo or gender
 * icon. updateObject stores the profile even when no binding exists yet, so getProfileId still
 * works. Each visibility is reset before it is set, because a holder can be reused for another
 * profile.
 */
package com.lorlador.lorlador.profiles.ui;

import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.databinding.ViewholderBookingProfileListItemBinding;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.BookingProfileLinkStatus;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public class BookingProfileViewHolder extends ViewHolder<BookingProfile> {

    private ViewholderBookingProfileListItemBinding binding;
    /**
     * Set by updateObject. getProfileId dereferences it, so it must be called only after an object
     * has been bound.
     */
    BookingProfile profile;

    public BookingProfileViewHolder() { }

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_booking_profile_list_item;
    }

    @Override
    protected ViewholderBookingProfileListItemBinding initializeViewBinding(View view) {
        binding = ViewholderBookingProfileListItemBinding.bind(view);
        return binding;
    }

    @Override
    public void updateObject(BookingProfile obj) {
        profile = obj;

        if (binding == null) { return; }

        updatePhoto(obj);

        binding.name.setText(obj.getName());
        binding.relationship.setText(obj.getBookingProfileSubType() != null ?
                obj.getBookingProfileSubType().name() : obj.getBookingProfileType().name());
        // The label is chosen by the search option's ordinal, so the string array needs at least
        // one entry per enum constant.
        binding.options.setText(binding.options.getResources().getTextArray
                (R.array.str_arr_service_option)[obj.getBookingSearchOption().ordinal()]);

        binding.dots.setVisibility(View.GONE);
        // The dots show only when the id is greater than 0. An id of 0 or below keeps them hidden.
        if(obj.getId() > 0){ binding.dots.setVisibility(View.VISIBLE); }

        // Both are hidden first. A link status other than Linked, Pending or Owned leaves them
        // hidden.
        binding.iconLink.setVisibility(View.GONE);
        binding.txtPending.setVisibility(View.GONE);
        if(obj.getLinkStatus() == BookingProfileLinkStatus.Linked){
            binding.iconLink.setVisibility(View.VISIBLE);
            binding.iconLink.setSvgSrc("LorladorStyleKit/icon_booking_profile_link_linked.svg");
            binding.iconLink.setAlpha(1f);
            binding.txtPending.setVisibility(View.GONE);
        }
        // A Pending link reuses the linked icon at half opacity and adds the pending label.
        if(obj.getLinkStatus() == BookingProfileLinkStatus.Pending){
            binding.iconLink.setVisibility(View.VISIBLE);
            binding.iconLink.setAlpha(.5f);
            binding.iconLink.setSvgSrc("LorladorStyleKit/icon_booking_profile_link_linked.svg");
            binding.txtPending.setVisibility(View.VISIBLE);
        }
        // An Owned profile uses the medical icon instead of the link icon.
        if(obj.getLinkStatus() == BookingProfileLinkStatus.Owned){
            binding.txtPending.setVisibility(View.GONE);
            binding.iconLink.setVisibility(View.VISIBLE);
            binding.iconLink.setAlpha(1f);
            binding.iconLink.setSvgSrc("LorladorStyleKit/icon_booking_profile_link_medical.svg");
        }
    }

    public void toggleDrag(boolean visible) {
        if(binding != null){ binding.dragIndicator.setVisibility(visible ? View.VISIBLE : View.GONE); }
    }

    public long getProfileId(){ return profile.getId(); }

    /**
     * Changes nothing unless the user is logged in. With a photo URL, Picasso loads it under
     * NetworkPolicy.OFFLINE, so the image comes only from its cache and no network request is
     * made. Without a URL, any pending request for this view is cancelled so that an earlier load
     * cannot land on a reused row. The image is then cleared and the icon for the profile's gender
     * is shown, and both icons stay hidden for any other gender.
     */
    private void updatePhoto(BookingProfile obj) {
        if (binding == null || binding.myselfIcon == null) { return; }

        if (AccountManager.getSharedInstance().isLoggedIn()) {
            // Picasso load our photo.
            if (!TextUtils.isEmpty(obj.getPhotoUrl())) {
                Picasso.with(binding.myselfIcon.getContext())
                       .load(obj.getPhotoUrl())
                       .networkPolicy(NetworkPolicy.OFFLINE)
                       .noFade()
                       .into(binding.myselfIcon);
                binding.femaleIcon.setVisibility(View.GONE);
                binding.maleIcon.setVisibility(View.GONE);
            } else {
                Picasso.with(binding.myselfIcon.getContext()).cancelRequest(binding.myselfIcon);
                binding.myselfIcon.setImageBitmap(null);
                // Show profile default gender
                binding.femaleIcon.setVisibility(Gender.Female == obj.getGender() ?
                                                 View.VISIBLE : View.GONE);
                binding.maleIcon.setVisibility(Gender.Male == obj.getGender() ?
                                               View.VISIBLE : View.GONE);
            }
        }
    }
}
