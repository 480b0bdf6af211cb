/*
 * Fills a group-booking summary card with start and end times, the number of profiles, a
 * comma-separated list of service type names, one status line derived from the individual
 * bookings' statuses, and the booking-preference row. initializeViewBinding stores the binding
 * that updateObject writes to, so it must run before any update. updateObject also records the
 * status it picks, and getStatus hands that value back to callers.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.databinding.ViewholderScheduledBookingGroupSummaryBinding;
import com.lorlador.lorlador.scheduling.db.GroupBookingEntity;
import com.lorlador.lorlador.scheduling.db.ScheduleStatus;
import com.lorlador.lorlador.scheduling.db.ScheduledBooking;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.DateUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class CurrentCardGroupServiceViewHolder extends ViewHolder<GroupBookingEntity> {

    /**
     * The pattern "h:mm aa" with Locale.US gives text such as "3:05 PM" whatever the device
     * language is. Each holder has its own formatter instance.
     */
    private final DateFormat HOUR_FORMAT = new SimpleDateFormat("h:mm aa", Locale.US);
    /**
     * Read once when the holder is constructed, so a later change to the scheduling time zone only
     * reaches holders built after it.
     */
    private final TimeZone timeZone = IdentificationManager.getSharedInstance().getSchedulingTimeZone();
    private ViewholderScheduledBookingGroupSummaryBinding binding;
    private ScheduleStatus status;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_scheduled_booking_group_summary;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderScheduledBookingGroupSummaryBinding.bind(view);
        return binding;
    }

    @Override
    public void updateObject(GroupBookingEntity groupBookingEntity) {
        // Group Services Info

        binding.txtStartTime.setText(HOUR_FORMAT.format(DateUtil.convertWithTimezone(groupBookingEntity.getStartDateTime(), timeZone)));
        // The "to" prefix makes the two views read as a range, e.g. "3:00 PM" and "to 4:00 PM".
        binding.txtEndTime.setText(String.format("to %s", HOUR_FORMAT.format(DateUtil.convertWithTimezone(groupBookingEntity.getEndDateTime(), timeZone))));

        // Services info
        binding.txtBookingProfile.setText(String.format(Locale.US, "For %d profiles", groupBookingEntity.getServices().size()));
        // Collects each booking's type display name in list order for txtDetails.
        StringBuilder builder = new StringBuilder();

        int matchedCount = 0;
        int onGoingCount = 0;
        int timeoutCount = 0;
        int cancelledCount = 0;
        int finishedCount = 0;
        for(ScheduledBooking booking : groupBookingEntity.getServices()){
            builder.append(booking.getType().getDisplayName());
            // A separator follows every name except the one at the last index, so types A, B and C
            // become "A, B, C" with no trailing comma.
            if(groupBookingEntity.getServices().indexOf(booking)!=groupBookingEntity.getServices().size()-1){
                builder.append(", ");
            }

            // Only these five statuses are tallied. Bookings in any other status, such as
            // unmatched, add to no counter, and that is why matchedCount == 0 later means "none
            // matched".
            if(booking.getScheduleStatus() == ScheduleStatus.MATCHED){
                matchedCount++;
            }
            if(booking.getScheduleStatus() == ScheduleStatus.ON_GOING){
                onGoingCount ++;
            }
            if(booking.getScheduleStatus() == ScheduleStatus.TIMED_OUT){
                timeoutCount ++;
            }
            if(booking.getScheduleStatus() == ScheduleStatus.CANCELLED){
                cancelledCount ++;
            }
            if(booking.getScheduleStatus() == ScheduleStatus.FINISHED){
                finishedCount ++;
            }
        }


        binding.txtDetails.setText(builder.toString());

        // Status Details
        binding.btnConfirm.setVisibility(View.GONE);
        // The spinner follows the group's own status, compared by label, and not the per-booking
        // counts.
        binding.progress.setVisibility(groupBookingEntity.getScheduleStatus().label.equals(ScheduleStatus.UNMATCHED.label) ? View.VISIBLE : View.GONE);
        binding.txtStatus.setVisibility(View.VISIBLE);

        // Priority order is on-going, finished, cancelled, then timed out, and one booking in a
        // state is enough to decide it. For example, one finished and two matched bookings show
        // FINISHED. Each of these early returns also skips the booking-preference section at the
        // end.
        if(onGoingCount > 0){
            status = ScheduleStatus.ON_GOING;
            binding.txtStatus.setText(ScheduleStatus.ON_GOING.label);
            binding.txtStatus.setSelected(false);
            binding.txtStatus.setActivated(false);
            return;
        }

        if(finishedCount > 0){
            status = ScheduleStatus.FINISHED;
            binding.txtStatus.setText(ScheduleStatus.FINISHED.label);
            binding.txtStatus.setSelected(false);
            binding.txtStatus.setActivated(false);
            return;
        }


        if(cancelledCount > 0){
            status = ScheduleStatus.CANCELLED;
            binding.txtStatus.setText(ScheduleStatus.CANCELLED.label);
            binding.txtStatus.setSelected(false);
            // Activated marks warning statuses: cancelled, timed out and unmatched set it, while
            // the others clear it.
            binding.txtStatus.setActivated(true);
            return;
        }

        if(timeoutCount > 0){
            status = ScheduleStatus.TIMED_OUT;
            binding.txtStatus.setText(ScheduleStatus.TIMED_OUT.label);
            binding.txtStatus.setSelected(false);
            binding.txtStatus.setActivated(true);
            return;
        }

        // This is a partial match, e.g. 2 of 3 matched shows "2 of 3 Confirmed". Unlike the other
        // branches, this one leaves status unchanged from any earlier bind.
        if(matchedCount != groupBookingEntity.getServices().size() && matchedCount > 0){
            binding.txtStatus.setText(String.format(Locale.US, "%d of %d Confirmed", matchedCount, groupBookingEntity.getServices().size()));
            binding.txtStatus.setSelected(false);
            binding.txtStatus.setActivated(false);
        }

        // With an empty service list, 0 == 0 enters this branch too, but the matchedCount == 0
        // branch below then overwrites it with UNMATCHED.
        if(matchedCount == groupBookingEntity.getServices().size()) {
            status = ScheduleStatus.MATCHED;
            binding.txtStatus.setText(ScheduleStatus.MATCHED.label);
            binding.txtStatus.setSelected(false);
            binding.txtStatus.setActivated(false);
        }


        // This is reached when no booking counted as matched, e.g. three bookings that are all
        // outside the five tallied statuses.
        if(matchedCount == 0) {
            status = ScheduleStatus.UNMATCHED;
            binding.txtStatus.setText(ScheduleStatus.UNMATCHED.label);
            binding.txtStatus.setSelected(false);
            binding.txtStatus.setActivated(true);
        }



        //show group search info too
        BookingSearchInfo searchInfo = groupBookingEntity.getOverallSearchInfo();


        // Booking Preferences info
        if (searchInfo != null) {

            binding.txtBookingPreference.setText(searchInfo.getBookDisplayLabel());
            // A named expected provider shows the favorites-only icon even when the option is
            // FavoritesFirst or any other option.
            if (searchInfo.getExpectedProvider() != null || searchInfo.getOption() == BookingSearchOption.FavoritesOnly) {
                binding.iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_favorite_only.svg");
            } else if (searchInfo.getOption() == BookingSearchOption.FavoritesFirst) {
                binding.iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_favorite_first.svg");
            } else {
                binding.iconBookingPreference.setSvgSrc("LorladorStyleKit/icon_sched_any.svg");
            }
        }


        // The preference row is hidden when the group has no overall search info, so the text and
        // icon set above are only seen when it exists.
        binding.bookingPrefContainer.setVisibility(searchInfo==null ? View.GONE : View.VISIBLE);


    }

    /**
     * This is null until some bind reaches a branch that assigns status.
     */
    public ScheduleStatus getStatus() {
        return status;
    }
}
