/*
 * Previews a group booking that is still being built, from a list of ScheduleServiceInfo rather
 * than a stored booking. updateObject fills in the profile count and the service names, which it
 * looks up by type id in ServicesManager's cache. The caller controls the times and the confirm
 * button separately, through setTime, hideTime, showConfirmButton and hideConfirmButton. A tap on
 * confirm is passed to the listener given to setListener.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.scheduling.info.ScheduleServiceInfo;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewGroupBookingSummaryCardViewHolder extends ViewHolder<List<ScheduleServiceInfo>> {

    @BindView(R.id.txtStartTime) TextView txtStartTime;
    @BindView(R.id.txtEndTime) TextView txtEndTime;
    @BindView(R.id.txtDetails) TextView txtDetails;
    @BindView(R.id.txtBookingProfile) TextView txtBookingProfile;
    @BindView(R.id.txtStatus) TextView txtStatus;
    @BindView(R.id.edgeContainer) View edgeContainer;
    @BindView(R.id.btnConfirm) View btnConfirm;

    /**
     * Receives onConfirm. It is not null-checked, so it must be set before the button is tapped.
     */
    private ScheduledBookingListViewListener listener;

    private DateFormat HOUR_FORMAT = new SimpleDateFormat("h:mm aa", Locale.US);

    @Override
    public void updateObject(List<ScheduleServiceInfo> object) {
        txtBookingProfile.setText(String.format(Locale.US, "For %d profiles",
                object.size()));

        // For each of the service, get the display labels
        StringBuilder displaySummary = new StringBuilder();
        for (ScheduleServiceInfo info : object) {
            ServicesManager servicesManager = ServicesManager.getSharedInstance();
            // The type must already be cached, because a null result fails on getDisplayName
            // below.
            ServiceType type = servicesManager.getCachedServiceType(info.getTypeId());
            displaySummary.append(type.getDisplayName());
            // Format the display summary.
            if (object.indexOf(info) != (object.size() -1))
                displaySummary.append(", ");
        }
        edgeContainer.setSelected(true);
        txtDetails.setText(displaySummary.toString());

        txtStatus.setVisibility(View.GONE);
    }

    /**
     * Both times use the h:mm aa pattern, for example "9:00 AM" and "to 10:00 AM".
     */
    public void setTime(Date start, Date end) {
        txtStartTime.setText(HOUR_FORMAT.format(start));
        txtEndTime.setText(String.format("to %s", HOUR_FORMAT.format(end)));

        // Animate the value being set on start and end times.
        if (txtStartTime.isShown()) {
            // A field that is already showing starts a 500 ms fade-out. The fade-in below is then
            // started on the same view.
            txtStartTime.setAlpha(1.0f);
            txtStartTime.animate().alpha(0f).setDuration(500);
        }
        if (txtEndTime.isShown()) {
            txtEndTime.setAlpha(1.0f);
            txtEndTime.animate().alpha(0f).setDuration(500);
        }

        // Show and animate the start and end time.
        txtStartTime.setAlpha(0f);
        // Every call ends with both fields VISIBLE and fading from alpha 0 to 1 over 500 ms.
        txtStartTime.setVisibility(View.VISIBLE);
        txtStartTime.animate().alpha(1.0f).setDuration(500);

        txtEndTime.setAlpha(0f);
        txtEndTime.setVisibility(View.VISIBLE);
        txtEndTime.animate().alpha(1.0f).setDuration(500);
    }


    public void hideTime() {
        // Animate the value being set on start and end times.
        if (txtStartTime.isShown()) {
            txtStartTime.setAlpha(1.0f);
            txtStartTime.animate().alpha(0f).setDuration(500);
        }
        if (txtEndTime.isShown()) {
            txtEndTime.setAlpha(1.0f);
            txtEndTime.animate().alpha(0f).setDuration(500);
        }

        // Invisible keeps their layout space.
        txtStartTime.setVisibility(View.INVISIBLE);
        txtEndTime.setVisibility(View.INVISIBLE);
    }

    public void hideConfirmButton() {
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        btnConfirm.setVisibility(View.INVISIBLE);
    }

    public void showConfirmButton() {
        btnConfirm.setVisibility(View.VISIBLE);
        // Alpha is restored to 1 before the pop_up_enter animation starts.
        btnConfirm.setAlpha(1.0f);
        Animation pop = AnimationUtils.loadAnimation(getContext(), R.anim.pop_up_enter);
        btnConfirm.startAnimation(pop);
    }

    public void setListener(ScheduledBookingListViewListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.btnConfirm)
    void btnConfirmClicked() {
        listener.onConfirm();
    }

    @Override
    protected int getResourceId() {
        // Uses the same layout as GroupBookingSummaryCardViewHolder, so that layout must also
        // contain edgeContainer.
        return R.layout.viewholder_scheduled_booking_group_summary;
    }
}
