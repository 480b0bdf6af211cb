/*
 * Shows a group booking as one card: a time range, a profile count, a comma-separated list of
 * service names, and one status derived from all member bookings. updateObject counts the bookings
 * in each status and picks the group status by priority. Any ON_GOING booking wins, then any
 * FINISHED, then any CANCELLED, then any TIMED_OUT. If none of those apply, the result depends on
 * how many bookings are MATCHED. The chosen status is kept in a field, so callers can read it
 * through getStatus after binding.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.scheduling.db.ScheduleStatus;
import com.lorlador.lorlador.scheduling.db.ScheduledBooking;
import com.lorlador.lorlador.scheduling.db.ScheduledEntity;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class GroupBookingSummaryCardViewHolder extends ViewHolder<ScheduledEntity> {

    @BindView(R.id.iconService) ImageView iconService;
    @BindView(R.id.txtDetails) TextView txtDetails;
    @BindView(R.id.txtStatus) TextView txtStatus;
    @BindView(R.id.txtStartTime) TextView txtStartTime;
    @BindView(R.id.txtEndTime) TextView txtEndTime;
    @BindView(R.id.txtBookingProfile) TextView txtBookingProfile;
    @BindView(R.id.btnConfirm) View btnConfirm;

    /**
     * Formats times like "2:05 PM". Locale.US keeps the AM/PM marker in English.
     */
    private DateFormat HOUR_FORMAT = new SimpleDateFormat("h:mm aa", Locale.US);

    /**
     * Group status from the last updateObject call; null before the first call.
     */
    private ScheduleStatus status;

    @Override
    public void updateObject(ScheduledEntity object) {

        // Time
        txtStartTime.setText(HOUR_FORMAT.format(object.getStartDateTime()));
        // Example: a booking from 2:00 PM to 3:30 PM shows "2:00 PM" and "to 3:30 PM".
        txtEndTime.setText(String.format("to %s", HOUR_FORMAT.format(object.getEndDateTime())));
        txtBookingProfile.setText(String.format(Locale.US, "For %d profiles",
                object.getServices().size()));


        // For each of the service, get the display labels.
        StringBuilder displaySummary = new StringBuilder();

        int matchedCount = 0;
        int onGoingCount = 0;
        int timedOutCount = 0;
        int cancelledCount = 0;
        int finishedCount = 0;
        // Each booking adds its type's display name, followed by ", " unless it is the last
        // element. Three bookings give "A, B, C".
        for (ScheduledBooking booking : object.getServices()) {
            displaySummary.append(booking.getType().getDisplayName());
            // Format the display summary.
            if (object.getServices().indexOf(booking) != (object.getServices().size() -1))
                displaySummary.append(", ");
            // Determine the actual status of the grouped booking.
            if(booking.getScheduleStatus() == ScheduleStatus.MATCHED) matchedCount++;
            if(booking.getScheduleStatus() == ScheduleStatus.ON_GOING) onGoingCount++;
            if(booking.getScheduleStatus() == ScheduleStatus.TIMED_OUT) timedOutCount++;
            if(booking.getScheduleStatus() == ScheduleStatus.CANCELLED) cancelledCount++;
            if(booking.getScheduleStatus() == ScheduleStatus.FINISHED) finishedCount++;
        }
        txtDetails.setText(displaySummary.toString());


        // This card never shows the confirm button, and it always shows the status text.
        btnConfirm.setVisibility(View.GONE);
        txtStatus.setVisibility(View.VISIBLE);

        // Each of these branches returns, so the first check that matches wins. Example: one
        // FINISHED and one CANCELLED booking gives FINISHED.
        if (onGoingCount > 0) {
            status = ScheduleStatus.ON_GOING;
            txtStatus.setText(ScheduleStatus.ON_GOING.label);
            txtStatus.setSelected(false);
            txtStatus.setActivated(false);
            return;
        }

        if (finishedCount > 0) {
            status = ScheduleStatus.FINISHED;
            txtStatus.setText(ScheduleStatus.FINISHED.label);
            txtStatus.setSelected(false);
            txtStatus.setActivated(false);
            return;
        }


        // CANCELLED and TIMED_OUT set activated to true, like UNMATCHED below; ON_GOING, FINISHED
        // and MATCHED set it to false.
        if (cancelledCount > 0) {
            status = ScheduleStatus.CANCELLED;
            txtStatus.setText(ScheduleStatus.CANCELLED.label);
            txtStatus.setSelected(false);
            txtStatus.setActivated(true);
            return;
        }

        if (timedOutCount > 0) {
            status = ScheduleStatus.TIMED_OUT;
            txtStatus.setText(ScheduleStatus.TIMED_OUT.label);
            txtStatus.setSelected(false);
            txtStatus.setActivated(true);
            return;
        }

        // At this point, we know the following cases:
        // 1. Some, but not all, of the statuses are MATCHED
        if (matchedCount != object.getServices().size() && matchedCount > 0) {
            // Example: 2 of 3 bookings MATCHED, with no higher-priority status present, gives "2
            // of 3 Confirmed".
            txtStatus.setText(String.format(Locale.US, "%d of %d Confirmed",
                    matchedCount, object.getServices().size()));
            txtStatus.setSelected(false);
            txtStatus.setActivated(false);
        }

        // 2. All of the statuses are MATCHED, in which case we show the confirmed label
        if (matchedCount == object.getServices().size()) {
            status = ScheduleStatus.MATCHED;
            txtStatus.setText(ScheduleStatus.MATCHED.label);
            txtStatus.setSelected(false);
            txtStatus.setActivated(false);
        }

        // 3. None of the statuses are MATCHED.
        if (matchedCount == 0) {
            status = ScheduleStatus.UNMATCHED;
            txtStatus.setText(ScheduleStatus.UNMATCHED.label);
            txtStatus.setSelected(false);
            txtStatus.setActivated(true);
        }

    }

    public ScheduleStatus getStatus() {
        return status;
    }

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_scheduled_booking_group_summary;
    }
}
