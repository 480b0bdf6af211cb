/*
 * Holds one new schedule entry and builds the matching card inside its own container. updateObject
 * tags the root view with the schedule, builds a group summary card for group bookings and a
 * single card for other bookings and for consultations, and keeps that card. The updateTime,
 * hideTime and confirm-button methods pass each call on to whichever card was built, chosen by
 * isGroup. These calls therefore work only after updateObject has run.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.booking.info.BookingInfo;
import com.lorlador.lorlador.databinding.ViewholderNewScheduledBookingContainerBinding;
import com.lorlador.lorlador.main.screen.model.SessionType;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public class NewContainerBookingViewHolder
        extends ViewHolder<NewScheduleInfo>
{
    private ViewholderNewScheduledBookingContainerBinding binding;
    /**
     * Given to each card at the moment updateObject builds it. Calling setListener later does not
     * reach a card that already exists.
     */
    private ScheduledBookingListViewListener listener;

    private NewCardSingleBookingViewHolder newScheduledBookingCardViewHolder;
    private NewCardGroupServiceViewHolder newGroupBookingSummaryCardViewHolder;
    /**
     * Tells the pass-through methods which of the two card fields is filled. It is reset on each
     * updateObject call.
     */
    private boolean isGroup;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_new_scheduled_booking_container;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        return (binding = ViewholderNewScheduledBookingContainerBinding.bind(view));
    }

    @Override
    public void updateObject(NewScheduleInfo schedule)
    {
        // Tagging the root view with the schedule lets code that holds only the view find the
        // schedule it shows.
        getView().setTag(schedule);

        // The card fills the container's width and takes the height it needs.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        isGroup = false;

        switch (schedule.getType())
        {
            case BOOKING:
                BookingInfo info = schedule.getBookingInfo();
                isGroup = (info.getSessionType() == SessionType.Group);

                if (isGroup)
                {
                    NewCardGroupServiceViewHolder holder = new NewCardGroupServiceViewHolder();
                    holder.setListener(listener);
                    holder.createAndHoldView(getContext());
                    holder.updateObject(info);
                    // Making the card view not clickable keeps taps on the card body from being
                    // handled by it, while the confirm button keeps its own listener.
                    holder.getView().setClickable(false);
                    binding.container.addView(holder.getView(), params);
                    newGroupBookingSummaryCardViewHolder = holder;
                }
                else
                {
                    NewCardSingleBookingViewHolder holder = new NewCardSingleBookingViewHolder();
                    holder.setListener(listener);
                    holder.createAndHoldView(getContext());
                    holder.updateObject(new NewCardSingleBookingViewHolder.Item(info.getServiceInfo()));
                    // A booking on its own is a single card, so it always gets the full card
                    // background. This call comes after updateObject because setBackground reads
                    // the category that updateObject sets.
                    holder.setBackground(false, false, true);
                    holder.getView().setClickable(false);
                    binding.container.addView(holder.getView(), params);
                    newScheduledBookingCardViewHolder = holder;
                }
                break;
            case CONSULT:
                NewCardSingleBookingViewHolder holder = new NewCardSingleBookingViewHolder();
                holder.setListener(listener);
                holder.createAndHoldView(getContext());
                // A consultation is shown from the first item of its consult info only.
                holder.updateObject(new NewCardSingleBookingViewHolder.Item(schedule.getConsultInfo().getItems().get(0)));
                holder.setBackground(false, false, true);
                holder.getView().setClickable(false);
                binding.container.addView(holder.getView(), params);
                newScheduledBookingCardViewHolder = holder;
                break;
        }
    }

    public void updateTime(NewScheduleInfo schedule)
    {
        if (isGroup)
        {
            newGroupBookingSummaryCardViewHolder.setTime(schedule.getStart(), schedule.getEnd());
        }
        else
        {
            newScheduledBookingCardViewHolder.setTime(schedule.getStart(), schedule.getEnd());
        }
    }

    public void hideTime()
    {
        if (isGroup)
        {
            newGroupBookingSummaryCardViewHolder.hideTime();
        }
        else
        {
            newScheduledBookingCardViewHolder.hideTime();
        }
    }

    public void hideConfirmButton()
    {
        if (isGroup)
        {
            newGroupBookingSummaryCardViewHolder.hideConfirmButton();
        }
        else
        {
            newScheduledBookingCardViewHolder.hideConfirmButton();
        }
    }

    public void showConfirmButton()
    {
        if (isGroup)
        {
            newGroupBookingSummaryCardViewHolder.showConfirmButton();
        }
        else
        {
            newScheduledBookingCardViewHolder.showConfirmButton();
        }
    }

    /**
     * Returns the height from the layout params, not the measured height. If the layout sets
     * MATCH_PARENT or WRAP_CONTENT, this is the negative constant for that setting, not a size in
     * pixels.
     */
    public int getHeight()
    {
        return ((RelativeLayout.LayoutParams) binding.parentContainer.getLayoutParams()).height;
    }

    public void setListener(final ScheduledBookingListViewListener listener)
    {
        this.listener = listener;
    }
}
