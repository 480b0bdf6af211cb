/*
 * Shows one booked service or consultation as a card: who it is for, its icon, a label and how the
 * provider will be chosen. updateObject fills the card from an Item and records the booking's
 * category. setBackground then reads that category to pick a drawable, so it should be called
 * after updateObject. The owner drives the rest from outside: setTime and hideTime fade the time
 * range in and out, showConfirmButton and hideConfirmButton toggle the confirm button, and a tap
 * on it is passed to the listener's onConfirm.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.booking.info.ConsultationItemInfo;
import com.lorlador.lorlador.booking.info.ServiceInfo;
import com.lorlador.lorlador.databinding.ViewholderNewScheduledBookingCardBinding;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.services.db.AddOnType;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.db.PackagePrice;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.telemed.model.ConsultType;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class NewCardSingleBookingViewHolder
        extends ViewHolder<NewCardSingleBookingViewHolder.Item>
{
    private ViewholderNewScheduledBookingCardBinding binding;
    /**
     * Each holder has its own formatter. With Locale.US the AM/PM marker is in English, so a start
     * of 14:05 shows as "2:05 PM".
     */
    private final DateFormat HOUR_FORMAT = new SimpleDateFormat("h:mm aa", Locale.US);
    /**
     * Starts as Medical and changes only when a BOOKING item resolves its service type. A CONSULT
     * item leaves whatever value was there before.
     */
    private ServiceType.Category category = ServiceType.Category.Medical;
    /**
     * Read only when the confirm button is tapped, so it can be set before or after
     * createAndHoldView.
     */
    private ScheduledBookingListViewListener listener;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_new_scheduled_booking_card;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        return (binding = ViewholderNewScheduledBookingCardBinding.bind(view));
    }

    @Override
    public void createAndHoldView(Context context)
    {
        super.createAndHoldView(context);
        // The binding is set inside super.createAndHoldView through initializeViewBinding, so the
        // click listener can only be attached after that call.
        binding.btnConfirm.setOnClickListener(view -> btnConfirmClicked());
    }

    @Override
    public void updateObject(Item object)
    {
        // The Item constructor that was used fixes the type, so each case reads only the field
        // that constructor filled. requireNonNull throws at once if that field was null.
        switch (object.type)
        {
            case BOOKING:
                ServiceInfo service = Objects.requireNonNull(object.serviceInfo);
                BookingProfile profile = BookingProfilesManager.getSharedInstance().getCachedProfileSafe(
                        service.getBookingProfileId());
                binding.txtBookingProfile.setText(String.format("For: %s", profile.getName()));
                BookingService serviceType = ServicesManager.getSharedInstance().getCachedServiceType(
                        service.getTypeId());
                // If the service type is not in the cache, the icon is cleared, the label stays
                // empty and the category keeps its previous value.
                category = (serviceType != null) ? serviceType.getCategory() : category;
                setIcon((serviceType != null) ? serviceType.getIconUrlGender(service.getGender()) : null);
                if (service.getAddOns().size() > 0)
                    setIconAddOn(service.getAddOns().get(0).getType());
                ((View) binding.iconAddOn.getParent()).setVisibility((service.getAddOns().size() > 0)
                        ? View.VISIBLE
                        : View.INVISIBLE);

                // Label example: a type label "Massage", a first package titled "60 min" and a
                // first add-on labeled "Aromatherapy" give "Massage, 60 min + Aromatherapy". Only
                // the first package id and the first add-on are ever used.
                StringBuilder label = new StringBuilder()
                        .append((serviceType != null) ? serviceType.getLabel() : "");

                // The package title is added only for package-priced types that have at least one
                // package id and whose price is found in the cache for the service's gender.
                if (serviceType != null && serviceType.getPricing() == ServiceType.Pricing.Package
                        && service.getPackageIds().size() > 0)
                {
                    PackagePrice packagePrice = ServicesManager
                            .getSharedInstance()
                            .getCachedServicePackagePrice(
                                    serviceType, service.getGender(), service.getPackageIds().get(0));

                    if (packagePrice != null)
                    {
                        label.append(", ").append(packagePrice.getTitle());
                    }
                }

                if (service.getAddOns().size() > 0)
                {
                    label.append(" + ")
                            .append(service.getAddOns().get(0).getType().getLabel());
                }

                binding.txtServiceType.setText(label.toString());

                // The booking preference and the selected edge are set only when the service type
                // was found in the cache.
                if (serviceType != null)
                {
                    setBookingPreference(service.getSearchInfo());
                    binding.edgeContainer.setSelected(true);
                }
                break;
            case CONSULT:
                ConsultationItemInfo consultInfo = Objects.requireNonNull(object.consultationItemInfo);
                BookingProfile consultProfile = BookingProfilesManager.getSharedInstance().getCachedProfileSafe(
                        consultInfo.getProfileId());
                binding.txtBookingProfile.setText(String.format("For: %s", consultProfile.getName()));
                // Consultations have no gender-specific icon, package or add-on, and they do not
                // change the category.
                ConsultType consultType = ServicesManager.getSharedInstance().getConsultation(
                        consultInfo.getTypeId());
                setIcon((consultType != null) ? consultType.getIconUrl() : null);
                binding.txtServiceType.setText((consultType != null) ? consultType.getLabel() : "");
                setBookingPreference(consultInfo.getSearchInfo());
                break;
        }
    }

    /**
     * Sets the preference text and picks one of three icons. Example: FavoritesFirst with a
     * non-null expected provider still gets the favorite-only icon, because the provider check is
     * made first.
     */
    private void setBookingPreference(BookingSearchInfo searchInfo)
    {
        binding.txtBookingPreference.setText(searchInfo.getBookDisplayLabel());

        final boolean isFavoriteOnly = searchInfo.getExpectedProvider() != null ||
                searchInfo.getOption() == BookingSearchOption.FavoritesOnly;

        if (isFavoriteOnly)
        {
            binding.iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_favorite_only.svg");
        }
        else if (searchInfo.getOption() == BookingSearchOption.FavoritesFirst)
        {
            binding.iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_favorite_first.svg");
        }
        else
        {
            binding.iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_any.svg");
        }
    }

    /**
     * NetworkPolicy.OFFLINE makes Picasso load the image only from its cache and never from the
     * network. A null or empty url clears the image, so a reused card does not keep the icon from
     * its last item.
     */
    private void setIcon(String url)
    {
        if (!TextUtils.isEmpty(url))
        {
            Picasso.with(binding.iconService.getContext())
                    .load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(binding.iconService);
        }
        else
        {
            binding.iconService.setImageBitmap(null);
        }
    }

    private void setIconAddOn(AddOnType addOnType)
    {
        String url = addOnType.getIconUrl();

        if (!TextUtils.isEmpty(url))
        {
            Picasso.with(binding.iconAddOn.getContext())
                    .load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(binding.iconAddOn);
        }
        else
        {
            binding.iconAddOn.setImageBitmap(null);
        }
    }

    /**
     * Leaves both time labels VISIBLE, fading in from alpha 0 to 1 over 500 ms. The end label has
     * "to " in front of it, as in "to 3:30 PM".
     */
    public void setTime(Date startDate, Date endDate)
    {
        binding.txtStartTime.setText(HOUR_FORMAT.format(startDate));
        binding.txtEndTime.setText(String.format("to %s", HOUR_FORMAT.format(endDate)));

        if (binding.txtStartTime.isShown())
        {
            binding.txtStartTime.setAlpha(1f);
            binding.txtStartTime.animate().alpha(0).setDuration(500);
        }

        if (binding.txtEndTime.isShown())
        {
            binding.txtEndTime.setAlpha(1f);
            binding.txtEndTime.animate().alpha(0).setDuration(500);
        }

        binding.txtStartTime.setAlpha(0);
        binding.txtStartTime.setVisibility(View.VISIBLE);
        binding.txtStartTime.animate().alpha(1).setDuration(500);

        binding.txtEndTime.setAlpha(0);
        binding.txtEndTime.setVisibility(View.VISIBLE);
        binding.txtEndTime.animate().alpha(1).setDuration(500);
    }

    /**
     * The labels end up INVISIBLE, not GONE, so the card keeps its height when the time is hidden.
     */
    public void hideTime()
    {
        if (binding.txtStartTime.isShown())
        {
            binding.txtStartTime.setAlpha(1f);
            binding.txtStartTime.animate().alpha(0).setDuration(500);
        }

        if (binding.txtEndTime.isShown())
        {
            binding.txtEndTime.setAlpha(1f);
            binding.txtEndTime.animate().alpha(0).setDuration(500);
        }

        binding.txtStartTime.setVisibility(View.INVISIBLE);
        binding.txtEndTime.setVisibility(View.INVISIBLE);
    }

    public void hideConfirmButton()
    {
        binding.btnConfirm.setVisibility(View.INVISIBLE);
    }

    /**
     * Alpha is set back to 1 before the pop-up animation starts, so the button is opaque even if
     * an earlier fade left it transparent.
     */
    public void showConfirmButton()
    {
        binding.btnConfirm.setVisibility(View.VISIBLE);
        binding.btnConfirm.setAlpha(1);
        binding.btnConfirm.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pop_up_enter));
    }

    /**
     * Example calls: (false, false, true) gives the full background, (true, true, false) gives the
     * top drawable because isFirst is checked before isMiddle, and (false, true, false) gives the
     * middle drawable.
     */
    public void setBackground(boolean isFirst, boolean isMiddle, boolean isSingle)
    {
        // Keeps the switches below from being handed a null category.
        ServiceType.Category category = this.category != null
                ? this.category
                : ServiceType.Category.Medical;

        // isSingle takes precedence over isFirst and isMiddle. A single card, and the last card that
        // closes a stack, get the full card background. Any category other than Medical or Health
        // uses the wellness drawables.
        if (isSingle || !(isFirst || isMiddle))
        {
            switch (category)
            {
                case Medical:
                    binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_medical);
                    break;
                case Health:
                    binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_health);
                    break;
                default:
                    binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_wellness);
            }
            return;
        }

        if (isFirst)
        {
            switch (category)
            {
                case Medical:
                    binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_medical_top);
                    break;
                case Health:
                    binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_health_top);
                    break;
                default:
                    binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_wellness_top);
            }
        }
        else if (isMiddle)
        {
            switch (category)
            {
                case Medical:
                    binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_medical_mid);
                    break;
                case Health:
                    binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_health_mid);
                    break;
                default:
                    binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_wellness_mid);
            }
        }
    }

    public void setListener(final ScheduledBookingListViewListener listener)
    {
        this.listener = listener;
    }

    void btnConfirmClicked()
    {
        listener.onConfirm();
    }

    /**
     * Holds one card's data. The constructor that was used sets type and fills only the matching
     * field, leaving the other null.
     */
    public static class Item
    {
        final NewScheduleInfo.Type type;
        final ServiceInfo serviceInfo;
        final ConsultationItemInfo consultationItemInfo;

        public Item(ServiceInfo serviceInfo)
        {
            this.type = NewScheduleInfo.Type.BOOKING;
            this.serviceInfo = serviceInfo;
            this.consultationItemInfo = null;
        }

        public Item(ConsultationItemInfo consultationItemInfo)
        {
            this.type = NewScheduleInfo.Type.CONSULT;
            this.serviceInfo = null;
            this.consultationItemInfo = consultationItemInfo;
        }
    }
}
