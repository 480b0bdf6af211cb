/*
 * Binds one scheduled consultation to a card: times, the profile's first name, service icon and
 * label, booking preference or assigned provider, status labels and attachment count. Taps on
 * reschedule, delete and attachments go to the listener given through setListener. expand,
 * collapse, hideDetailsForExpand and hideReschedule let the owner switch sections of the card. A
 * provider photo shows a cached URL, or a shared placeholder, at once and is replaced when
 * ServicesManager delivers a fetched URL.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.databinding.ViewholderScheduledBookingBinding;
import com.lorlador.lorlador.scheduling.api.data.attachments.ConsultAttachment;
import com.lorlador.lorlador.scheduling.db.ScheduleStatus;
import com.lorlador.lorlador.scheduling.db.ScheduledConsult;
import com.lorlador.lorlador.services.db.Provider;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.telemed.model.ConsultType;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.DateUtil;
import com.lorlador.lorlador.util.SVGUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CurrentCardSingleConsultationViewHolder extends ViewHolder<ScheduledConsult> {

    /**
     * Static, so it is built by the first loadProviderPhoto call on any instance and reused by all
     * instances afterwards.
     */
    private static BitmapDrawable placeholder = null;
    private DateFormat HOUR_FORMAT = new SimpleDateFormat("h:mm aa", Locale.US);
    private TimeZone timeZone = IdentificationManager.getSharedInstance().getSchedulingTimeZone();
    private ViewholderScheduledBookingBinding binding;
    private CurrentCardSingleViewListener listener;
    /**
     * Holds the provider of the latest photo request, so a photo callback can tell whether the
     * holder still shows that provider.
     */
    private long providerId;
    private Provider provider;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_scheduled_booking;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderScheduledBookingBinding.bind(view);
        return binding;
    }

    @Override
    public void createAndHoldView(Context context) {
        super.createAndHoldView(context);
        // The click handlers are attached after super.createAndHoldView has created the view and
        // binding. They read listener at tap time, so setListener must be called before the first
        // tap.
        binding.iconReschedule.setOnClickListener(view -> iconRescheduleClicked());
        binding.iconDelete.setOnClickListener(view -> iconDeleteClicked());
        binding.attachmentContainer.setOnClickListener(view -> onAttachments());
    }

    public void setListener(CurrentCardSingleViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateObject(ScheduledConsult scheduledBooking) {
        ConsultType type = scheduledBooking.getType();
        binding.txtStartTime.setText(String.format("%s", HOUR_FORMAT.format(DateUtil.convertWithTimezone(scheduledBooking.getStartDateTime(), timeZone))));
        binding.txtEndTime.setText(String.format("to %s", HOUR_FORMAT.format(DateUtil.convertWithTimezone(scheduledBooking.getEndDateTime(), timeZone))));

        binding.txtBookingProfile.setText(String.format("For: %s", scheduledBooking.getPersonalInfo().getFirstName()));
        setIcon(type.getIconUrl());
        binding.txtServiceType.setText(type.getLabel());


        //show  search info too
        BookingSearchInfo searchInfo = scheduledBooking.getSearchInfo();
        // searchInfo is used without a null check, so every bound consultation needs search info.
        binding.txtBookingPreference.setText(searchInfo.getBookDisplayLabel());

        if (searchInfo.getExpectedProvider() != null || searchInfo.getOption() == BookingSearchOption.FavoritesOnly) {
            binding.iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_favorite_only.svg");
        } else if (searchInfo.getOption() == BookingSearchOption.FavoritesFirst) {
            binding.iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_favorite_first.svg");
        } else {
            binding.iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_any.svg");
        }

        // The preference row and the provider row are shown in turn, never together: a provider
        // hides the preference and shows providerInfo below.
        binding.bookingPrefContainer.setVisibility(scheduledBooking.getProvider() != null ? View.GONE : View.VISIBLE);

        if (scheduledBooking.getProvider() != null) {
            this.provider = scheduledBooking.getProvider();
            binding.txtProviderName.setText(provider.getFullName());
            binding.imgFavorite.setVisibility(provider.isFavorite() ? View.VISIBLE : View.GONE);
            loadProviderPhoto(scheduledBooking.getProvider().getId());
        }
        binding.providerInfo.setVisibility(scheduledBooking.getProvider()!=null ? View.VISIBLE : View.GONE);

        // Unmatched, cancelled and timed out count as warnings. Any other status, e.g. matched, is
        // styled as normal.
        boolean isWarning = (scheduledBooking.getScheduleStatus() == ScheduleStatus.UNMATCHED || scheduledBooking.getScheduleStatus() == ScheduleStatus.CANCELLED || scheduledBooking.getScheduleStatus() == ScheduleStatus.TIMED_OUT);

        // The edge container uses the opposite flag to the status labels, so it is activated
        // exactly when the status is not a warning.
        binding.edgeContainer.setActivated(!isWarning);
        binding.txtStatusRight.setText(scheduledBooking.getScheduleStatus().label);
        binding.txtStatusRight.setActivated(isWarning);
        // The spinner appears only while the status label equals the unmatched label.
        binding.progress.setVisibility(scheduledBooking.getScheduleStatus().label.equals(ScheduleStatus.UNMATCHED.label) ? View.VISIBLE : View.GONE);


        binding.txtStatusLeft.setText(scheduledBooking.getScheduleStatus().label);
        binding.txtStatusLeft.setActivated(isWarning);

        int attachmentsCount = 0;
        List<ConsultAttachment> attachments = scheduledBooking.getConsultAttachments();
        // A null attachment list is treated as zero attachments, so the "no attachments" text is
        // shown.
        if (attachments != null)
            attachmentsCount = attachments.size();
        if ((attachmentsCount) > 0) {
            // str_num_attachments is used as a format string with one integer argument, e.g. a
            // count of 2.
            binding.txtAttachments.setText(String.format(getContext().getResources().getString(R.string.str_num_attachments), attachmentsCount));
        } else {
            binding.txtAttachments.setText(getContext().getResources().getString(R.string.str_no_attachments));
        }
    }

    public void hideDetailsForExpand() {
        binding.edgeContainer.setVisibility(View.GONE);
    }

    /**
     * The buttons appear 250 ms after this call, not at once, through showProviderInfo.
     */
    public void expand(){
        showProviderInfo();
    }

    public void collapse(){
        // Reverses expand and hideDetailsForExpand: it hides the buttons and shows the edge
        // container again.
        binding.buttonsContainer.setVisibility(View.GONE);
        binding.edgeContainer.setVisibility(View.VISIBLE);
    }

    public void showProviderInfo() {
        Runnable mPendingRunnable = () -> binding.buttonsContainer.setVisibility(View.VISIBLE);
        // new Handler() binds to the calling thread's looper, so this must be called from the main
        // thread for the delayed view change to run there.
        new Handler().postDelayed(mPendingRunnable, 250);
    }

    private void setIcon(String url) {
        if (!TextUtils.isEmpty(url)) {
            // NetworkPolicy.OFFLINE makes Picasso serve the icon only from its cache and skip the
            // network. An empty URL clears the icon instead, so a recycled holder does not keep
            // the previous one.
            Picasso.with(binding.iconService.getContext())
                    .load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(binding.iconService);
        } else {
            binding.iconService.setImageBitmap(null);
        }
    }

    private void updatePhoto(String url, BitmapDrawable drawable) {
        // This may also be called from a photo callback, so check the view first.
        if (binding.imgProvider == null)
            return;

        // An empty URL shows the drawable directly. Otherwise Picasso shows it as the placeholder
        // until the cached image loads.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(binding.imgProvider.getContext())
                    .load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(drawable)
                    .into(binding.imgProvider);
        } else {
            binding.imgProvider.setImageDrawable(drawable);
        }
    }

    private void loadProviderPhoto(long providerId) {
        this.providerId = providerId;
        final Context context = binding.imgProvider.getContext();

        // Placeholder for loading photos
        if (placeholder == null) {
            // The placeholder is rasterised from the SVG asset at 40 by 40, once for the whole
            // process.
            Bitmap bitmap = SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/icon_favorite_avatar.svg",
                    40.0F, 40.0F, 1);
            placeholder = new BitmapDrawable(context.getResources(), bitmap);
        }

        // Show the cached photo, or the placeholder, until the photo loads.
        String url = ServicesManager.getSharedInstance().getCachedProviderPhotoUrl(providerId);
        // Shows the cached photo URL or the placeholder immediately, before the fetch below
        // completes.
        updatePhoto(url, placeholder);

        // Fetch URL for provider's photo and update upon success.
        final ServicesManager.FetchPhotoCallback callback = (fetchedUrl, error) -> {
            // A result that comes after the holder has been rebound is dropped. For example, a
            // request made for provider 7 after a rebind to provider 9 finds this.providerId == 9
            // and does not update the image. A null fetchedUrl also leaves the current image in
            // place.
            if (fetchedUrl != null && CurrentCardSingleConsultationViewHolder.this.providerId == providerId)
                updatePhoto(fetchedUrl, placeholder);
        };

        ServicesManager.getSharedInstance().fetchProviderPhotoUrl(providerId, callback);
    }

    public void setBackground(boolean scheduleTopOfList, boolean addMidMargin, boolean isMedicalCase) {
        // Checks run in order: medical case, then top of list, then mid margin, then the wellness
        // background. A medical case wins even when the other two flags are true.
        if (isMedicalCase) {
            binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_medical);
        } else if (scheduleTopOfList) {
            binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_medical_top);
        } else if (addMidMargin) {
            binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_medical_mid);
        } else {
            binding.cardContainer.setBackgroundResource(R.drawable.bg_scheduled_booking_cards_shadow_wellness_mid);
        }
    }

    public void hideReschedule() {
        binding.iconReschedule.setVisibility(View.GONE);
    }

    void iconRescheduleClicked() {
        listener.onReschedule();
    }

    void iconDeleteClicked() {
        listener.onCancel();
    }

    void onAttachments() {
        listener.onTappedAttachments();
    }

    public interface Listener {
        void onReschedule();

        void onCancel();
    }

}
