/*
 * Wraps one schedule entry in a container and builds the matching child card inside it. Group
 * bookings get a group summary card filled from the other service infos, while single bookings and
 * consultations get a NewScheduledBookingCardViewHolder with the bottom-card background. The
 * isGroup flag records which child was built, and the time and confirm-button methods forward to
 * that child. The listener is handed to the child only when the child is created, so setListener
 * must come before updateObject.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.booking.info.ServiceInfo;
import com.lorlador.lorlador.main.screen.model.SessionType;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.scheduling.info.ScheduleConsultationInfo;
import com.lorlador.lorlador.scheduling.info.ScheduleServiceInfo;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewScheduledBookingContainerViewHolder extends ViewHolder<NewScheduleInfo> {
    @BindView(R.id.parentContainer)
    RelativeLayout parentContainer;
    @BindView(R.id.container)
    FrameLayout container;

    private ScheduledBookingListViewListener listener;

    /**
     * Chooses which child holder the delegating methods use; it is reset on every updateObject.
     */
    private boolean isGroup;
    private NewScheduledBookingCardViewHolder newScheduledBookingCardViewHolder;
    private NewGroupBookingSummaryCardViewHolder newGroupBookingSummaryCardViewHolder;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_new_scheduled_booking_container;
    }

    @Override
    public void updateObject(NewScheduleInfo object) {
        
        // The schedule info is stored as the root view's tag so that code holding only the view
        // can recover the entry.
        getView().setTag(object);

        // The child fills the container's width and takes the height of its own content.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        isGroup = false;

        if(object.getType() == NewScheduleInfo.Type.BOOKING) {

            BookingInfo info = object.getBookingInfo();
            isGroup = info.getSessionType() == SessionType.Group;
            // The durations are matched by index: entry i is used for other service info i in a
            // group, and entry 0 is used for a single booking, so the list must be at least that
            // long.
            List<Integer> durations = object.getDurations();

            if (isGroup) {

                NewGroupBookingSummaryCardViewHolder viewHolder = new NewGroupBookingSummaryCardViewHolder();
                viewHolder.setListener(listener);
                viewHolder.createAndHoldView(getContext());

                List<ScheduleServiceInfo> serviceInfos = new ArrayList<>();

                List<ServiceInfo> others = info.getOtherServiceInfos();

                // Convert to schedule info
                for(int i = 0; i < others.size(); ++i) {
                    // Each other service info is wrapped as a ScheduleServiceInfo so it can carry
                    // its own duration.
                    ScheduleServiceInfo serviceInfo = new ScheduleServiceInfo(others.get(i));
                    serviceInfo.setServiceInfoDuration(durations.get(i));

                    serviceInfos.add(serviceInfo);
                }

                // Update
                viewHolder.updateObject(serviceInfos);

                // Don't allow user interaction
                viewHolder.getView().setClickable(false);

                // Add reference
                newGroupBookingSummaryCardViewHolder = viewHolder;

                // Add
                container.addView(viewHolder.getView(), params);

            } else {

                // Create new provider card and holder
                NewScheduledBookingCardViewHolder viewHolder = new NewScheduledBookingCardViewHolder();
                viewHolder.setListener(listener);
                viewHolder.createAndHoldView(getContext());

                ScheduleServiceInfo serviceInfo = new ScheduleServiceInfo(info.getServiceInfo());
                serviceInfo.setServiceInfoDuration(durations.get(0));

                // Update object
                viewHolder.updateObject(serviceInfo);

                // A single card gets the bottom-card background, which is the first case
                // setBackground checks.
                viewHolder.setBackground(false,false, true);

                // Don't allow user interaction
                viewHolder.getView().setClickable(false);

                // Add reference
                newScheduledBookingCardViewHolder = viewHolder;

                // Add
                container.addView(viewHolder.getView(), params);

            }
        } else if(object.getType() == NewScheduleInfo.Type.CONSULT) {
            // Create new provider card and holder
            NewScheduledBookingCardViewHolder viewHolder = new NewScheduledBookingCardViewHolder();
            viewHolder.setListener(listener);
            viewHolder.createAndHoldView(getContext());

            // A consultation is built from the whole schedule info rather than from a booking's
            // service info.
            ServiceInfo serviceInfo = new ScheduleConsultationInfo(object);

            // Update object
            viewHolder.updateObject(serviceInfo);

            viewHolder.setBackground(false, false, true);

            // Don't allow user interaction
            viewHolder.getView().setClickable(false);

            // Add reference
            newScheduledBookingCardViewHolder = viewHolder;

            // Add
            container.addView(viewHolder.getView(), params);

        }



    }

    /**
     * Forwards the start and end times to whichever child updateObject created, so updateObject
     * must have run first.
     */
    public void updateTime(NewScheduleInfo info) {

        if(isGroup) {
            newGroupBookingSummaryCardViewHolder.setTime(info.getStart(), info.getEnd());
        } else {
            newScheduledBookingCardViewHolder.setTime(info.getStart(), info.getEnd());
        }

    }

    public void hideTime() {

        if(isGroup) {
            newGroupBookingSummaryCardViewHolder.hideTime();
        } else {
            newScheduledBookingCardViewHolder.hideTime();
        }

    }

    public void hideConfirmButton() {

        if(isGroup) {
            newGroupBookingSummaryCardViewHolder.hideConfirmButton();
        } else {
            newScheduledBookingCardViewHolder.hideConfirmButton();
        }

    }

    public void showConfirmButton() {

        if(isGroup) {
            newGroupBookingSummaryCardViewHolder.showConfirmButton();
        } else {
            newScheduledBookingCardViewHolder.showConfirmButton();
        }

    }

    /**
     * This is the height from the layout params, not the measured height, so it can be
     * MATCH_PARENT or WRAP_CONTENT (-1 or -2).
     */
    public int getHeight() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parentContainer.getLayoutParams();
        return params.height;
    }

    public void setListener(ScheduledBookingListViewListener listener) {
        // Only child cards created after this call receive the listener; cards that already exist
        // keep the earlier one.
        this.listener = listener;
    }
}
