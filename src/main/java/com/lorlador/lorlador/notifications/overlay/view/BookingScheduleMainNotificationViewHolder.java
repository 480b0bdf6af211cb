/*
 * Shows one scheduled-booking notification in the overlay: updateObject turns the item's
 * ScheduledEntity and near flag into a message, sets the service icon and shows or hides the
 * add-on icon row. Clicks leave through two paths: the details button reports to the Listener
 * given to setListener, and the close button goes through the base class's CloseListener.
 * setupClickListeners and setSameScreen read binding, so they depend on initializeViewBinding
 * having run first. Icons are loaded with Picasso from its cache only.
 */
package com.lorlador.lorlador.notifications.overlay.view;

import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderMainNotifBookingScheduleBinding;
import com.lorlador.lorlador.main.screen.model.SessionType;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.scheduling.db.ScheduleStatus;
import com.lorlador.lorlador.scheduling.db.ScheduledEntity;
import com.lorlador.lorlador.util.SVGUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BookingScheduleMainNotificationViewHolder extends MainNotificationViewHolder {

    /**
     * Each holder owns its own formatters, so they are not shared between holders. Locale.US fixes
     * month names and AM/PM text, e.g. "Mar 5" and "3:07 PM"; DATE_KEY_FORMAT is only used to
     * compare calendar days.
     */
    private final DateFormat DAY_FORMAT = new SimpleDateFormat("MMM d", Locale.US);
    private final DateFormat TIME_FORMAT = new SimpleDateFormat("h:mm aa", Locale.US);
    private final DateFormat DATE_KEY_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.US);

    private ViewholderMainNotifBookingScheduleBinding binding;
    private Listener listener;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_main_notif_booking_schedule;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderMainNotifBookingScheduleBinding.bind(view);
        return binding;
    }

    @Override
    protected void setupClickListeners() {
        binding.viewBookingDetails.setOnClickListener(v -> viewBookingDetailsClicked());
        binding.close.setOnClickListener(v -> closeButtonClicked());
    }

    @Override
    public void setSameScreen(boolean sameScreen) {
        super.setSameScreen(sameScreen);
        // The details button is hidden when sameScreen is true and shown otherwise.
        binding.viewBookingDetails.setVisibility(sameScreen ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateObject(MainNotificationItem object) {
        // Stores the item in the base class so getObject returns it.
        super.updateObject(object);

        // Determine the message
        ScheduledEntity bookingSchedule = object.bookingSchedule;
        boolean near = object.isNear;
        // Today is detected by comparing formatted year, month and day text, e.g. "20240305"
        // against "20240305". The year is part of the comparison.
        String scheduleDay = DAY_FORMAT.format(bookingSchedule.getStartDateTime());
        // The current date is read on every update, so "today" is relative to when the item was
        // last bound; text bound before midnight keeps its old day until updateObject runs again.
        String today = DATE_KEY_FORMAT.format(new Date());

        if (DATE_KEY_FORMAT.format(bookingSchedule.getStartDateTime()).equals(today)) {
            // Replaces the "Mar 5" form so the confirmation reads "scheduled today at 3:07 PM".
            scheduleDay = "today";
        }

        String startTime = TIME_FORMAT.format(bookingSchedule.getStartDateTime());
        String message;
        if (bookingSchedule.getSessionType() == SessionType.Group) {
            int groupSize = bookingSchedule.getGroupSize();
            int matchedProfileCount = bookingSchedule.groupStatusCount(ScheduleStatus.MATCHED);
            String profileCount;
            // Example: groupSize 3 with 2 matched gives "2 of 3 profiles", with 3 matched gives "3
            // profiles"; any groupSize of 1 or less gives "1 profile" whatever the matched count.
            if (groupSize > 1) {
                if (matchedProfileCount == groupSize) {
                    profileCount = String.format(Locale.US, "%d profiles", groupSize);
                } else {
                    profileCount = String.format(Locale.US, "%d of %d profiles", matchedProfileCount, groupSize);
                }
            } else {
                profileCount = "1 profile";
            }

            // A near booking leaves out the day and only states the start time; otherwise the
            // confirmation names the day.
            message = near ? String.format("Your scheduled group booking for %s will start at %s.", profileCount, startTime) :
                    String.format("Your group booking for %s, scheduled %s at %s is confirmed.", profileCount, scheduleDay, startTime);
            // Clearing the icon also cancels any Picasso load still pending from an earlier single
            // booking, so that load cannot overwrite the group asset set on the next line.
            setIcon(null);
            binding.iconService.setImageBitmap(SVGUtil.bitmapFromAsset(getContext(), "LorladorStyleKit/icon_scheduled_booking_group_summary.svg", 85.f, 50.f, 1));
            ((View) binding.iconAddOn.getParent()).setVisibility(View.GONE);

        } else {
            BookingProfile bookingProfile = bookingSchedule.getBookingProfile();
            boolean myself = bookingProfile.isMyself();
            // otherName stays null for the user's own booking, and only the non-myself messages
            // use it.
            String otherName = myself ? null : bookingProfile.getDisplayName();
            // Picks one of four messages from two flags: whether the profile is someone else
            // (named in the text) and whether the booking is near.
            message = !myself ? (near ? String.format("Your scheduled booking for %s will start at %s.", otherName, startTime) :
                    String.format("Your booking for %s, scheduled %s at %s is confirmed.", otherName, scheduleDay, startTime)
            ) : (
                    near ? String.format("Your scheduled booking will start at %s.", startTime) :
                            String.format("Your booking, scheduled %s at %s is confirmed.", scheduleDay, startTime)
            );

            String serviceIconUrl = bookingSchedule.getTypeIconUrl();
            // A null or empty URL clears the service icon instead of loading.
            setIcon(serviceIconUrl);

            String addOnIconUrl = bookingSchedule.getSubTypeIconUrl();
            // With no add-on URL the old add-on image is left in the view, but its parent row is
            // hidden just below, so it is not seen.
            if (!TextUtils.isEmpty(addOnIconUrl)) {
                setIconAddOn(addOnIconUrl);
            }
            ((View) binding.iconAddOn.getParent()).setVisibility(TextUtils.isEmpty(addOnIconUrl) ? View.GONE : View.VISIBLE);
        }

        binding.notifMessage.setText(message);
    }

    /**
     * NetworkPolicy.OFFLINE makes Picasso serve the image only from its cache; an icon that is not
     * cached yet is not fetched from the network.
     */
    private void setIcon(String url) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(binding.iconService.getContext())
                    .load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(binding.iconService);
        } else {
            binding.iconService.setImageBitmap(null);
            Picasso.with(binding.iconService.getContext())
                    .cancelRequest(binding.iconService);
        }
    }

    /**
     * Same loading and clearing rules as setIcon, applied to the add-on image.
     */
    private void setIconAddOn(String url) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(binding.iconAddOn.getContext())
                    .load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(binding.iconAddOn);
        } else {
            binding.iconAddOn.setImageBitmap(null);
            Picasso.with(binding.iconAddOn.getContext())
                    .cancelRequest(binding.iconAddOn);
        }
    }

    /**
     * Does nothing until a listener has been set.
     */
    private void viewBookingDetailsClicked() {
        if (listener != null) {
            listener.onAction(this);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onAction(BookingScheduleMainNotificationViewHolder viewHolder);
    }

}
